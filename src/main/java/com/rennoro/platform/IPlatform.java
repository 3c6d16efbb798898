/*
 * Declares the lifecycle, login, account and payment calls a platform supplies; four take
 * string-keyed argument maps.
 */
package com.rennoro.platform;

import java.util.Map;

public interface IPlatform {
	public void PreInit();
	public void Init(Map<String,Object> args);
	public void Login(Map<String,Object> args);
	public void Exit();
	public void Logout();
	public void AccountCenter();
	public void Pay(Map<String,Object> args);
	public void UserInfo(Map<String,Object> args);

}
