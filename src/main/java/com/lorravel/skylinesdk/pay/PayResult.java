/*
 * Integer payment result codes: 0 for succeed, 1 for failed and 2 for canceled.
 */
package com.lorravel.skylinesdk.pay;

@SuppressWarnings("unused")
public class PayResult {
    public static final int succeed = 0;
    public static final int failed = 1;
    public static final int canceled = 2;
}
