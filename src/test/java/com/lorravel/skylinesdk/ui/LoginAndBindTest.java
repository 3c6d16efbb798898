/*
 * Tests for the login screen's guest dialog and for the bind screen, driven through the device
 * console. guestDialogShowing reads Robolectric's latest dialog, so it sees only the most recently
 * created dialog and passes only when that dialog is a showing ChangeAccoutDialog. The login test
 * opens the dialog three ways and declines it each time, then accepts it once and checks the guest
 * login request, the state=3 status and that the login activity is destroyed.
 */
package com.lorravel.skylinesdk.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.lorravel.skylinesdk.ui.impl.tw.ChangeAccoutDialog;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.DeviceTest;
import org.cocos2dx.lua.SkylineActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 3, LoginActivity and its guest dialog, and job 12, BindActivity. */
public class LoginAndBindTest extends DeviceTest {

    private static boolean guestDialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ChangeAccoutDialog && dialog.isShowing();
    }

    @Test
    public void loginWithoutHistoryAsksBeforeGuestLogin() {
        device.command("login");
        LoginActivity login = (LoginActivity) device.top();
        assertNotNull(device.find("skygoogle", false));
        assertNotNull(device.find("skyfacebook", false));

        // Each opener must show the guest dialog, and its negative button must close it while the
        // same LoginActivity instance stays on top.
        for (String opener : new String[] {"tap skyline_user_login", "tap rl_cancel", "back"}) {
            device.command(opener);
            assertTrue(opener, guestDialogShowing());
            device.command("tap negativeButton");
            assertFalse(guestDialogShowing());
            assertSame(login, device.top());
        }
        // No state=3 status has been printed yet, which proves none of the three declines logged
        // anyone in.
        assertFalse(Device.output.toString().contains("state=3"));

        device.command("tap skyline_user_login");
        device.command("tap positiveButton");
        assertTrue(device.server.handled().contains("/guestlogin {}"));
        assertTrue(last().matches("status state=3 .*isguest=1.*"));
        assertTrue(login.isDestroyed());
    }

    @Test
    public void bindingOpensBindActivityAndCancelClosesIt() {
        // Binding is asked for only after a guest login and a back press.
        device.command("login loginStyle=1");
        device.command("back");
        device.command("binding");
        assertTrue(device.top() instanceof BindActivity);
        assertNotNull(device.find("skybindgoogle", false));
        assertNotNull(device.find("skybindfacebook", false));
        // The cancel control must close BindActivity and return to the game.
        device.command("tap bind_rl_cancel");
        assertTrue(device.top() instanceof SkylineActivity);
    }
}
