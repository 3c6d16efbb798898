/*
 * Contract for a register window: set its button caption and listener, show errors, then show or
 * close it.
 */
package com.lorravel.skylinesdk.ui.impl;

import com.lorravel.skylinesdk.ui.listener.UiRegisterListener;

public interface WindowRegisterInterface {

	void setButtonCaption(String buttonCapton);

	void setUiRegisterListener(UiRegisterListener uiRegisterListener);

	void closeWindow();

	void showWindow();

	void showErrorMessage(String message);

}
