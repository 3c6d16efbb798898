package com.lorravel.skylinesdk.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.info.SdkInfo;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.FreshProcessRunner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

/** Job 19 (the KR product's login window) and job 20 (the CN windows), opened by SkyGameSDK.login(). */
@RunWith(FreshProcessRunner.class)
public class KrAndCnWindowsTest {

    private Device device;

    private void start(int productId, String uiType) {
        SkyGameSDK.SDKPRODUCTID = productId;
        SkyGameSDK.SDKUITYPE = uiType;
        Device.output.clear();
        device = Device.start();
        device.command("preinit");
        device.command("init");
    }

    @After
    public void stop() {
        device.stop();
    }

    private void tap(String text) {
        device.tap(device.find(text, false));
        device.settle();
    }

    private void type(String hint, String text) {
        ((EditText) device.find(hint, true)).setText(text);
    }

    /** Runs the app without moving the clock far (the CN prompt and the error banner close by timer) until the text shows. */
    private boolean shows(String text) throws InterruptedException {
        for (int i = 0; i < 1000 && device.find(text, false) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Thread.sleep(5);
        }
        return device.find(text, false) != null;
    }

    private String lastStatus() {
        String status = null;
        for (String line : Device.output) {
            status = line.startsWith("status") ? line : status;
        }
        return status;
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
