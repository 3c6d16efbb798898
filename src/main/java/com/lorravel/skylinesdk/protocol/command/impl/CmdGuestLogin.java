/*
 * Guest login: doLogin copies the in-memory guest id into ServiceInfo's uid, then sends a
 * GUEST_LOGIN request whose results go straight to the given listener.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import android.content.Context;

import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.protocol.base.info.ServiceInfo;
import com.lorravel.skylinesdk.protocol.command.Command;

public class CmdGuestLogin {
	CmdLoginAndRegBase cmdLoginBase;
	SkyOnLoginListener onLoginListener;

	private static CmdGuestLogin instance = null;

	public synchronized static CmdGuestLogin getInstance(Context context,
			SkyOnLoginListener onLoginListener) {
		// Unlike the other getInstance methods, every call builds a new instance and replaces the
		// stored one.
		CmdGuestLogin.instance = new CmdGuestLogin(context, onLoginListener);
		return CmdGuestLogin.instance;
	}

	private CmdGuestLogin(Context context, SkyOnLoginListener onLoginListener) {
		this.onLoginListener = onLoginListener;
		cmdLoginBase = new CmdLoginAndRegBase(context, onLoginListener);
		cmdLoginBase.setCommandName(Command.GUEST_LOGIN);
	}

	public void doLogin() {
		// An empty guest id makes uid empty in memory; ServiceInfo.save would then leave the
		// stored uid unchanged.
		ServiceInfo.getInstance().setUid(ServiceInfo.getInstance().getGuestid());
		cmdLoginBase.setParJSONObject(null);
		cmdLoginBase.doCommand();
	}

}
