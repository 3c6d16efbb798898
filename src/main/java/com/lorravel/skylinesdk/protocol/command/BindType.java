/*
 * Integer codes for binding; kakao shares 6 with AccountType.
 */
package com.lorravel.skylinesdk.protocol.command;

public class BindType {
	public static final int google = 1;
	public static final int facebook = 2;
	public static final int kakao = 6;
}
