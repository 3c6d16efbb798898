/*
 * Constructing the object sends a GETGAMENAME request with no parameters; the result is left
 * entirely to the listener.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.protocol.command.Command;

import org.json.JSONObject;

public class CmdGetGameName extends CommandBase {
	public CmdGetGameName(CmdListener cmdListener) {
		super(SkyAddress.REQUESTURL);
		this.setCommandName(Command.GETGAMENAME);
		this.setCommandListener(cmdListener);

		this.setParJSONObject(null);
		// Each new instance sends one more request.
		doCommand();
	}

	@Override
	void preprocessInfo(JSONObject result) {
	}

}
