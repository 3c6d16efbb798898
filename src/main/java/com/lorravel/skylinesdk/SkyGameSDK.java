/*
 * Central SDK facade that games drive from their Activity: getInstance builds one shared object
 * that keeps the Activity and reads stored exit-page and payment state from the "exit"
 * preferences. initialize sets up the analytics and Facebook libraries, then runs the init
 * command; when that succeeds it reports any stored payment order ids, starts the end-page and
 * Facebook-page requests, and tells the game whether any saved account exists. The login methods
 * route to command classes with this object as their listener, and onLoginSuccess/onLoginError
 * then do analytics and popup setup before forwarding to the game's static listener. Binding
 * follows the same relay pattern through the bind listener. Call getInstance first, then set the
 * listeners before any login or bind call, and forward the Activity lifecycle and onActivityResult
 * calls.
 */
package com.lorravel.skylinesdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.igaworks.IgawCommon;
import com.igaworks.liveops.IgawLiveOps;
import com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener;
import com.lorravel.skylinelib.ThirdLogin.ThirdUserInfo;
import com.lorravel.skylinesdk.listener.SkyExtendsListenner;
import com.lorravel.skylinesdk.listener.SkyGetExtendsCodeListenner;
import com.lorravel.skylinesdk.listener.SkyOnBindListenner;
import com.lorravel.skylinesdk.listener.SkyOnInitListenner;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.listener.SkyOnShowEndPageListenner;
import com.lorravel.skylinesdk.listener.SkyOnShowPrivacyListenner;
import com.lorravel.skylinesdk.listener.SkyVertifyListenner;
import com.lorravel.skylinesdk.pay.listener.SkyOnNoticeListener;
import com.lorravel.skylinesdk.pay.listener.SkyOnPayOrderRecordListener;
import com.lorravel.skylinesdk.protocol.base.info.AccountHistoryInfo;
import com.lorravel.skylinesdk.protocol.base.info.AccountInfo;
import com.lorravel.skylinesdk.protocol.base.info.AccountListHistory;
import com.lorravel.skylinesdk.protocol.base.info.SdkInfo;
import com.lorravel.skylinesdk.protocol.base.info.ServiceInfo;
import com.lorravel.skylinesdk.protocol.command.AccountType;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.protocol.command.impl.CmdEndPage;
import com.lorravel.skylinesdk.protocol.command.impl.CmdExtends;
import com.lorravel.skylinesdk.protocol.command.impl.CmdExtendsCode;
import com.lorravel.skylinesdk.protocol.command.impl.CmdExtendsVertifyCode;
import com.lorravel.skylinesdk.protocol.command.impl.CmdFbPage;
import com.lorravel.skylinesdk.protocol.command.impl.CmdGuestLogin;
import com.lorravel.skylinesdk.protocol.command.impl.CmdInitialize;
import com.lorravel.skylinesdk.protocol.command.impl.CmdLoginEx;
import com.lorravel.skylinesdk.protocol.command.impl.CmdStatisticsEx;
import com.lorravel.skylinesdk.protocol.command.impl.CmdThirdLogin;
import com.lorravel.skylinesdk.ui.BindActivity;
import com.lorravel.skylinesdk.ui.CustomerServiceActivtiy;
import com.lorravel.skylinesdk.ui.LoginActivity;
import com.lorravel.skylinesdk.ui.endpage.EndPage;
import com.lorravel.skylinesdk.ui.fblike.FBUtils;
import com.lorravel.skylinesdk.ui.fblike.FBlikeActivity;
import com.lorravel.skylinesdk.ui.fblike.FBpageEntitiy;
import com.lorravel.skylinesdk.ui.impl.privacy.Privacy;
import com.lorravel.skylinesdk.ui.notice.Notice;
import com.lorravel.skylinesdk.util.AppFlyersFactory;
import com.lorravel.skylinesdk.util.FacebookFactory;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.LoginType;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;
import com.lorravel.skylinesdk.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sky Sdk Core
 * 
 * */
public class SkyGameSDK implements SkyOnLoginListener, SkyOnBindListenner {
	

	/**
	 * Compared against SdkInfo constants to pick regional behaviour: TH and CH fetch Facebook page
	 * data after init, KR shows the privacy screen before newLogin, and TH reopens LoginActivity
	 * after a login error.
	 */
	public static int SDKPRODUCTID =SdkInfo.TH;
	
