/*
 * Single-method callback that passes one string to OnFinish.
 */
package com.lorravel.skylinesdk.protocol.base.info;

public interface SkyOnGetIdfaLisener {
	public void OnFinish(String aaid);
}
