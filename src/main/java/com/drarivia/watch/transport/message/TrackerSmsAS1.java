/*
 * Builds tracker text commands as an ordered list of fields: a command word first, then its
 * arguments as strings. Each static factory fills the list for one command and returns null when
 * its inputs fail validation. A serializer later joins the fields with commas into the message
 * text.
 */
package com.drarivia.watch.transport.message;

import com.drarivia.watch.util.AppConfig;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.tracer.Tracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrackerSmsAS1 {

	/**
	 * Field order is the wire order; element 0 is always the command word.
	 */
	public List<String> params = new ArrayList<String>();
	
	public static final boolean SERVER_TEST = true;
	/**
	 * 配置连接的服务端方式。可以是IP或者域名
	 * @param type 0:IP连接服务器 1：域名连接服务器
	 */
	public static TrackerSmsAS1 getConfigServer(int type, String host, short port) {
		// Only 0 (IP) and 1 (domain) are accepted; any other type returns null and no message is
		// built.
		if(type != 0 && type != 1) {
			return null;
		}
		TrackerSmsAS1 message = new TrackerSmsAS1();
		message.params.add("SERVER");
		message.params.add(String.valueOf(type));
		message.params.add(host);
		message.params.add(String.valueOf(port));
		return message;
	}
	
	/**
	 * 设置APN
	 * @param apn 互联网接入点
	 * @param username 用户名 可选
	 * @param password 密码 可选
	 */
	public static TrackerSmsAS1 getConfigApn(String apn, String username, String password) {
		TrackerSmsAS1 message = new TrackerSmsAS1();
		message.params.add("APN");
		message.params.add(apn);
		// Omitted credentials leave no empty field, so a password passed without a username takes
		// the username's position.
		if(username != null) {
			message.params.add(username);
		}
		if(password != null) {
			message.params.add(password);
		}
		return message;
	}
	/**
	 * 返回{@linkplain TrackerSmsAS1}对象表示恢复出厂脚本
	 */
	public static TrackerSmsAS1 getFactory() {
		TrackerSmsAS1 message = new TrackerSmsAS1();
		message.params.add("FACTORY");
		return message;
	}
	/**
	 * 返回{@linkplain TrackerSmsAS1}对象表示查看跟踪器状态脚本
	 */
	public static TrackerSmsAS1 getQueryStatus(int param) {
		TrackerSmsAS1 message = new TrackerSmsAS1();
		message.params.add("SR");
		message.params.add(String.valueOf(param));
		return message;
	}
	/**
	 * 生成一个打开跟踪器的信息
	 */
	public static TrackerSmsAS1 getOpenCmd() {
		TrackerSmsAS1 message = new TrackerSmsAS1();
		message.params.add("OPEN");
		return message;
	}
	/**
	 * @param type 大于0时附加在SOS命令之后
	 */
	public static TrackerSmsAS1 getSos(int type, String phone)
	{
		TrackerSmsAS1 message = new TrackerSmsAS1();
		// With type 2 the command word becomes "SOS2"; type 0 or a negative type keeps the plain
		// "SOS".
		String sosId = "SOS";
		if (type > 0)
		{
			sosId = sosId + type;
		}
		
		message.params.add(sosId);
		message.params.add(phone);
		return message;
	}
	
	public static TrackerSmsAS1 getTransMode(int type)
	{
		TrackerSmsAS1 message = new TrackerSmsAS1();

		message.params.add("MD");
		message.params.add(String.valueOf(type));
		
		return message;
	}
	
	
	
	public static TrackerSmsAS1 getLocate()
	{
		TrackerSmsAS1 message = new TrackerSmsAS1();
		String userid=LoginAccountInfo.getUserIdString();
		
		// Milliseconds since the epoch, so two requests made in the same millisecond share a
		// timestamp.
		String timestamp=System.currentTimeMillis()+"";
		message.params.add("DW");
		message.params.add(userid);
		message.params.add(timestamp);
		// The trailing empty field makes the joined text end with a comma, for example
		// "DW,42,1700000000000,".
		message.params.add("");
		Tracer.log(AppConfig.debug, "log", "TrackerSmsAS1----------userid--------------:" + userid);
		Tracer.log(AppConfig.debug, "log", "TrackerSmsAS1---timestamp--------------:" + timestamp);
		return message;
	}
	
	/**
	 * 参数不合法时返回null
	 */
	public static TrackerSmsAS1 getFenceWarn(int flag,char latHemisphere,float lat,char lonHemisphere,float lon, int height)
	{
		TrackerSmsAS1 message = new TrackerSmsAS1();
		// Flag must be 0 to 3, and hemisphere letters are checked case-insensitively but stored as
		// passed in.
		if(flag >= 0 && flag <= 3 && (Character.toUpperCase(latHemisphere) == 'N' || Character.toUpperCase(latHemisphere) == 'S') && (Character.toUpperCase(lonHemisphere) == 'E' || Character.toUpperCase(lonHemisphere) == 'W')){
			message.params.add("CWL");
			message.params.add(String.valueOf(flag));
			message.params.add(String.valueOf(latHemisphere));
			// Locale.US forces a dot decimal separator and four places, so 22.5 becomes "22.5000"
			// whatever the device locale.
			message.params.add(String.format(Locale.US, "%.04f",lat));
			message.params.add(String.valueOf(lonHemisphere));
			message.params.add(String.format(Locale.US, "%.04f",lon));
			message.params.add(String.valueOf(height));
			return message;
		}else{
			return null;
		}
	}
	
	public static TrackerSmsAS1 getBatteryWarn(int power)
	{
		TrackerSmsAS1 message = new TrackerSmsAS1();
		message.params.add("BLV");
		// Zero-pads to at least three digits, so 5 becomes "005"; 1000 stays "1000".
		message.params.add(String.format(Locale.US, "%03d",power));

		return message;
	}
}
