/*
 * Holds static in-memory copies of the current account's crowds, crowd members, friend groups,
 * friends, moods, unread messages and fans. Each is kept as the list last handed to a setter, and
 * all but moods also get a map built from that list. Setters are fed by reload, which pulls every
 * table through AccountDbManager, and by that manager's async completion callback; clearAll
 * empties them. Login account fields travel between LoginAccountInfo and the private preferences
 * file "curr_account_pref": saveLoginAccount writes from a login response, restoreLoginAccount
 * reads back, and clearLoginAccount wipes both.
 */
package com.zenbeza.account.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenbeza.account.database.entity.CrowdInfo;
import com.zenbeza.account.database.entity.CrowdMember;
import com.zenbeza.account.database.entity.CrowdNewMsg;
import com.zenbeza.account.database.entity.FansInfo;
import com.zenbeza.account.database.entity.FriendGroup;
import com.zenbeza.account.database.entity.FriendInfo;
import com.zenbeza.account.database.entity.FriendNewMsg;
import com.zenbeza.account.database.entity.FriendsMood;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.business.http.pojo.LoginUserGson;
import com.zenbeza.util.CommonUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 账号相关数据的内存缓存，以及登录账号信息在SharedPreferences中的保存与恢复
 */
public final class AccountCache {

	// 好友未读信息内存数据
    private static final Map<Long, FriendNewMsg> friendNewMsgs = new ConcurrentHashMap<Long, FriendNewMsg>();
	// 群及讨论组未读信息内存数据
	private static final Map<Long, CrowdNewMsg> crowdNewMsgs = new ConcurrentHashMap<Long, CrowdNewMsg>();

	/**
	 * Each list field holds the very list object passed to its setter, so clearAll's clear()
	 * empties the caller's list as well; a setter given null leaves the field as it was.
	 */
	private static List<FriendNewMsg> friendNewMsgList = null;
	private static List<CrowdNewMsg> crowdNewMsgList = null;

	// 所有群及讨论组数据内存，成员为按群分组的二级结构。
	private static final ConcurrentHashMap<Long, CrowdInfo> crowdInfos = new ConcurrentHashMap<Long, CrowdInfo>();
	/**
	 * Two levels: outer key is the crowd id, inner key is the member id, so one member id can
	 * appear under several crowds.
	 */
	private static final ConcurrentHashMap<Long, ConcurrentHashMap<Long, CrowdMember>> crowdMembers = new ConcurrentHashMap<Long, ConcurrentHashMap<Long, CrowdMember>>();

	/**
	 * Friend groups keyed by group id; when two entries share an id, the later one in the list
	 * replaces the earlier.
	 */
	private static final ConcurrentHashMap<Long, FriendGroup> friendGroups = new ConcurrentHashMap<Long, FriendGroup>();
	/**
	 * Friends keyed by id, filled under a lock on this map in setFriendInfos.
	 */
	private static final ConcurrentHashMap<Long, FriendInfo> friendInfos = new ConcurrentHashMap<Long, FriendInfo>();
	
	//粉丝信息的内存缓存
	private static final ConcurrentHashMap<Long, FansInfo> fansInfos= new ConcurrentHashMap<Long, FansInfo>();

	// 所有群及讨论组数据存储的对应的变量
	private static List<CrowdInfo> crowdInfoList = null;
	/**
	 * Crowd members are kept flat here, while crowdMembers groups the same objects by crowd.
	 */
	private static List<CrowdMember> crowdMemberList = null;
	// 好友信息内存缓存
	private static List<FriendGroup> friendGroupList = null;
	/**
	 * The list of friends behind friendInfos.
	 */
	private static List<FriendInfo> friendInfoList = null;
	/**
	 * Moods are kept only as a list; no map is built for them.
	 */
	private static List<FriendsMood> friendsMoodList = null;
	
	//用来缓存粉丝列表
	private static List<FansInfo> fansInfoList = null;
	
