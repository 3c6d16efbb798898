/*
 * Wraps the Play Store billing binder: startSetup binds and keeps the connected interface in
 * mService, and the query, consume and purchase methods then call it directly. They therefore need
 * setup to have reported success first, and they fail with -1008 once dispose() or a disconnect
 * has cleared it. A purchase spans two calls: launchPurchaseFlow remembers the request code and
 * listener, and the host activity must pass its onActivityResult to handleActivityResult, which
 * hands the result to that listener and forgets it. Purchase data reaches callers only as Purchase
 * objects, and only those whose JSON passed verifyPurchase against the constructor's key count as
 * success.
 */
package com.lorravel.skylinegppay.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;
import com.lorravel.skylinesdk.util.GLog;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Google Play 内购 (billing API 3) 的帮助类: 绑定商店的 billing 服务, 查询已拥有的购买, 消耗, 发起购买,
 * 并在报告成功之前用公钥验证每一笔购买的签名 (SHA1withRSA)。
 * 所有回调都在主线程执行; 对服务的调用也在主线程 (与 SkyGooglePlayActivity 直接调用服务相同)。
 */
public class IabHelper {
	/**
	 * Codes 0 and up come from the store and the negative ones are made here, so
	 * IabResult.isSuccess is true only for 0.
	 */
	static final int BILLING_RESPONSE_RESULT_OK = 0;
	static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	static final int IABHELPER_BAD_RESPONSE = -1002;
	static final int IABHELPER_VERIFICATION_FAILED = -1003;
	static final int IABHELPER_USER_CANCELLED = -1005;
	static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
	static final int IABHELPER_UNKNOWN_ERROR = -1008;

	private static final int API_VERSION = 3;
	private static final String ITEM_TYPE_INAPP = "inapp";
	private static final String RESPONSE_CODE = "RESPONSE_CODE";
	private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
	private static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	private static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
	private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	private static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
	private static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";

	private Context mContext;
	private String mSignatureBase64;
	private String mPackageName;
	/**
	 * Bound to the main looper whatever thread builds the helper, so posted query, consume and
	 * setup-failure callbacks all run there.
	 */
	private Handler mMainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Off by default: logDebug drops every message until enableDebugLogging(true, ...) is called.
	 */
	private boolean mDebugLog = false;
	private String mDebugTag = "IabHelper";
	private Loglisener mLoglisener;
	private IInAppBillingService mService;
	private ServiceConnection mServiceConn;
	/**
	 * Set by launchPurchaseFlow only after a buy intent is obtained; a second launch before the
	 * first result arrives replaces both the code and the listener.
	 */
	private int mRequestCode;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	/**
	 * @param base64PublicKey 应用的 RSA 公钥 (base64 编码的 X.509), 用于验证购买签名
	 */
	public IabHelper(Context ctx, String base64PublicKey) {
		mContext = ctx;
		mSignatureBase64 = base64PublicKey;
		mPackageName = ctx.getPackageName();
	}

	public void enableDebugLogging(boolean enable, String tag) {
		mDebugLog = enable;
		mDebugTag = tag;
	}

	/** 调试日志改交给 loglisener */
	public void SetLoglisener(Loglisener loglisener) {
		mLoglisener = loglisener;
	}

	/** 已绑定的 billing 服务, 初始化完成前为 null */
	public IInAppBillingService getService() {
		return mService;
	}

