/*
 * Shows a full-screen web page from the "url" extra in a WebView, with a horizontal progress bar
 * and a modal "Loading..." dialog that follow page loads, a tappable check row and a close button
 * in the top-right corner. Links containing "google" or "onestore" are intercepted: the last
 * "//"-separated part of the decoded URL is taken as a package name, which is launched if
 * installed, or otherwise opened in a store app or page. The close button and Back both go through
 * doFinish, which, when the row is ticked, writes false to "endpage_shown" in the "exit"
 * preferences before finishing. All views are built in code, with sizes given as design pixels
 * multiplied by scale.
 */
package com.lorravel.skylinesdk.ui.endpage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.util.SkyUiUtils;

import java.net.URLDecoder;

public class EndPageActivity extends Activity {

    /**
     * Shown in onCreate and again on each page start; hideProgress dismisses it.
     */
    private ProgressDialog progressDialog;
    private String url;

    private final String errorHtml = "Page not found !";

    private ProgressBar downloadProgressBar;
    private Context context;
    /**
     * Flipped by each press on the check row and read by doFinish.
     */
    private boolean ischeckbox = false;

    /**
     * Multiplier for every size in createMyUi; for example, with scale 1.5 the close area of 80
     * becomes 120 px, and (int) truncates 46 * 1.5 to 69.
     */
    private float scale;

    private int designWidth, designHeight;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires this call before any content is set, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        context = this;
        scale = SkyUiUtils.getScale(context);
        designWidth = SkyUiUtils.getScreenWidth(context);
        designHeight = SkyUiUtils.getScreenHeight(context);

