/*
 * Integer codes for account kinds; google and facebook are 3 and 4 here, but 1 and 2 in BindType.
 */
package com.lorravel.skylinesdk.protocol.command;

public class AccountType {
	public static final int unknow = -1;
	public static final int guest = 0;
	public static final int skyline = 1;
	public static final int bound = 2;
	public static final int google = 3;
	public static final int facebook = 4;
	public static final int kakao = 6;
}
