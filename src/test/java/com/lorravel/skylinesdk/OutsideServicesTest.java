package com.lorravel.skylinesdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.FacebookActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.FreshProcessRunner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 9's type=9 reaching AppsFlyer, and job 24's doFacebookShare and showPopWindow. */
@RunWith(FreshProcessRunner.class)
public class OutsideServicesTest {

    private Device device;
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void start() {
        Device.output.clear();
        device = Device.start();
        device.command("preinit");
        device.command("init");
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void stop() {
        System.setOut(console);
        device.stop();
    }

    @Test
    public void userInfoType9ReportsAValidUserToAppsFlyerAndThePopUpWaitsForALogin() {
        SkyGameSDK.getInstance(null, false).showPopWindow("spring");
        device.settle();
        assertFalse(printed.toString().contains("showPopUp spring"));

        device.command("login loginStyle=1");
        device.command("back");
        device.command("userinfo type=9 sluserid=100001 gameServerID=3 gameRoleID=77 gameLevel=5");
        assertTrue(printed.toString().matches("(?s).*appsflyer: af_user_valid \\{(?=[^}]*af_customer_user_id=100001)(?=[^}]*af_role_id=77)"
                + "(?=[^}]*af_level=5)(?=[^}]*af_server_id=3).*"));
        assertFalse(device.server.handled().toString().contains("setuserinfo"));

        SkyGameSDK.getInstance(null, false).showPopWindow("spring");
        device.settle();
        assertTrue(printed.toString().contains("igaworks: showPopUp spring (no pop-up)"));
    }

    @Test
    public void doFacebookShareOpensTheShareScreenWithTheLink() {
        SkyGameSDK.getInstance(null, false).doFacebookShare("http://example.com/event", null);
        device.settle();
        assertTrue(device.top() instanceof FacebookActivity);
        assertNotNull(device.find("Share http://example.com/event", false));
    }
}