	/**
	 * Assigned only inside the first getInstance call, so a later call with a different flag
	 * leaves it unchanged.
	 */
	public static boolean TESTMODE = false;
	public static boolean DEBUGMODE = false;
	public static boolean SAVELOG = false;
	public static boolean PRINTREQUESTJSON=false;

	public static String VersionName="3.6.1";
	public static int VersionCode=20180607;
	
	public static String SDKUITYPE="TW";
	
	/** 第三方统计是否使用的配置 */
	public static boolean useAppFlyer = true;
	/**
	 * Gates IGAWorks work: startApplication after a successful init, session start and end in
	 * onResume and onPause, and user id and popup setup on login.
	 */
	public static boolean useIgaWorks = true;
	public static boolean useTapjoy = false;
	
	/** singleton */
	private static SkyGameSDK instance = null;
	/** app context */
	public static Activity context = null;
	/** app flyers */
	public AppFlyersFactory appFlyersFactory;
	/** facebook */
	public FacebookFactory facebookFactory;
	/** sharedPreferences */
	private SharedPreferences sharedPreferences;

	/**
	 * The onLoginSuccess parameter of the same name shadows this field, so that method passes the
	 * callback value on without storing it here.
	 */
	public static boolean isAllowthridpay=false;

	public static boolean isForKakao=false;
	
	/**
	 * Static holders for the game's callbacks; this object is registered with the commands and
	 * relays results to them, and checkLoginListener/checkBindListener gate the entry points on
	 * these being non-null.
	 */
	public static SkyOnLoginListener mSkyOnLoginListener=null;
	public static SkyOnBindListenner mSkyOnBindListenner=null;
	
	/** 同意隐私政策的时间戳 */
	public static String agreetime="";

	/**
	 * Set by onLoginSuccess; showPopWindow does nothing while it is still empty.
	 */
	public static String uid = "";
	public static String timestamp = "";

	/** 弹出公告的url */
	public static String notice_url = "";
	/** 弹出 endpage(退出推荐）的URL */
	public static String endpage_url = "";
	/** 用于标示是否从privacy返回 */
	public static boolean backfromPrivacy = false;

	/**
	 * Set in initialize; onExit reports the elapsed whole seconds, e.g. start at 1,000,000 ms and
	 * exit at 1,125,500 ms gives 125 after integer division.
	 */
	private static long lifeStartTime;
	/**
	 * Written when the 200 ms timer that onResume starts finishes.
	 */
	private static long activityStartTime;
	/** 用于存储支付 */
	private String startOrderid = "";
	/**
	 * Loaded from key "end" next to "start"; initialize reports the pair only when start is
	 * non-empty and clears both once the statistics command completes.
	 */
	private String endOrderid = "";
	public static AppEventsLogger logger;
	/**
	 * Updated on every successful login from the callback's guest flag.
	 */
	private boolean isGuest = true;

	/** 屏蔽的endpage 不进行显示 */
	public String url_before="";
	/** 当前是否弹出 */
	public boolean is_shown=true;

	/**
	 * constructor 
	 * @param context   activity
	 */
	private SkyGameSDK(Activity context) {
		// Kept static, so intents, toasts and preferences use the Activity given to the first
		// getInstance call for as long as the singleton lives.
		SkyGameSDK.context = context;
		appFlyersFactory = AppFlyersFactory.getInstance();
		GLog.d("SkyGameSDK == null ? " + (SkyGameSDK.context == null));
		// Read once at construction: url_before holds the end-page URL saved by an earlier onExit,
		// so onExit compares against that value, not the one it writes itself.
		sharedPreferences = context.getSharedPreferences("exit", Context.MODE_PRIVATE);
		/** 记录上次的endpage的URL */
		url_before = sharedPreferences.getString("endpage_url", "");
		/** 记录上次endpage 的显示 */
		is_shown = sharedPreferences.getBoolean("endpage_shown", true);
		/** 记录支付的start 与end的orderid */
		startOrderid = sharedPreferences.getString("start", "");
		endOrderid = sharedPreferences.getString("end", "");
	}

	/**
	 * singleton pattern
	 *
	 * @param context
	 * @param ISTESTMODE
	 *            test
	 */
	public static synchronized SkyGameSDK getInstance(Activity context,
			boolean ISTESTMODE) {
		// Synchronized lazy creation; the first caller's Activity and test flag win, and later
		// arguments are ignored.
		if (null == instance) {
			TESTMODE = ISTESTMODE;
			instance = new SkyGameSDK(context);
		}
		return instance;
	}

	/**初始化tapjoy */
	public void initTapJoy(String appkey){
		if (useTapjoy){
		}
	}

