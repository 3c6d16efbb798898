/*
 * Runs one Google Play in-app purchase for a product named in the launching intent, showing only a
 * centred progress spinner. The steps are chained through callbacks: billing setup, an inventory
 * query, consuming any leftover purchase of that product, then getPrice, which consumes owned
 * items and loads SKU details. Next the order is registered with PayManager, and mHandler starts
 * the Play purchase flow. After a successful purchase the item is consumed and the result is
 * acknowledged to the server; doFinish closes the activity once both steps have set their flags,
 * or at once on failure or back press. Outcomes are sent as broadcasts keyed by the intent's
 * timestamp.
 */
package com.lorravel.skylinegppay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.lorravel.skylinegppay.util.IabHelper;
import com.lorravel.skylinegppay.util.IabResult;
import com.lorravel.skylinegppay.util.Inventory;
import com.lorravel.skylinegppay.util.Loglisener;
import com.lorravel.skylinegppay.util.Purchase;
import com.lorravel.skylinegppay.util.SkuDetails;
import com.lorravel.skylinesdk.InnerStatistics;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.pay.impl.PayManager;
import com.lorravel.skylinesdk.pay.listener.SkyOnPayOrderRecordListener;
import com.lorravel.skylinesdk.util.AppFlyersFactory;
import com.lorravel.skylinesdk.util.FacebookFactory;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SkyUiUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Loglisener so that IabHelper log output is routed into GLog through logText.
 */
public class SkyGooglePlayActivity extends Activity implements Loglisener {

	private Activity activity;
	private IabHelper mHelper;
	private String mSkyOrderid;
	private TextView showText;
	private IInAppBillingService billingservice;
	private ArrayList<String> responseList;
	private String mGoogleOrderid;
	private int total;
	private ArrayList<String> list;
	private Context context;
	/**
	 * Set only when the purchase callback succeeds. doFinish uses it to choose the ok or failed
	 * broadcast and the 0 or 1 statistics result. getPrice and MSG_BUY reset it to false.
	 */
	private boolean isBuySucced = false;// 购买成功标记
	/**
	 * Passed as the developer payload to launchPurchaseFlow.
	 */
	private static final String payload = "com.skylinematrix.googplay_";// 开发者 payload
	/**
	 * Request code handed to launchPurchaseFlow; IabHelper.handleActivityResult matches the
	 * returned result by it.
	 */
	public static final int RC_REQUEST = 10001; // 内购回调请求码
	private static final int MSG_BUY = 2;
	private static final int MSG_NOTFOUND = 5;// 没有找到产品
	private String packageName;
	private int google_play_services_lib_api_version;
	private PayManager payManager;
	// 商品信息
	private String mCurrentPrice = "";
	private String mCurrentPorductName;
	private String mCurrentPorductDescription;
	private String mCurrentPorductId;
	private String mCurrency_code;
	private String mCurrency;
	private Boolean mIsHaveProduct = false;// 是否有该普通的产品
	private String merpriv;
	private String timeStamp;
	/**
	 * Set by afterBuyConsumeFinishedListener when the post-purchase consume finishes; it is one of
	 * the two conditions autoCheckCanCloseWindow requires.
	 */
	private boolean isHaveOnActivityResult = false;
	/**
	 * Set when the server acknowledges the purchase, and also forced true on the purchase failure
	 * paths before doFinish.
	 */
	private boolean isAckOrderToSkyLineOk = false;
	/**
	 * Left at -1 until onCreate runs; doFinish skips the timing statistic while it is -1.
	 */
	long startTime = -1;// 支付界面打开的时间
	private String cporderid;// CP方订单号
	private String mCpPrice = "";// CP方金额
	private String base64EncodedPublicKey;
	private boolean isActivityFinish = false;// 支付界面是否已结束
	private boolean isresume = false;

	private static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";// 支付返回 INAPP_PURCHASE_DATA
	public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";// 支付返回 INAPP_DATA_SIGNATURE
	private static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
	private static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
	private String purchaseToken;
	private String purchaseData;
	private String dataSignature;
	private final static String RESPONSE_CODE = "RESPONSE_CODE";
	private static final int BILLING_RESPONSE_RESULT_OK = 0;
	String billingType = "googleplay";

