/*
 * Callbacks from a login screen, one per button, passing along credentials, a guest flag,
 * third-party user data or an account history entry where the button needs them.
 */
package com.lorravel.skylinesdk.ui.listener;

import com.lorravel.skylinelib.ThirdLogin.ThirdUserInfo;
import com.lorravel.skylinesdk.protocol.base.info.AccountHistoryInfo;

public interface UiLoginListener {
	public void onGuestLoginButtonClick();

	public void onRegButtonClick();

	public void onBoundButtonClick(AccountHistoryInfo lastLoginAccountBean);

	public void onLoginButtonClick(String name, String pass,int isGuest,ThirdUserInfo info);

	public void onFacebookLoginButtonClick();

	public void onGoogleLoginButtonClick();

	public void onGoBackButtonClick();
}