	/**
	 * Runs under the class lock shared with every setter and clearAll, so those cannot interleave
	 * with the eight steps. Each getter returns null when the async session is busy, and the
	 * setter then keeps the old data. With no session it returns an empty list, which empties the
	 * map. getInstance is called for each step and may rebuild the manager if the logged-in
	 * account changed in between.
	 */
	public static synchronized void reload(){
		setCrowdInfos(AccountDbManager.getInstance().getCrowdInfos());
		setCrowdMembers(AccountDbManager.getInstance().getCrowdMembers());
		setFriendGroups(AccountDbManager.getInstance().getFriendGroups());
		setFriendInfos(AccountDbManager.getInstance().getFriendInfos());
		setCrowdNewMsgs(AccountDbManager.getInstance().getCrowdNewMsgs());
		setFriendNewMsgs(AccountDbManager.getInstance().getFriendNewMsgs());
		setFriendsMoods(AccountDbManager.getInstance().getFriendsMoods());
		setFansInfos(AccountDbManager.getInstance().getFansInfos());
	}
	
	/**
	 * Missing keys fall back to -1 for ids and numbers, to "" for strings and to 0 for gps. The
	 * keys must match those written by saveLoginAccount, including "longtitude" as spelled.
	 */
	public static void restoreLoginAccount(Context context) {
		// 从SharedPreferences恢复登录账号信息
		SharedPreferences prefs = context
				.getSharedPreferences("curr_account_pref", Context.MODE_PRIVATE);
		LoginAccountInfo.setUserId(prefs.getLong("user_id", -1));
		LoginAccountInfo.setUserNameEn(prefs.getString("user_name_en", ""));
		LoginAccountInfo.setUserNameCh(prefs.getString("user_name_ch", ""));
		LoginAccountInfo.setGender(prefs.getInt("sex", -1));
		LoginAccountInfo.setShortUserId(prefs.getLong("short_user_id", -1));
		LoginAccountInfo.setMobile(prefs.getString("mobile", ""));
		LoginAccountInfo.setQQ(prefs.getString("QQ", ""));
		LoginAccountInfo.setEmail(prefs.getString("email", ""));
		LoginAccountInfo.setAvatarUrl(prefs.getString("head_pic", ""));
		LoginAccountInfo.setProvId(prefs.getInt("prov_id", -1));
		LoginAccountInfo.setCityId(prefs.getInt("city_id", -1));
		LoginAccountInfo.setFlag(prefs.getInt("user_flag", -1));
		LoginAccountInfo.setRegType(prefs.getInt("reg_type", -1));
		LoginAccountInfo.setCreateTime(prefs.getLong("crt_time", -1));
		LoginAccountInfo.setUpdateTime(prefs.getLong("chg_time", -1));
		LoginAccountInfo.setSignature(prefs.getString("person_sign", ""));
		LoginAccountInfo.setGps(prefs.getInt("gps", 0));
		// Reverses the doubleToRawLongBits done on save; the default 0L decodes to 0.0.
		LoginAccountInfo.setLongitude(Double.longBitsToDouble(prefs.getLong("longtitude", 0l)));
		LoginAccountInfo.setLatitude(Double.longBitsToDouble(prefs.getLong("latitude",0l)));
		LoginAccountInfo.setAddress(prefs.getString("address", ""));
		// The saved session id goes into the account's extra field.
		LoginAccountInfo.setExtra(prefs.getString("session_id", ""));
	}

