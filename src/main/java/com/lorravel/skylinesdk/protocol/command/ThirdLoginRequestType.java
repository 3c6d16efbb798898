/*
 * Same values as BindType: google 1, facebook 2, kakao 6.
 */
package com.lorravel.skylinesdk.protocol.command;

public class ThirdLoginRequestType {
	public static final int google = 1;
	public static final int facebook = 2;
	public static final int kakao = 6;
}