	/**
	 * 绑定商店的 billing 服务并检查是否支持内购。商店不存在时结果为 3 (billing unavailable)。
	 */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		logDebug("Starting in-app billing setup.");
		// mService is stored before isBillingSupported, so it stays set for the other methods even
		// when billing turns out unsupported.
		mServiceConn = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				mService = IInAppBillingService.Stub.asInterface(service);
				int response;
				try {
					response = mService.isBillingSupported(API_VERSION, mPackageName, ITEM_TYPE_INAPP);
				} catch (Exception e) {
					logDebug("isBillingSupported: " + e);
					response = IABHELPER_UNKNOWN_ERROR;
				}
				logDebug("isBillingSupported response " + response);
				listener.onIabSetupFinished(new IabResult(response,
						response == BILLING_RESPONSE_RESULT_OK ? "Setup successful." : "In-app billing not supported."));
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				logDebug("Billing service disconnected.");
				// Only the binder is dropped; mServiceConn stays, so dispose() can still unbind. A
				// later reconnect runs onServiceConnected again, which resets mService and calls
				// the setup listener a second time.
				mService = null;
			}
		};
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		// A false return means no store service matched. The connection is dropped so dispose()
		// skips unbinding, and the failure is posted so the listener runs after startSetup
		// returns, as it would after a successful bind.
		if (!mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE)) {
			mServiceConn = null;
			mMainHandler.post(new Runnable() {
				public void run() {
					listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
							"Billing service unavailable on device."));
				}
			});
		}
	}

	/**
	 * 查询已拥有 (未消耗) 的内购商品。签名验证失败的购买不放入 Inventory, 结果为 -1003。
	 * 商品信息由调用方自己通过 getService() 查询, 这里不读。
	 */
	public void queryInventoryAsync(boolean querySkuDetails, final QueryInventoryFinishedListener listener) {
		// Runs later on the main thread, so the caller gets control back first; querySkuDetails is
		// never read.
		mMainHandler.post(new Runnable() {
			public void run() {
				Inventory inventory = new Inventory();
				IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
				String continueToken = null;
				try {
					// Pages through owned items: each bundle may carry a continuation token, which
					// is passed to the next call until a page has none. For example, pages of 3
					// and 2 purchases make two calls and at most 5 inventory entries.
					do {
						Bundle owned = mService.getPurchases(API_VERSION, mPackageName, ITEM_TYPE_INAPP, continueToken);
						int response = getResponseCode(owned);
						if (response != BILLING_RESPONSE_RESULT_OK) {
							result = new IabResult(response, "Error refreshing inventory (querying owned items).");
							break;
						}
						ArrayList<String> dataList = owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
						ArrayList<String> signatureList = owned.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
						if (dataList == null || signatureList == null) {
							result = new IabResult(IABHELPER_BAD_RESPONSE, "Bundle returned from getPurchases() lacks lists.");
							break;
						}
						// The two lists are paired by index. A signature list shorter than the
						// data list throws IndexOutOfBoundsException, which turns the result into
						// -1008 but keeps what was already added.
						for (int i = 0; i < dataList.size(); i++) {
							if (verifyPurchase(dataList.get(i), signatureList.get(i))) {
								inventory.addPurchase(new Purchase(dataList.get(i)));
							} else {
								logDebug("Purchase signature verification FAILED, not added: " + dataList.get(i));
								// A failed item only changes the result code and the loop goes on,
								// so valid purchases still reach the inventory with -1003. A later
								// page's error code overwrites this one.
								result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
							}
						}
						continueToken = owned.getString(INAPP_CONTINUATION_TOKEN);
					} while (!TextUtils.isEmpty(continueToken));
				} catch (Exception e) {
					logDebug("queryInventory: " + e);
					result = new IabResult(IABHELPER_UNKNOWN_ERROR, "Error refreshing inventory: " + e);
				}
				// Called on every path, with whatever inventory was built, even when the result is
				// a failure.
				listener.onQueryInventoryFinished(result, inventory);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		mMainHandler.post(new Runnable() {
			public void run() {
				IabResult result;
				try {
					// The purchase token names what to consume; the store's code is passed through
					// unchanged, with 0 meaning consumed.
					int response = mService.consumePurchase(API_VERSION, mPackageName, purchase.getToken());
					result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
							? "Successful consume of sku " + purchase.getSku()
							: "Error consuming sku " + purchase.getSku());
				} catch (Exception e) {
					result = new IabResult(IABHELPER_UNKNOWN_ERROR, "Error consuming sku " + purchase.getSku() + ": " + e);
				}
				logDebug(result.toString());
				listener.onConsumeFinished(purchase, result);
			}
		});
	}

	/**
	 * 通过商店的购买界面 (BUY_INTENT) 发起购买, 界面的结果交给 handleActivityResult。
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		logDebug("Launching purchase flow for " + sku);
		try {
			// Runs on the caller's thread, unlike query and consume; a null mService throws here
			// and is reported as -1008. extraData is sent as the developer payload, which comes
			// back in the purchase JSON's developerPayload.
			Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mPackageName, sku, ITEM_TYPE_INAPP, extraData);
			int response = getResponseCode(buyIntentBundle);
			if (response != BILLING_RESPONSE_RESULT_OK) {
				listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
				return;
			}
			PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
			// Stored only after a valid buy intent, so a failed getBuyIntent never leaves a
			// listener waiting.
			mRequestCode = requestCode;
			mPurchaseListener = listener;
			act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		} catch (Exception e) {
			logDebug("launchPurchaseFlow: " + e);
			// Cleared because startIntentSenderForResult may throw after the listener was stored;
			// otherwise a later result with the same code would call it a second time.
			mPurchaseListener = null;
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_ERROR, "Failed to launch purchase flow: " + e), null);
		}
	}

	/**
	 * 把购买界面的结果交给发起购买时的 listener。不是本次购买的请求码时返回 false。
	 * 只有签名验证通过的购买才报告成功, 否则为 -1003。
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returning false lets the host handle its own request codes; a result that arrives after
		// the listener was delivered or cleared by dispose() is refused too.
		if (requestCode != mRequestCode || mPurchaseListener == null) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		// Cleared before the callback, so a listener that starts another purchase keeps its new
		// listener, and each launch reports only once.
		mPurchaseListener = null;
		IabResult result;
		Purchase purchase = null;
		// With no data the response defaults to 0, and resultCode is checked first. For example,
		// RESULT_OK with null data reports -1002, and RESULT_CANCELED reports -1005 whatever the
		// extras say.
		int response = data == null ? BILLING_RESPONSE_RESULT_OK : getResponseCode(data.getExtras());
		if (resultCode == Activity.RESULT_CANCELED) {
			result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
		} else if (resultCode != Activity.RESULT_OK) {
			result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
		} else if (data == null) {
			result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
		} else if (response != BILLING_RESPONSE_RESULT_OK) {
			result = new IabResult(response, "Problem purchasing item.");
		} else {
			String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
			String signature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
			if (purchaseData == null) {
				result = new IabResult(IABHELPER_UNKNOWN_ERROR, "IAB returned null purchaseData");
			} else {
				try {
					// Parsing comes before verification, so a failed check still passes the
					// Purchase along with -1003; a JSON error leaves purchase null and reports
					// -1002.
					purchase = new Purchase(purchaseData);
					if (verifyPurchase(purchaseData, signature)) {
						result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
					} else {
						result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed for sku "
								+ purchase.getSku());
					}
				} catch (Exception e) {
					result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
				}
			}
		}
		logDebug("Purchase result: " + result);
		listener.onIabPurchaseFinished(result, purchase);
		return true;
	}

	public void dispose() {
		logDebug("Disposing.");
		// Removes queued query and consume runnables, so their listeners are never called after
		// dispose.
		mMainHandler.removeCallbacksAndMessages(null);
		if (mServiceConn != null) {
			mContext.unbindService(mServiceConn);
			mServiceConn = null;
		}
		mService = null;
		mPurchaseListener = null;
	}

	/** 商店应答里的 RESPONSE_CODE, 没有时视为 0 (OK) */
	private int getResponseCode(Bundle b) {
		// A missing code counts as 0. A boxed number of any type, Integer or Long, is narrowed
		// with intValue, and any other type gives -1002.
		Object o = b == null ? null : b.get(RESPONSE_CODE);
		if (o == null) {
			return BILLING_RESPONSE_RESULT_OK;
		}
		if (o instanceof Number) {
			return ((Number) o).intValue();
		}
		return IABHELPER_BAD_RESPONSE;
	}

	/**
	 * 用公钥验证商店对购买数据的签名 (SHA1withRSA)。签名缺失或无效时返回 false。
	 */
	private boolean verifyPurchase(String signedData, String signature) {
		// Any empty input, an unset key included, fails before the key is parsed.
		if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(mSignatureBase64)) {
			return false;
		}
		try {
			// The key is decoded and parsed on every call; a malformed key or signature throws,
			// and the catch below turns that into false.
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			// The signature covers the exact JSON text as UTF-8 bytes, so the data must be
			// verified as received, before any reformatting.
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			logDebug("Signature verification: " + e);
			return false;
		}
	}

	private void logDebug(String msg) {
		if (!mDebugLog) {
			return;
		}
		// A set listener takes messages in place of GLog, but only while debug logging is enabled.
		if (mLoglisener != null) {
			mLoglisener.logText(msg);
		} else {
			GLog.d(mDebugTag, msg);
		}
	}
}
