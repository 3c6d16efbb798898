/*
 * Single shared wrapper around the Facebook AppEventsLogger, used to log purchases and level-ups
 * with fixed parameter keys.
 */
package com.lorravel.skylinesdk.util;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookFactory {
	private static FacebookFactory facebookFactory;
	private AppEventsLogger logger;

	private FacebookFactory(Context context) {
		logger = AppEventsLogger.newLogger(context);
	}

	/**
	 * Only the context from the first call is used to build the logger; later contexts are
	 * ignored.
	 */
	public synchronized static FacebookFactory getInstance(Context context) {
		if (facebookFactory == null) {
			facebookFactory = new FacebookFactory(context);
		}
		return facebookFactory;
	}

	/**
	 * @param paytype：New/Old
	 * @param amount：金额，美元,手机原相同金额的币值
	 * @param product_id:商品ID
	 * @param currencyCode
	 *            国际代码(如：USD代表美元;CNY代表人民币;TWD代表台币)
	 */
	public void facebookPurchases(String paytype, String amount,
			String product_id, String currencyCode) {

		Bundle parameters = new Bundle();
		parameters.putString("fb_content_type", paytype);
		parameters.putString("fb_content_id", product_id);
		// Amount text is parsed as a double, so "4.99" becomes 4.99, while non-numeric text
		// throws. The currency code must be a valid ISO code, or Currency.getInstance throws.
		logger.logPurchase(BigDecimal.valueOf(Double.valueOf(amount)),
				Currency.getInstance(currencyCode), parameters);
	}

	public void facebooklvlup(String level) {

		Bundle parameters = new Bundle();
		// The level string is passed both as a parameter and under the event's own name.
		parameters.putString("fb_mobile_level_achieved", level);
		logger.logEvent("fb_mobile_level_achieved", parameters);

	}

}
