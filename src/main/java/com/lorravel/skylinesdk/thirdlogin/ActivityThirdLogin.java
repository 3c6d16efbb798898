/*
 * Signs a user in with Google or Facebook through the OAuth token flow in a full-screen WebView
 * and reports the resulting user info. show() stores the completion and close callbacks in static
 * fields and starts the activity with an account type extra; onCreate builds the layout and
 * showWindow loads the provider's sign-in page. DialogWebViewClient watches navigations for the
 * redirect to CALLBACKURL, cuts out the access token and requests user data. The reply travels
 * through mHandler to processMessage, which fills thirdUserInfo and hands it to the completion
 * callback. Closing by button, back key or error calls the close callback.
 */
package com.lorravel.skylinesdk.thirdlogin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorravel.skylinelib.ThirdLogin.FacebookKeys;
import com.lorravel.skylinelib.ThirdLogin.GoogleKeys;
import com.lorravel.skylinelib.ThirdLogin.OnAutherComplete;
import com.lorravel.skylinelib.ThirdLogin.ThirdLoginInterface;
import com.lorravel.skylinelib.ThirdLogin.ThirdUserInfo;
import com.lorravel.skylinelib.listener.ButtonClickListener;
import com.lorravel.skylinesdk.InnerStatistics;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.command.AccountType;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SkyUiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方登录界面
 */
public class ActivityThirdLogin extends Activity implements ThirdLoginInterface, OnAutherComplete, ButtonClickListener {

    private ProgressBar progressBar;// 等待进度条
    private ProgressBar downloadProgressBar;// 下载进度
    /**
     * Read from the intent extra in onCreate; -1 when the extra is missing, which matches no
     * provider case, so no keys are set and an empty URL is loaded.
     */
    private int accountType;
    private Context context;
    /**
     * Screen size in pixels, used to place the spinner and close button by absolute margins.
     */
    private int designWidth;
    private int designHeight;
    private float scale;
    private WebView webView;
    private View windowView;
    /**
     * Static so the instance show() runs on can pass the callbacks to the instance the system
     * creates; onButtonClick and onAutherReturn call them with no null check, so show() must come
     * first.
     */
    private static ButtonClickListener mCloseButtonClickListener;
    private static OnAutherComplete mOnAutherComplete;
    private final String errorHtml = "Page not found !";
    /**
     * Created fresh by showWindow and filled in steps: the token from the redirect, then id, email
     * and expiry from the user-info reply.
     */
    private ThirdUserInfo thirdUserInfo;// 存储回调给应用服的参数

    /**
     * Filled by iniAppid for the chosen provider and read by createWebViewUrl and isCallbackUrl,
     * so iniAppid must run before either.
     */
    private String CALLBACKURL = "";
    private String mAppid = "";
    private String mAppsecret = "";
    private String scope = "";
    private String appToken = "";

    /**
     * Once getUrlData sets this, later page finishes leave the spinner showing while the user-info
     * reply is awaited.
     */
    private boolean ishttpPosting = false;// 正在请求用户信息时,页面加载完成后不隐藏进度条


