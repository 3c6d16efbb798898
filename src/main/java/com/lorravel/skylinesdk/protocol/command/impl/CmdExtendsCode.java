/*
 * Constructing the object sends a TRANSFERCODE request with no parameters; the response reaches
 * only the listener, since preprocessInfo does nothing.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.protocol.command.Command;

import org.json.JSONObject;

public class CmdExtendsCode extends CommandBase {
	public CmdExtendsCode(CmdListener cmdListener) {
		super(SkyAddress.ACCOUNTURL);
		this.setCommandName(Command.TRANSFERCODE);
		this.setCommandListener(cmdListener);
		this.setParJSONObject(null);
		// The listener is set before doCommand, so it is in place when the request runs.
		doCommand();
	}

	@Override
	void preprocessInfo(JSONObject result) {
	}
}
