/*
 * Builds a full-screen popup dialog whose sizes are scaled from fixed design values: a transparent
 * screen-sized backdrop holds a half-transparent frame, which holds a white panel with a logo
 * title bar, an optional back arrow, a blue divider and a content area that subclasses fill
 * through createMyUi. The constructor scales every size first and then builds the whole view tree
 * once, so createMyUi runs during construction, before any subclass field initializers. show
 * records a start time and opens the popup. Dismissal calls onCloseWindow and reports how long the
 * window stayed open under its title. showErrMsg shows an overlay message that a two-second timer
 * hides again.
 */
package com.lorravel.skylinesdk.ui.impl.tw;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.InnerStatistics;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SkyUiUtils;

public abstract class PopWindowsBase_tw implements OnDismissListener {

	/**
	 * Sizes below start in design units and are multiplied by scale once in the constructor, after
	 * which they hold pixels.
	 */
	int designWidth = 600;
	int designHeight = 610;

	/**
	 * The outer frame is 20 design units larger than the white panel in each dimension, which
	 * leaves a half-transparent border around it.
	 */
	int designHallWidth = 620;
	int designHallHeight = 630;

	int windowsLogoWidth = 335;
	int windowsLogoHeight = 83;

	int windowsGoBackIconWidth = 50;
	int windowsGoBackIconHeight = 50;

	int windowsTitleHeight = 125;
	/**
	 * This one is never scaled, so the divider stays 10 pixels high at every scale.
	 */
	int windowsTitleLineHeight = 10;

	/**
	 * Font sizes also become pixels and are applied with COMPLEX_UNIT_PX.
	 */
	float windowsTitleFontSize = 40;
	float buttonFontSize = 32;
	float textFontsize = 22;
	float textsmalFontsize = 30;

	Context context;
	/**
	 * Container handed to createMyUi; it fills the part of the panel below the title bar and
	 * divider.
	 */
	LinearLayout linearLayoutChildViewParent;

	View windowBaseView;

	float scale;

	/**
	 * Also the key under which the open time is reported in onDismiss.
	 */
	String windowsTitle = "";

	TextView textViewErrMsg;
	PopupWindow mPopupWindow;

	boolean needGoBackButton;

	public PopWindowsBase_tw(String windowsTitle, boolean needGoBackButton) {
		this.needGoBackButton = needGoBackButton;
		this.context = SkyGameSDK.context;
		this.windowsTitle = windowsTitle;

		scale = SkyUiUtils.getScale(context);

		// Each size is truncated after scaling; with scale 1.5, designWidth 600 becomes 900 and
		// windowsTitleHeight 125 becomes 187 (187.5 cut down).
		designHallWidth = (int) (scale * designHallWidth);
		designHallHeight = (int) (scale * designHallHeight);

		designWidth = (int) (scale * designWidth);
		designHeight = (int) (scale * designHeight);

		windowsTitleHeight = (int) (windowsTitleHeight * scale);

		windowsTitleFontSize *= scale;
		textFontsize *= scale;
		buttonFontSize *= scale;
		textsmalFontsize *= scale;

		windowsLogoWidth = (int) (windowsLogoWidth * scale);
		windowsLogoHeight = (int) (windowsLogoHeight * scale);

		windowsGoBackIconWidth = (int) (windowsGoBackIconWidth * scale);
		windowsGoBackIconHeight = (int) (windowsGoBackIconHeight * scale);

		linearLayoutChildViewParent = new LinearLayout(context);

		// Both views must exist before createBaseUi, which lays them out and adds them to the
		// tree.
		textViewErrMsg = new TextView(context);

		// Building the tree here calls createMyUi, so a subclass sees it before its own
		// constructor body has run.
		windowBaseView = createBaseUi();
	}

	/**
	 * -1 means show was never called, so onDismiss skips the statistics report.
	 */
	long startTime = -1;

