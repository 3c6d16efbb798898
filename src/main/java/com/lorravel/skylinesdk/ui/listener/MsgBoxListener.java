/*
 * Callbacks for the two answers of a yes/no message box.
 */
package com.lorravel.skylinesdk.ui.listener;

public interface MsgBoxListener {
	public void onYesButtonClick();

	public void onNoButtonClick();
}
