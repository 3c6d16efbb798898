/*
 * Shows one shared yes/no message box: a screen-sized popup with a half-gray backdrop and a
 * rounded white box in its middle. The box holds the message, a blue rule and two buttons. show()
 * stores the message, captions and listener, closes any box still up and builds a new window from
 * them. Each button calls its listener method and then closes the window. The screen size is read
 * and the box sizes are scaled once, when the instance is first created.
 */
package com.lorravel.skylinesdk.ui.impl;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.ui.listener.MsgBoxListener;
import com.lorravel.skylinesdk.util.SkyUiUtils;


public class PopMsgBoxWindow implements OnDismissListener 
{
	Context context;
	PopupWindow mPopupWindow;
	
	/**
	 * designWidth and designHeight are box sizes that get scaled. The constructor replaces the
	 * hall values with the screen size and does not scale them.
	 */
	int designWidth = 398;
	int designHeight = 160;
	int designHallWidth = 600;
	int designHallHeight = 241;
	
	float textFontSize = 30;
	
	String msg = "";
		
	float scale;

	private static PopMsgBoxWindow instance = null;
	private PopMsgBoxWindow()
	{
		context = SkyGameSDK.context;
		scale = SkyUiUtils.getScale(context);
		
		// The screen size is read only once, here, so the backdrop keeps the size measured when
		// the instance was created.
		designHallWidth = SkyUiUtils.getScreenWidth(context);
		designHallHeight = SkyUiUtils.getScreenHeight(context);
		
		designWidth = (int) (designWidth * scale);
		designHeight= (int) (designHeight* scale);
		
		textFontSize = textFontSize * scale;
	}
	
	public static synchronized PopMsgBoxWindow getInstance() 
	{
		if (instance == null) 
		{
			instance = new PopMsgBoxWindow();
		}			
		return instance;
	}
	
	/**
	 * show() sets these and the button handlers use them; msgBoxListener must be non-null before a
	 * button is pressed.
	 */
	MsgBoxListener msgBoxListener;
	String yesButtonCaption;
	String noButtonCaption;
	
	public void show(String msg, String yesButtonCaption, String noButtonCaption, MsgBoxListener msgBoxListener)
	{
		// A box still showing is closed first, so hide() and the buttons reach the new one.
		hide();
		this.msg = msg;
		this.msgBoxListener = msgBoxListener;
		this.yesButtonCaption = yesButtonCaption;
		this.noButtonCaption = noButtonCaption;
	
		createPopWindow(new TextView(context));
	}	
	
	public void hide()
	{
		if(mPopupWindow != null && mPopupWindow.isShowing())
			mPopupWindow.dismiss();
	}
	
