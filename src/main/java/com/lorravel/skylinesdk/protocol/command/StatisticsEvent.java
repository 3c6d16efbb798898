/*
 * Event-name strings: the INNER_ constants carry inner_-prefixed values, and the rest cover
 * lifecycle, user info and social actions.
 */
package com.lorravel.skylinesdk.protocol.command;

public class StatisticsEvent {
	public static final String INNER_COMMANDFINISH = "inner_commandfinish";// 某协议请求结束
	public static final String INNER_UISTAYTIME = "inner_uistaytime";// UI显示时长
	public static final String INNER_PAYFINISH = "inner_payfinish";// 支付完成
	public static final String INNER_PAYERROR = "inner_payerror";// 支付错误
	public static final String INNER_GOOGLEPAYERROR = "inner_googlepayerror";// 谷歌支付错误
	public static final String INNER_PAYRECORDHISTORY = "inner_payrecordhistory";// 支付成功记录

	public static final String SETUSERINFO = "setuserinfo";// 用户信息设置

	/**
	 * Values are lower case, e.g. ONRESUME is "onresume".
	 */
	public static final String ONRESUME = "onresume";// OnResume
	public static final String ONPAUSE = "onpause";// OnPause
	public static final String ONEXIT = "onexit";// OnExit

	public static final String FB_INVITE_CLICK = "fb_invite_click";// FaceBook邀请点击
	/**
	 * Value is "fb_invite", without the success part of the constant's name; the share and like
	 * constants follow the same pattern.
	 */
	public static final String FB_INVITE_SUCCESS = "fb_invite";// FaceBook邀请发送
	public static final String FB_SHARE_CLICK = "fb_share_click";// FaceBook分享点击
	public static final String FB_SHARE_SUCCESS = "fb_share";// FaceBook分享成功
	public static final String FB_LIKE_SUCCESS = "fb_like";// FaceBook点赞成功
}