        // The WebView, dialog and progress bar must exist before createMyUi runs, because that
        // method starts the load, and the load's callbacks call showProgress and updateProgress on
        // them.
        webView = new WebView(context);
        progressDialog = ProgressDialog.show(EndPageActivity.this, "", "Loading...");
        // The horizontal style draws a determinate bar, so setProgress values show as a filled
        // fraction of the max.
        downloadProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        setContentView(createMyUi());
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog before the window goes away, then releases the WebView's resources.
        hideProgress();
        webView.destroy();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        // Because onResume follows onCreate, the dialog shown there is dismissed at once;
        // onPageStarted shows it again when loading begins.
        hideProgress();
        super.onResume();
    }

    public View createMyUi() {
        // Root container. Children get no placement rules other than right alignment on the close
        // area, so they stack at the top-left, and each later-added child draws above the earlier
        // ones.
        RelativeLayout basePopWindowLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams baseWindowParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        basePopWindowLayout.setBackgroundColor(SkyUiUtils.Color_white);
        basePopWindowLayout.setLayoutParams(baseWindowParams);


        // A 10 * scale tall strip across the full width; the top margin set below still applies,
        // since it changes this same params object.
        RelativeLayout.LayoutParams downloadProgressBarParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (10 * scale));
        downloadProgressBar.setLayoutParams(downloadProgressBarParams);
        downloadProgressBarParams.topMargin = (int) (1 * scale);
        // 设置WebView属性，能够执行Javascript脚本
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebViewClient(new DialogWebViewClient());


        // Password and form saving are turned off, and LOAD_NO_CACHE fetches every page from the
        // network.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Together with the next setting, this lays the page out at its own viewport width and
        // zooms out so that the whole width fits the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebViewClient(new DialogWebViewClient());
        // WebView reports progress from 0 to 100, which matches the max of 100 set in
        // showProgress.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                updateProgress(newProgress);
            }
        });
        // Resizes the window when the keyboard opens and keeps the keyboard hidden at start.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The load starts only after both clients are set, so the first page's callbacks reach
        // them.
        webView.loadUrl(url);


        // The check row is 80 * scale tall, and its width wraps the icon and the label.
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, (int) (80 * scale));

        linearLayout.setLayoutParams(linParams);

        final ImageView imgView = new ImageView(this);
        imgView.setImageDrawable(SkyUiUtils
                .getMyDrable(this, SkyUiUtils.SkyIconPath + "unchecked.png"));

        // The icon is a 30 * scale square, centered vertically, with a 10 * scale left margin.
        int imagewidth = (int) (30 * scale);
        int imageHeight = (int) (30 * scale);
        LinearLayout.LayoutParams imaParams = new LinearLayout.LayoutParams(
                imagewidth, imageHeight);
        imaParams.gravity = Gravity.CENTER;
        imaParams.leftMargin = (int) (10 * scale);
        imgView.setLayoutParams(imaParams);
        linearLayout.addView(imgView);

        TextView tvlTextView = new TextView(this);
        LinearLayout.LayoutParams tltext = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        tltext.leftMargin = (int) (10 * scale);
        // The label uses fixed text rather than a StringValues entry.
        tvlTextView.setText("다시보지않기");
        tvlTextView.setGravity(Gravity.CENTER);
        tvlTextView.setLayoutParams(tltext);

        tvlTextView.setTextColor(SkyUiUtils.Color_black);
        tvlTextView.getPaint().setFakeBoldText(true);
        linearLayout.addView(tvlTextView);

        linearLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The state flips on press-down, so one tap toggles it once and swaps the icon
                // between checked.png and unchecked.png.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {


                    if (ischeckbox) {
                        ischeckbox = false;
                        imgView.setImageDrawable(SkyUiUtils
                                .getMyDrable(EndPageActivity.this, SkyUiUtils.SkyIconPath + "unchecked.png"));
                    } else {
                        ischeckbox = true;
                        imgView.setImageDrawable(SkyUiUtils
                                .getMyDrable(EndPageActivity.this, SkyUiUtils.SkyIconPath + "checked.png"));
                    }

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                }
                return false;
            }
        });

        //close
        RelativeLayout.LayoutParams buttonCloseRelativeLayoutParams = new RelativeLayout.LayoutParams(
                (int) (80 * scale), (int) (80 * scale));
        // The close area is an 80 * scale square pinned to the top-right; the 46 * scale icon sits
        // inset 17 on the left and top, and 17 + 46 + 17 = 80 centers it.
        buttonCloseRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout buttonCloseRelativeLayout = new RelativeLayout(context);
        buttonCloseRelativeLayout.setLayoutParams(buttonCloseRelativeLayoutParams);

        RelativeLayout.LayoutParams buttonCloseParams = new RelativeLayout.LayoutParams((int) (80 * scale),
                (int) (80 * scale));
        // The transparent button covers the whole area, and it is added after the icon so that it
        // lies on top and receives the taps.
        Button buttonClose = new Button(context);
        buttonClose.setLayoutParams(buttonCloseParams);
        buttonClose.setBackgroundColor(SkyUiUtils.Color_transparent);
        buttonClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doFinish();
            }
        });

        RelativeLayout.LayoutParams closeViewParams = new RelativeLayout.LayoutParams((int) (46 * scale),
                (int) (46 * scale));
        closeViewParams.leftMargin = (int) (17 * scale);
        closeViewParams.topMargin = (int) (17 * scale);
        View closeView = new View(context);
        closeView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath +
                "grey_close.png"));
        closeView.setLayoutParams(closeViewParams);
        buttonCloseRelativeLayout.addView(closeView);
        buttonCloseRelativeLayout.addView(buttonClose);

        //	绑定子控件

        basePopWindowLayout.addView(webView);
        basePopWindowLayout.addView(linearLayout);
        basePopWindowLayout.addView(downloadProgressBar);
        basePopWindowLayout.addView(buttonCloseRelativeLayout);
        return basePopWindowLayout;
    }


    private void doFinish() {
        // commit writes the preference synchronously before the activity closes; if the row is
        // unticked, the stored value is left unchanged.
        if (ischeckbox) {
            getSharedPreferences("exit", Context.MODE_PRIVATE).edit().putBoolean("endpage_shown", false).commit();
        }
        closeMe(false);
    }

    private void closeMe(boolean delay) {


        // Dismissing the dialog first keeps it from outliving the activity's window.
        hideProgress();

        finish();
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent) {

        // Back goes through doFinish so that the checkbox is honored; returning true consumes the
        // key. Menu is swallowed, and every other key falls through to the default handling.
        switch (pKeyCode) {
            case KeyEvent.KEYCODE_BACK:
                doFinish();
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
        }

        return super.onKeyDown(pKeyCode, pKeyEvent);


    }

    //webview 提示消息
    private void showTips(Context context, String tipsString) {
        // The alert cannot be cancelled, so OK is the only way out, and it closes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(tipsString);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        closeMe(false);
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    @SuppressLint("NewApi")
    private class DialogWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        /**
         * Each navigation shows the dialog and the bar again; below API 11, the URL is also passed
         * to shouldPageStartUrl.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("lyx", "started  " + url);
            showProgress();
            if (SkyUiUtils.getAPIlevel(context) < 11) {
                shouldPageStartUrl(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            hideProgress();
            // Makes the WebView visible again if it was set invisible.
            if (webView.getVisibility() == View.INVISIBLE) {
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true stops the WebView from loading the URL itself; only the final else
            // branch lets it load.
            boolean isconsume = true;
            if (url.contains("google")) {
                // The decode runs before the split, so encoded slashes count as separators too.
                // For example, a URL containing "google" and ending in "//com.example.game" gives
                // the package "com.example.game".
                String strings[] = URLDecoder.decode(url).split("//");
                String packageName = strings[strings.length - 1];
                if (MarketUtils.getPackageInfo(EndPageActivity.this, packageName)) {
                    Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                    // If the app is installed but has no launcher entry, nothing starts, and the
                    // current page stays as it is.
                    if (LaunchIntent != null) {
                        startActivity(LaunchIntent);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Targets the Play Store app; resolveActivity confirms that something can
                    // handle the intent before it is started.
                    intent.setPackage("com.android.vending");
                    intent.setData(Uri.parse("market://details?id=" + packageName));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        finish();
                    } else {
                        // The package set above stays on the intent, so this web fallback resolves
                        // only if that app handles the https link; if it doesn't, nothing opens
                        // and the activity stays.
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            } else if (url.contains("onestore")) {
                String strings[] = URLDecoder.decode(url).split("//");
                String packageName = strings[strings.length - 1];
                if (MarketUtils.getPackageInfo(EndPageActivity.this, packageName)) {

                    Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                    if (LaunchIntent != null) {
                        startActivity(LaunchIntent);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // If a fixed store app package is installed, the details link goes to it
                    // directly, and this path starts the activity without a resolveActivity check.
                    if (MarketUtils.getPackageInfo(EndPageActivity.this, "com.skt.skaf.A000Z00040")) {
                        intent.setPackage("com.skt.skaf.A000Z00040");
                        intent.setData(Uri.parse("market://details?id=" + packageName));
                        startActivity(intent);
                        finish();
                    } else {
                        // Otherwise the intent falls back to a fixed store web address in whatever
                        // app can open it.
                        intent.setData(Uri.parse("http://www.tstore.co.kr"));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            } else {
                // Any other URL loads normally inside the WebView.
                isconsume = false;
            }
            return isconsume;
        }
    }

    /**
     * Only logs the URL; it is reached from onPageStarted below API 11.
     */
    private void shouldPageStartUrl(WebView view, String url) {
        Log.d("lyx", url);

    }

    private void showProgress() {
        progressDialog.show();
        // The max of 100 matches the 0–100 range that onProgressChanged delivers.
        downloadProgressBar.setMax(100);
        downloadProgressBar.setVisibility(View.VISIBLE);
    }

    private void updateProgress(int progress) {
        downloadProgressBar.setProgress(progress);
    }

    private void hideProgress() {
        // The isShowing check lets this run from several places, such as onResume, onPageFinished,
        // closeMe and onDestroy, without error.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // GONE removes the bar from layout entirely, not just from view.
        downloadProgressBar.setVisibility(View.GONE);
    }
}
