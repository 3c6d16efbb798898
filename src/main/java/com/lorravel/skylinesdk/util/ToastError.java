/*
 * Shows one long-duration text toast over a background image, through a single reused Toast whose
 * view is built once at construction. Sizes are design pixels scaled once by SkyUiUtils. The toast
 * is pinned so it lands where the top of a window of designWindowHeight would sit if that window
 * were centered vertically on the screen. SkyGameSDK.context must be set before the first
 * getInstance call.
 */
package com.lorravel.skylinesdk.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorravel.skylinesdk.SkyGameSDK;

public class ToastError extends Toast {

	final static public int OKMSG = 0;
	
	final static public int ERRORMSG = 1;
	/**
	 * 单例
	 */
	private static ToastError instance = null;

	/** 设计的宽。 */
	int designWidth = 605;
	/** 设计的高。 */
	int designHeight = 96;
	/** 窗口设计的高。 */
	int designWindowHeight = 624;

	/** 字体大小。 */
	int fontSize = 30;

	/**
	 * Field initializers run after the super call, so this is set before the scale is read.
	 */
	Context context = SkyGameSDK.context;
	/** 输出到的视图 */
	View toastView;
	/** 缩放比例 */
	float scale;
	
	TextView textViewFull;

	private ToastError() {
		super(SkyGameSDK.context);

		scale = SkyUiUtils.getScale(context);

		// Compound assignment truncates to int; at scale 1.5 the width of 605 becomes 907.
		designWidth *= scale;
		designHeight *= scale;
		
		designWindowHeight *= scale;
		fontSize *= scale;

		textViewFull = new TextView(context);
		
		toastView = createMyUi();

	}

	/**
	 * 获取ToastError实例。
	 */
	public static synchronized ToastError getInstance() {
		if (instance == null) {
			instance = new ToastError();
		}
		return instance;
	}

	/**
	 * 显示一条提示，只带文字。
	 * 
	 * @param msg
	 *            显示到Toast上的文字。
	 */
	public void show(String msg) {
		// Only the text changes per call; the view, position and duration are reapplied each time.
		textViewFull.setText(msg);
		setView(toastView);
		// Offset from the top is (screen height − scaled window height) / 2; a 1920-pixel screen
		// at scale 1 gives (1920 − 624) / 2 = 648.
		setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (SkyUiUtils.getScreenHeight(context)-designWindowHeight)/2);
		setDuration(Toast.LENGTH_LONG);
		show();
	}

	private View createMyUi() {
		RelativeLayout basePopWindowLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams baseWindowparmsParams = new RelativeLayout.LayoutParams(designWidth, designHeight);
		basePopWindowLayout.setLayoutParams(baseWindowparmsParams);
		//正好遮盖边距的背景View
		RelativeLayout.LayoutParams viewBackParams = new  RelativeLayout.LayoutParams(designWidth, designHeight);
		View viewBack = new View(context);
		viewBack.setLayoutParams(viewBackParams);
		basePopWindowLayout.addView(viewBack);
		//Toast一条信息的布局

		RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(designWidth,
				designHeight);
		textViewFull.setLayoutParams(textViewParams);
		// The background image is on the text view itself, so it fills the full panel with the
		// text centered over it.
		textViewFull.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "toasterrorbg.png"));
		textViewFull.setGravity(Gravity.CENTER);
		textViewFull.setTextColor(SkyUiUtils.Color_black);
		textViewFull.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		basePopWindowLayout.addView(textViewFull);

		return basePopWindowLayout;
	}
}
