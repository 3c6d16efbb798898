/*
 * Checks two calls that reach outside services, through the printed log and the activity stack. In
 * the first test, a pop-up request made before login prints nothing. After login and a type 9
 * userinfo, the AppsFlyer line carries the user, role, level and server ids and no setuserinfo
 * request is sent. A second pop-up request then prints the no-pop-up line. The second test runs
 * doFacebookShare twice with one callback, once ending in Continue and once in Cancel.
 */
package com.lorravel.skylinesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import org.cocos2dx.lua.DeviceTest;
import org.junit.Test;

/** Job 9's type=9 reaching AppsFlyer, and job 24's doFacebookShare with its callback and showPopWindow. */
public class OutsideServicesTest extends DeviceTest {

    @Test
    public void userInfoType9ReportsAValidUserToAppsFlyerAndThePopUpWaitsForALogin() {
        // Before any login, this call must not print showPopUp.
        SkyGameSDK.getInstance(null, false).showPopWindow("spring");
        device.settle();
        assertFalse(printed().contains("showPopUp spring"));

        device.command("login loginStyle=1");
        device.command("back");
        device.command("userinfo type=9 sluserid=100001 gameServerID=3 gameRoleID=77 gameLevel=5");
        // The lookaheads accept the four ids in any order inside the braces of the af_user_valid
        // line; for example, sluserid 100001 must appear as af_customer_user_id=100001.
        assertTrue(printed().matches("(?s).*appsflyer: af_user_valid \\{(?=[^}]*af_customer_user_id=100001)(?=[^}]*af_role_id=77)"
                + "(?=[^}]*af_level=5)(?=[^}]*af_server_id=3).*"));
        // Type 9 goes only to AppsFlyer; the server gets no setuserinfo request.
        assertFalse(device.server.handled().toString().contains("setuserinfo"));

        SkyGameSDK.getInstance(null, false).showPopWindow("spring");
        device.settle();
        assertTrue(printed().contains("igaworks: showPopUp spring (no pop-up)"));
    }

    @Test
    public void doFacebookShareOpensTheShareScreenAndReportsSuccessOrCancel() {
        FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
            public void onSuccess(Sharer.Result result) {
                answers.add("success");
            }

            public void onCancel() {
                answers.add("cancel");
            }

            public void onError(FacebookException error) {
                answers.add("error " + error.getMessage());
            }
        };
        SkyGameSDK.getInstance(null, false).doFacebookShare("http://127.0.0.1/share", callback);
        device.settle();
        assertTrue(device.top() instanceof FacebookActivity);
        // The share screen must show the shared link.
        assertNotNull(device.find("Share http://127.0.0.1/share", false));
        device.command("type email amy@example.com");
        device.command("tap Continue");
        assertEquals("success", answer());

        SkyGameSDK.getInstance(null, false).doFacebookShare("http://127.0.0.1/share", callback);
        device.settle();
        device.command("tap Cancel");
        assertEquals("cancel", answer());
        // Nothing is left in answers, so no extra callback was reported.
        assertTrue(answers.isEmpty());
    }
}
