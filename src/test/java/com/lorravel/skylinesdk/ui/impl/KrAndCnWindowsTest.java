package com.lorravel.skylinesdk.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.info.SdkInfo;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.DeviceTest;
import org.junit.Test;

/** Job 19 (the KR product's login window) and job 20 (the CN windows), opened by SkyGameSDK.login(). */
public class KrAndCnWindowsTest extends DeviceTest {

    /** Each test sets the product and the UI before it starts the game. */
    @Override
    public void start() {
    }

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
        assertTrue(lastStatus().matches("status state=3 .*isguest=1.*sluserid=100001.*"));

        SkyGameSDK.getInstance(null, false).login();
        device.settle();
        assertNotNull("the returning guest is offered binding", device.find("Connet", false));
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
        assertTrue(lastStatus().matches("status state=3 .*isguest=0.*sluserid=100002.*"));

        Device.output.clear();
        SkyGameSDK.getInstance(null, false).login();
        assertTrue("the prompt names the last account", shows("carl"));
        device.settle();
        assertTrue(device.server.handled().contains("/skylogin {\"accountname\":\"carl\",\"password\":\"secret3\"}"));
        assertTrue("and logs it in by itself", lastStatus().matches("status state=3 .*isguest=0.*sluserid=100002.*"));

        SkyGameSDK.getInstance(null, false).login();
        assertTrue(shows("Change account"));
        tap("Change account");
        assertEquals("the login window is filled in", "carl", ((TextView) device.find("请输入你的帐号", true)).getText().toString());
        type("请输入你的密码", "wrong1");
        device.tap(device.find("立即登录", false));
        assertTrue(shows("(-1)wrong account or password"));
    }
}
