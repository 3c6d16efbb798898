/*
 * Parses one product-details JSON into fields for the getters; the constructor throws
 * JSONException only when the text is not a JSON object.
 */
package com.lorravel.skylinegppay.util;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品信息, 来自商店 getSkuDetails 的 DETAILS_LIST 中的一个 JSON
 */
public class SkuDetails {
	private String mSku;
	private String mPrice;
	private long mPriceAmountMicros;
	private String mPriceCurrencyCode;
	private String mTitle;
	private String mDescription;
	private String mJson;

	public SkuDetails(String jsonSkuDetails) throws JSONException {
		mJson = jsonSkuDetails;
		JSONObject o = new JSONObject(jsonSkuDetails);
		mSku = o.optString("productId");
		mPrice = o.optString("price");
		// optLong gives 0 when the key is missing.
		mPriceAmountMicros = o.optLong("price_amount_micros");
		mPriceCurrencyCode = o.optString("price_currency_code");
		mTitle = o.optString("title");
		mDescription = o.optString("description");
	}

	public String getSku() {
		return mSku;
	}

	/** 带货币符号的价格文字, 如 "$0.99" */
	public String getPrice() {
		return mPrice;
	}

	/** ISO 4217 货币代码, 如 "USD" */
	public String getPrice_currency_code() {
		return mPriceCurrencyCode;
	}

	/** 价格金额, 普通小数, 如 "0.99" (由 price_amount_micros 得出) */
	public String getPrice_currency() {
		// Scale 6 turns micros into units and stripTrailingZeros trims the padding: 990000 becomes
		// 0.990000 and then "0.99", and 1000000 gives "1". 10000000 strips to 1E+1, and
		// toPlainString still prints it as "10".
		return BigDecimal.valueOf(mPriceAmountMicros, 6).stripTrailingZeros().toPlainString();
	}

	public String getTitle() {
		return mTitle;
	}

	public String getDescription() {
		return mDescription;
	}

	@Override
	public String toString() {
		return "SkuDetails:" + mJson;
	}
}