	private void createPopWindow(View t)  
    {  
        // The window spans the whole screen so that the gray backdrop covers the view behind it;
        // createMyUi places the box itself by padding.
        mPopupWindow = new PopupWindow(createMyUi(), designHallWidth, designHallHeight);  
        mPopupWindow.setFocusable(true);  
        mPopupWindow.setOutsideTouchable(true);  
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);  
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());  
        mPopupWindow.setOnDismissListener(this);  
        // The window uses the platform toast animation when it shows and hides.
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        mPopupWindow.update();         
        mPopupWindow.showAtLocation(t, Gravity.CENTER, 0, 0);  
    } 
	
	private View createMyUi()
	{		
        // Full-screen dimmed backdrop with the dialog box centred by padding
        RelativeLayout.LayoutParams basePopWindowHallLayoutParams = new RelativeLayout.LayoutParams(
    	      designHallWidth, designHallHeight);
        RelativeLayout basePopWindowHallLayout = new RelativeLayout(context);
        // The left and top padding centre the box. On a 1280 by 720 screen at scale 1 that is
        // (1280 - 398)/2 = 441 px and (720 - 160)/2 = 280 px.
        basePopWindowHallLayout.setPadding((designHallWidth - designWidth)/2, (designHallHeight - designHeight)/2, 0, 0);
        basePopWindowHallLayout.setBackgroundColor(SkyUiUtils.Color_HalfGray);
        basePopWindowHallLayout.setLayoutParams(basePopWindowHallLayoutParams);
        
        LinearLayout.LayoutParams basePopWindowLayoutParams = new LinearLayout.LayoutParams(designWidth,
        		designHeight);
        LinearLayout basePopWindowLayout = new LinearLayout(context);
        basePopWindowLayout.setLayoutParams(basePopWindowLayoutParams);
        basePopWindowLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(designWidth, designHeight, SkyUiUtils.Color_white));
        basePopWindowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        basePopWindowLayout.setOrientation(LinearLayout.VERTICAL);
        
        basePopWindowHallLayout.addView(basePopWindowLayout);

        LinearLayout.LayoutParams textViewMsgParams = new LinearLayout.LayoutParams(
        	      designWidth, LinearLayout.LayoutParams.WRAP_CONTENT);        
        // The message spans the full box width and is centred horizontally, 20 * scale below the
        // top edge.
        textViewMsgParams.topMargin = (int) (20 * scale);
        
        TextView textViewMsg = new TextView(context);    
        textViewMsg.setLayoutParams(textViewMsgParams);
        textViewMsg.setGravity(Gravity.CENTER_HORIZONTAL);
        textViewMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize);
        textViewMsg.setText(msg);
        
        basePopWindowLayout.addView(textViewMsg);
        
        LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(
        	      designWidth - (int) (32 * scale),  (int) (4 * scale));
        lineViewParams.topMargin = (int) (10 * scale);
        
        View lineView = new View(context);
        lineView.setLayoutParams(lineViewParams);
        lineView.setBackgroundColor(SkyUiUtils.Color_blue);
         
        basePopWindowLayout.addView(lineView);
        
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
      	      (int) (150 * scale),  (int) (55 * scale));
        // Both buttons share this object, so each gets the same 33 * scale gap on its left.
        buttonParams.leftMargin = (int) (33 * scale);
        
        Button buttonYes = new Button(context);   
        buttonYes.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int)(150 * scale),  (int) (55 * scale), SkyUiUtils.Color_gray_bg));
        buttonYes.setLayoutParams(buttonParams);
        buttonYes.setText(yesButtonCaption);
        // Zero padding lets the caption use the whole button area.
        buttonYes.setPadding(0, 0, 0, 0);
        buttonYes.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize);   
        buttonYes.setGravity(Gravity.CENTER);
        
        buttonYes.setOnTouchListener(new OnTouchListener() 
        {
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				// A press swaps in the darker click background and a release restores the normal
				// one, building a new rounded drawable each time. Returning false keeps the click
				// listener working.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int)(150 * scale),  (int) (55 * scale), SkyUiUtils.Color_gray_bg_click));
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int)(150 * scale),  (int) (55 * scale), SkyUiUtils.Color_gray_bg));
				}
				return false;
			}
		});
        
        buttonYes.setOnClickListener(new OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
				// The listener runs before the dismiss, and dismiss acts on whatever window
				// mPopupWindow holds at that moment.
				msgBoxListener.onYesButtonClick();
				mPopupWindow.dismiss();
			}
		});
                
        Button buttonNo = new Button(context);   
        buttonNo.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int)(150 * scale),  (int) (55 * scale), SkyUiUtils.Color_gray_bg));
        buttonNo.setLayoutParams(buttonParams);
        buttonNo.setText(noButtonCaption);
        buttonNo.setPadding(0, 0, 0, 0);
        buttonNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize); 
        buttonNo.setGravity(Gravity.CENTER);
        buttonNo.setOnTouchListener(new OnTouchListener() 
        {
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int)(150 * scale),  (int) (55 * scale), SkyUiUtils.Color_gray_bg_click));
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int)(150 * scale),  (int) (55 * scale), SkyUiUtils.Color_gray_bg));
				}
				return false;
			}
		});
        
        buttonNo.setOnClickListener(new OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
				// This follows the same order as the yes button: the listener runs first, then the
				// window is closed.
				msgBoxListener.onNoButtonClick();
				mPopupWindow.dismiss();
			}
		});
        
        LinearLayout.LayoutParams buttonLinearLayoutParams = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
        // There is a 14 * scale gap between the blue rule and the button row.
        buttonLinearLayoutParams.topMargin = (int) (14 * scale);
        
        LinearLayout buttonLinearLayout = new LinearLayout(context);
        buttonLinearLayout.setLayoutParams(buttonLinearLayoutParams);
        buttonLinearLayout.addView(buttonYes);
        buttonLinearLayout.addView(buttonNo);
        
        basePopWindowLayout.addView(buttonLinearLayout);
        
 		// The backdrop, not the inner box, becomes the popup's content view.
 		return basePopWindowHallLayout;
	}

	/**
	 * Nothing happens on dismissal; the listener and captions stay set until the next show().
	 */
	@Override
	public void onDismiss() 
	{
		
	}	
	
}
