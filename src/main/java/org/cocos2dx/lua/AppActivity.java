package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's own activity. It keeps the running instance, which the platform bridge hands to the SDK.
 */
public class AppActivity extends Cocos2dxActivity
{
	private static AppActivity instance;

	public static AppActivity getInstance()
	{
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this;
	}
}