	/**CS的页面 */
	public void showCutomService() {
		// Opens the customer service screen from the stored Activity.
		Intent intent = new Intent(context, CustomerServiceActivtiy.class);
		context.startActivity(intent);
	}

	/**KAKAO用户登录 kakouserid ：kakaotalk的的userid */
	public void loginWithKakaoUserId(String kakouserid) {
		// Without a login listener this only logs. Otherwise the Kakao id becomes user_id with
		// empty name and email, and a no-UI third-party login runs whose result comes back to
		// onLoginSuccess or onLoginError here.
		if (checkLoginListener()){
			/**将kakao的id作为类型6直接去登录接口进行登录*/
			ThirdUserInfo thirdUserInfo=new ThirdUserInfo();
			thirdUserInfo.setUser_id(kakouserid);
			thirdUserInfo.setName("");
			thirdUserInfo.setEmail("");
			/**根据类型进行第三方登录的操作 */
			CmdThirdLogin.getInstance(context, this).doThirdLoginNoUi(AccountType.kakao, thirdUserInfo);
		} else {
			GLog.d("请设定登陆绑定接口");
		}
	}
	
	/** init */
	public void reinitialize(final SkyOnInitListenner skyOnInitListenner){
		/**init sdk */
		new CmdInitialize(new CmdListener() {

			@Override
			public void onError(int errCode, String errMsg) {
				// Reruns only the init command: no analytics or Facebook setup and no
				// pending-payment report; failure passes only the message on.
				skyOnInitListenner.onInitFailed(errMsg);
			}

			@Override
			public void onSuccess(JSONObject data, String msg) {
				{

					// The flag tells the game whether any saved account exists, e.g. one saved
					// guest account gives true and an empty history gives false.
					if (AccountListHistory.getList().size() > 0) {
						skyOnInitListenner.onInitSuccess(true);
					} else {
						skyOnInitListenner.onInitSuccess(false);
					}
				}

			}

		});
	}
	/**
	 * init
	 */
	public void initialize(final SkyOnInitListenner skyOnInitListenner) {
		
		// Session start used by onExit's duration report.
		lifeStartTime = System.currentTimeMillis();

		/** 监测levels new user appopen */
		if (useAppFlyer){
		// AppsFlyer starts with an empty uid; onLoginSuccess later sets the real uid and starts
		// tracking again.
		appFlyersFactory.appFlyersInitialize();
		appFlyersFactory.setSkyuid("");
		appFlyersFactory.appFlyersStartTracking();
		appOpened();
		}
	
		// The Facebook SDK is initialized and app activation logged before FacebookFactory is
		// obtained, so the factory is created after the SDK is set up.
		FacebookSdk.sdkInitialize(context.getApplicationContext());
		AppEventsLogger.activateApp(context.getApplication());
		facebookFactory = FacebookFactory.getInstance(context);
		
		/**init sdk */
		new CmdInitialize(new CmdListener() {

			@Override
			public void onError(int errCode, String errMsg) {
				GLog.d("init errorCode:" + errCode);
				GLog.d("init errorMsg:" + errMsg);
				skyOnInitListenner.onInitFailed(errMsg);
			}
			@Override
			public void onSuccess(JSONObject data, String msg) {
				GLog.d("init Success:" + data);
				/** start igaworks */
				if (useIgaWorks) {
					// IGAWorks starts only after a successful init, not on failure.
					IgawCommon.startApplication(context);
				}
				/** 初始化成功时 获取start 与end的记录上报*/
				if (!"".equals(startOrderid)) {
					// The end id may be empty and is sent as is. The keys are cleared only in
					// SkyOnComplete, so after an error they stay stored and are sent again on the
					// next initialize.
					JSONObject dataJson = new JSONObject();
					try {
						dataJson.put("start", startOrderid);
						dataJson.put("end", endOrderid);
						GLog.d("支付上报统计start" + startOrderid);
						GLog.d("支付上报统计end" + endOrderid);
						new CmdStatisticsEx(new SkyOnPayOrderRecordListener() {

							@Override
							public void SkyOnError(int errorCode) {
							}

							@Override
							public void SkyOnComplete(String skyOrderid,
									JSONObject jsonObject) {
								
								// Two separate edits, each committed synchronously, blank the
								// stored order ids.
								sharedPreferences.edit().putString("start", "").commit();
								sharedPreferences.edit().putString("end", "").commit();
							}
						}).doEvent("inner_payrecordhistory",dataJson);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				// Both callbacks are empty, so the end-page request runs and its outcome is not
				// handled here.
				new CmdEndPage(new CmdListener() {

					@Override
					public void onSuccess(JSONObject data, String msg) {
						
					}
					@Override
					public void onError(int errCode, String errMsg) {

					}
				});
				
				// The Facebook page data is requested only for the TH and CH products.
				if (SDKPRODUCTID==SdkInfo.TH||SDKPRODUCTID==SdkInfo.CH) {
					new CmdFbPage(new CmdListener() {
						@Override
						public void onSuccess(JSONObject data, String msg) {
						// The parsed page data goes into the static field for later use and stays
						// null until this succeeds.
						fBpageEntitiy=FBUtils.parseJsonObject(data);	
						GLog.d("FBpage----->"+fBpageEntitiy.toString());
						}
						
						@Override
						public void onError(int errCode, String errMsg) {
							GLog.d("errCode"+errCode+"errMsg--->"+errMsg.toString());
						}
					});
				}

				// Success is reported right after the side requests start, without waiting for
				// them to finish.
				if (AccountListHistory.getList().size() > 0) {
					skyOnInitListenner.onInitSuccess(true);
				} else {
					skyOnInitListenner.onInitSuccess(false);
				}
			}

		});
	}

	/**
	 * Null until the Facebook page request succeeds.
	 */
	public static FBpageEntitiy fBpageEntitiy;
	/** fb社交页的展开 */
	public void showFBpage(FBlikeActivity.SkyFBpageListener skyFBpageListener){
		GLog.d("展开facebookpage数据");
			// The activity object is created directly and told to show the page with the stored
			// context.
			FBlikeActivity fBlikeActivity=new FBlikeActivity();
			fBlikeActivity.showFBpage(context,skyFBpageListener);
	}

	
	/**SDK onresume*/
	public void onResume() {
		/** start igaworks */
		new MyCount(200, 200).start();
		// The IGAWorks session starts immediately, while the onresume statistics event waits for
		// the 200 ms timer.
		if (useIgaWorks) {
			IgawCommon.startSession(context);
			IgawLiveOps.resume(context);
		}
	}
	
	
	/**
	 * get extendscode
	 */
	public void getExtendsCode(final SkyGetExtendsCodeListenner skyGetExtendsCodeListenner) {
		
		// Init runs first and the code request only after init succeeds; a failure at either step
		// reaches onFailed with its code and message.
		new CmdInitialize(new CmdListener() {

			@Override
			public void onError(int errCode, String errMsg) {
				GLog.d("初始化失败");
				skyGetExtendsCodeListenner.onFailed(errCode, errMsg);
			}

			@Override
			public void onSuccess(JSONObject data, String msg) {
						/** 获取extendscode*/
						new CmdExtendsCode(new CmdListener() {

							@Override
							public void onError(int errCode, String errMsg) {
								GLog.d("getExtendsCode errorCode:" + errCode);
								GLog.d("getExtendsCode errorMsg:" + errMsg);
								skyGetExtendsCodeListenner.onFailed(errCode, errMsg);
							}
							@Override
							public void onSuccess(JSONObject data, String msg) {
								GLog.d("getExtendsCode Success:" + data);
									// optString yields an empty string when the response has no
									// "code" key.
									skyGetExtendsCodeListenner.OnSuccess(data.optString("code"));
							}

						});
				}

		});
	}
	
	/**
	 * 填写extendscode
	 * */
	public void doExtends(final String extendsCode,final SkyExtendsListenner skyExtendsListenner) {
		// Unlike getExtendsCode, this sends the code without running init first.
		new CmdExtends(new CmdListener() {
			@Override
			public void onError(int errCode, String errMsg) {
				GLog.d("CmdExtends errorCode:" + errCode);
				GLog.d("CmdExtends errorMsg:" + errMsg);
				skyExtendsListenner.onFailed(errCode, errMsg);
			}
			@Override
			public void onSuccess(JSONObject data, String msg) {
				GLog.d("CmdExtends onSuccess:" + data);
				skyExtendsListenner.onSuccess();
			}

		}).doExtends(extendsCode);
	}
	
	
	
	/**
	 * 日本APP填写返利Code
	 * */
	public void doJPVertifyCode(final String vCode ,final SkyVertifyListenner skyVertifyListenner) {
		// On failure only the message is passed on; the error code is dropped.
		new CmdExtendsVertifyCode(new CmdListener() {
			@Override
			public void onError(int errCode, String errMsg) {
				skyVertifyListenner.onFailed(errMsg);
			}
			@Override
			public void onSuccess(JSONObject data, String msg) {
				skyVertifyListenner.onSuccess();
			}

		}).doExtends(vCode);
	}


	
	
	public void onStart(){
		if (useTapjoy){
		}
	}

	
	public void onStop(){
		if (useTapjoy){
		}
	}
	
	
	/** The share dialog's result, from the game activity's onActivityResult. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Must be called from the game Activity so share results reach the callback that
		// doFacebookShare registered.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	public void onPause() {
		/** end igaworks */
		if (useIgaWorks) {
			// Ends the session that onResume started.
			IgawCommon.endSession();
		}
	}
	
	public void onExit() {
		long liveLen = (System.currentTimeMillis() - lifeStartTime) / 1000;
		/** 记录endpage显示的url */
		context.getSharedPreferences("exit", Context.MODE_PRIVATE).edit()
				.putString("endpage_url", endpage_url).commit();
		// Reports session length as the "timelen" string in an onexit event before deciding on the
		// end page.
		JSONObject dataJson = new JSONObject();
		try {
			dataJson.put("timelen", liveLen + "");
			new CmdStatisticsEx().doEvent("onexit", dataJson);
		} catch (JSONException e) {
			e.printStackTrace();
			GLog.d(e.getMessage());
		}
		GLog.d("退出推荐URL" + endpage_url);
		// The end page shows when the stored shown flag is true and a URL exists. Otherwise it
		// shows only for a URL that differs from the previous exit's, and the flag is saved as
		// true. E.g. flag false, url_before "a": URL "b" shows and saves, URL "a" shows nothing.
		if (is_shown && !endpage_url.equals("")) {
			GLog.d("退出推荐判断显示并且URL不为NULL");
			EndPage.show(context, new SkyOnShowEndPageListenner() {
				@Override
				public void onFinish() {
				}
			});
		} else if (!endpage_url.equals("")
				&& !endpage_url.equals(url_before)) {
			GLog.d("退出推荐判断URL和屏蔽URL不同并且并且URL不为NULL");
			context.getSharedPreferences("exit", Context.MODE_PRIVATE).edit()
					.putBoolean("endpage_shown", true).commit();
			EndPage.show(context, new SkyOnShowEndPageListenner() {
				@Override
				public void onFinish() {
				}
			});
		}
	}
	
	/**
	 * set skyOnLoginListener
	 */
	public void setSkyOnLoginListener(SkyOnLoginListener skyOnLoginListener) { 
		// Stored statically, so every instance and command relay reads the same listener.
		mSkyOnLoginListener = skyOnLoginListener;
	}

	public void setSkyOnBindListenner(SkyOnBindListenner skyOnBindListenner){
		mSkyOnBindListenner=skyOnBindListenner;
	}

	/**
	 * guest login
	 */
	public void guestLogin() {
		// Does nothing when no login listener is set.
		if (checkLoginListener())
			CmdGuestLogin.getInstance(context, this)
					.doLogin();
	}

	/**
	 * guest login, showing privacy first if requested
	 */
	public void guestLogin(boolean isShown) {
		// When requested, the privacy screen comes first and guest login starts only from its
		// onFinish.
		if (isShown){
			Privacy.show(context, new SkyOnShowPrivacyListenner() {

				@Override
				public void onFinish() {
					SkyGameSDK.this.guestLogin();
				}
			});	
		}else{
			guestLogin();
		}
		

	}
	
	/**
	 * new Login
	 */
	public void newLogin(final boolean isautoLogin) {
		// Needs a login listener, otherwise it shows a toast; KR shows privacy before the login
		// attempt.
		if (checkLoginListener()) {
			if (SDKPRODUCTID==SdkInfo.KR){
				Privacy.show(context, new SkyOnShowPrivacyListenner() {

					@Override
					public void onFinish() {
						autologin(isautoLogin);
					}
				});	
			}else{
			autologin(isautoLogin);
			}
		} else {
			ToastUtil.showToast(context, "请设置skyonLoginListener");
		}
		
	}
	

	public void autologin(boolean isautoLogin){
		// Needs non-empty dvk and uid in ServiceInfo; otherwise it shows a network-error toast and
		// opens LoginActivity.
		if (!ServiceInfo.getInstance().getDvk().equals("") && !ServiceInfo.getInstance().getUid().equals("")) {
			// Index 0 of the history is taken as the last account; without history or with
			// isautoLogin false the login screen opens instead.
			if (AccountListHistory.getList().size() > 0&&isautoLogin) {
				final AccountHistoryInfo accountHistoryInfo = (AccountHistoryInfo) AccountListHistory
						.getList().get(0);
				GLog.d("本地保存的最后一条账户" + accountHistoryInfo);
				GLog.d("本地保存的最后一条账户类型"
						+ accountHistoryInfo.getAccounttype());
				/** 类型不是游客的时候 */
				if (accountHistoryInfo.getAccounttype() != AccountType.guest) {
					ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
					thirdUserInfo.setEmail(accountHistoryInfo.getBoundEmail());
					thirdUserInfo.setUser_id(accountHistoryInfo.getThirdUid());
					CmdThirdLogin.getInstance(context, this).doThirdLoginNoUi(
							accountHistoryInfo.getAccounttype(), thirdUserInfo);
				} else if (accountHistoryInfo.getAccounttype() == AccountType.guest) {
					guestLogin();
				}
			} else {
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			}
		} else {
			// The toast joins NETERROR's entry 0 with the entry for the current language index.
			ToastUtil.showToast(context, StringValues.NETERROR[0]+" "+StringValues.NETERROR[SdkLanguage.INDEX]);
			Intent intent = new Intent(context, LoginActivity.class);
			context.startActivity(intent);
		}
	}
	
	
	/**
	 * autologin
	 */
	public void autoLogin() {
		// Same checks as autologin but never opens LoginActivity: each failure calls the game
		// listener's onLoginError(-1, "loginerror") directly, so that listener must be set first.
		if (!ServiceInfo.getInstance().getDvk().equals("") && !ServiceInfo.getInstance().getUid().equals("")) {
			if (AccountListHistory.getList().size() > 0) {
					final AccountHistoryInfo accountHistoryInfo = (AccountHistoryInfo) AccountListHistory
							.getList().get(0);
					GLog.d("本地保存的最后一条账户" + accountHistoryInfo);
					GLog.d("本地保存的最后一条账户类型"
							+ accountHistoryInfo.getAccounttype());
					/** 类型不是游客的时候 */
					if (accountHistoryInfo.getAccounttype() != AccountType.guest) {
						ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
						thirdUserInfo.setEmail(accountHistoryInfo.getBoundEmail());
						thirdUserInfo.setUser_id(accountHistoryInfo.getThirdUid());
						CmdThirdLogin.getInstance(context, this).doThirdLoginNoUi(
								accountHistoryInfo.getAccounttype(), thirdUserInfo);
					} else if (accountHistoryInfo.getAccounttype() == AccountType.guest) {
						guestLogin();
					}
			} else {
				mSkyOnLoginListener.onLoginError(-1, "loginerror");
			}
		} else {
			mSkyOnLoginListener.onLoginError(-1, "loginerror");
		}
	}
	/**
	 * login
	 */
	public void login(boolean isShown){
		// With isShown true, login starts only after the privacy screen finishes.
		if (isShown){
			Privacy.show(context, new SkyOnShowPrivacyListenner() {

				@Override
				public void onFinish() {
					SkyGameSDK.this.login();
				}
			});	
		}else{
			login();
		}
	}

	/**
	 * show privacy
	 */
	public void showPrivacy(SkyOnShowPrivacyListenner skyOnShowPrivacyListenner) {
		// Unlike the other Privacy.show calls, this one passes only the game's listener, no
		// context.
		Privacy.show(skyOnShowPrivacyListenner);
	}

	/**
	 * show notice
	 */
	public void showNotice() {
		// Called from onLoginSuccess when notice_url is non-empty; the finish callback is empty.
		Notice.show(context, new SkyOnNoticeListener() {
			@Override
			public void onFinish() {
				
			}
		});
	}

	/**
	 * login
	 */
	public void login() {
		// Does nothing when no login listener is set; the result returns here through
		// onLoginSuccess or onLoginError.
		if (checkLoginListener())
		CmdLoginEx.getInstance(this)
		.doLogin();

	}

	/**
	 * bind
	 */
	public void bindguest(){
		// Opens the bind screen only with a bind listener set; results arrive at OnSuccess,
		// OnError or OnCancel here.
		if (checkBindListener()) {
			Intent intent = new Intent(context, BindActivity.class);
			context.startActivity(intent);
		} else {
			ToastUtil.showToast(context, "请设置skyonBindListener");
		}
	}

	/** check skyOnLoginListener */
	private boolean checkLoginListener() {
		return mSkyOnLoginListener != null;
	}

	/** check skyOnBindListenner */
	private boolean checkBindListener() {
		return mSkyOnBindListenner != null;
	}

	/** sign out */
	public void signout() {
		// Empties the in-memory history and deletes its stored copy.
		AccountListHistory.getList().clear();
		AccountListHistory.delete();
	}

	/** login success */
	@Override
	public void onLoginSuccess(String uid, boolean isguest,boolean isAllowthridpay,String sign,String timestamp) {
		GLog.d("notice_url"+notice_url);
		// Stored first, since showPopWindow and the analytics calls below depend on it.
		SkyGameSDK.uid = uid;
		this.isGuest = isguest;
		GLog.d("isguest---->"+isguest);
		GLog.d("serviceinfo"+ServiceInfo.getInstance().getUid());

		/** AppFlyer 登录统计 */
		if (useAppFlyer){
		// AppsFlyer gets the real uid, restarts tracking and logs the login.
		appFlyersFactory.setSkyuid(uid);
		appFlyersFactory.appFlyersStartTracking();
		appFlyersFactory.appFlyersLogin();
		}
		if (useIgaWorks) {
			GLog.d("使用igaworks，注册推送与弹窗");
			IgawCommon.setUserId(uid);
			IgawLiveOps.initialize(context);
			// Once the popup resource request answers, the popup is shown on the UI thread via
			// runOnUiThread whatever isReceive reports.
			IgawLiveOps.requestPopupResource(context, new LiveOpsPopupResourceEventListener() {

				@Override
				public void onReceiveResource(boolean isReceive) {
					GLog.d("是否收到了弹窗推送" + isReceive);
					context.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							IgawLiveOps.showPopUp(context, "epickr", null);
						}
					});

				}
			});
		}

			// The game's listener is told after analytics setup, and the notice, if any, opens
			// after that.
			if (mSkyOnLoginListener != null) {
				GLog.d("回调的isGuest---->"+isguest);
				mSkyOnLoginListener.onLoginSuccess(uid, isguest,isAllowthridpay,sign,timestamp);
			}
			if (notice_url != null&&!notice_url.equals("")) {
				showNotice();
			}

	}

	/** login error */
	@Override
	public void onLoginError(int code, String msg) {
		// Forwarded to the game first; for TH the login screen then reopens so the user can retry.
		mSkyOnLoginListener.onLoginError(code, msg);
		/** 登录失败后，跳转至登录界面 */
		if (SDKPRODUCTID==SdkInfo.TH) {
			Intent intent = new Intent(context, LoginActivity.class);
			context.startActivity(intent);
		}
		GLog.d("登陆失败 code:" + code + ",msg" + msg);
	}

	/** show igaworks popup */
	public void showPopWindow(final String topic) {
		// Does nothing until a login has set uid, and only with IGAWorks enabled; the popup is
		// posted to the UI thread.
		if (!TextUtils.isEmpty(uid)) {
			if (useIgaWorks) {
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					IgawLiveOps.showPopUp(context, topic, null);
				}
			});
			}
		}
	}

	/**
	 * setUserInfo
	 */
	public void setUserInfo(String gameServerID, String gameLevel,
			String gameRoleID, String gameRoleName, String gameAccountid,
			String gameVipLv) {
		// Unless gameLevel is the very "1" literal object, it must be numeric text:
		// Integer.parseInt throws NumberFormatException before anything is recorded.
		if (gameLevel != "1" && Integer.parseInt(gameLevel) % 5 == 0) {
		}
		/** 监测levels new levelsup */
		if (useAppFlyer){
		// Sets the server, role and level before firing the AppsFlyer level-up event, which reads
		// them.
		appFlyersFactory.setServiceId(gameServerID);
		appFlyersFactory.setRoleId(gameRoleID);
		appFlyersFactory.setLevel(gameLevel);
		appFlyersFactory.appFlyersRolelvlup();
		}
		
		// The same six values go into the AccountInfo singleton and then into the setuserinfo
		// statistics event.
		AccountInfo accountInfo = AccountInfo.getInstance();
		accountInfo.setGameServerID(gameServerID);
		accountInfo.setGameLevel(gameLevel);
		accountInfo.setGameRoleID(gameRoleID);
		accountInfo.setGameRoleName(gameRoleName);
		accountInfo.setGameAccountid(gameAccountid);
		accountInfo.setGameViplv(gameVipLv);

		JSONObject dataJson = new JSONObject();
		try {
			dataJson.put("gameserverid", gameServerID);
			dataJson.put("gamelevel", gameLevel);
			dataJson.put("gameroleid", gameRoleID);
			dataJson.put("gamerolename", gameRoleName);
			dataJson.put("gameaccountid", gameAccountid);
			dataJson.put("gameviplv", gameVipLv);
			new CmdStatisticsEx().doEvent("setuserinfo", dataJson);
		} catch (JSONException e) {
			e.printStackTrace();
			GLog.d(e.getMessage());
		}
	}

	/** bind success */
	@Override
	public void OnSuccess(boolean isGuest) {
		// Shows a localized toast, then forwards to the game's bind listener, which bindguest
		// makes sure is set.
		ToastUtil.showToast(context, StringValues.UIBINDSUCCESS[SdkLanguage.INDEX]);
		mSkyOnBindListenner.OnSuccess(isGuest);
	}

	/** bind error */
	@Override
	public void OnError(String errorMsg) {
		ToastUtil.showToast(context, StringValues.UIBINDFAIL[SdkLanguage.INDEX]);
		mSkyOnBindListenner.OnError(errorMsg);
	}

	/** bind cancel */
	@Override
	public void OnCancel() {
		mSkyOnBindListenner.OnCancel();
	}

	/**
	 * With equal duration and interval, as onResume uses, it acts as a one-shot delay of about 200
	 * ms.
	 */
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Records the resume time and sends an onresume event with no data.
			activityStartTime = System.currentTimeMillis();
			new CmdStatisticsEx().doEvent("onresume", null);
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}

	/**
	 * Called only from initialize, and only when AppsFlyer is enabled.
	 */
	private void appOpened() {
		appFlyersFactory.appFlyerAppOpen();
	}

	/**
	 * Forwards the loading-complete milestone to AppsFlyer when it is enabled.
	 */
	public void appLoadingCompleted() {
		if (useAppFlyer) {
		appFlyersFactory.appFlyLoadingCompleted();
		}
	}

	public void appCGCompleted(){
		if (useAppFlyer) {
		appFlyersFactory.appFlyerCGcompleted();
		}
	}
	
	/**
	 * The game's uid, server, role and level are set before the user-valid event that reads them.
	 */
	public void appUserValid(String gameUid, String gameServerID,String gameRoleID,String gameLevel){
		if (useAppFlyer) {
		appFlyersFactory.setSkyuid(gameUid);
		appFlyersFactory.setServiceId(gameServerID);
		appFlyersFactory.setRoleId(gameRoleID);
		appFlyersFactory.setLevel(gameLevel);
		appFlyersFactory.appFlyerUserValid();
		}
	}

	/** send Email */
	public void sendCustomEmail(String title, String content, String customEmail) {
		// ACTION_SENDTO with a mailto: URI limits the chooser to mail apps. When none is
		// installed, the ActivityNotFoundException is caught and logged.
		Intent data = new Intent(Intent.ACTION_SENDTO);
		// The address is appended after "mailto:" as is.
		data.setData(Uri.parse("mailto:" + customEmail));
		/** 主题 */
		data.putExtra(Intent.EXTRA_SUBJECT, title);
		/** 内容 */
		data.putExtra(Intent.EXTRA_TEXT, content);
		try {
			context.startActivity(data);
		} catch (ActivityNotFoundException e) {
			GLog.d("no mail app: " + e.getMessage());
		}
	}

	/**
	 * One CallbackManager for the whole SDK lifetime, shared by every share dialog and fed by
	 * onActivityResult.
	 */
	private final CallbackManager callbackManager = CallbackManager.Factory.create();

	public void doFacebookShare(String url,
			FacebookCallback<Sharer.Result> facebookCallback) {
		ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
				.setContentUrl(Uri.parse(url)).build();
		ShareDialog shareDialog = new ShareDialog(context);
		shareDialog.registerCallback(callbackManager,
				facebookCallback);
		// AUTOMATIC mode lets the Facebook SDK pick the dialog form; the result arrives only
		// through onActivityResult.
		shareDialog.show(shareLinkContent, ShareDialog.Mode.AUTOMATIC);
	}

	/**
	 * loginWithType
	 */
	public void loginWithType(LoginType loginType) {
		// GUEST goes through guestLogin, which checks the login listener; GOOGLE and FACEBOOK
		// start a third-party login with UI without that check; any other type does nothing.
		switch (loginType) {
		case GUEST:
			this.guestLogin();
			break;
		case GOOGLE:
			CmdThirdLogin.getInstance(context, this).doThirdLogin(AccountType.google);
			break;
		case FACEBOOK:
			CmdThirdLogin.getInstance(context, this).doThirdLogin(AccountType.facebook);
			break;
		default:
			break;
		}
	}

}
