/*
 * Constructing the object sends an FBRECOMMEND request to ACCOUNTURL and stores any recommend_url
 * from the result.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.protocol.command.Command;

import org.json.JSONObject;

/**
 * FaceBook互推
 */
public class CmdFbPage extends CommandBase {
	/**
	 * 初始化命令
	 * 
	 */
	public CmdFbPage(CmdListener cmdListener) {
		super(SkyAddress.ACCOUNTURL);
		this.setCommandName(Command.FBRECOMMEND);
		this.setCommandListener(cmdListener);

		this.setParJSONObject(null);
		doCommand();
	}

	@Override
	void preprocessInfo(JSONObject result) {
		// Writes the same static field as CmdEndPage, so whichever result is processed last
		// decides endpage_url.
		if (result.has("recommend_url"))
			SkyGameSDK.endpage_url = result.optString("recommend_url");
	}

}
