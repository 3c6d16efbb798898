/*
 * Builds a login popup: an account field with a drop-down list of remembered accounts, a masked
 * password field, a login button, a forgot-password link and a bottom bar with guest and
 * quick-registration actions. createMyUi assembles the whole view tree into the parent given by
 * PopWindowsBase_cn, then pre-fills both fields from LastLoginAccount. Login, guest and register
 * clicks go to the UiLoginListener stored by setUiLoginListener, so it has to be set before the
 * user can tap them. The accountsList field is shared by the drop-down toggle, the list's item
 * clicks and hideAccountList, which most actions and background or back clicks call first to
 * collapse the list.
 */
package com.lorravel.skylinesdk.ui.impl.cn;

import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.protocol.base.info.AccountHistoryInfo;
import com.lorravel.skylinesdk.protocol.base.info.LastLoginAccount;
import com.lorravel.skylinesdk.ui.impl.AccountListAdapter;
import com.lorravel.skylinesdk.ui.impl.SkyEditText;
import com.lorravel.skylinesdk.ui.impl.SkyListTextView;
import com.lorravel.skylinesdk.ui.impl.WindowLoginInterface;
import com.lorravel.skylinesdk.ui.listener.OnLastLoginAccountDeletedListener;
import com.lorravel.skylinesdk.ui.listener.UiLoginListener;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SkyUiUtils;

/**
 * Implements WindowLoginInterface for show, close and error display, and passes itself to the
 * account list adapter as an OnLastLoginAccountDeletedListener.
 */
public class PopWindowLogin_cn extends PopWindowsBase_cn implements WindowLoginInterface,OnLastLoginAccountDeletedListener{
		
		/**
		 * Both edit fields are created in createMyUi and read again when login is tapped and when
		 * the last account is filled in.
		 */
		SkyEditText editAccountName;
		SkyEditText editPassword;
		/**
		 * Receives the login, guest and register callbacks; the click handlers call it without a
		 * null check, so it must be set before those views are tapped.
		 */
		UiLoginListener uiLoginListener;
		/**
		 * Drop-down of remembered accounts; it is only assigned in createMyUi, so hideAccountList
		 * and the methods that call it need createMyUi to have run first.
		 */
		ListView accountsList;
		/**
		 * Icon drawn over the drop-down button; the button's touch listener swaps its drawable,
		 * which is why it is a field and not a local.
		 */
		View buttonDropDownicon;
		
		@Override
		public void setUiLoginListener(UiLoginListener loginInterface){
			uiLoginListener = loginInterface;
		}
		
		public PopWindowLogin_cn(){
			super("星海互娱", false);
		}
		
		@Override
		public void createMyUi(LinearLayout childViewParent) {
			// Vertical root column; every row below is added to it in top-to-bottom order.
			LayoutParams linearLayoutChildBaseParams=new LayoutParams(  
					LayoutParams.MATCH_PARENT,  
                    LayoutParams.WRAP_CONTENT);  
			LinearLayout linearLayoutChildBase=new LinearLayout(context);
			linearLayoutChildBase.setLayoutParams(linearLayoutChildBaseParams);
			linearLayoutChildBase.setGravity(Gravity.CENTER_HORIZONTAL);
			linearLayoutChildBase.setOrientation(LinearLayout.VERTICAL);
			
			//edit
			LayoutParams linearLayoutEditBaseParams=new LayoutParams(  
	                (int)(520*scale),  
	                (int)(172*scale));  
			// All sizes are design units times scale, so with scale 0.5 this box is 260 by 86 px
			// with a 20 px top gap; its height of 172 holds the two 86-unit rows.
			linearLayoutEditBaseParams.topMargin = (int)(40*scale);
			
			LinearLayout linearLayoutEditBase=new LinearLayout(context);
			linearLayoutEditBase.setLayoutParams(linearLayoutEditBaseParams);
			linearLayoutEditBase.setOrientation(LinearLayout.VERTICAL);
			// The outlined background is drawn at the same scaled size as the box, so the two
			// values must be changed together.
			linearLayoutEditBase.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBroundWithLine((int)(520*scale), (int)(172*scale)));
						
			LayoutParams linearLayoutAccountNameParams=new LayoutParams(  
	                (int)(520*scale),  
	                (int)(86*scale));  
			
			LinearLayout linearLayoutAccountName=new LinearLayout(context);
			linearLayoutAccountName.setLayoutParams(linearLayoutAccountNameParams);
			linearLayoutAccountName.setOrientation(LinearLayout.HORIZONTAL);
			linearLayoutAccountName.setGravity(Gravity.CENTER_VERTICAL);
			