	/**
	 * Static, so the retry count is shared by every instance of this activity and carries over
	 * between purchases; only a successful consume resets it.
	 */
	private static int TRY_CS = 0;// 购买后消耗失败后重试次数
	private AppFlyersFactory appFlyersFactory = AppFlyersFactory.getInstance();
	private FacebookFactory facebookFactory = FacebookFactory.getInstance(SkyGameSDK.context);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// All order parameters come from the launching intent; any extra that is missing reads as
		// null.
		Intent intent = getIntent();
		packageName = getPackageName();
		mCurrentPorductId = intent.getStringExtra("productId");
		cporderid = intent.getStringExtra("cporderid");
		mCpPrice = intent.getStringExtra("price");
		merpriv = intent.getStringExtra("merpriv");
		timeStamp = intent.getStringExtra("timestamp");
		base64EncodedPublicKey = intent.getStringExtra("base64EncodedPublicKey");
		context = this;

		google_play_services_lib_api_version = SkyUiUtils.getResourceId(context,
				"google_play_services_version", "integer");
		GLog.d("google_play_services_version=" + google_play_services_lib_api_version);
		payManager = new PayManager(this);
		showText = new TextView(this);
		// showText is set as the content and then replaced on the next line; it remains the target
		// of handler message 1 but is not on screen.
		setContentView(showText);
		startTime = System.currentTimeMillis();
		this.setContentView(createMyUi());