    /**
     * 第三方登录窗口
     */
    public ActivityThirdLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        accountType = getIntent().getIntExtra("accountType", -1);
        scale = SkyUiUtils.getScale(context);
        designWidth = SkyUiUtils.getScreenWidth(context);
        designHeight = SkyUiUtils.getScreenHeight(context);
        webView = new WebView(context);
        progressBar = new ProgressBar(context);
        downloadProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);

        // createMyUi only arranges the views built above, so they must exist first; showWindow
        // then loads the first page into the attached WebView.
        setContentView(createMyUi());
        showWindow();
    }

    /**
     * 获取各第三方登录的appid、appsecret、callback_url、scope等参数
     * 在跟第三方登录申请登录时，需要的参数
     */
    private void iniAppid() {
        // An unknown account type matches no case, leaving every key empty and windowsTitle blank,
        // the title close() reports stay time under.
        switch (accountType) {
            case AccountType.google: {
                // Google登录
                windowsTitle = "google login";
                // Keys are looked up by product id; only the Facebook branch also copies an app
                // token.
                GoogleKeys mGoogleKeys = new GoogleKeys(SkyGameSDK.SDKPRODUCTID);
                CALLBACKURL = mGoogleKeys.CALLBACKURL;
                mAppid = mGoogleKeys.mAppid;
                mAppsecret = mGoogleKeys.mAppsecret;
                scope = "email";
                // Removes all WebView cookies so the provider's page finds no earlier sign-in and
                // asks for credentials again.
                clearSessionCookie();
            }
            break;
            case AccountType.facebook: {
                // Facebook登录
                windowsTitle = "facebook login";
                FacebookKeys mFacebookKeys = new FacebookKeys(SkyGameSDK.SDKPRODUCTID);
                CALLBACKURL = mFacebookKeys.CALLBACKURL;
                mAppid = mFacebookKeys.mAppid;
                mAppsecret = mFacebookKeys.mAppsecret;
                appToken = mFacebookKeys.appToken;
                scope = "email";
                clearSessionCookie();
            }
            break;
        }
    }

    /**
     * 清除cookie-session
     */
    private void clearSessionCookie() {
        try {
            // The sync manager is set up before CookieManager is used; any failure is only logged
            // and loading goes on.
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance().startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
        } catch (Exception e) {
            GLog.d("hks", accountType + " clearSessionCookie  error " + e.toString());
        }
    }

    /**
     * 创建网页url
     *
     * @return url
     */
    private String createWebViewUrl() {
        String url = "";
        // Both URLs ask for response_type=token, so the provider puts the access token in the
        // redirect to CALLBACKURL; an unknown type yields an empty string.
        switch (accountType) {
            case AccountType.google: {
                url = "https://accounts.google.com/o/oauth2/auth?client_id=" + mAppid +
                        "&scope=" + scope + "%20profile& state=%2Fprofile&response_type=token&redirect_uri=" + CALLBACKURL;
            }
            break;
            case AccountType.facebook: {
                url = "https://www.facebook.com/dialog/oauth?client_id=" + mAppid + "&response_type=token&redirect_uri=" + CALLBACKURL + "&scope=" + scope;
            }
            break;
        }
        return url;
    }

    /**
     * 启动第三方登录界面
     */
    @Override
    public void show(Context context, int sdkProductId, int accountType, OnAutherComplete onAutherComplete, ButtonClickListener closeButtonClickListener) {
        // Only the callbacks and account type cross into the new instance; the context is cast to
        // Activity, so a non-Activity context throws ClassCastException.
        mOnAutherComplete = onAutherComplete;
        mCloseButtonClickListener = closeButtonClickListener;
        Intent intent = new Intent(context, ActivityThirdLogin.class);
        intent.putExtra("accountType", accountType);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 显示第三方弹窗
     */
    private void showWindow() {

        // Start of the stay time that close() reports; while this is -1 the report is skipped.
        startTime = System.currentTimeMillis();

        thirdUserInfo = new ThirdUserInfo();

        // The keys must be filled before the URL is built from them.
        iniAppid();
        webView.loadUrl(createWebViewUrl());
        // Kept hidden until onPageFinished shows it, so only the progress views appear during the
        // first load.
        webView.setVisibility(View.INVISIBLE);
    }

    /**
     * 创建弹窗界面
     *
     */
    @SuppressLint("SetJavaScriptEnabled")
    public View createMyUi() {
        // 创建窗口
        RelativeLayout basePopWindowLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams baseWindowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        basePopWindowLayout.setBackgroundColor(SkyUiUtils.Color_white);
        basePopWindowLayout.setLayoutParams(baseWindowParams);

        // 创建进度条
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams((int) (100 * scale), (int) (100 * scale));
        progressBar.setLayoutParams(progressBarParams);
        // Centres the 100*scale spinner horizontally; the top margin puts its centre 40*scale
        // below the screen's middle, e.g. height 1000 and scale 1 give 80 + 410 = 490, centre 540.
        progressBarParams.leftMargin = (designWidth - (int) (100 * scale)) / 2;
        progressBarParams.topMargin = (int) (80 * scale) + (designHeight - (int) (180 * scale)) / 2;

        // A thin horizontal bar at the top, driven by page progress through updateProgress.
        RelativeLayout.LayoutParams downloadProgressBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (10 * scale));
        downloadProgressBar.setLayoutParams(downloadProgressBarParams);
        downloadProgressBarParams.topMargin = (int) (1 * scale);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new DialogWebViewClient());
        // JavaScript is switched on for the providers' sign-in pages.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        webView.getSettings().setSavePassword(false);// 不保存密码
        webView.getSettings().setSaveFormData(false);// 不保存表单数据
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL); // 设置显示字体大小
        webView.setWebViewClient(new DialogWebViewClient()); // 设置不用系统浏览器打开,直接显示在当前WebView

        // Load progress from 0 to 100 fills the bar whose max showProgress sets to 100.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                updateProgress(newProgress);
            }
        });


        // 创建关闭按钮
        RelativeLayout.LayoutParams buttonCloseRelativeLayoutParams = new RelativeLayout.LayoutParams((int) (80 * scale), (int) (80 * scale));
        // Puts the 80*scale touch area flush with the right edge at the top.
        buttonCloseRelativeLayoutParams.leftMargin = designWidth - (int) (80 * scale);
        RelativeLayout buttonCloseRelativeLayout = new RelativeLayout(context);
        buttonCloseRelativeLayout.setLayoutParams(buttonCloseRelativeLayoutParams);

        RelativeLayout.LayoutParams buttonCloseParams = new RelativeLayout.LayoutParams((int) (80 * scale), (int) (80 * scale));
        Button buttonClose = new Button(context);
        buttonClose.setLayoutParams(buttonCloseParams);
        buttonClose.setBackgroundColor(SkyUiUtils.Color_transparent);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityThirdLogin.this.onButtonClick("");
            }
        });

        RelativeLayout.LayoutParams closeViewParams = new RelativeLayout.LayoutParams((int) (46 * scale), (int) (46 * scale));
        // The 46*scale icon sits 17*scale in from each side, centred in the 80*scale area since 17
        // + 46 + 17 = 80.
        closeViewParams.leftMargin = (int) (17 * scale);
        closeViewParams.topMargin = (int) (17 * scale);
        View closeView = new View(context);

        closeView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "grey_close.png"));
        closeView.setLayoutParams(closeViewParams);


        // 关闭按钮图层
        buttonCloseRelativeLayout.addView(closeView);
        // The transparent button is added after the icon so it lies on top and takes the clicks.
        buttonCloseRelativeLayout.addView(buttonClose);

        // 添加到窗口
        basePopWindowLayout.addView(webView);
        // Children are drawn in order added: page, spinner, bar, then the close area above
        // everything.
        basePopWindowLayout.addView(progressBar);
        basePopWindowLayout.addView(downloadProgressBar);
        basePopWindowLayout.addView(buttonCloseRelativeLayout);

        return basePopWindowLayout;
    }

    /**
     * 通过Handler异步处理消息
     */
    protected void sendHandlerMessage(final int what, String tips) {
        // Posts to mHandler so processMessage runs on the handler's thread rather than the one
        // that delivered the reply.
        Message msg = mHandler.obtainMessage();
        msg.what = what;
        msg.obj = tips;
        mHandler.sendMessage(msg);
    }


    /**
     * Built with no Looper argument while the activity is constructed, so messages run on the
     * thread that created it, the main thread for an activity the system starts; only what 1001 is
     * acted on.
     */
    protected Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String tips = (String) msg.obj;
            switch (msg.what) {
                case 1001:
                    processMessage(tips);
                    break;
                default:
                    break;
            }

        }

    };


    /**
     * 根据handler推送过的数据,决定下一步动作
     */
    private void processMessage(String tips) {

        // Replies for any other account type are dropped.
        switch (accountType) {
            case AccountType.google: {
                try {
                    JSONObject values = new JSONObject(tips);
                    // The tokeninfo reply must contain user_id, or the JSONException ends the flow
                    // as the close button does. expires_in arrives as a string and is parsed to long.
                    thirdUserInfo.setUser_id(values.getString("user_id"));
                    if (values.has("email")) {
                        thirdUserInfo.setEmail(values.getString("email"));
                    }
                    if (values.has("expires_in")) {
                        thirdUserInfo.setExpires_in(Long.parseLong(values.getString("expires_in")));
                    }
                    // Login time is stamped when the tokeninfo reply is parsed.
                    thirdUserInfo.setLogintime(System.currentTimeMillis());

                    // 请求第三方的详细信息
                    requestThirdAuthLogin();
                } catch (JSONException e) {
                    e.printStackTrace();
                    onButtonClick("");
                }
            }
            break;
            case AccountType.facebook: {
                try {
                    JSONObject values = new JSONObject(tips);
                    // Only a reply carrying email moves on; id is read inside this branch, and a
                    // missing id throws into the catch, which closes the window.
                    if (values.has("email")) {
                        String id = values.getString("id");
                        thirdUserInfo.setUser_id(id);

                        String email = values.getString("email");
                        email = email.replace("@", "@");
                        thirdUserInfo.setEmail(email);

                        // 请求第三方的详细信息
                        requestThirdAuthLogin();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onButtonClick("");
                }
                GLog.d(tips);
            }
            break;
            default:
                break;
        }

    }

    /**
     * 请求第三方详细信息
     *
     * @param httpUrl
     * @param postData
     */
    private void getUrlData(String httpUrl, final String postData) {
        // Raised before the request so onPageFinished stops hiding the spinner while the reply is
        // pending.
        ishttpPosting = true;// 正在请求用户信息
        showProgress();
        new GetUrlData(httpUrl, postData, new GetUrlDataListener() {
            @Override
            public void onError(String errordata) {
                // A failed request ends the flow as the close button does, on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onButtonClick("");
                    }
                });
            }

            @Override
            public void onComplete(String data) {
                // The body goes through the handler with what 1001 to be parsed in processMessage.
                sendHandlerMessage(1001, data);
            }

        });
    }

    /**
     * 请求Facebook的邮箱
     */
    private void getFacebookEmail() {
        // Asks the Graph me endpoint for email with the stored token in the query; a failed
        // request is ignored, and a completed one goes on to requestThirdAuthLogin whether or not
        // email was found.
        String url = " https://graph.facebook.com/v2.3/me";
        String postData = "fields=email&access_token=" + thirdUserInfo.getAccess_Token();
        new GetUrlData(url + "?" + postData, "", new GetUrlDataListener() {
            @Override
            public void onError(String errordata) {

            }

            @Override
            public void onComplete(String data) {
                try {
                    JSONObject values = new JSONObject(data);
                    if (values.has("email")) {
                        String email = values.getString("email");
                        email = email.replace("@", "@");
                        thirdUserInfo.setEmail(email);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GLog.d(data);

                // 请求第三方的详细信息
                requestThirdAuthLogin();
            }

        });
    }

    /**
     * 请求第三方详细信息
     */
    private void requestThirdAuthLogin() {
        // Logs the collected fields, then hands thirdUserInfo to onAutherReturn, which passes it
        // to the caller and closes the window.
        GLog.d("uid=" + thirdUserInfo.getUser_id() + " email=" + thirdUserInfo.getEmail() + " expires_in" + thirdUserInfo.getExpires_in());

        onAutherReturn(thirdUserInfo);

    }

    /**
     * Both are read by close() for the stay-time report; startTime stays -1 until showWindow runs.
     */
    long startTime = -1;
    String windowsTitle = "";

    private class DialogWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            GLog.d("hks", accountType + " shouldOverrideUrlLoading  " + url);
            // Returns true on every path, so the WebView never loads a URL on its own: other pages
            // are loaded here explicitly, while a matching callback redirect is not loaded and
            // only its token is used.
            switch (accountType) {
                case AccountType.google: {
                    int i = url.indexOf("#access_token=");
                    if (i != -1 && isCallbackUrl(url)) {
                        // Steps past '#' so the slice starts at the key; with
                        // ...cb#access_token=abc&token_type=x, taking from after '=' up to the
                        // first '&' gives abc.
                        i = i + 1;
                        try {
                            String access_token = url.substring(i);
                            access_token = access_token.substring(access_token.indexOf("=") + 1, access_token.indexOf("&"));
                            thirdUserInfo.setAccess_Token(access_token);

                            // 然后根据access_token检测Google,确定用户状态
                            String token_info_endpoint = "https://www.googleapis.com/oauth2/v1/tokeninfo";
                            // Google receives the token as POST data to tokeninfo; the reply's
                            // user_id, email and expires_in are read in processMessage.
                            String postData = "access_token=" + access_token;
                            getUrlData(token_info_endpoint, postData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        view.loadUrl(url);
                    }

                }
                break;
                case AccountType.facebook: {
                    int i = url.indexOf("access_token=");
                    if (i != -1 && isCallbackUrl(url)) {
                        // Skipping one character still leaves the key's own '=' as the first one,
                        // so the token is cut as for Google, up to the next '&'.
                        String access_token = url.substring(i + 1);
                        access_token = access_token.substring(access_token.indexOf("=") + 1, access_token.indexOf("&"));
                        thirdUserInfo.setAccess_Token(access_token);// 记录用户信息

                        // 然后根据access_token请求Facebook,获取用户信息
                        String fb_info_endpoint = "https://graph.facebook.com/v2.4/me";
                        // Facebook gets the token and wanted fields in the query string, with
                        // empty post data.
                        String postData = "fields=id,name,email&access_token=" + access_token;
                        getUrlData(fb_info_endpoint + "?" + postData, "");
                    } else {
                        view.loadUrl(url);
                    }
                }
                break;
                default:
                    view.loadUrl(url);
                    break;
            }
            return true;
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 打开开始加载网页的时候调用
            super.onPageStarted(view, url, favicon);
            GLog.d("hks", accountType + " onPageStarted  " + url);
            // 等待提示层开始加载一个页面的时候，显示这个提示
            ActivityThirdLogin.this.showProgress();
            // Below API level 11 the redirect check also runs from page start, through
            // shouldPageStartUrl.
            if (SkyUiUtils.getAPIlevel(context) < 11) {
                shouldPageStartUrl(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 网页加载完成时调用
            super.onPageFinished(view, url);
            // While a user-info request is pending the spinner stays, but the page itself is
            // always made visible.
            if (!ishttpPosting) {
                ActivityThirdLogin.this.hideProgress();
            }
            webView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 用户需要第三方账号登录时触发,SDK11以下的有用
     *
     * @param view
     * @param url
     */
    private void shouldPageStartUrl(WebView view, String url) {
        // Same callback match, token cut and user-info request as shouldOverrideUrlLoading,
        // reached from page start, without loading any other page itself.
        GLog.d("hks", accountType + "  shouldPageStartUrl " + url);
        switch (accountType) {
            case AccountType.google: {
                int i = url.indexOf("#access_token=");
                if (i != -1 && isCallbackUrl(url)) {
                    i = i + 1;
                    try {
                        String access_token = url.substring(i);
                        access_token = access_token.substring(access_token.indexOf("=") + 1, access_token.indexOf("&"));

                        // 然后根据access_token检测Google,确定用户状态
                        String token_info_endpoint = "https://www.googleapis.com/oauth2/v1/tokeninfo";
                        String postData = "access_token=" + access_token;
                        getUrlData(token_info_endpoint, postData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case AccountType.facebook: {
                int i = url.indexOf("access_token=");
                if (i != -1 && isCallbackUrl(url)) {
                    String access_token = url.substring(i + 1);
                    access_token = access_token.substring(access_token.indexOf("=") + 1, access_token.indexOf("&"));

                    // 然后根据access_token请求Facebook,获取用户信息
                    String fb_info_endpoint = "https://graph.facebook.com/v2.4/me";
                    String postData = "fields=id,name,email&access_token=" + access_token;
                    getUrlData(fb_info_endpoint + "?" + postData, "");
                }
            }
            break;
        }

    }

    /**
     * 判断url是否为登录申请时登记的回调地址
     *
     * @param url
     */
    private boolean isCallbackUrl(String url) {
        // Accepts the callback URL itself or one that continues at a path, query or fragment
        // boundary: with a callback of .../cb, .../cb#access_token=x passes on '#', while .../cbx
        // fails on 'x'; a callback ending in '/' accepts any URL with that prefix.
        if (url == null || !url.startsWith(CALLBACKURL)) {
            return false;
        }
        if (url.length() == CALLBACKURL.length() || CALLBACKURL.endsWith("/")) {
            return true;
        }
        char next = url.charAt(CALLBACKURL.length());
        return next == '/' || next == '?' || next == '#';
    }

    // == 进度条显示控制 ==
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // The max is set on each show so progress values 0 to 100 fill the bar.
        downloadProgressBar.setMax(100);
        downloadProgressBar.setVisibility(View.VISIBLE);
    }

    private void updateProgress(int progress) {
        downloadProgressBar.setProgress(progress);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
        downloadProgressBar.setVisibility(View.GONE);
    }

    //====================================================关闭
    public void close() {
        // Reports the time since showWindow under the provider title, then finishes.
        if (startTime != -1) {
            long timeLen = System.currentTimeMillis() - startTime;
            InnerStatistics.onUiStayTime(windowsTitle, timeLen);
        }
        finish();
    }

    public boolean onKeyDown(int pKeyCode, final KeyEvent pKeyEvent) {
        boolean handled = true;
        switch (pKeyCode) {
            // Back acts like the close button, menu is swallowed, and other keys get default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                onButtonClick("");
                break;
            case KeyEvent.KEYCODE_MENU:
                break;
            default:
                handled = super.onKeyDown(pKeyCode, pKeyEvent);
                break;
        }
        return handled;

    }

    @Override
    public void onButtonClick(String value) {
        // The caller hears an empty value before the window finishes; the JSON and request errors
        // above also end here.
        mCloseButtonClickListener.onButtonClick("");
        close();
    }

    @Override
    public void onAutherReturn(ThirdUserInfo thirdUserInfo) {
        // Passes the filled user info to the caller's completion callback; the close callback is
        // not called on success.
        mOnAutherComplete.onAutherReturn(thirdUserInfo);
        close();
    }

    @Override
    public boolean isAavailably(Context context) {
        // Always reported as available, whatever the context.
        return true;
    }

}
