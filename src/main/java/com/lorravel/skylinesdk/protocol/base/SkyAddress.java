package com.lorravel.skylinesdk.protocol.base;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.info.SdkInfo;

public class SkyAddress {

    public final static String PAYURL = getPAYURL();

    public final static String ACCOUNTURL = getACCOUNTURL();
    public final static String USERCENTERURL = getUSERCENTERURL();
    public final static String POLICYURL = getPOLICYURL();
    public final static String REQUESTURL = getREQUESTURL();

    public final static String KRRECORDURL = getKRRRECORDUURL();

    private static String getPAYURL() {
        return SkyGameSDK.TESTMODE
                ? "https://sdkorderapi-test.vendor.example/"
                : "https://sdkorderapi.vendor.example/";
    }

    /**
     * 用来登录用的
     */
    private static String getACCOUNTURL() {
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

    private static String getKRRRECORDUURL() {
        return "https://paycompen-test.vendor.example/Payments/";
    }
}
