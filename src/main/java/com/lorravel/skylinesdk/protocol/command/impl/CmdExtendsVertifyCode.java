/*
 * Checks a verification code with a VERIFYCODE request: the constructor only prepares the command,
 * and doExtends sends {"vcode": vCode}.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.protocol.command.Command;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdExtendsVertifyCode extends CommandBase {

	public CmdExtendsVertifyCode(CmdListener cmdListener) {
		super(SkyAddress.ACCOUNTURL);
		this.setCommandName(Command.VERIFYCODE);
		this.setCommandListener(cmdListener);
	}

	/**
	 * Each call builds a fresh parameter object and sends it; the constructor alone sends nothing.
	 */
	public void doExtends(String vCode) {
		JSONObject parJSON = new JSONObject();
		try {
			parJSON.put("vcode", vCode);
			this.setParJSONObject(parJSON);
			doCommand();
		} catch (JSONException e) {
			e.printStackTrace();
			GLog.d(e.getMessage());
		}

	}

	@Override
	void preprocessInfo(JSONObject result) {
		// 无额外信息处理
	}
}
