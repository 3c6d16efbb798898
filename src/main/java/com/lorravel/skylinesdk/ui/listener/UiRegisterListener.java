/*
 * Callbacks from a registration screen: go back, switch to mobile, or register with a name and
 * password.
 */
package com.lorravel.skylinesdk.ui.listener;

public interface UiRegisterListener {
	public void onGoBackButtonClick();
	public void onGoMobileButtonClick();
	public void onRegButtonClick(String name, String pass);
}
