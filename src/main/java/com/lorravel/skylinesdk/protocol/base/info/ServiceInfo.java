/*
 * Process-wide holder for a set of string values mirrored into an Android SharedPreferences file.
 * The constructor loads the stored values, so the singleton starts from whatever save last
 * committed, and setters change only memory until save is called. toJSON snapshots the current
 * fields plus the app package name. guestid is neither written by save nor restored by read, so it
 * lasts only as long as the instance.
 */
package com.lorravel.skylinesdk.protocol.base.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SkyUiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceInfo {

	private static ServiceInfo instance = null;

	/**
	 * SkyGameSDK.context must be set before the first call, because the constructor reads
	 * preferences through it.
	 */
	public synchronized static ServiceInfo getInstance() {
		if (ServiceInfo.instance == null) {
			ServiceInfo.instance = new ServiceInfo();
		}
		return ServiceInfo.instance;
	}

	String activeTime = "";// 激活时间
	String dvk = "";// 解码秘钥
	String dvkmask = "";// 秘钥掩码
	String uid = "";// 用户ID
	String gamestatus = "";
	String guestid = "";

	public String getGuestid() {
		return guestid;
	}

	public void setGuestid(String guestid) {
		this.guestid = guestid;
	}

	private ServiceInfo() {
		read();
	}

	public String getGamestatus() {
		return gamestatus;
	}

	public void setGamestatus(String gamestatus) {
		this.gamestatus = gamestatus;
	}

	public String getActiveTime() {
		return activeTime;
	}

	public void setActiveTime(String activeTime) {
		this.activeTime = activeTime;
	}

	public String getDvk() {
		return dvk;
	}

	public void setDvk(String dvk) {
		this.dvk = dvk;
	}

	public String getDvkmask() {
		return dvkmask;
	}

	public void setDvkmask(String dvkmask) {
		this.dvkmask = dvkmask;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * 多块信息转成JSON
	 */
	public JSONObject toJSON() {

		JSONObject json = new JSONObject();

		// JSON keys are all lower case (activetime), unlike the camel-case preference keys
		// (activeTime), so renaming one set does not change the other.
		try {
			json.put("activetime", this.activeTime);
			json.put("dvk", this.dvk);
			json.put("uid", uid);
			json.put("dvkmask", dvkmask);
			json.put("gamestatus", gamestatus);
			json.put("guestid", guestid);
			json.put("packagename", SkyGameSDK.context.getPackageName());
		} catch (JSONException e) {
			e.printStackTrace();
			GLog.d(e.getMessage());
		}

		return json;
	}

	public static SharedPreferences getShareUserPreferences()// 记录帐号
	{
		return SkyGameSDK.context.getSharedPreferences(SkyUiUtils.SharedPreferences_skyline_serviceInfo,
				Context.MODE_PRIVATE);
	}

	/**
	 * Only non-empty fields are written: setting a field to "" and saving leaves the old stored
	 * value in place, and a later read would restore it.
	 */
	public void save() {
		SharedPreferences shareUserPreferences = getShareUserPreferences();
		Editor editor = shareUserPreferences.edit();// 获取编辑器
		if (!TextUtils.isEmpty(this.activeTime)) {
			editor.putString("activeTime", this.activeTime);
		}
		if (!TextUtils.isEmpty(this.dvk)) {
			editor.putString("dvk", this.dvk);
		}
		if (!TextUtils.isEmpty(this.dvkmask)) {
			editor.putString("dvkmask", this.dvkmask);
		}
		if (!TextUtils.isEmpty(this.uid)) {
			editor.putString("uid", this.uid);
		}
		if (!TextUtils.isEmpty(this.gamestatus)) {
			editor.putString("gamestatus", this.gamestatus);
		}

		// commit writes synchronously on the calling thread before returning.
		editor.commit();
	}

	/**
	 * A missing key falls back to "", which is also each field's initial value.
	 */
	private void read() {
		SharedPreferences shareUserPreferences = getShareUserPreferences();
		this.activeTime = shareUserPreferences.getString("activeTime", "");
		this.dvk = shareUserPreferences.getString("dvk", "");
		this.dvkmask = shareUserPreferences.getString("dvkmask", "");
		this.uid = shareUserPreferences.getString("uid", "");
		this.gamestatus = shareUserPreferences.getString("gamestatus", "");
	}

	@Override
	public String toString() {
		return "ServiceInfo{" +
				"activeTime='" + activeTime + '\'' +
				", dvk='" + dvk + '\'' +
				", dvkmask='" + dvkmask + '\'' +
				", uid='" + uid + '\'' +
				", gamestatus='" + gamestatus + '\'' +
				", guestid='" + guestid + '\'' +
				'}';
	}
}
