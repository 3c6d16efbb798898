/*
 * Lazily created singleton that describes the SDK build and serializes it to JSON; productId is
 * copied from SkyGameSDK.SDKPRODUCTID once, when the instance is built, while the version name and
 * code are read from SkyGameSDK on every call.
 */
package com.lorravel.skylinesdk.protocol.base.info;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkInfo {

	public static int VI = 9001;//越南
	public static int KR = 9003;//韩国
	public static int TH = 9005;//泰国
	public static int SG = 9007;//新加坡
	public static int EN = 9009;//欧美
	public static int JP = 9011;//日本
	public static int CH = 9012;//中国台湾

	private static SdkInfo instance = null;
	public static synchronized SdkInfo getInstance() {
		if (SdkInfo.instance == null) {
			SdkInfo.instance = new SdkInfo();
		}
		return SdkInfo.instance;
	}
	/**
	 * Field initializers run once, inside getInstance, so later changes to SDKPRODUCTID are not
	 * picked up.
	 */
	int productId = SkyGameSDK.SDKPRODUCTID;//游戏ID
	String platformId = "android";//平台信息

	private SdkInfo() {
	}

	public int getProductId() {
		return productId;
	}

	public String getPlatformId() {
		return platformId;
	}

	public String getVersionName(){
		return SkyGameSDK.VersionName;
	}

	public int getVersionCode(){
		return SkyGameSDK.VersionCode;
	}

	/**
	 * SDK信息转成JSON
	 */
	public JSONObject toJSON(){
		JSONObject json = new JSONObject();

		try {
			// Numbers go out as strings: a productId of 1234 becomes "1234".
			json.put("productid", productId + "");
			json.put("platformid", this.platformId);
			json.put("versionname", SkyGameSDK.VersionName);
			json.put("versioncode", SkyGameSDK.VersionCode + "");
		} catch (JSONException e) {
			e.printStackTrace();
			GLog.d(e.getMessage());
		}

		return json;
	}

}
