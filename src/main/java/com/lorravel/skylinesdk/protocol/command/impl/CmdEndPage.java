/*
 * Constructing the object sends a RECOMMENDGAME request with no parameters to REQUESTURL, and
 * preprocessInfo copies recommend_url into SkyGameSDK.endpage_url.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.protocol.command.Command;

import org.json.JSONObject;

/**
 * 互推
 */
public class CmdEndPage extends CommandBase {
	public CmdEndPage(CmdListener cmdListener) {
		super(SkyAddress.REQUESTURL);
		this.setCommandName(Command.RECOMMENDGAME);
		this.setCommandListener(cmdListener);

		this.setParJSONObject(null);
		doCommand();

	}

	@Override
	void preprocessInfo(JSONObject result) {
		// If the key is absent, endpage_url keeps its previous value.
		if (result.has("recommend_url"))
			SkyGameSDK.endpage_url = result.optString("recommend_url");
	}

}
