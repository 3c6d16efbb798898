/*
 * Shows a notice page: the screen is built in code as a header bar with a title and a close image,
 * with a WebView filling the space below it. The back key and the close image both step back
 * through the WebView's page history first, and only close the screen when there is no earlier
 * page. On close, the activity calls onFinish on the listener that Notice.show stored. The header
 * layout changes with the orientation read at creation: portrait splits the bar 7:1 between title
 * and close image, while landscape splits it 11:1 and adds a thin divider.
 */
package com.lorravel.skylinesdk.ui.notice;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.ui.impl.SkyWebView;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.SkyUiUtils;
import com.lorravel.skylinesdk.util.StringValues;

/**
 * 公告ui
 *
 */
public class NoticeActivity extends Activity {
	/**
	 * Density factor from SkyUiUtils, multiplied into fixed sizes such as the header height.
	 */
	private float scale;
	private int screenwidth, screenheight;
	private String url;
	/**
	 * Created inside createMyUi, so onKeyDown and the close listeners rely on onCreate having
	 * built the layout.
	 */
	SkyWebView wView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be read before createMyUi, because the header height is computed from it.
		scale = SkyUiUtils.getScale(this);
		screenwidth = SkyUiUtils.getScreenWidth(this);
		screenheight = SkyUiUtils.getScreenHeight(this);

		url = getIntent().getStringExtra("url");

		// Has to run before setContentView, or Android rejects the window feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏

