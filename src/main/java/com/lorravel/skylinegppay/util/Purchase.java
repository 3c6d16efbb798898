/*
 * Parses one purchase JSON string into its order id, product id, developer payload and token, and
 * keeps the text unchanged for getOriginalJson.
 */
package com.lorravel.skylinegppay.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一笔购买, 来自商店的 INAPP_PURCHASE_DATA (JSON)
 */
public class Purchase {
	private String mOrderId;
	private String mSku;
	private String mDeveloperPayload;
	private String mToken;
	private String mOriginalJson;

	public Purchase(String jsonPurchaseInfo) throws JSONException {
		mOriginalJson = jsonPurchaseInfo;
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		// optString gives "" for a missing key, so absent fields read as empty strings, not null;
		// only text that is not a JSON object throws.
		mOrderId = o.optString("orderId");
		mSku = o.optString("productId");
		mDeveloperPayload = o.optString("developerPayload");
		mToken = o.optString("purchaseToken");
	}

	public String getOrderId() {
		return mOrderId;
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}

	public String getToken() {
		return mToken;
	}

	public String getOriginalJson() {
		return mOriginalJson;
	}

	@Override
	public String toString() {
		return "Purchase:" + mOriginalJson;
	}
}