	/**
	 * Not synchronized. Calling it with a null userGson throws NullPointerException on the first
	 * getter.
	 */
	public static void saveLoginAccount(Context context,
			LoginUserGson userGson) {
		// Only a user id that CommonUtil treats as non-blank leads to any change; otherwise
		// LoginAccountInfo and the preferences are left as they were.
		if(!CommonUtil.isBlank(CommonUtil.trimToEmpty(userGson.getUserId()))){
			LoginAccountInfo.reset();
			if(!CommonUtil.isBlank(CommonUtil.trimToEmpty(userGson.getUserId()))){
				// Numeric fields arrive as strings and go through CommonUtil parsers; the parsed
				// user id, not the raw string, decides below whether anything is written.
				LoginAccountInfo.setUserId(CommonUtil.parseLong(userGson.getUserId()));
				LoginAccountInfo.setUserNameEn(CommonUtil.trimToEmpty(userGson.getUser_name_en()));
				LoginAccountInfo.setUserNameCh(CommonUtil.trimToEmpty(userGson.getUser_name_ch()));
				LoginAccountInfo.setGender(CommonUtil.parseIntOrDefault(userGson.getSex()));
				LoginAccountInfo.setShortUserId(CommonUtil.parseLong(userGson.getShort_user_id()));
				LoginAccountInfo.setMobile(CommonUtil.trimToEmpty(userGson.getMobile()));
				LoginAccountInfo.setQQ(CommonUtil.trimToEmpty(userGson.getQQ()));
				LoginAccountInfo.setEmail(CommonUtil.trimToEmpty(userGson.getEmail()));
				LoginAccountInfo.setAvatarUrl(CommonUtil.trimToEmpty(userGson.getHead_pic()));
				LoginAccountInfo.setProvId(CommonUtil.parseIntOrDefault(userGson.getProvId()));
				LoginAccountInfo.setCityId(CommonUtil.parseIntOrDefault(userGson.getCityId()));
				LoginAccountInfo.setFlag(CommonUtil.parseIntOrDefault(userGson.getUserFlag()));
				LoginAccountInfo.setSignature(CommonUtil.trimToEmpty(userGson.getPerson_sign()));
				LoginAccountInfo.setRegType(CommonUtil.parseIntOrDefault(userGson.getRegType()));
				LoginAccountInfo.setCreateTime(CommonUtil.parseLong(userGson.getCrtTime()));
				LoginAccountInfo.setUpdateTime(CommonUtil.parseLong(userGson.getChgTime()));
				LoginAccountInfo.setExtra(CommonUtil.trimToEmpty(userGson.getSessionId()));
			}

			// The preferences are cleared first, so a user id of zero or less leaves them empty
			// after commit. Gps and the coordinates are saved from values set elsewhere.
			SharedPreferences.Editor editor = context.getSharedPreferences("curr_account_pref", Context.MODE_PRIVATE).edit().clear();
			if (LoginAccountInfo.getUserId() > 0) {
				editor.putLong("user_id", LoginAccountInfo.getUserId());
				editor.putString("user_name_en", LoginAccountInfo.getUserNameEn());
				editor.putString("user_name_ch", LoginAccountInfo.getUserNameCh());
				editor.putInt("sex", LoginAccountInfo.getGender());
				editor.putLong("short_user_id", LoginAccountInfo.getShortUserId());
				editor.putString("mobile", LoginAccountInfo.getMobile());
				editor.putString("QQ", LoginAccountInfo.getQQ());
				editor.putString("email", LoginAccountInfo.getEmail());
				editor.putString("head_pic", LoginAccountInfo.getAvatarUrl());
				editor.putInt("prov_id", LoginAccountInfo.getProvId());
				editor.putInt("city_id", LoginAccountInfo.getCityId());
				editor.putInt("user_flag", LoginAccountInfo.getFlag());
				editor.putString("person_sign", LoginAccountInfo.getSignature());
				editor.putInt("reg_type", LoginAccountInfo.getRegType());
				editor.putLong("crt_time", LoginAccountInfo.getCreateTime());
				editor.putLong("chg_time", LoginAccountInfo.getUpdateTime());
				editor.putInt("gps", LoginAccountInfo.getGps());
				// SharedPreferences.Editor has no double putter, so each coordinate is stored as
				// its raw 64-bit pattern; this keeps full double precision, which putFloat would
				// lose.
				editor.putLong("longtitude", Double.doubleToRawLongBits(LoginAccountInfo.getLongitude()));
				editor.putLong("latitude", Double.doubleToRawLongBits(LoginAccountInfo.getLatitude()));
				editor.putString("address", LoginAccountInfo.getAddress());
				editor.putString("session_id", LoginAccountInfo.getExtra());
			}
			// commit writes synchronously on the calling thread.
			editor.commit();
		}
	}

	/**
	 * Same pattern as the other map setters: the list is adopted, then the map is cleared and
	 * refilled by message id, and a later duplicate id overwrites an earlier one.
	 */
	public static synchronized void setCrowdNewMsgs(List<CrowdNewMsg> msgList) {
		if (msgList != null) {
			crowdNewMsgList = msgList;
			crowdNewMsgs.clear();
			for (CrowdNewMsg msg : crowdNewMsgList) {
				crowdNewMsgs.put(msg.getId(), msg);
			}
		}
	}

