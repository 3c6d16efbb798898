/*
 * Fire-and-forget request that reports an agreement time to ACCOUNTURL; dotime wraps the value as
 * {"agreetime": value} and sends it.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.protocol.command.Command;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdAgreeTime extends CommandBase {
	public CmdAgreeTime() {
		super(SkyAddress.ACCOUNTURL);
		this.setCommandName(Command.REPORTAGREETIME);
		// Both outcomes are ignored, so a failed report is silent to callers.
		this.setCommandListener(new CmdListener() {

			@Override
			public void onSuccess(JSONObject data, String msg) {
				// 不做处理
			}

			@Override
			public void onError(int code, String msg) {
				// 不做处理
			}
		});
	}

	public void dotime(String agreetime) {
		JSONObject parJSON = new JSONObject();
		try {
			parJSON.put("agreetime", agreetime);
			this.setParJSONObject(parJSON);
			// doCommand runs only after the parameters are set; a JSONException skips the send.
			doCommand();
		} catch (JSONException e) {
			e.printStackTrace();
			GLog.d(e.getMessage());
		}
	}

	/**
	 * Only logs the result; nothing is stored.
	 */
	@Override
	void preprocessInfo(JSONObject result) {
		// 时间协议处理
		GLog.d("date---->" + result);
	}

}
