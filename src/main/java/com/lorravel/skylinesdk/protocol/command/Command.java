/*
 * Request-name strings that the command classes hand to setCommandName.
 */
package com.lorravel.skylinesdk.protocol.command;

public interface Command {

	public static final String INITIALIZE = "initialize";// 初始化启动
	public static final String REG_MOBILE_ACCOUNT = "regmobileaccount";// 手机帐号注册
	public static final String REG_NAME_ACCOUNT = "regnameaccount";// 普通帐号注册
	public static final String REG_EMAIL_ACCOUNT = "regemailaccount";// 邮箱注册
	public static final String SKY_LOGIN = "skylogin";// 普通方式登录
	public static final String GUEST_LOGIN = "guestlogin";// 游客方式登录
	public static final String THIRD_LOGIN = "thirdlogin";// 第三方方式登录
	public static final String REQUEST_FINDPASSWORD_CODE = "requestfindpasswordcode";// 请求找回密码验证码
	public static final String REQUEST_MOBILE_REGCODE = "requestmobileregcode";// 请求注册验证码
	public static final String FIND_PASSWORD = "findpassword";// 找回密码
	public static final String BOUND_EMAIL = "boundemail";// 绑定邮箱
	public static final String BOUND_MOBILE = "boundmobile";// 绑定手机
	/**
	 * The value "bind" differs from the constant's name; the string, not the identifier, is what
	 * setCommandName receives.
	 */
	public static final String THIRD_BIND = "bind";// 三方绑定
	public static final String RECOMMENDGAME = "recommendgame";// 互推
	/**
	 * The only value containing a slash, so it reads like a path segment rather than a plain name.
	 */
	public static final String PAY_VNPTPAY = "vnptepay/preorder";// VNPT支付
	public static final String REPORTERR = "reporterr";// 错误日志上报
	public static final String PAY_RECORD = "payrecord";// 支付记录查询
	/**
	 * Value is just "record", unlike the constant's name.
	 */
	public static final String KRRECORD = "record";// 韩国支付记录查询
	public static final String VERIFYCODE = "verifycode";// 验证码匹配
	public static final String TRANSFERCODE = "transfercode";// 转移角色
	public static final String PAY_ORDERSTATUS = "orderstatus";// 订单状态查询
	public static final String PAY_SUBMITORDER = "submitorder";// 订单提交
	/**
	 * CmdExtendsCode sends TRANSFERCODE with no parameters, CmdExtendsVertifyCode sends VERIFYCODE
	 * with a vcode, and CmdExtends sends this name with a transfercode.
	 */
	public static final String TRANSFEROUT = "transferout";// 角色转移提交
	public static final String GETGAMENAME = "getgamename";// 得到游戏英文名称

	/**
	 * CmdFbPage uses this name while CmdEndPage uses RECOMMENDGAME; both store recommend_url into
	 * the same field.
	 */
	public static final String FBRECOMMEND = "fbrecommend";// 互推

	public static final String REPORTAGREETIME = "reportagreetime";// 服务器协议同意上报
	public static final String STATISTICS_EVENT = "statisticsevent";// 统计上报
	public static final String GETGAMEINFO = "getgameinfo";// 得到游戏信息


}
