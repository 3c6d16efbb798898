/*
 * Shows a web page in a full-screen popup and reports how long it stayed open. The constructor
 * reads the screen size and scale, creates the WebView and two progress bars, and lays them out
 * once in createMyUi. Each show call builds a new PopupWindow around that same layout and loads
 * the URL. While the page loads, the WebView is hidden and a spinner and a horizontal bar show
 * progress; the page callbacks swap them back when loading ends. On dismiss, the caller's listener
 * runs, then the time since show is sent to statistics under the URL without its query.
 */
package com.lorravel.skylinesdk.ui.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.InnerStatistics;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SkyUiUtils;

public class PopWebViewWindow implements OnDismissListener {
	private ProgressBar progressBar;
	private ProgressBar downloadProgressBar;
	private Context context;
	private OnDismissListener onDismissListener;
	/**
	 * Scale factor and full screen size from SkyUiUtils; they size the popup and place the
	 * spinner.
	 */
	private float scale;
	private View windowView;
	private int designWidth;
	private int designHeight;
	PopupWindow mPopupWindow;
	String windowsTitle;
	private WebView webView;
	private final String errorHtml = "Page not found !";
	/**
	 * Stays -1 until show runs, so a dismiss before any show reports no stay time.
	 */
	long startTime = -1;

	/**
	 * The views must exist before createMyUi runs, because it configures them and adds them to the
	 * layout it returns.
	 */
	public PopWebViewWindow(Context context, OnDismissListener onDismissListener) {
		super();
		windowsTitle = "";
		this.context = context;
		this.onDismissListener = onDismissListener;
		scale = SkyUiUtils.getScale(this.context);
		designWidth = SkyUiUtils.getScreenWidth(this.context);
		designHeight = SkyUiUtils.getScreenHeight(context);
		webView = new WebView(context);
		progressBar = new ProgressBar(context);
		downloadProgressBar = new ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal);
		windowView = createMyUi();
	}

	public void show(String url) {
		// A popup still showing is dismissed first, since the new one reuses its content view.
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
		// The statistics title drops the query, e.g. "page.html?id=5" becomes "page.html".
		windowsTitle = url;
		if (windowsTitle.indexOf("?") != -1) {
			windowsTitle = windowsTitle.substring(0, windowsTitle.indexOf("?"));
		}
		startTime = System.currentTimeMillis();
		// A fresh TextView is passed as the anchor view for showAtLocation.
		createPopWindow(new TextView(context));
		webView.loadUrl(url);
		// Hidden until onPageFinished shows it, so during the load only the white background and
		// progress bars are visible.
		webView.setVisibility(View.INVISIBLE);
		GLog.d(url);
	}

	/** 创建窗体实例 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void createPopWindow(View view) {
		// Popup covers the full screen size read in the constructor and reuses the one layout
		// built there.
		mPopupWindow = new PopupWindow(windowView, this.designWidth, this.designHeight);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// A non-null background lets outside touches dismiss the popup.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Every dismiss goes through onDismiss below, which forwards to the caller and logs stay
		// time.
		mPopupWindow.setOnDismissListener(this);
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Toast);
		mPopupWindow.update();
		mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	public View createMyUi() {
		RelativeLayout basePopWindowLayout = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams baseWindowParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		basePopWindowLayout.setBackgroundColor(SkyUiUtils.Color_white);
		basePopWindowLayout.setLayoutParams(baseWindowParams);

		RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams((int) (100 * scale),
				(int) (100 * scale));
		progressBar.setLayoutParams(progressBarParams);
		// Centers the spinner horizontally, e.g. width 720 at scale 1 gives (720 - 100) / 2 = 310.
		progressBarParams.leftMargin = (designWidth - (int) (100 * scale)) / 2;
		// Places the spinner 80*scale below the vertical center of the area left after 180*scale,
		// e.g. height 1000 at scale 1 gives 80 + (1000 - 180) / 2 = 490.
		progressBarParams.topMargin = (int) (80 * scale) + (designHeight - (int) (180 * scale)) / 2;

		RelativeLayout.LayoutParams downloadProgressBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (10 * scale));
		downloadProgressBar.setLayoutParams(downloadProgressBarParams);
		// Thin 10*scale bar pinned near the top edge.
		downloadProgressBarParams.topMargin = (int) (1 * scale);

		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebViewClient(new DialogWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		webView.setWebViewClient(new DialogWebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				// WebChromeClient reports 0 to 100, matching the bar maximum set in showProgress.
				updateProgress(newProgress);
			}
		});
		// RelativeLayout draws children in add order, so the bars added after the WebView draw
		// over it.
		basePopWindowLayout.addView(webView);
		basePopWindowLayout.addView(progressBar);
		basePopWindowLayout.addView(downloadProgressBar);
		return basePopWindowLayout;
	}

	private class DialogWebViewClient extends WebViewClient {
		/**
		 * Loads every followed link in this same WebView; returning true tells WebView the load is
		 * handled here.
		 */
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
			// Each page start, including followed links, brings both bars back.
			showProgress();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Hides the bars and reveals the WebView that show made invisible.
			hideProgress();
			webView.setVisibility(View.VISIBLE);
		}
	}

	private void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
		downloadProgressBar.setMax(100);
		downloadProgressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * 更新进度
	 * */
	private void updateProgress(int progress) {
		downloadProgressBar.setProgress(progress);
	}

	private void hideProgress() {
		progressBar.setVisibility(View.GONE);
		downloadProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void onDismiss() {
		this.onDismissListener.onDismiss();
		if (startTime != -1) {
			long timeLen = System.currentTimeMillis() - startTime;
			InnerStatistics.onUiStayTime(windowsTitle, timeLen);
		}
	}
}