		// initData starts the asynchronous chain; onCreate does nothing after it.
		initData();
	}

	private void initData() {
		activity = this;
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.enableDebugLogging(true, "skyline");
		mHelper.getService();
		mHelper.SetLoglisener(this);
		// Setup is asynchronous, and inventory can be queried only after this callback reports
		// success; otherwise the response code is shown as a toast and the activity stays open.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				GLog.d("初化完成...");
				GLog.d("Response::" + result.getResponse());
				GLog.d("Message::" + result.getMessage());
				if (!result.isSuccess()) {
					GLog.d("isSuccess::" + result.isSuccess());
					showMsg(result.getResponse() + "");
				} else {
					// The null check covers the case where onDestroy disposed the helper before
					// setup finished.
					if (mHelper != null)
						mHelper.queryInventoryAsync(true, mGotInventoryListener);
				}
			}
		});
	}

	@Override
	protected void onPause() {
		Log.e("msg", "onpause 调用了");
		isresume = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Makes synchronous billing service calls at API version 3 for in-app items. It first consumes
	 * every owned purchase so that none blocks a new one, then loads details for the single
	 * product id. If at least one details entry parses, the order is registered with the server;
	 * otherwise MSG_NOTFOUND shows a toast.
	 */
	private void getPrice() {
		GLog.d("getPrice...");
		mIsHaveProduct = false;
		isBuySucced = false;
		if (mHelper != null) {
			ArrayList<String> skus = new ArrayList<String>();
			skus.add(mCurrentPorductId);
			billingservice = mHelper.getService();
			try {
				Bundle ownedItems = billingservice.getPurchases(3, packageName, "inapp",
						null);
				// Read through Number so that either an Integer or a Long response code is
				// accepted.
				int response = ((Number) ownedItems.get(RESPONSE_CODE)).intValue();
				if (response == BILLING_RESPONSE_RESULT_OK) {
					// 漏单处理
					if (ownedItems.containsKey(RESPONSE_INAPP_ITEM_LIST)
							&& ownedItems.containsKey(RESPONSE_INAPP_PURCHASE_DATA_LIST)
							&& ownedItems.containsKey(RESPONSE_INAPP_SIGNATURE_LIST)) {

						ArrayList<String> purchaseDataList = ownedItems
								.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
						GLog.d("漏单数 " + purchaseDataList.size());
						// Each purchase is consumed independently; a failure on one is logged and
						// the loop continues with the next.
						for (int i = 0; i < purchaseDataList.size(); ++i) {
							String purchaseData;
							try {
								purchaseData = purchaseDataList.get(i);
								JSONObject purchase = new JSONObject(purchaseData);
								GLog.d("purchaseDatalist" + i + "---->" + purchase);
								String token = purchase.optString("purchaseToken");
								// 消耗遗留的购买，使用与其他 billing 调用相同的 API 版本
								billingservice.consumePurchase(3, packageName,
										token);
								log("漏单 第" + i);
							} catch (Exception e) {
								log("漏单出错 第" + i + " " + e);
							}
						}
					}
				}
			} catch (RemoteException e1) {
				e1.printStackTrace();
				log("处理漏单取 ownedItems 出错 " + e1);
			}
			Bundle querySkus = new Bundle();
			querySkus.putStringArrayList("ITEM_ID_LIST", skus);
			try {
				Bundle skuDetails = billingservice.getSkuDetails(3, packageName, "inapp", querySkus);
				responseList = skuDetails.getStringArrayList("DETAILS_LIST");
				// A null DETAILS_LIST leaves mIsHaveProduct false, which leads to the not-found
				// message.
				if (responseList != null) {
					for (String thisResponse : responseList) {
						try {
							SkuDetails d = new SkuDetails(thisResponse);
							GLog.d("SKudetail--->" + d.toString());
							GLog.d("SKudetail hisResponse-->" + thisResponse);
							mCurrency_code = d.getPrice_currency_code();
							// The fields keep the values of the last entry that parses; with a
							// single requested id there is normally only one entry.
							mCurrentPorductId = d.getSku();
							mCurrentPorductName = d.getTitle();
							mCurrentPorductDescription = d.getDescription();
							mCurrency = d.getPrice_currency();
							// The price is taken only while it is empty, so the first call that
							// finds details fixes it and later calls keep it.
							if (mCurrentPrice == null || "".equals(mCurrentPrice)) {
								mCurrentPrice = d.getPrice();
							}

							mIsHaveProduct = true;
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			if (mIsHaveProduct) {
				submitOrderToSkyLine();
			} else {
				mHandler.sendEmptyMessage(MSG_NOTFOUND);
			}
		}
	}

	/**
	 * 生成订单
	 */
	private void submitOrderToSkyLine() {
		// On success the returned server order id is stored and MSG_BUY starts the Play purchase
		// through the handler; on error the code is only logged.
		final SkyOnPayOrderRecordListener listener = new SkyOnPayOrderRecordListener() {
			@Override
			public void SkyOnComplete(String orderid, JSONObject data) {
				mSkyOrderid = orderid;
				mHandler.sendEmptyMessage(MSG_BUY);
			}

			public void SkyOnError(int errCode) {
				GLog.d("regOrderToskyline 错误 code=" + errCode);
			}
		};
		// The price argument is the Play price string from the SKU details, sent alongside the CP
		// price taken from the intent.
		payManager.SubmitOrder(cporderid, mCpPrice, "" + mCurrentPrice, mCurrentPorductId,
				billingType, mCurrency, mCurrency_code, merpriv, listener);

	}

	/**
	 * 上报支付信息到我们服务器
	 */
	private void paySuccessAck(String pid, String florderid, String googleorderid, String purchaseToken) {

		GLog.d("购买后开始上报支付成功结果到SKY服务器...");
		// Both outcomes call autoCheckCanCloseWindow, but only success sets isAckOrderToSkyLineOk,
		// so the window closes by itself only after a successful acknowledgement.
		final SkyOnPayOrderRecordListener listener = new SkyOnPayOrderRecordListener() {

			@Override
			public void SkyOnComplete(String orderid, JSONObject data) {
				GLog.d("购买后上报SKY服务器成功");
				isAckOrderToSkyLineOk = true;
				facebookFactory.facebookPurchases("googleplay", mCurrency,
						mCurrentPorductId, mCurrency_code);
				// The purchase is reported to AppsFlyer only when the SDK enables it, while
				// Facebook reporting runs on every success.
				if (SkyGameSDK.useAppFlyer) {
					appFlyersFactory.appFlyersPurchase(mCurrency, mCurrentPorductId, mSkyOrderid,
							mCurrency_code, "google");
				}
				autoCheckCanCloseWindow();
			}

			@Override
			public void SkyOnError(int errCode) {
				GLog.d("paySuccessAck 错误 code=" + errCode);
				autoCheckCanCloseWindow();
			}
		};

		payManager.PayOrderAck(florderid, googleorderid, "", mCurrentPorductId, purchaseToken, listener);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// Guarded because onDestroy sets mHelper to null.
		if (mHelper != null) {
			// Pass on the activity result to the helper for handling
			if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
				// not handled, so handle it ourselves (here's where you'd
				// perform any handling of activity results not related to in-app
				// billing...
				super.onActivityResult(requestCode, resultCode, data);
			} else {
				log("onActivityResult结果已被IABUtil处理.");
				// The raw purchase JSON and signature are copied into fields only when the result
				// intent carries them.
				if (data != null) {
					purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
					dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
				}
			}
		}
	}

	private void autoCheckCanCloseWindow() {
		GLog.d("autoCheckCanCloseWindow ");
		GLog.d("isHaveOnActivityResult=" + isHaveOnActivityResult);
		GLog.d("isAckOrderToSkyLineOk=" + isAckOrderToSkyLineOk);
		// Both flags must be true. For example, if the acknowledgement returns first, the activity
		// waits until the consume callback sets the other flag and calls this method again.
		if (isHaveOnActivityResult && isAckOrderToSkyLineOk) {
			doFinish();
		}
	}

	// 验证开发者的 payload
	boolean verifyDeveloperPayload(Purchase p) {
		GLog.d("payload---->" + p.getDeveloperPayload().toLowerCase());
		String payload = p.getDeveloperPayload().toLowerCase();
		// The contains check has an empty body, so every purchase passes and the method returns
		// true.
		if (payload.contains("com.skylinematrix.googplay_")) {
		}
		// payload 目前不做校验，始终视为通过
		return true;
	}

	// 消耗完成的listener
	IabHelper.OnConsumeFinishedListener mIniConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// Handles the consume of a leftover purchase found in inventory: success continues to
		// getPrice, while failure asks the user to try again later and closes as failed.
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			log("消耗操作完成. 产品为: " + purchase + ", 结果: " + result);
			if (result.isSuccess()) {
				log("购买前旧产品消耗成功！");
				// 消耗成功后，开始另一个流程。 也就是，先消耗完 旧的，再去购买新的金币。否则无法购买
				getPrice();
			} else {
				log("购买前旧产品消耗失败！");
				if (!isActivityFinish) {
					// Posted through a new Handler so the dialog is built on the calling thread's
					// looper; it is skipped once the activity is finishing.
					new Handler().post(new Runnable() {
						public void run() {
							new AlertDialog.Builder(context)
									.setTitle("")
									.setMessage(
											"Consume old product failed,please tray again later!")
									.setPositiveButton("ok", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											isBuySucced = false;
											doFinish();
										}
									}).show();
						}
					});
				}
			}
		}

	};

	// 购买完成后消耗完成的listener
	IabHelper.OnConsumeFinishedListener afterBuyConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			log("afterBuy消耗操作完成. 产品为: " + purchase + ", 结果: " + result);
			if (result.isSuccess()) {
				log("afterBuy消耗成功！");
				// A success resets the shared counter for the next purchase.
				TRY_CS = 0;
			} else {
				log("afterBuy消耗失败！");
				TRY_CS += 1;
				// 如果现在消耗失败了，还是可以继续尝试消耗，3次为限，防止死循环
				if (TRY_CS <= 3) {
					if (mHelper != null) {
						mHelper.consumeAsync(purchase, afterBuyConsumeFinishedListener);
					}
				}
			}
			// Set after every callback, including a failed one that queued a retry, so closing
			// does not wait for the retries.
			isHaveOnActivityResult = true;
			autoCheckCanCloseWindow();
		}

	};

	// 获取商品信息完成
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			// A failed inventory query does not stop the flow; getPrice runs anyway.
			if (result.isFailure()) {
				GLog.d("result.isFailure()");
				// handle error
				getPrice();
			} else {
				// 是否有未消耗的该产品
				Purchase gasPurchase = inventory.getPurchase(mCurrentPorductId);
				// A still-owned purchase of the same product would block a new purchase, so it is
				// consumed first and getPrice follows from the consume callback.
				if (gasPurchase != null && verifyDeveloperPayload(gasPurchase)) {
					GLog.d("gasPurchase != null");
					if (mHelper != null) {
						mHelper.consumeAsync(gasPurchase, mIniConsumeFinishedListener);
					}
				} else {
					GLog.d("gasPurchase = null");
					getPrice();
				}

			}
		}
	};
	// 购买操作完成事件
	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			GLog.d("购买操作完成: " + result + ", 购买的产品: " + purchase);
			int response = result.getResponse();
			log("" + response);
			// isAckOrderToSkyLineOk is forced true so nothing waits on it, and doFinish reports
			// failed because isBuySucced is still false.
			if (result.isFailure()) {

				GLog.d("购买失败-->" + result.getMessage());
				// handle error here
				isAckOrderToSkyLineOk = true;
				doFinish();
			} else if (!verifyDeveloperPayload(purchase)) {
				GLog.d("验证购买失败-->" + result.getMessage());
				// handle error here
				isAckOrderToSkyLineOk = true;
				doFinish();
			} else {
				isBuySucced = true;
				GLog.d("购买成功. mSkyOrderid=" + mSkyOrderid);

				mGoogleOrderid = purchase.getOrderId();
				purchaseToken = purchase.getToken();
				log(purchase.getOriginalJson());
				GLog.d("上传支付结果到服务器mGoogleOrderid-->" + mGoogleOrderid);
				// 消耗掉无需要用户管理的商品，比如金币。 消耗后，就会允许正常的购买下一次金币。
				if (purchase.getSku().equals(mCurrentPorductId)) {
					log("购买的产品是金币， 执行消耗操作。");
					if (mHelper != null) {
						mHelper.consumeAsync(purchase, afterBuyConsumeFinishedListener);
					}
				} else {
					log("购买的产品类型，不需要执行消耗操作。");
				}
				// The acknowledgement runs alongside the consume, and either callback may finish
				// first.
				paySuccessAck(mCurrentPorductId, mSkyOrderid, mGoogleOrderid, purchaseToken);
			}
		}
	};

	/**
	 * Created on the thread that builds the activity, so handleMessage runs on the main looper,
	 * and launchPurchaseFlow starts from there.
	 */
	protected Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String tips = (String) msg.obj;
			switch (msg.what) {
			case 1:
				// Message 1 prepends text to showText, so the newest line comes first.
				showText.setText(tips + "\n" + showText.getText().toString());
				break;
			case MSG_BUY:
				// Reset before launching so that a failure in this flow reports failed.
				isBuySucced = false;
				log("开始调 google 支付   " + mSkyOrderid + "," + mCurrentPorductId);
				if (mHelper != null)
					mHelper.launchPurchaseFlow(activity, mCurrentPorductId, RC_REQUEST,
							mPurchaseFinishedListener, payload);
				break;
			case MSG_NOTFOUND:
				showMsg("Not found " + mCurrentPorductId);
				break;
			default:
				break;
			}
		}
	};

	private void log(String text) {
		GLog.d(text);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Disposes the helper and sets it to null so later callbacks see null and skip their
		// helper calls; errors from dispose are ignored.
		if (mHelper != null) {
			try {
				mHelper.dispose();
				mHelper = null;
			} catch (Exception e) {
			}
		}
	}

	private void showMsg(final String msg) {
		// Shows no toast once doFinish has run or while context is unset.
		if (isActivityFinish || context == null) {
			return;
		}
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(SkyGooglePlayActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Broadcasts ok or failed and then always closed. It records the time since onCreate with
	 * result 0 for success and 1 otherwise, then finishes.
	 */
	private void doFinish() {
		GLog.d("google play支付完成");
		isActivityFinish = true;
		int result;
		if (isBuySucced) {
			sendPayStateBroadcast("ok", "");
			result = 0;
		} else {
			sendPayStateBroadcast("failed", "");
			result = 1;
		}
		sendPayStateBroadcast("closed", "");
		if (startTime != -1) {
			long timeLen = System.currentTimeMillis() - startTime;
			InnerStatistics.onPayFinish(billingType, timeLen, result);
		}
		finish();
	}

	/**
	 * 发送支付状态广播
	 */
	private void sendPayStateBroadcast(String type, String tips) {
		Intent intent = new Intent();
		// The action ends with the timestamp from the intent, so only a receiver registered with
		// that same suffix gets it; the state is carried in the loginstate extra.
		intent.setAction("com.lorravel.sdk.googleplay." + timeStamp);
		intent.putExtra("loginstate", type);
		intent.putExtra("tips", tips);
		context.sendBroadcast(intent);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports the current outcome through doFinish before the default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doFinish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void logText(String logs) {
		log(logs);
	}

	/**
	 * 创建UI
	 */
	public View createMyUi() {
		float scale = SkyUiUtils.getScale(context);
		int designWidth = SkyUiUtils.getScreenWidth(context);
		int designHeight = SkyUiUtils.getScreenHeight(context);
		// 一个很来回的进度
		ProgressBar progressBar = new ProgressBar(context);
		// 基层布局
		RelativeLayout basePopWindowLayout = new RelativeLayout(context);
		// 基本布局LP
		RelativeLayout.LayoutParams baseWindowParams;
		baseWindowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		basePopWindowLayout.setBackgroundColor(SkyUiUtils.Color_white);
		basePopWindowLayout.setLayoutParams(baseWindowParams);
		// 设置进度条
		RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(
				(int) (100 * scale), (int) (100 * scale));
		progressBar.setLayoutParams(progressBarParams);
		// Centres the spinner, which is 100*scale square, horizontally: a width of 1080 and a
		// scale of 3 give (1080 - 300) / 2 = 390.
		progressBarParams.leftMargin = (designWidth - (int) (100 * scale)) / 2;
		// Vertically, 80*scale is added to half of the height minus 180*scale: a height of 1920
		// and a scale of 3 give 240 + 690 = 930.
		progressBarParams.topMargin = (int) (80 * scale) + (designHeight - (int) (180 * scale)) / 2;

		basePopWindowLayout.addView(progressBar);
		return basePopWindowLayout;
	}
}