	/**
	 * A list that no setter has yet received stays null and is skipped.
	 */
	public static synchronized void clearAll(){
		if (crowdInfoList != null) crowdInfoList.clear();
		crowdInfos.clear();
		if (crowdMemberList != null) crowdMemberList.clear();
		crowdMembers.clear();
		if (friendGroupList != null) friendGroupList.clear();
		friendGroups.clear();
		if (friendInfoList != null) friendInfoList.clear();
		friendInfos.clear();
		// Moods have no map, so only the list is emptied.
		if (friendsMoodList != null) friendsMoodList.clear();
		friendNewMsgs.clear();
		if (friendNewMsgList != null) friendNewMsgList.clear();

		crowdNewMsgs.clear();
		if (crowdNewMsgList != null) crowdNewMsgList.clear();
		fansInfos.clear();
		if (fansInfoList != null) fansInfoList.clear();
	}

	/**
	 * Only the login identity is cleared; the cached lists and maps stay until clearAll runs.
	 */
	public static void clearLoginAccount(Context context) {
		LoginAccountInfo.reset();
		SharedPreferences.Editor editor = context.getSharedPreferences("curr_account_pref", Context.MODE_PRIVATE).edit().clear();
		editor.commit();
	}

	/**
	 * Rebuilds the friend unread map from the list, keyed by message id; null input changes
	 * nothing.
	 */
	public static synchronized void setFriendNewMsgs(List<FriendNewMsg> msgList) {
		if (msgList != null) {
			friendNewMsgList = msgList;
			friendNewMsgs.clear();
			for (FriendNewMsg msg : friendNewMsgList) {
				friendNewMsgs.put(msg.getId(), msg);
			}
		}
	}

	/**
	 * Besides the class lock, it also locks on the crowdInfos map itself, which excludes only
	 * other code that synchronizes on that same map object.
	 */
	public static synchronized void setCrowdInfos(List<CrowdInfo> crowds) {
		if (crowds != null) {
			crowdInfoList = crowds;
			synchronized (crowdInfos) {
				crowdInfos.clear();
				for (CrowdInfo crowd : crowdInfoList) {
					crowdInfos.put(crowd.getId(), crowd);
				}
			}
		}
	}

	/**
	 * Example: members (crowd 7, member 1), (7, 2) and (9, 1) give {7: {1, 2}, 9: {1}}. A later
	 * list holding only crowd 9 leaves 7 mapped to an empty inner map, because outer entries are
	 * never removed.
	 */
	public static synchronized void setCrowdMembers(List<CrowdMember> members) {
		if (members != null) {
			crowdMemberList = members;
			// Inner maps are emptied in place rather than replaced, so the same inner map objects
			// are reused across reloads.
			for (Map<Long, CrowdMember> member : crowdMembers.values()) {
				member.clear();
			}
			for (CrowdMember member : crowdMemberList) {
				ConcurrentHashMap<Long, CrowdMember> membersOfCrowd = crowdMembers
						.get(member.getCrowdId());
				if (membersOfCrowd == null) {
					membersOfCrowd = new ConcurrentHashMap<Long, CrowdMember>();
					crowdMembers.put(member.getCrowdId(), membersOfCrowd);
				}
				membersOfCrowd.put(member.getMemberId(), member);
			}
		}
	}

	/**
	 * Rebuilds friendGroups from the list by group id; null input changes nothing.
	 */
	public static synchronized void setFriendGroups(List<FriendGroup> groups) {
		if (groups != null) {
			friendGroupList = groups;
			friendGroups.clear();
			for (FriendGroup group : friendGroupList) {
				friendGroups.put(group.getId(), group);
			}
		}
	}

	/**
	 * The iterator is created before the lock is taken, but it is only advanced while the
	 * friendInfos lock is held.
	 */
	public static synchronized void setFriendInfos(List<FriendInfo> infos) {
		if (infos != null) {
			friendInfoList = infos;
			Iterator<FriendInfo> it = friendInfoList.iterator();
			synchronized (friendInfos) {
				friendInfos.clear();
				while (it.hasNext()) {
					FriendInfo next = it.next();
					friendInfos.put(next.getId(), next);
				}
			}
		}
	}

	/**
	 * Only adopts the list; there is no map to rebuild.
	 */
	public static synchronized void setFriendsMoods(List<FriendsMood> moods) {
		if (moods != null) {
			friendsMoodList = moods;
		}
	}
	/**
	 * Rebuilds the fans map by id from the adopted list; null input changes nothing.
	 */
	public static  synchronized void setFansInfos(List<FansInfo> infos) {
		if (infos != null) {
			fansInfoList = infos;
			fansInfos.clear();
			for(FansInfo fans:fansInfoList){
				fansInfos.put(fans.getId(), fans);
			}
		}
	}
}
