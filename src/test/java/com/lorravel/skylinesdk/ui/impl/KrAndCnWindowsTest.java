/*
 * Tests for the KR and CN login windows opened by SkyGameSDK.login(), and for how the device
 * locale picks SdkLanguage's column and code. start() is overridden to do nothing, so each test
 * sets the static SDKPRODUCTID and SDKUITYPE, and a locale where needed, before it calls the
 * two-argument start. The @After method puts back the locale captured when the test object was
 * built. Windows are driven by their visible text through the tap, type and shows helpers, and
 * server replies are checked in the handled list and the last status line.
 */
package com.lorravel.skylinesdk.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.info.SdkInfo;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import java.util.Locale;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.DeviceTest;
import org.junit.After;
import org.junit.Test;

/**
 * Job 19 (the KR product's login window) and job 20 (the CN windows), opened by SkyGameSDK.login(),
 * and the device's language, which SdkLanguage reads once as the game starts.
 */
public class KrAndCnWindowsTest extends DeviceTest {

    /**
     * Read when the test object is created, before any test changes the default, so
     * restoreTheLocale can put back the device's own locale.
     */
    private final Locale deviceLocale = Locale.getDefault();

    /** Each test sets the product and the UI before it starts the game. */
    @Override
    public void start() {
    }

    @After
    public void restoreTheLocale() {
        Locale.setDefault(deviceLocale);
    }

    /**
     * The product and UI fields are static, so every test sets both before starting and none
     * relies on a value left by another test.
     */
    private void start(int productId, String uiType) {
        SkyGameSDK.SDKPRODUCTID = productId;
        SkyGameSDK.SDKUITYPE = uiType;
        super.start();
    }

    @Test
    public void krWindowLogsInAGuestAndOffersBindingWhenItReturns() {
        start(SdkInfo.KR, "TW");
        SkyGameSDK.getInstance(null, false).login();
        device.settle();
        assertNotNull(device.find("Google", false));
        assertNotNull(device.find("Facebook", false));
        tap("Quick Login");
        assertTrue(device.server.handled().contains("/guestlogin {}"));
        // The guest login must report state 3, isguest=1 and sluserid 100001.
        assertTrue(lastStatus().matches("status state=3 .*isguest=1.*sluserid=100001.*"));

        // A second login, with the guest now saved, must show Connet, the offer to bind.
        SkyGameSDK.getInstance(null, false).login();
        device.settle();
        assertNotNull("the returning guest is offered binding", device.find("Connet", false));
    }

    @Test
    public void koreanRegisterWindowHasNoConsentBoxAndItsSpacerKeepsRegisterOn() {
        // Set before start, because a locale changed afterwards would not reach SdkLanguage.
        Locale.setDefault(Locale.KOREA);
        start(SdkInfo.KR, "TW");
        SkyGameSDK.getInstance(null, false).login();
        device.settle();
        tap(StringValues.UIregist[3]);
        // After the tap, the register button is found by the same text and must already be
        // enabled, with no consent box to tick.
        Button register = (Button) device.find(StringValues.UIregist[3], false);
        assertTrue(register.isEnabled());
        ViewGroup form = (ViewGroup) register.getParent();
        // The spacer is the view just before the register button in its parent. Tapping it twice
        // would toggle a consent box off and on, so register must stay enabled throughout.
        View spacer = form.getChildAt(form.indexOfChild(register) - 1);
        tap(spacer);
        tap(spacer);
        assertTrue("touching the spacer gives no consent to take back", register.isEnabled());
    }

    @Test
    public void hongKongTraditionalChineseGetsTheTraditionalColumn() {
        Locale.setDefault(Locale.forLanguageTag("zh-Hant-HK"));
        start(SdkInfo.TH, "TW");
        // A Hong Kong Traditional Chinese locale selects column 2 and code 852.
        assertEquals(2, SdkLanguage.INDEX);
        assertEquals(852, SdkLanguage.CODE);
    }

    @Test
    public void cnRegistersByNameThenThePromptLogsInOrChangesAccount() throws Exception {
        start(SdkInfo.TH, "CN");
        SkyGameSDK.getInstance(null, false).login();
        device.settle();
        tap("快速注册");
        type("请输入你的帐号", "carl");
        type("请输入你的密码", "secret3");
        tap("立即注册");
        assertTrue(device.server.handled().contains("/regnameaccount {\"accountname\":\"carl\",\"password\":\"secret3\"}"));
        // The name registration must report a logged-in account, isguest=0 and sluserid 100002.
        assertTrue(lastStatus().matches("status state=3 .*isguest=0.*sluserid=100002.*"));

        Device.output.clear();
        SkyGameSDK.getInstance(null, false).login();
        // Checked before settle, which would run the app on past the prompt into the login it
        // starts by itself.
        assertTrue("the prompt names the last account", shows("carl"));
        device.settle();
        assertTrue(device.server.handled().contains("/skylogin {\"accountname\":\"carl\",\"password\":\"secret3\"}"));
        assertTrue("and logs it in by itself", lastStatus().matches("status state=3 .*isguest=0.*sluserid=100002.*"));

        SkyGameSDK.getInstance(null, false).login();
        assertTrue(shows("Change account"));
        tap("Change account");
        // Change account must reopen the login window with the last account name already entered.
        assertEquals("the login window is filled in", "carl", ((TextView) device.find("请输入你的帐号", true)).getText().toString());
        type("请输入你的密码", "wrong1");
        // device.tap is used directly, as in tapShows, so shows can catch the short-lived error
        // banner before the app runs on.
        device.tap(device.find("立即登录", false));
        assertTrue(shows("(-1)wrong account or password"));
    }
}
