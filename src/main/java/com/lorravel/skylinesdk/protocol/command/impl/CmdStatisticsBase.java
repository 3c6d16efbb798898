/*
 * Statistics event command: fixes the command name statisticsevent, sets the target URL and
 * listener, and does no preprocessing of results.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.protocol.command.CmdListener;

import org.json.JSONObject;

public class CmdStatisticsBase extends CommandBase{

	public CmdStatisticsBase(String url, CmdListener cmdListener) {
		super(url);
		setCommandName("statisticsevent");
		setCommandListener(cmdListener);
	}

	@Override
	void preprocessInfo(JSONObject result) {

	}

}
