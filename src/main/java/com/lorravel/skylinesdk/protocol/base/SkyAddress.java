/*
 * Resolves each server base URL once, when the class loads. The choice depends on
 * SkyGameSDK.TESTMODE and, for the account URL, on SkyGameSDK.SDKPRODUCTID, so both must be set
 * before SkyAddress is first used. Each URL then passes through onServer, which can point all of
 * them at one override server read from a system property.
 */
package com.lorravel.skylinesdk.protocol.base;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.info.SdkInfo;

public class SkyAddress {

    /** When set (e.g. "http://127.0.0.1:8080/"), it replaces the scheme and host of every URL below. */
    public final static String SERVER = System.getProperty("skyline.server");

    /**
     * SERVER is declared above these fields so that it is set before onServer runs during static
     * initialization. If it were moved below them, every override would be ignored.
     */
    public final static String PAYURL = onServer(getPAYURL());

    public final static String ACCOUNTURL = onServer(getACCOUNTURL());
    public final static String USERCENTERURL = onServer(getUSERCENTERURL());
    public final static String POLICYURL = onServer(getPOLICYURL());
    public final static String REQUESTURL = onServer(getREQUESTURL());

    public final static String KRRECORDURL = onServer(getKRRECORDURL());

    /**
     * Replaces the scheme, the host and the first slash but keeps the path, so a URL whose path is
     * Payments/ becomes SERVER followed by Payments/. replaceFirst reads SERVER as a replacement
     * string, which means a $ or backslash in it is treated specially.
     */
    private static String onServer(String url) {
        return SERVER == null ? url : url.replaceFirst("^https?://[^/]+/", SERVER);
    }

    private static String getPAYURL() {
        return SkyGameSDK.TESTMODE
                ? "https://sdkorderapi-test.vendor.example/"
                : "https://sdkorderapi.vendor.example/";
    }

    /**
     * 用来登录用的
     */
    private static String getACCOUNTURL() {
        // There are four outcomes: a test or live host, each either the JP host when SDKPRODUCTID
        // equals SdkInfo.JP or the general host otherwise.
        return SkyGameSDK.TESTMODE
                ? SdkInfo.JP == SkyGameSDK.SDKPRODUCTID?"https://jpucenter-test.vendor.example/":"https://sdkapi-test.vendor.example/"
                : SdkInfo.JP == SkyGameSDK.SDKPRODUCTID?"https://jpucenter.vendor.example/":"https://sdkapi.vendor.example/";
    }

    /**
     * 普通的请求
     */
    private static String getREQUESTURL() {
        return SkyGameSDK.TESTMODE
                ? "https://sdkclientapi-test.vendor.example/"
                : "https://sdkclientapi.vendor.example/";
    }

    private static String getUSERCENTERURL() {
        return "http://ucenter.vendor.example/mobile";
    }

    private static String getPOLICYURL() {
        return "https://sdkclientapi.vendor.example/Platformpolicy";
    }

    private static String getGameRoleInfo() {
        return "https://sdkclientapi.vendor.example/Platformpolicy";
    }

    private static String getKRRECORDURL() {
        return SkyGameSDK.TESTMODE
                ? "https://paycompen-test.vendor.example/Payments/"
                : "https://paycompen.vendor.example/Payments/";
    }
}
