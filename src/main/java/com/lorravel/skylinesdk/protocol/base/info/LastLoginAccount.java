/*
 * Persists one account-history record in Android SharedPreferences, RC4-encrypting its string form
 * on save and decrypting it on read; the public getAccountHistoryInfo and setAccountHistoryInfo
 * both go through the private read and save, which use the single key held in accountinfo.
 */
package com.lorravel.skylinesdk.protocol.base.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.lorravel.skylinelib.RC4.RC4;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SkyUiUtils;

public class LastLoginAccount {
	private static String accountinfo = "accountinfo";
	private static String RC4_KEY = "skyaccount150707";
	/**
	 * Returns a fresh object on each call; when nothing is stored, read yields an empty string and
	 * that is what toObj receives.
	 */
	public static AccountHistoryInfo getAccountHistoryInfo(){
		AccountHistoryInfo accountHistoryInfo = new AccountHistoryInfo();
		accountHistoryInfo.toObj(read(accountinfo));
		return accountHistoryInfo;
	}

	/**
	 * Stores tInfo.toString(), so only what toObj can parse back from that string survives the
	 * round trip.
	 */
	public static void  setAccountHistoryInfo(AccountHistoryInfo tInfo){
		save(accountinfo, tInfo.toString());
	}

	public static SharedPreferences getShareUserPreferences()// 记录帐号
	{
		return SkyGameSDK.context.getSharedPreferences(SkyUiUtils.SharedPreferences_skyline_lastloginaccount, Context.MODE_PRIVATE);
	}

	private static void save(final String key,final String value) {
		// 值中含有密码，日志只记录键名
		GLog.d("save: " + key);
		SharedPreferences tSharedPreferences = getShareUserPreferences();
		Editor editor = tSharedPreferences.edit();
		editor.putString(key, RC4.encry_RC4_string(value.getBytes(), RC4_KEY));
		editor.commit();
	}

	/**
	 * Removes every key in this preferences file, not only accountinfo.
	 */
	public static void clear() {
		SharedPreferences tSharedPreferences = getShareUserPreferences();
		Editor editor = tSharedPreferences.edit();
		editor.clear();
		editor.commit();
	}

	private static String read(final String key) {
		SharedPreferences tSharedPreferences = getShareUserPreferences();
		String tValue = tSharedPreferences.getString(key, "");
		// Only a non-empty stored value is decrypted; a missing key comes back as an empty string.
		if (!tValue.equals("")){
			tValue = RC4.decry_RC4(tValue, RC4_KEY);
		}else{
			tValue = "";
		}
		GLog.d("read: "+key);
		return tValue;
	}
}
