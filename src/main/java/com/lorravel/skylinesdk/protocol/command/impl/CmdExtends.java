/*
 * Sends a TRANSFEROUT request carrying a transfer code once doExtends is called; results reach
 * only the listener given to the constructor.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.protocol.command.Command;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdExtends extends CommandBase {
	public CmdExtends(CmdListener cmdListener) {
		super(SkyAddress.ACCOUNTURL);
		this.setCommandName(Command.TRANSFEROUT);
		this.setCommandListener(cmdListener);
	}

	/**
	 * Each call replaces the parameters with {"transfercode": extendsCode} and sends again.
	 */
	public void doExtends(String extendsCode) {
		JSONObject parJSON = new JSONObject();
		try {
			parJSON.put("transfercode", extendsCode);
			this.setParJSONObject(parJSON);
			doCommand();
		} catch (JSONException e) {
			e.printStackTrace();
			GLog.d(e.getMessage());
		}
	}

	/**
	 * No local state is updated from the result.
	 */
	@Override
	void preprocessInfo(JSONObject result) {
	}
}