		// Orientation is checked once, here, and picks which header layout is built.
		setContentView(createMyUi(isScreenOriatationPortrait(this)));
	}

	// 处理回退页面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the WebView has an earlier page, back moves to it and consumes the key, so the
		// screen stays open.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && wView.canGoBack()) {
			wView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		// With no page history left, the screen closes and the stored listener is told; the key is
		// then also passed on to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && !wView.canGoBack()) {
			NoticeActivity.this.finish();

			// 回调接口
			Notice.mOnNoticeListener.onFinish();
		}

		return super.onKeyDown(keyCode, event);

	}

	/**
	 * 创建界面
	 *
	 * @param isPortrait
	 *            是否是竖屏
	 * @return
	 */
	private View createMyUi(boolean isPortrait) {
		if (isPortrait) {

			LinearLayout linearLayout = new LinearLayout(this);
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			linearLayout.setLayoutParams(lParams);
			linearLayout.setOrientation(android.widget.LinearLayout.VERTICAL);

			LinearLayout topLinearLayout = new LinearLayout(this);
			// Header height is 70 times scale, truncated to int; for example, a scale of 1.5 gives
			// 105 pixels.
			LinearLayout.LayoutParams tpParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (int) (70 * scale));

			topLinearLayout.setLayoutParams(tpParams);
			linearLayout.addView(topLinearLayout);

			TextView tvNotice = new TextView(this);
			// Zero width with weight 7, beside the close image's weight 1, gives the title 7/8 of
			// the bar and the image 1/8.
			LinearLayout.LayoutParams tltext = new LinearLayout.LayoutParams(0,
					LayoutParams.MATCH_PARENT, 7);
			tvNotice.setLayoutParams(tltext);
			tvNotice.setBackgroundColor(SkyUiUtils.Color_NoticeGray);
			tvNotice.setTextColor(SkyUiUtils.Color_white);
			tvNotice.setText(StringValues.UINotice[SdkLanguage.INDEX]);
			tvNotice.setGravity(Gravity.CENTER);
			topLinearLayout.addView(tvNotice);

			ImageView imageView = new ImageView(this);
			imageView
					.setImageDrawable(SkyUiUtils.getMyDrable(this,
							SkyUiUtils.SkyIconPath + "notice_close.png"));

			LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams(
					0, LayoutParams.MATCH_PARENT, 1);
			imageView.setScaleType(ScaleType.FIT_XY);
			imgparams.gravity = Gravity.CENTER;

			imageView.setLayoutParams(imgparams);
			// Same rule as the back key: go back one page if possible, otherwise close and notify
			// the listener.
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (wView.canGoBack()) {
						wView.goBack(); // goBack()表示返回WebView的上一页面
					} else {
						NoticeActivity.this.finish();

						// 回调接口
						Notice.mOnNoticeListener.onFinish();
					}

				}
			});
			topLinearLayout.addView(imageView);
			// loadurl

			wView = new SkyWebView(this);
			LinearLayout.LayoutParams webrParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			wView.setLayoutParams(webrParams);
			// Keeps links inside this WebView, so its history grows and canGoBack works for the
			// back and close handling.
			wView.setWebViewClient(new MyWebViewClient());
			wView.setVerticalScrollBarEnabled(false);
			wView.setHorizontalScrollBarEnabled(false);
			// JavaScript is on, form data is not saved, and network images are allowed to load.
			wView.getSettings().setJavaScriptEnabled(true);
			wView.getSettings().setSaveFormData(false);
			wView.getSettings().setBlockNetworkImage(false);
			wView.loadUrl(SkyGameSDK.notice_url);
			// Added after the header in the vertical layout, so MATCH_PARENT height fills whatever
			// space is left below the bar.
			linearLayout.addView(wView);
			return linearLayout;
		} else {

			LinearLayout linearLayout = new LinearLayout(this);
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			linearLayout.setLayoutParams(lParams);
			linearLayout.setOrientation(android.widget.LinearLayout.VERTICAL);

			LinearLayout topLinearLayout = new LinearLayout(this);
			LinearLayout.LayoutParams tpParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (int) (70 * scale));

			topLinearLayout.setLayoutParams(tpParams);
			linearLayout.addView(topLinearLayout);

			TextView tvNotice = new TextView(this);
			// In landscape the title takes weight 11 against the image's 1; both share the width
			// left after the fixed divider.
			LinearLayout.LayoutParams tltext = new LinearLayout.LayoutParams(0,
					LayoutParams.MATCH_PARENT, 11);
			tvNotice.setLayoutParams(tltext);
			tvNotice.setBackgroundColor(SkyUiUtils.Color_NoticeGray);
			tvNotice.setTextColor(SkyUiUtils.Color_white);
			tvNotice.setText(StringValues.UINotice[SdkLanguage.INDEX]);
			tvNotice.setGravity(Gravity.CENTER);
			topLinearLayout.addView(tvNotice);

			View middleView = new View(this);
			// Divider is 4 times scale pixels wide, placed between the title and the close image.
			LinearLayout.LayoutParams mview = new LinearLayout.LayoutParams(
					(int) (4 * scale), LayoutParams.MATCH_PARENT);

			middleView.setBackgroundColor(SkyUiUtils.Color_darkBlue);
			middleView.setLayoutParams(mview);
			topLinearLayout.addView(middleView);

			ImageView imageView = new ImageView(this);

			LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams(
					0, LayoutParams.MATCH_PARENT, 1);
			imageView
					.setImageDrawable(SkyUiUtils.getMyDrable(this,
							SkyUiUtils.SkyIconPath + "notice_close.png"));
			imageView.setScaleType(ScaleType.FIT_XY);
			imgparams.gravity = Gravity.CENTER;

			imageView.setLayoutParams(imgparams);
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (wView.canGoBack()) {
						wView.goBack(); // goBack()表示返回WebView的上一页面
					} else {
						NoticeActivity.this.finish();

						// 回调接口
						Notice.mOnNoticeListener.onFinish();
					}

				}
			});
			topLinearLayout.addView(imageView);

			wView = new SkyWebView(this);
			LinearLayout.LayoutParams webrParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			wView.setLayoutParams(webrParams);

			wView.setWebViewClient(new MyWebViewClient());
			wView.setVerticalScrollBarEnabled(false);
			wView.setHorizontalScrollBarEnabled(false);

			wView.getSettings().setJavaScriptEnabled(true);

			wView.getSettings().setSaveFormData(false);
			wView.getSettings().setBlockNetworkImage(false);
			wView.loadUrl(SkyGameSDK.notice_url);

			linearLayout.addView(wView);
			return linearLayout;

		}
	}

	/**
	 * Any orientation value other than portrait, including an undefined one, leads to the
	 * landscape layout.
	 */
	public static boolean isScreenOriatationPortrait(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
}
