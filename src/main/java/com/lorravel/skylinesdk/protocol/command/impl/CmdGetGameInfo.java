/*
 * Constructing the object sends a GETGAMEINFO request to REQUESTURL with {"appid": appid}; the
 * result goes only to the listener.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.protocol.command.Command;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdGetGameInfo extends CommandBase {

	public CmdGetGameInfo(String appid, CmdListener cmdListener) {
		super(SkyAddress.REQUESTURL);
		this.setCommandName(Command.GETGAMEINFO);
		this.setCommandListener(cmdListener);

		JSONObject parJson = new JSONObject();
		try {
			parJson.put("appid", appid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Parameters are set before doCommand, which runs inside the constructor, so no separate
		// send call is needed.
		this.setParJSONObject(parJson);
		doCommand();
	}

	@Override
	void preprocessInfo(JSONObject result) {
	}

}
