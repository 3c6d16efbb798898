/*
 * Shows one shared loading popup: a spinning icon with a message to its right, on a rounded white
 * panel centred on screen. show() closes any window still up and builds a new one from the
 * message, and hide() closes it. The first getInstance call creates the instance with the context
 * passed then, and the sizes are scaled once at that time.
 */
package com.lorravel.skylinesdk.ui.impl;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.SkyUiUtils;

public class PopLoading implements OnDismissListener {
	Context context;
	PopupWindow mPopupWindow;
	
	/**
	 * These design-unit sizes are scaled once by the constructor. At scale 2 the panel is 920 by
	 * 320 px, the icon 120 px square and the text 60 px.
	 */
	int designWidth = 460;
	int designHeight = 160;
	int iconWidth = 60;
	int iconHeight = 60;
	
	
	
	
	float textFontSize = 30;
	
	String msg = "";
	
	
	float scale;

	private static PopLoading instance = null;
	private PopLoading()
	{
		context = SkyGameSDK.context;
		scale = SkyUiUtils.getScale(context);
		designWidth = (int) (designWidth * scale);
		designHeight= (int) (designHeight* scale);
		
		iconWidth = (int) (iconWidth * scale);
		iconHeight= (int) (iconHeight* scale);
		
		textFontSize = textFontSize * scale;
	}
	
	private PopLoading(Context context)
	{
		this.context = context;
		scale = SkyUiUtils.getScale(context);
		designWidth = (int) (designWidth * scale);
		designHeight= (int) (designHeight* scale);
		
		iconWidth = (int) (iconWidth * scale);
		iconHeight= (int) (iconHeight* scale);
		
		textFontSize = textFontSize * scale;
	}
	
	/**
	 * The context argument is used only when the instance is first created; later calls return the
	 * same instance and ignore it.
	 */
	public static synchronized PopLoading getInstance(Context context) 
	{
		if (instance == null) 
		{
			instance = new PopLoading(context);
		}			
		return instance;
	}
	
	/**
	 * Each call builds a fresh window showing the new msg, after closing one still showing.
	 */
	public void show(String msg)
	{
		hide();
		this.msg = msg;
		
		createPopWindow(new TextView(context));		
		
	}
	
	
	/**
	 * Does nothing when no window has been built yet or it is already closed.
	 */
	public void hide()
	{
		if(mPopupWindow != null && mPopupWindow.isShowing())
			mPopupWindow.dismiss();
	}
	
	private void createPopWindow(View t)  
    {  
        mPopupWindow = new PopupWindow(createMyUi(), designWidth, designHeight);  
        mPopupWindow.setFocusable(true);  
        mPopupWindow.setOutsideTouchable(true);  
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);  
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());  
        mPopupWindow.setOnDismissListener(this);  
        mPopupWindow.update();         
        // A failure to show is printed and swallowed. mPopupWindow then holds a window that is not
        // showing, which hide() skips.
        try
		{
        	mPopupWindow.showAtLocation(t, Gravity.CENTER, 0, 0);  
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
    } 
	
	
	/**
	 * Places the spinner and the text by explicit margins computed from the scaled panel size, not
	 * by gravity.
	 */
	private View createMyUi()
	{		
        RelativeLayout basePopWindowLayout = new RelativeLayout(context);
        basePopWindowLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(designWidth, designHeight));
        
        RelativeLayout.LayoutParams basebasePopWindowLayoutParams = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        basePopWindowLayout.setLayoutParams(basebasePopWindowLayoutParams);
        
        LinearLayout LinearLayoutloading = new LinearLayout(context);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The spinner starts a quarter of the way across and is centred vertically. At scale 1 its
        // left margin is 460/4 = 115 px and its top is (160 - 60)/2 = 50 px.
        loadingParams.leftMargin = (int) (designWidth/4.0f);
        loadingParams.topMargin = (designHeight - iconHeight)/2;      
        LinearLayoutloading.setLayoutParams(loadingParams);
        
        LinearLayoutloading.addView(iniProgressBar());
        
        basePopWindowLayout.addView(LinearLayoutloading);
        
        int textViewHeight = (int) (50 * scale);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
        	      RelativeLayout.LayoutParams.WRAP_CONTENT, textViewHeight);
        // Place the text to the right of the spinner
        textViewParams.leftMargin = loadingParams.leftMargin + iconWidth + (int) (20*scale);
        // The text is centred vertically in its 50 * scale box. At scale 1 its left margin is 115
        // + 60 + 20 = 195 px and its top is (160 - 50)/2 = 55 px.
        textViewParams.topMargin = (designHeight - textViewHeight)/2;
        
        textView = new TextView(context);   
        textView.setLayoutParams(textViewParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(msg);
        textView.setTextColor(SkyUiUtils.Color_black);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize);
    
        basePopWindowLayout.addView(textView);

		return basePopWindowLayout;
	}

	@Override
	public void onDismiss() 
	{
		
	}
	
	/**
	 * Returns an icon-sized container whose loading image turns about its centre every 2000 ms, at
	 * a steady speed and without end, starting at once through startNow.
	 */
	private View iniProgressBar()
	{
		LinearInterpolator lin = new LinearInterpolator();
        Animation am = new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        am.setDuration(2000);
        am.setRepeatCount(Animation.INFINITE);
        am.setInterpolator(lin);
        
        LayoutParams progressBarParams = new LayoutParams(iconWidth, iconHeight);
        LinearLayout progressBar = new LinearLayout(context);		
        progressBar.setLayoutParams(progressBarParams);
        
        View roundView = new View(context);
        roundView.setLayoutParams(progressBarParams);
        roundView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"loading.png"));
        roundView.setAnimation(am);      
        
        progressBar.addView(roundView);
        
        am.startNow();
		
		return progressBar;
	}
	/**
	 * Message view of the latest window, reassigned on each show().
	 */
	TextView textView;
}
