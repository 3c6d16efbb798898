/*
 * A full-screen activity that shows one URL in a WebView built in code. The static show() starts
 * it with the URL as the "url" extra. onCreate reads that extra, gets the scale and screen size,
 * creates the views, builds the layout and calls showUrl. showUrl clears cookies, records the
 * start time and starts the load with the WebView hidden. DialogWebViewClient keeps navigation
 * inside the view, shows a spinner and a top progress bar while a page loads, and reveals the
 * WebView when it finishes. The close button, or back with no history left, calls close, which
 * sends the time on screen to InnerStatistics and finishes.
 */
package com.lorravel.skylinesdk.ui.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import com.lorravel.skylinesdk.InnerStatistics;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SkyUiUtils;

public class ActivityWebViewWindow extends Activity {
    private Context context;
    private View windowView;
    private WebView webView;
    private int designWidth;
    private int designHeight;
    private float scale;
    private ProgressBar progressBar;
    private ProgressBar downloadProgressBar;

    private final String errorHtml = "Page not found !";

    /**
     * The URL cut at its first "?", used as the name in the stay-time statistic.
     */
    String windowsTitle = "";
    /**
     * Stays -1 until showUrl runs; close reports a stay time only after that.
     */
    long startTime =-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = ActivityWebViewWindow.this;
        // show() puts this extra in. showUrl calls indexOf on it, so the activity needs a non-null
        // "url".
        url = getIntent().getStringExtra("url");
        // Scale and screen size are used by createMyUi to place views in pixels.
        scale = SkyUiUtils.getScale(context);
        designWidth = SkyUiUtils.getScreenWidth(context);
        designHeight = SkyUiUtils.getScreenHeight(context);

        // The views are created before createMyUi, which configures and adds them, and the content
        // is set before showUrl starts loading.
        webView = new WebView(context);
        progressBar = new ProgressBar(context);
        downloadProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        setContentView(createMyUi());

        showUrl();
    }

    String url = "";

    /**
     * Example: "page?id=5" gives the title "page"; a URL with no "?" is kept whole.
     */
    public void showUrl() {
        windowsTitle = url;
        if(windowsTitle.indexOf("?")!=-1){
            windowsTitle =windowsTitle.substring(0,windowsTitle.indexOf("?"));
        }
        // removeAllCookie drops every stored cookie, not only session ones, before the first load.
        clearSessionCookie();
        startTime = System.currentTimeMillis();
        webView.loadUrl(url);
        // The view stays hidden behind the white background until onPageFinished makes it visible.
        webView.setVisibility(View.INVISIBLE);
        GLog.d(url);

    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public static void show(Context context, String tUrl) {

        Intent intent = new Intent(context, ActivityWebViewWindow.class);
        intent.putExtra("url", tUrl);
        ((Activity) context).startActivity(intent);
    }

    /**
     * CookieSyncManager.createInstance must run before getInstance. Any failure is only logged,
     * and the page still loads.
     */
    private void clearSessionCookie() {
        try {
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance().startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();

        } catch (Exception e) {
            GLog.d(" clearSessionCookie  error " + e.toString());
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    public View createMyUi() {
        RelativeLayout basePopWindowLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams baseWindowParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        basePopWindowLayout.setBackgroundColor(SkyUiUtils.Color_white);
        basePopWindowLayout.setLayoutParams(baseWindowParams);

        // A spinner 100*scale square, centered. With scale 1 on a 1920x1080 screen: left =
        // (1920-100)/2 = 910, top = 80 + (1080-180)/2 = 530.
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(
                (int) (100 * scale), (int) (100 * scale));
        progressBar.setLayoutParams(progressBarParams);
        progressBarParams.leftMargin = (designWidth - (int) (100 * scale)) / 2;
        progressBarParams.topMargin = (int) (80 * scale) + (designHeight - (int) (180 * scale)) / 2;

        // A full-width bar 10*scale tall, 1*scale from the top, filled by onProgressChanged.
        RelativeLayout.LayoutParams downloadProgressBarParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) (10 * scale));
        downloadProgressBar.setLayoutParams(downloadProgressBarParams);
        downloadProgressBarParams.topMargin = (int) (1 * scale);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebViewClient(new DialogWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The WebView saves no passwords or form data from these pages.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.setWebViewClient(new DialogWebViewClient());
        // WebView reports progress from 0 to 100, which matches the bar's max set in showProgress.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                updateProgress(newProgress);
            }
        });

        // Order of adding sets stacking: the WebView is at the bottom, then the spinner, the bar
        // and the close area on top.
        basePopWindowLayout.addView(webView);
        basePopWindowLayout.addView(progressBar);
        basePopWindowLayout.addView(downloadProgressBar);

        // The close area is an 80*scale square at the top right. The 46*scale icon inset by
        // 17*scale is centered in it, since (80-46)/2 = 17.
        RelativeLayout.LayoutParams buttonCloseRelativeLayoutParams = new RelativeLayout.LayoutParams(
                (int) (80 * scale), (int) (80 * scale));
        buttonCloseRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout buttonCloseRelativeLayout = new RelativeLayout(context);
        buttonCloseRelativeLayout.setLayoutParams(buttonCloseRelativeLayoutParams);

        RelativeLayout.LayoutParams buttonCloseParams = new RelativeLayout.LayoutParams(
                (int) (80 * scale), (int) (80 * scale));
        Button buttonClose = new Button(context);
        buttonClose.setLayoutParams(buttonCloseParams);
        buttonClose.setBackgroundColor(SkyUiUtils.Color_transparent);
        buttonClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                close();
            }
        });

        RelativeLayout.LayoutParams closeViewParams = new RelativeLayout.LayoutParams(
                (int) (46 * scale), (int) (46 * scale));
        closeViewParams.leftMargin = (int) (17 * scale);
        closeViewParams.topMargin = (int) (17 * scale);
        View closeView = new View(context);
        closeView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "grey_close.png"));
        closeView.setLayoutParams(closeViewParams);

        buttonCloseRelativeLayout.addView(closeView);
        // The transparent button is added after the icon so it lies on top and gets the taps.
        buttonCloseRelativeLayout.addView(buttonClose);
        basePopWindowLayout.addView(buttonCloseRelativeLayout);
        return basePopWindowLayout;
    }

    /**
     * Runs on every page start, including links followed inside the view, so the bars come back
     * for each load.
     */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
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

    private class DialogWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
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
            super.onPageStarted(view, url, favicon);
            showProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only showUrl hides the WebView, so after the first finish it stays visible for later
            // loads.
            super.onPageFinished(view, url);
            hideProgress();
            webView.setVisibility(View.VISIBLE);

        }
    }

    //退出activiyt
    public void close() {
        // Stay time in milliseconds since showUrl; e.g. 3000 to 15000 reports 12000 under
        // windowsTitle.
        if(startTime != -1){
            long timeLen = System.currentTimeMillis() - startTime;
            InnerStatistics.onUiStayTime(windowsTitle, timeLen);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent) {
        // Menu is swallowed. Back steps through WebView history and closes only when none is left,
        // so the stay time is still recorded. Other keys get the default handling.
        switch (pKeyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            case KeyEvent.KEYCODE_BACK:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    close();
                }
                return true;
        }
        return super.onKeyDown(pKeyCode, pKeyEvent);
    }


}