	public void show() {
		startTime = System.currentTimeMillis();
		TextView tv = new TextView(context);
		createPopWindow(tv);
		// Returning false leaves every key event unconsumed.
		tv.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				Log.e("msg", "gweg");
				return false;
			}
		});
	}

	/**
	 * Creates a focusable popup the size of the whole screen, so the backdrop covers everything
	 * and outside touches are turned off.
	 */
	private void createPopWindow(View parent) {
		mPopupWindow = new PopupWindow(windowBaseView, SkyUiUtils.getScreenWidth(context), SkyUiUtils.getScreenHeight(context), true);

		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Any dismissal, including close, comes back to onDismiss.
		mPopupWindow.setOnDismissListener(this);

		mPopupWindow.setAnimationStyle(android.R.style.Animation_Toast);
		mPopupWindow.update();
		// The view passed in is used only as the anchor for showAtLocation; the content is
		// centred.
		mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	/**
	 * Nests backdrop, frame, white panel, then title bar, divider and content area in that order,
	 * and adds the error overlay to the frame last so it draws above the panel.
	 */
	private View createBaseUi() {

		RelativeLayout.LayoutParams parentPopWindowHallLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		RelativeLayout parentPopWindowHallLayout = new RelativeLayout(context);
		parentPopWindowHallLayout.setLayoutParams(parentPopWindowHallLayoutParams);
		parentPopWindowHallLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(SkyUiUtils.getScreenWidth(context),
				SkyUiUtils.getScreenHeight(context), SkyUiUtils.Color_transparent));
		parentPopWindowHallLayout.setGravity(Gravity.CENTER);

		RelativeLayout.LayoutParams basePopWindowHallLayoutParams = new RelativeLayout.LayoutParams(designHallWidth, designHallHeight);
		RelativeLayout basePopWindowHallLayout = new RelativeLayout(context);
		basePopWindowHallLayout.setPadding(2, 2, 2, 2);
		basePopWindowHallLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(designHallWidth, designHallHeight,
				SkyUiUtils.Color_HalfTransparent));
		basePopWindowHallLayout.setLayoutParams(basePopWindowHallLayoutParams);
		basePopWindowHallLayout.setGravity(Gravity.CENTER);
		LayoutParams basePopWindowLayoutParams = new LinearLayout.LayoutParams(designWidth, designHeight);
		LinearLayout basePopWindowLayout = new LinearLayout(context);
		basePopWindowLayout.setLayoutParams(basePopWindowLayoutParams);
		basePopWindowLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(designWidth, designHeight,
				SkyUiUtils.Color_white));
		basePopWindowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		basePopWindowLayout.setOrientation(LinearLayout.VERTICAL);
		basePopWindowLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				GLog.d("windows 被点中了1");
				// Only ACTION_DOWN on the panel triggers the subclass hook; other actions are
				// ignored.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onWindowBackGroundClick();
				} else if (event.getAction() == MotionEvent.ACTION_UP) {

				}

				// Returning false leaves the event unconsumed.
				return false;
			}
		});
		basePopWindowHallLayout.addView(basePopWindowLayout);
		LayoutParams windowsLogoParams = new LinearLayout.LayoutParams(windowsLogoWidth, windowsLogoHeight);
		View windowsLogo = new View(context);
		windowsLogo.setLayoutParams(windowsLogoParams);
		windowsLogo.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "logo_title" + ".png"));
		LayoutParams linearLayoutTitleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, windowsTitleHeight);
		LinearLayout linearLayoutWindowTitle = new LinearLayout(context);
		linearLayoutWindowTitle.setLayoutParams(linearLayoutTitleParams);
		linearLayoutWindowTitle.setGravity(Gravity.CENTER);
		linearLayoutWindowTitle.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutWindowTitle.addView(windowsLogo);

		RelativeLayout.LayoutParams relativeLayoutWindowTitleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				windowsTitleHeight);
		RelativeLayout relativeLayoutWindowTitle = new RelativeLayout(context);
		relativeLayoutWindowTitle.setLayoutParams(relativeLayoutWindowTitleParams);
		// The relative layout stacks the centred logo row and, below, the back-arrow row in the
		// same space, so the arrow overlays the left side of the title bar.
		relativeLayoutWindowTitle.addView(linearLayoutWindowTitle);
		// 设置返回按钮icon 小箭头
		if (needGoBackButton) {
			LayoutParams windowsTitleBackViewParams = new LinearLayout.LayoutParams(windowsGoBackIconWidth, windowsGoBackIconHeight);
			View windowsTitleBackView = new View(context);
			windowsTitleBackView.setLayoutParams(windowsTitleBackViewParams);
			// Set after setLayoutParams, but on the same params object, so the margin still
			// applies at layout.
			windowsTitleBackViewParams.leftMargin = (int) (40 * scale);
			windowsTitleBackView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "goback" + ".png"));
			windowsTitleBackView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					GLog.d("windows 被点中了2");
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						// Swaps to the pressed image on ACTION_DOWN and back on ACTION_UP.
						v.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "goback_click" + ".png"));
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "goback" + ".png"));
					}

					// Returning false lets the click listener below still receive the click and
					// call goBackClick.
					return false;
				}
			});
			windowsTitleBackView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					goBackClick();
				}
			});
			LayoutParams linearLayoutWindowsTitleBackViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, windowsTitleHeight);
			LinearLayout linearLayoutWindowsTitleBackView = new LinearLayout(context);
			linearLayoutWindowsTitleBackView.setLayoutParams(linearLayoutWindowsTitleBackViewParams);
			linearLayoutWindowsTitleBackView.setGravity(Gravity.CENTER_VERTICAL);
			linearLayoutWindowsTitleBackView.addView(windowsTitleBackView);
			relativeLayoutWindowTitle.addView(linearLayoutWindowsTitleBackView);
		}

		LayoutParams viewTitleLineParams = new LinearLayout.LayoutParams((int) (520 * scale), windowsTitleLineHeight);
		View viewTitleLine = new View(context);
		viewTitleLine.setBackgroundColor(SkyUiUtils.Color_blue);
		viewTitleLine.setLayoutParams(viewTitleLineParams);
		// The content area gets the panel height minus title and divider; at scale 1.5 that is 915
		// - 187 - 10 = 718 pixels.
		LayoutParams linearLayoutChildViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, designHeight - windowsTitleHeight
				- windowsTitleLineHeight);
		linearLayoutChildViewParent.setLayoutParams(linearLayoutChildViewParams);
		// Subclasses fill the content container before it is added to the panel.
		createMyUi(linearLayoutChildViewParent);
		basePopWindowLayout.addView(relativeLayoutWindowTitle);
		basePopWindowLayout.addView(viewTitleLine);
		basePopWindowLayout.addView(linearLayoutChildViewParent);

		// Overlay of 602 by 96 design units, wider than the panel, starting hidden.
		RelativeLayout.LayoutParams textViewErrMsgParams = new RelativeLayout.LayoutParams((int) (602 * scale), (int) (96 * scale));
		textViewErrMsg.setLayoutParams(textViewErrMsgParams);
		textViewErrMsg.setGravity(Gravity.CENTER);
		textViewErrMsg.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "toasterrorbg.png"));
		// Placeholder text; showErrMsg replaces it before the overlay is ever made visible.
		textViewErrMsg.setText("测试显示在窗口里面");
		textViewErrMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
		textViewErrMsg.setVisibility(View.GONE);
		basePopWindowHallLayout.addView(textViewErrMsg);
		parentPopWindowHallLayout.addView(basePopWindowHallLayout);
		return parentPopWindowHallLayout;
	}

	/**
	 * Tick interval equals the total length, so only onFinish matters: it hides the overlay 2
	 * seconds after start.
	 */
	CountDownTimer showErrMsgTimer = new CountDownTimer(2000, 2000) {

		@Override
		public void onTick(long millisUntilFinished) {

		}

		@Override
		public void onFinish() {
			textViewErrMsg.setVisibility(View.GONE);
		}
	};

	/**
	 * Fills the content area; called once from the constructor.
	 */
	public abstract void createMyUi(LinearLayout linearLayout);

	/**
	 * Called only when the window was built with a back button and that arrow is clicked.
	 */
	public abstract void goBackClick();

	/**
	 * Called on each press that reaches the white panel's touch listener.
	 */
	public abstract void onWindowBackGroundClick();

	/**
	 * Shows the text in the overlay and starts the timer that hides it.
	 */
	public void showErrMsg(String msg) {
		textViewErrMsg.setText(msg);
		textViewErrMsg.setVisibility(View.VISIBLE);
		showErrMsgTimer.start();
	}

	/**
	 * Runs onCloseWindow first, then reports elapsed milliseconds; opened at 10,000 and dismissed
	 * at 13,500 gives 3,500.
	 */
	@Override
	public void onDismiss() {
		onCloseWindow();

		if (startTime != -1) {
			long timeLen = System.currentTimeMillis() - startTime;
			InnerStatistics.onUiStayTime(windowsTitle, timeLen);
		}
	}

	/**
	 * Subclass hook run at the start of every dismissal.
	 */
	public abstract void onCloseWindow();

	/**
	 * 应该在ui线程中调用close
	 */
	public void close() {
		// Needs show to have run first, because mPopupWindow is only assigned there.
		mPopupWindow.dismiss();
	}

}
