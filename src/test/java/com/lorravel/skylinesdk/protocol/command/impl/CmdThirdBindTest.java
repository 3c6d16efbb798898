/*
 * Binds the logged-in account through the Google and Facebook buttons of the binding screen and
 * checks the requests and the console output. bindGoogle clears the output only just before
 * Continue, so each assertion sees just that bind's lines. Binding the same e-mail twice first
 * succeeds, then gives the already-bound toast and leaves SkylineActivity on top.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.DeviceTest;
import org.cocos2dx.lua.SkylineActivity;
import org.junit.Test;

/** Job 12, binding a guest to a Google or Facebook account: success, an id already bound, cancel. */
public class CmdThirdBindTest extends DeviceTest {

    public CmdThirdBindTest() {
        super("preinit", "init", "login loginStyle=1", "back");
    }

    private void bindGoogle(String email) {
        device.command("binding");
        device.command("tap skybindgoogle");
        assertTrue(device.top() instanceof SignInHubActivity);
        device.command("type email " + email);
        Device.output.clear();
        device.command("tap Continue");
    }

    @Test
    public void bindingWithGoogleSendsBindingSuccessAndAnIdAlreadyBoundIsRefused() {
        bindGoogle("amy@example.com");
        // The body carries the Google id for this e-mail, bindtype 1 and the logged-in uid 100001.
        assertTrue(device.server.handled().contains("/bind {\"email\":\"amy@example.com\",\"thirduid\":\"2595045032702326443\","
                + "\"bindtype\":\"1\",\"uid\":\"100001\"}"));
        // The output must be exactly the binding_success command followed by the success toast in
        // the SDK's language.
        assertEquals(java.util.Arrays.asList("command binding_success", "toast \"" + StringValues.UIBINDSUCCESS[SdkLanguage.INDEX] + "\""),
                Device.output);

        bindGoogle("amy@example.com");
        // A second bind of the same id prints only the already-bound toast and no success command.
        assertEquals(java.util.Arrays.asList("toast \"" + StringValues.UIBINDEXIST[SdkLanguage.INDEX] + "\""), Device.output);
        assertTrue(device.top() instanceof SkylineActivity);
    }

    @Test
    public void cancelOnEitherSignInEndsTheBindingWithoutARequest() {
        device.command("binding");
        device.command("tap skybindgoogle");
        device.command("tap Cancel");
        device.command("binding");
        device.command("tap skybindfacebook");
        assertTrue(device.top() instanceof FacebookActivity);
        device.command("tap Cancel");
        assertTrue(device.top() instanceof SkylineActivity);
        // Splitting with limit -1 keeps the trailing piece, so the number of pieces minus one
        // counts the OnCancel lines, and two means one for each sign-in.
        assertEquals(2, printed().split("\\$\\$\\$ binding OnCancel", -1).length - 1);
        // Neither cancel may send a bind request.
        assertFalse(device.server.handled().toString().contains("/bind"));
    }
}
