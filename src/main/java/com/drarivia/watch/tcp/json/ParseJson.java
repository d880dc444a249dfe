/*
 * Turns JSON text into a typed bean: it reads the type field, looks the class up in mapTagClass
 * and lets Gson build an instance from the object's text.
 */
package com.drarivia.watch.tcp.json;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ParseJson {

	private static final String TYPE_TAG = "type";
	/**
	 * Public and mutable, so entries added elsewhere change routing; single-ind and loc both map
	 * to LocationJson.
	 */
	public static Map<String, Class<?>> mapTagClass = new HashMap<String, Class<?>>();
	static {
		// 单次定位包数据
		mapTagClass.put("single-ind", LocationJson.class);
		// 连续定位模式配置返回
		mapTagClass.put("single-conf", SingleConfJson.class);
		// 设备状态描述
		mapTagClass.put("eq_stat", DeviceStatusJson.class);
		// 上报定位信息
		mapTagClass.put("loc", LocationJson.class);
		//围栏警告信息
		mapTagClass.put("fence-warn", FenceWarnJson.class);

		mapTagClass.put("heart-rate", HeartRateJson.class);
	}

	public Object parseString(String jsonStr) {
		Object jsonResult = null;
		try {
			JSONTokener jsonTokener = new JSONTokener(jsonStr);
			// Text that is not a JSON object makes this cast throw ClassCastException, which the
			// catch below does not take.
			JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
			if (null == jsonObject) {
				return null;
			}
			// getString throws JSONException when type is absent, so that case ends in the catch
			// and returns null.
			String type = jsonObject.getString(TYPE_TAG);
			if (null == type || type.length() == 0) {
				return null;
			}
			// An unknown type leaves cls null, so the method returns null.
			Class<?> cls = mapTagClass.get(type);
			if (null != cls) {
				jsonResult = new Gson().fromJson(jsonObject.toString(), cls);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonResult;
	}
	
}
