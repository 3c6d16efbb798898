/*
 * Shows one shared prompt with three rows: an account name, a spinning loading icon with a
 * message, and a tappable change-account row with a countdown number. show() stores the texts and
 * both callbacks in fields and builds a new popup window from them. It then starts a shared
 * CountDownTimer that lowers the number about every half second. If the change row is tapped
 * first, a flag is set, the window closes and the change callback runs; otherwise the timer's
 * finish closes the window and runs the auto-close callback. All sizes are design values that the
 * constructor scales once.
 */
package com.lorravel.skylinesdk.ui.impl;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.lorravel.skylinelib.listener.ButtonClickListener;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.SkyUiUtils;
import com.lorravel.skylinesdk.util.StringValues;


public class PopChangeAccountPromptLoading implements OnDismissListener {
	Context context;
	PopupWindow mPopupWindow;
	
	
	/**
	 * These are design-unit sizes that the constructor multiplies by scale once. With scale 1.5
	 * the window becomes 840 by 390 px, the icon 75 by 75 px and the text 48 px.
	 */
	int designWidth = 560;
	int designHeight = 260;
	int iconWidth = 50;
	int iconHeight = 50;
	float textFontSize = 32;
	String msg = "";	
	
	float scale;
	
	String accountName;
	
	/**
	 * show() sets both listeners, and they are read when the row is tapped or the countdown ends,
	 * so they must be non-null by then.
	 */
	ButtonClickListener changeButtonClickListener;
	
	ButtonClickListener autoCloseListener;
	
	/**
	 * This is the number shown in the countdown text. show() resets it to 3 and each timer tick
	 * lowers it by one.
	 */
	int tCount = 3;
	
	/**
	 * A click on the change row sets this so that the timer's onFinish skips the auto-close path;
	 * show() clears it for each new prompt.
	 */
	boolean isChangeClicked = false;

	/**
	 * The instance is created lazily on the first getInstance() call. Its constructor reads
	 * SkyGameSDK.context, so that field must be set before then.
	 */
	private static PopChangeAccountPromptLoading instance = null;
	private PopChangeAccountPromptLoading()
	{
		// The context is taken from the SDK's static field only once, so a later change to that
		// field does not reach this instance.
		context = SkyGameSDK.context;
		scale = SkyUiUtils.getScale(context);
		designWidth = (int) (designWidth * scale);
		designHeight= (int) (designHeight* scale);
		
		iconWidth = (int) (iconWidth * scale);
		iconHeight= (int) (iconHeight* scale);
		
		textFontSize = textFontSize * scale;
	}
	
	/**
	 * The method is synchronized so that concurrent first calls create just one instance.
	 */
	public static synchronized PopChangeAccountPromptLoading getInstance() 
	{
		if (instance == null) 
		{
			instance = new PopChangeAccountPromptLoading();
		}			
		return instance;
	}
	
	public void show(String accountName, String msg, ButtonClickListener changeButtonClickListener, ButtonClickListener autoCloseListener)
	{
		this.msg = msg;
		this.accountName = accountName;
		this.changeButtonClickListener = changeButtonClickListener;
		this.autoCloseListener = autoCloseListener;
		
		// Each call builds a new window and view tree. createMyUi reassigns
		// textChangeAccountTitle, so the lines below act on the new countdown view.
		createPopWindow(new TextView(context));
		
		// The timer's first tick is posted through the thread's message queue. When show() runs on
		// the main thread that tick arrives after show() returns, so the reset to 3 below is in
		// place before the first decrement.
		isChangeClicked = false;
		autoCloseWindow.start();
		tCount = 3;
		// This replaces the placeholder "2" set during layout, so the countdown starts at 3.
		textChangeAccountTitle.setText(tCount + "");
	}	
	
	/**
	 * hide() only dismisses the window; the countdown timer is not cancelled, so its onFinish
	 * still calls autoCloseListener unless the change row was clicked.
	 */
	public void hide()
	{
		if(mPopupWindow != null && mPopupWindow.isShowing())
			mPopupWindow.dismiss();
	}
	
