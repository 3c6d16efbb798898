package com.lorravel.skylinesdk.protocol.command;

import org.json.JSONObject;

/**
 * Result callbacks for a command. CmdAgreeTime passes one whose methods do nothing.
 */
public interface CmdListener {

	/**
	 * 返回正确时用这方法
	 *
	 * @param data
	 *            返回正确时附加到result下的数据
	 * @param msg
	 *            msg提示文字
	 */
	public void onSuccess(JSONObject data, String msg);

	/**
	 * 返回错误时用这方法
	 *
	 * @param code
	 *            返回错误代码
	 * @param msg
	 *            提示文字
	 */
	public void onError(int code, String msg);

}