			LayoutParams editAccountNameLabelParams=new LayoutParams(  
	                (int)(76*scale),  
	                LayoutParams.WRAP_CONTENT);  
			TextView editAccountNameLabel = new TextView(context);
			editAccountNameLabel .setLayoutParams(editAccountNameLabelParams);
			editAccountNameLabel .setText("帐号:");
			editAccountNameLabel .setGravity(Gravity.RIGHT);
			editAccountNameLabel .setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
			
			// Shares the 86-unit row with the 76-unit label and the 104-unit drop-down button; the
			// password field, with no button beside it, gets 444 so its row adds up to 76 + 444 =
			// 520.
			LayoutParams editAccountNameParams=new LayoutParams(  
	                (int)(343*scale),  
	                (int)(86*scale)); 
			editAccountName = new SkyEditText(context);
			editAccountName.setLayoutParams(editAccountNameParams);
			editAccountName.setHint("请输入你的帐号");
			editAccountName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
			
			linearLayoutAccountName.addView(editAccountNameLabel);
			linearLayoutAccountName.addView(editAccountName);
			
			LayoutParams buttonDropDownParams=new LayoutParams(  
	                (int)(104*scale),  
	                (int)(86*scale)); 
			Button buttonDropDown = new Button(context);
			buttonDropDown.setLayoutParams(buttonDropDownParams);
			buttonDropDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
			buttonDropDown.setTextColor(SkyUiUtils.Color_white);
			buttonDropDown.setBackgroundDrawable(SkyUiUtils.createOneRoundedCornerBitmap((int)(104*scale), (int)(86*scale), 
					SkyUiUtils.Color_blue, 2));
			// Swaps the button background and icon on press and release; returning false leaves
			// the event unconsumed, so the click listener below still fires.
			buttonDropDown.setOnTouchListener(new OnTouchListener(){
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						v.setBackgroundDrawable(SkyUiUtils.createOneRoundedCornerBitmap((int)(104*scale), (int)(86*scale), 
								SkyUiUtils.Color_blue_click, 2));
						buttonDropDownicon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context,SkyUiUtils.SkyIconPath + "dropdown_click.png"));
					}
					else if(event.getAction() == MotionEvent.ACTION_UP){
						v.setBackgroundDrawable(SkyUiUtils.createOneRoundedCornerBitmap((int)(104*scale), (int)(86*scale), 
								SkyUiUtils.Color_blue, 2));
						buttonDropDownicon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context,SkyUiUtils.SkyIconPath + "dropdown.png"));
					}
					return false;
				}});
			buttonDropDown.setOnClickListener(new OnClickListener(){
				public void onClick(View view) {
					// Toggles the list; it starts GONE, so the first tap shows it and the next
					// hides it.
					if(accountsList.getVisibility() == View.GONE){
						accountsList.setVisibility(View.VISIBLE);
					}
					else{
						accountsList.setVisibility(View.GONE);
					}
				}});
			
			
			RelativeLayout.LayoutParams buttonDropDowniconParams = new RelativeLayout.LayoutParams(          
	                (int)(30*scale),  
	                (int)(30*scale));  
			// Centres the 30-unit icon in the 104 by 86 button: 56/2 = 28 above and 28 below (28 +
			// 30 + 28 = 86), 74/2 = 37 on each side (37 + 30 + 37 = 104).
			buttonDropDowniconParams.topMargin = (int)(56*scale/2);
			buttonDropDowniconParams.leftMargin = (int)(74*scale/2);
			
			buttonDropDownicon = new View(context);
			buttonDropDownicon.setLayoutParams(buttonDropDowniconParams);
			buttonDropDownicon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context,SkyUiUtils.SkyIconPath + "dropdown.png"));
			
			// Overlays the icon on the button; the icon is added second, so it is drawn on top.
			RelativeLayout relativeButtonDropDown = new RelativeLayout(context);
			RelativeLayout.LayoutParams  relativeButtonDropDownParams = new RelativeLayout.LayoutParams((int)(104*scale),  
	                (int)(86*scale));  
			relativeButtonDropDown.setLayoutParams(relativeButtonDropDownParams);
			
					
			relativeButtonDropDown.addView(buttonDropDown);
			relativeButtonDropDown.addView(buttonDropDownicon);
			linearLayoutAccountName.addView(relativeButtonDropDown);
			linearLayoutEditBase .addView(linearLayoutAccountName);
			
			LayoutParams viewLineParams=new LayoutParams(  
	                LayoutParams.MATCH_PARENT,  
	                2);  
			View viewLine = new View(context);
			viewLine.setLayoutParams(viewLineParams);
			viewLine.setBackgroundColor(SkyUiUtils.Color_gray);
			linearLayoutEditBase .addView(viewLine);
			
			LayoutParams linearLayoutPasswordParams=new LayoutParams(  
	                (int)(520*scale),  
	                (int)(86*scale));
			LinearLayout linearLayoutPassword=new LinearLayout(context);
			linearLayoutPassword.setLayoutParams(linearLayoutPasswordParams);
			linearLayoutPassword .setOrientation(LinearLayout.HORIZONTAL);
			linearLayoutPassword.setGravity(Gravity.CENTER_VERTICAL);
			
			LayoutParams editPasswordLabelParams=new LayoutParams(  
	                (int)(76*scale),  
	                LayoutParams.WRAP_CONTENT);  
			TextView editPasswordLabel = new TextView(context);
			editPasswordLabel .setLayoutParams(editPasswordLabelParams);
			editPasswordLabel .setText("密码:");
			editPasswordLabel .setGravity(Gravity.RIGHT);
			editPasswordLabel .setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
			
			LayoutParams editPasswordParams=new LayoutParams(  
	                (int)(444*scale),  
	                (int)(86*scale));
			editPassword = new SkyEditText(context);
			editPassword.setLayoutParams(editPasswordParams);
			editPassword.setHint("请输入你的密码");
			editPassword.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
			// The password variation masks the typed characters.
			editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			
			linearLayoutPassword.addView(editPasswordLabel);
			linearLayoutPassword.addView(editPassword);
			linearLayoutEditBase .addView(linearLayoutPassword);
			
			linearLayoutChildBase.addView(linearLayoutEditBase);
			
			//button LoginButton
			LayoutParams buttonLoginParams=new LayoutParams(  
	                (int)(520*scale),  
	                (int)(90*scale));  
			buttonLoginParams.topMargin = (int)(40*scale);
			Button buttonLogin = new Button(context);
			buttonLogin.setLayoutParams(buttonLoginParams);
			buttonLogin.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int)(520*scale), (int)(90*scale), SkyUiUtils.Color_blue));
			buttonLogin .setText("立即登录");
			buttonLogin .setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
			buttonLogin .setTextColor(SkyUiUtils.Color_white);
			buttonLogin.setOnTouchListener(new OnTouchListener(){
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int)(520*scale), (int)(90*scale), SkyUiUtils.Color_blue_click));
					}
					else if(event.getAction() == MotionEvent.ACTION_UP){
						v.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround((int)(520*scale), (int)(90*scale), SkyUiUtils.Color_blue));
					}
					return false;
				}});
			buttonLogin.setOnClickListener(new OnClickListener(){
	            public void onClick(View view) {
	            	hideAccountList();
	            	// Both field texts are trimmed before being handed to the listener along with
	            	// the fixed extra arguments 1 and null.
	            	uiLoginListener.onLoginButtonClick(editAccountName.getText().toString().trim(), editPassword.getText().toString().trim(), 1, null);
	            }
	         }); 
			
			linearLayoutChildBase.addView(buttonLogin);
			
			//button ForgotPassword
			LayoutParams textForgotPasswordParams = new LayoutParams(
					(int)(200*scale),
					(int)(80*scale));
			TextView textForgotPassword = new TextView(context);
			textForgotPassword.setLayoutParams(textForgotPasswordParams);
			textForgotPassword.setText("忘记密码？");
			textForgotPassword.setGravity(Gravity.CENTER_VERTICAL);
			textForgotPassword.setTextColor(SkyUiUtils.Color_gray);
			textForgotPassword.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
			// Darkens the link while pressed and restores gray on release; returning false lets
			// the click still reach the click listener.
			textForgotPassword.setOnTouchListener(new OnTouchListener(){
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						TextView textView = (TextView)v;
						textView.setTextColor(SkyUiUtils.Color_black);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP){
						TextView textView = (TextView)v;
						textView.setTextColor(SkyUiUtils.Color_gray);
					}
					return false;
				}});
			textForgotPassword.setOnClickListener(new OnClickListener(){
	            public void onClick(View view) {
	            	// The only effect of this click here is collapsing the account list.
	            	hideAccountList();
	            } 
			});
			
			
			LayoutParams linearLayoutForgotPasswordParams = new LayoutParams(
					(int)(520*scale),
					(int)(107*scale));
			LinearLayout linearLayoutForgotPassword = new LinearLayout(context);
			linearLayoutForgotPassword.setLayoutParams(linearLayoutForgotPasswordParams);
			linearLayoutForgotPassword.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			linearLayoutForgotPassword.addView(textForgotPassword);
			linearLayoutChildBase.addView(linearLayoutForgotPassword);
			
			//bottom button
			LayoutParams linearLayoutBottomParams = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int)(83*scale));
			LinearLayout linearLayoutBottom = new LinearLayout(context);
			linearLayoutBottom.setLayoutParams(linearLayoutBottomParams);
			linearLayoutBottom.setOrientation(LinearLayout.VERTICAL);

			LayoutParams bottomHorizontalParams=new LayoutParams(  
	                LayoutParams.MATCH_PARENT,  
	                2);
			View bottomHorizontal = new View(context);
			bottomHorizontal.setLayoutParams(bottomHorizontalParams);
			bottomHorizontal.setBackgroundColor(SkyUiUtils.Color_gray);
			linearLayoutBottom.addView(bottomHorizontal);
			
			LayoutParams linearLayoutBottomTextViewParams = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int)(83*scale));
			LinearLayout linearLayoutBottomTextView = new LinearLayout(context);
			linearLayoutBottomTextView.setLayoutParams(linearLayoutBottomTextViewParams);
			linearLayoutBottomTextView.setOrientation(LinearLayout.HORIZONTAL);
			
			LayoutParams textGuestModeParams = new LayoutParams(
					(int)(300*scale)-1,
					(int)(80*scale));
			TextView textGuestMode = new TextView(context);
			textGuestMode.setLayoutParams(textGuestModeParams);
			textGuestMode.setText("游客模式");
			textGuestMode.setTextColor(SkyUiUtils.Color_blue);
			textGuestMode.setGravity(Gravity.CENTER);
			textGuestMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
			textGuestMode.setBackgroundColor(SkyUiUtils.Color_transparent);
			textGuestMode.setOnTouchListener(new OnTouchListener(){
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						// While pressed the text sits on a rounded blue bitmap in white; on
						// release it returns to a transparent background with blue text.
						v.setBackgroundDrawable(SkyUiUtils.createOneRoundedCornerBitmap((int)(300*scale)-1, (int)(80*scale), 
								SkyUiUtils.Color_blue_click, 1));
						textGuestMode.setTextColor(Color.WHITE);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP){
						v.setBackgroundColor(SkyUiUtils.Color_transparent);
						textGuestMode.setTextColor(SkyUiUtils.Color_blue);
					}
					return false;
				}});
			// Collapses the list before handing control to the listener's guest login callback.
			textGuestMode.setOnClickListener(new OnClickListener(){
	            public void onClick(View view) {
	            	hideAccountList();
	            	uiLoginListener.onGuestLoginButtonClick();
	            } 
			});
			linearLayoutBottomTextView.addView(textGuestMode);
			
			LayoutParams bottomVericalLineParams=new LayoutParams(  
	                2,
	                LayoutParams.MATCH_PARENT
	                );  
			View bottomVerticalLine = new View(context);
			bottomVerticalLine.setLayoutParams(bottomVericalLineParams);
			bottomVerticalLine.setBackgroundColor(SkyUiUtils.Color_gray);
			linearLayoutBottomTextView.addView(bottomVerticalLine);
			
			TextView textQuickReg = new TextView(context);
			// Reuses the guest view's LayoutParams object, so both bottom actions always get the
			// same size.
			textQuickReg.setLayoutParams(textGuestModeParams);
			textQuickReg.setText("快速注册");
			textQuickReg.setTextColor(SkyUiUtils.Color_blue);
			textQuickReg.setGravity(Gravity.CENTER);
			textQuickReg.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
			textQuickReg.setBackgroundColor(SkyUiUtils.Color_transparent);
			textQuickReg.setOnTouchListener(new OnTouchListener(){
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						// Same pressed and released styling as the guest action, but drawn with
						// corner argument 3 instead of 1.
						v.setBackgroundDrawable(SkyUiUtils.createOneRoundedCornerBitmap((int)(300*scale)-1, (int)(80*scale), 
								SkyUiUtils.Color_blue_click, 3));
						textQuickReg.setTextColor(Color.WHITE);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP){
						v.setBackgroundColor(SkyUiUtils.Color_transparent);
						textQuickReg.setTextColor(SkyUiUtils.Color_blue);
					}
					return false;
				}});
			textQuickReg.setOnClickListener(new OnClickListener(){
	            public void onClick(View view) {
	            	hideAccountList();
	            	uiLoginListener.onRegButtonClick();
	            } 
			});
			linearLayoutBottomTextView.addView(textQuickReg);
			linearLayoutBottom.addView(linearLayoutBottomTextView);
			 
			linearLayoutChildBase.addView(linearLayoutBottom);
			
			// Wraps the column in a RelativeLayout so the account list, added after it, overlays
			// the rows beneath instead of pushing them down.
			RelativeLayout relativeChildBase = new RelativeLayout(context);
			
			RelativeLayout.LayoutParams relativeChildBaseParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			relativeChildBase.setLayoutParams(relativeChildBaseParams);
			relativeChildBase.addView(linearLayoutChildBase);
			
			// account history drop-down, placed right below the account name row
			accountsList = new ListView(context);
			RelativeLayout.LayoutParams listAccountsParams = new RelativeLayout.LayoutParams(          
					(int)(520*scale),  
					RelativeLayout.LayoutParams.WRAP_CONTENT);  
			// Centres the 520-unit list horizontally; with designWidth 600 and scale 1 the left
			// margin is (600 - 520) / 2 = 40. The top margin of 126 is the 40-unit gap plus the
			// 86-unit account row, which puts the list right under that row.
			listAccountsParams.leftMargin = (designWidth-(int)(520*scale))/2;
			listAccountsParams.topMargin = (int)(126*scale);
			accountsList.setLayoutParams(listAccountsParams);
			accountsList.setBackgroundColor(Color.WHITE);
			accountsList.setDivider(SkyUiUtils.getMyDrable(context,SkyUiUtils.SkyIconPath + "grayline.png"));
			accountsList.setDividerHeight(2);
			accountsList.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {

					GLog.d(""+parent);
					// The cast requires the adapter's item views to be SkyListTextView; the chosen
					// row's text is copied into the account field.
					SkyListTextView itemView= (SkyListTextView)view;
					CharSequence accountName = itemView.getText();
					
					editAccountName.setText(accountName);
					hideAccountList();
				}
			});
			// Passes this window as the adapter's third argument, the object that implements
			// OnLastLoginAccountDeletedListener.
			AccountListAdapter adapter = new AccountListAdapter(context, textFontsize, this);
			accountsList.setAdapter(adapter);
			// Starts hidden so the drop-down button's first tap shows it.
			accountsList.setVisibility(View.GONE);
			relativeChildBase.addView(accountsList);
			
			childViewParent.addView(relativeChildBase);
			// Runs last because it writes into the edit fields created above.
			showLastLoginAccount();
		}
		
		/**
		 * Fills the account and password fields from the record LastLoginAccount returns, so
		 * reopening the window shows the previous credentials.
		 */
		private void showLastLoginAccount(){
			//fill in the last logged-in account
			AccountHistoryInfo accountHistoryInfo = LastLoginAccount.getAccountHistoryInfo();
			editAccountName.setText(accountHistoryInfo.getAccountName());
			editPassword.setText(accountHistoryInfo.getPwd());
		}
		
		@Override
		public void setAccountName(String accountName) {
		}

		@Override
		public void deleted(AccountHistoryInfo accountInfo) {
		}
		
		/**
		 * A back action collapses an open account list.
		 */
		@Override
		public void goBackClick() {
			hideAccountList();
		}

		@Override
		public void onCloseWindow() {
		}
		
		
		
		/**
		 * Tapping outside the content also collapses the list.
		 */
		@Override
		public void onWindowBackGroundClick() {
			hideAccountList();
		}
		
		/**
		 * Only changes visibility when the list is showing, so calling it repeatedly or with the
		 * list already hidden does nothing.
		 */
		private void hideAccountList(){
			if(accountsList.getVisibility() == View.VISIBLE){
				accountsList.setVisibility(View.GONE);
			}
		}

		/**
		 * The window operations delegate to the base class's show, close and showErrMsg.
		 */
		@Override
		public void showWindow() {
			show();
		}

		@Override
		public void closeWindow() {
			close();
		}

		@Override
		public void showErrorMessage(String errMsg) {
			showErrMsg(errMsg);
		}
}
