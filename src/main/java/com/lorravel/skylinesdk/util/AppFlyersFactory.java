/*
 * Single shared wrapper around the AppsFlyerLib tracker. The first getInstance call creates it and
 * initializes the library, turning IMEI collection off and supplying the Android ID from
 * DeviceInfo. Setters store the user, role, level and server values, and each event method reads
 * them at the moment it is called. So they must be set before the matching event, and
 * appFlyersStartTracking must run before events are sent.
 */
package com.lorravel.skylinesdk.util;

import com.appsflyer.AppsFlyerLib;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.info.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class AppFlyersFactory {
	private AppsFlyerLib appsFlyerLib;
	private static AppFlyersFactory appFlyersFactory;
	/**
	 * Read by appFlyersStartTracking, so any replacement through setAppflyers_dev_key must happen
	 * before tracking starts.
	 */
	private String appflyers_dev_key = "YOUR_APPSFLYER_DEV_KEY";
	private String skyuid = "";
	private String roleId = "";
	/**
	 * Unlike the other fields, this has no default, so level events send null until setLevel is
	 * called.
	 */
	private String level;
	private String serviceId = "";

	public String getRoleId() {
		return roleId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setSkyuid(String skyuid) {
		this.skyuid = skyuid;
	}

	public void setAppflyers_dev_key(String appflyers_dev_key) {
		this.appflyers_dev_key = appflyers_dev_key;
	}

	/**
	 * Private, so getInstance is the only way to get an instance.
	 */
	private AppFlyersFactory() {
	}

	public void appFlyersInitialize() {
		// the key itself is not written to the log
		GLog.d("appflyers_dev_key--->" + (appflyers_dev_key == null ? "null" : "***"));
		// Stored so that the later tracking and event calls use the same library instance.
		appsFlyerLib = AppsFlyerLib.getInstance();

		if (appsFlyerLib != null) {
			AppsFlyerLib.getInstance().setCollectIMEI(false);
			appsFlyerLib.setAndroidIdData(DeviceInfo.getInstance()
					.getAndorid_id());

		}

	}

	/**
	 * Needs appsFlyerLib from initialization; the customer user ID is taken from skyuid at this
	 * call, so setSkyuid must come first.
	 */
	public void appFlyersStartTracking() {
		appsFlyerLib.setCurrencyCode("USD");
		appsFlyerLib.setCustomerUserId(skyuid);

		appsFlyerLib.setDebugLog(true);

		appsFlyerLib.startTracking(SkyGameSDK.context.getApplication(),
				appflyers_dev_key);

	}

	/**
	 * Synchronized, so concurrent first calls still create and initialize only one instance.
	 */
	public static synchronized AppFlyersFactory getInstance() {
		if (appFlyersFactory == null) {
			appFlyersFactory = new AppFlyersFactory();
			appFlyersFactory.appFlyersInitialize();

		}
		return appFlyersFactory;
	}

	/**
	 * @param amount
	 *            金额，美元,手机原相同金额的币值
	 * @param product_id
	 *            商品ID
	 * @param skyorderid
	 *            游戏订单号
	 * @param type
	 *            New(新用户) / Old(老用户)
	 * @param currencyCode
	 *            国际代码(如：USD代表美元;CNY代表人民币;TWD代表台币)
	 */
	public void appFlyersPurchase(String amount, String product_id,
			String skyorderid, String currencyCode, String type) {
		// Amount goes into the map unchanged as the caller's string; role and server come from the
		// values stored earlier.
		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("af_order_id", skyorderid);
		eventValue.put("af_revenue", amount);
		eventValue.put("af_content_id", product_id);
		eventValue.put("af_customer_user_id", skyuid);
		eventValue.put("af_currency", currencyCode);
		eventValue.put("af_content_type", type);
		eventValue.put("af_role_id", roleId);
		eventValue.put("af_server_id", serviceId);
		appsFlyerLib.trackEvent(SkyGameSDK.context,
				"af_purchase", eventValue);
	}

	public void appFlyersLogin() {

		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("af_customer_user_id", skyuid);
		appsFlyerLib.trackEvent(SkyGameSDK.context, "af_login",
				eventValue);
	}

	public void appFlyersRolelvlup() {
		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("af_customer_user_id", skyuid);
		eventValue.put("af_role_id", roleId);
		eventValue.put("af_level", level);
		eventValue.put("af_server_id", serviceId);
		appsFlyerLib.trackEvent(SkyGameSDK.context,
				"af_level_achieved", eventValue);
	}

	public void appFlyerAppOpen() {

		// Events without extra data pass a null value map.
		appsFlyerLib.trackEvent(SkyGameSDK.context, "af_app_open", null);

	}

	public void appFlyLoadingCompleted() {

		appsFlyerLib.trackEvent(SkyGameSDK.context, "af_loading_completed",
				null);

	}

	public void appFlyerCGcompleted() {
		appsFlyerLib.trackEvent(SkyGameSDK.context, "af_cg_completed", null);

	}

	public void appFlyerUserValid() {
		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("af_customer_user_id", skyuid);
		eventValue.put("af_role_id", roleId);
		eventValue.put("af_level", level);
		eventValue.put("af_server_id", serviceId);
		appsFlyerLib.trackEvent(SkyGameSDK.context, "af_user_valid", eventValue);

	}
}
