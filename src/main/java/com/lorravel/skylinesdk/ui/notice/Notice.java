/*
 * Opens the in-game notice screen: it keeps the caller's listener in a shared static field, then
 * starts NoticeActivity with the configured notice URL.
 */
package com.lorravel.skylinesdk.ui.notice;

import android.content.Context;
import android.content.Intent;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.pay.listener.SkyOnNoticeListener;

/**
 * 公告
 *
 */
public class Notice {
	/**
	 * Read by NoticeActivity when the notice closes, so show must run first; each call replaces
	 * the previous listener.
	 */
	public static SkyOnNoticeListener mOnNoticeListener;

	/**
	 * 显示公告
	 *
	 * @param ctx
	 *            上下文
	 * @param obNoticeListener
	 *            回调接口
	 */
	public static void show(Context ctx, SkyOnNoticeListener obNoticeListener) {
		mOnNoticeListener = obNoticeListener;
		Intent intent = new Intent(ctx, NoticeActivity.class);
		intent.putExtra("url", SkyGameSDK.notice_url);
		ctx.startActivity(intent);
	}
}