	/**
	 * Builds the popup at the scaled design size and centres it on screen. t is passed only as the
	 * parent view for showAtLocation.
	 */
	private void createPopWindow(View t)  
    {  
        mPopupWindow = new PopupWindow(createMyUi(), designWidth, designHeight);  
        mPopupWindow.setFocusable(true);  
        mPopupWindow.setOutsideTouchable(true);  
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);  
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());  
        mPopupWindow.setOnDismissListener(this);  
        mPopupWindow.update();         
        mPopupWindow.showAtLocation(t, Gravity.CENTER, 0, 0);  
    } 
	
	/**
	 * Countdown text view of the most recently built window; the timer writes the current count
	 * into it on each tick.
	 */
	TextView textChangeAccountTitle;
	
	/**
	 * Builds a vertical stack of three centred rows: account label and name, spinner and message,
	 * countdown number and change label. It reads accountName and msg, so show() must set them
	 * first.
	 */
	private View createMyUi()
	{		
        LinearLayout basePopWindowLayout = new LinearLayout(context);
        basePopWindowLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(designWidth, designHeight));
        
        LinearLayout.LayoutParams basebasePopWindowLayoutParams = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        basePopWindowLayout.setLayoutParams(basebasePopWindowLayoutParams);
        basePopWindowLayout.setGravity(Gravity.CENTER_VERTICAL);
        basePopWindowLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayoutAccountName = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutAccountNameParams = new LinearLayout.LayoutParams(
    		LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutAccountName.setLayoutParams(linearLayoutAccountNameParams);
        linearLayoutAccountName.setGravity(Gravity.CENTER);
        
        TextView textAccountTitle = new TextView(context);    
        textAccountTitle.setText(StringValues.ACCOUNTNUMBER[SdkLanguage.INDEX]);
        textAccountTitle.setTextColor(SkyUiUtils.Color_black);
        textAccountTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize);    
        linearLayoutAccountName.addView(textAccountTitle);        
        
        // The row heights are fixed. At scale 1.5 the name row is 120 px tall and the change row
        // (100 * scale) is 150 px, with a 15 px gap before the second text in each row.
        int textAccountNameHeight = (int) (80 * scale);
        LinearLayout.LayoutParams textAccountNameParams = new LinearLayout.LayoutParams(
        	      LinearLayout.LayoutParams.WRAP_CONTENT, textAccountNameHeight);
        textAccountNameParams.leftMargin = (int) (10.0f * scale);
        
        TextView textAccountName = new TextView(context);    
        textAccountName.setLayoutParams(textAccountNameParams);
        textAccountName.setGravity(Gravity.CENTER_VERTICAL);
        textAccountName.setText(accountName);
        textAccountName.setTextColor(SkyUiUtils.Color_black);
        textAccountName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize);    
        linearLayoutAccountName.addView(textAccountName);
        
        basePopWindowLayout.addView(linearLayoutAccountName);
        
        LinearLayout LinearLayoutloading = new LinearLayout(context);
        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayoutloading.setLayoutParams(loadingParams);
        LinearLayoutloading.setGravity(Gravity.CENTER);
        
        LinearLayoutloading.addView(iniProgressBar());
       
        int textViewHeight = (int) (80 * scale);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
        	      LinearLayout.LayoutParams.WRAP_CONTENT, textViewHeight);
        textViewParams.leftMargin = (int) (10.0f * scale);
        
        TextView textView = new TextView(context);    
        textView.setLayoutParams(textViewParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(msg);
        textView.setTextColor(SkyUiUtils.Color_black);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize);    
        LinearLayoutloading.addView(textView);
        
        basePopWindowLayout.addView(LinearLayoutloading);
        
        LinearLayout linearLayoutChangeAccount = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutChangeAccountParams = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutChangeAccount.setLayoutParams(linearLayoutChangeAccountParams);
        linearLayoutChangeAccount.setGravity(Gravity.CENTER);
        
        textChangeAccountTitle = new TextView(context);    
        // Placeholder text; show() overwrites it with the current count right after the window is
        // built.
        textChangeAccountTitle.setText("2");
        textChangeAccountTitle.setTextColor(SkyUiUtils.Color_orange_fr);
        textChangeAccountTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize);    
        linearLayoutChangeAccount.addView(textChangeAccountTitle);        
        
        int textChangeAccountHeight = (int) (100 * scale);
        LinearLayout.LayoutParams textChangeAccountParams = new LinearLayout.LayoutParams(
        	      LinearLayout.LayoutParams.WRAP_CONTENT, textChangeAccountHeight);
        textChangeAccountParams.leftMargin = (int) (10.0f * scale);
        
        TextView textChangeAccount = new TextView(context);    
        textChangeAccount.setLayoutParams(textChangeAccountParams);
        textChangeAccount.setGravity(Gravity.CENTER_VERTICAL);
        textChangeAccount.setText(StringValues.CHANGEACCOUNTNUMBER[SdkLanguage.INDEX]);
        textChangeAccount.setTextColor(SkyUiUtils.Color_orange_fr);
        textChangeAccount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize);    
        linearLayoutChangeAccount.addView(textChangeAccount);     
        
        // Highlight the row while it is pressed
        linearLayoutChangeAccount.setOnTouchListener(new OnTouchListener()
        {			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					v.setBackgroundColor(SkyUiUtils.Color_white);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
				{
					v.setBackgroundColor(SkyUiUtils.Color_transparent);
				}				
				// Returning false leaves the event unconsumed, so the click listener below still
				// fires.
				return false;
			}
		});
        linearLayoutChangeAccount.setOnClickListener(new OnClickListener()
		{			
			@Override
			public void onClick(View v) 
			{	
				// The flag is set before dismissing so that a timer finish arriving later skips
				// the auto-close callback.
				isChangeClicked = true;
				
				if( mPopupWindow.isShowing() )
					mPopupWindow.dismiss();
				
				// The change callback receives the localized CLICKAUTOCLOSEBUTTON string chosen by
				// SdkLanguage.INDEX.
				changeButtonClickListener.onButtonClick(StringValues.CLICKAUTOCLOSEBUTTON[SdkLanguage.INDEX]);			 
			}
		});
        
        basePopWindowLayout.addView(linearLayoutChangeAccount);
        
		return basePopWindowLayout;
	}

	/**
	 * Nothing happens here, so however the window closes, the timer and isChangeClicked stay as
	 * they are.
	 */
	@Override
	public void onDismiss() 
	{
		
	}
	
	// Counts down on screen and closes the prompt unless the user chose to change account
	CountDownTimer autoCloseWindow = new CountDownTimer(1500, 500)
	{
		// Starting from 3, the shown count drops by one on each tick. With 1500 ms in total and a
		// 500 ms interval, ticks come about every half second until onFinish.
		@Override  
		public void onTick(long millisUntilFinished)
		{
			tCount--;			
			textChangeAccountTitle.setText(tCount + "");
		}
		@Override  
		public void onFinish()
		{
			// The auto-close path runs only if the change row was not tapped since show(). The
			// window is closed if still visible, and autoCloseListener gets the localized
			// AUTOCLOSE string even if the window had already been closed another way.
			if( !isChangeClicked )
			{
				if( mPopupWindow.isShowing() )
					mPopupWindow.dismiss();				
				autoCloseListener.onButtonClick(StringValues.AUTOCLOSE[SdkLanguage.INDEX]);
			}
		}
	};
	
	/**
	 * Returns an icon-sized container holding a view with the loading image as its background. The
	 * view spins about its own centre once every 2000 ms.
	 */
	private View iniProgressBar()
	{
		LinearInterpolator lin = new LinearInterpolator();
        Animation am = new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        am.setDuration(2000);
        // Animation.INFINITE makes the spin last as long as the view; the linear interpolator
        // keeps the speed constant.
        am.setRepeatCount(Animation.INFINITE);
        am.setInterpolator(lin);
        
        LayoutParams progressBarParams = new LayoutParams(iconWidth, iconHeight);
        LinearLayout progressBar = new LinearLayout(context);		
        progressBar.setLayoutParams(progressBarParams);
        
        View roundView = new View(context);
        roundView.setLayoutParams(progressBarParams);
        roundView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath+"loading.png"));
        // setAnimation only attaches the animation; startNow below sets its start time, so it runs
        // as soon as the view is drawn.
        roundView.setAnimation(am);      
        
        progressBar.addView(roundView);
        
        am.startNow();
		
		return progressBar;
	}
	
}
