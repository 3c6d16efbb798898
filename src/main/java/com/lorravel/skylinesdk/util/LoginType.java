/*
 * Enumerates five sign-in methods: a guest option and four third-party account kinds.
 */
package com.lorravel.skylinesdk.util;

public enum LoginType {

	GUEST,
	FACEBOOK,
	GOOGLE,
	WECHAT,
	QQ

}
