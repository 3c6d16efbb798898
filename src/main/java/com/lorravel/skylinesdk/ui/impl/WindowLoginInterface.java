/*
 * Contract for a login window: set its listener and account name, show errors, then show or close
 * it.
 */
package com.lorravel.skylinesdk.ui.impl;

import com.lorravel.skylinesdk.ui.listener.UiLoginListener;

public interface WindowLoginInterface {
	void setUiLoginListener(UiLoginListener uiLoginListener);

	void setAccountName(String accountName);

	void showErrorMessage(String message);

	void showWindow();

	void closeWindow();
}
