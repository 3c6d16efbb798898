/*
 * Drives Google, Facebook and Kakao logins from the console and checks the thirdlogin requests the
 * local server handled, together with the last status line. thirdLogins keeps the requests in the
 * order they were handled, so a repeated login shows up as a repeated entry. The first test logs
 * in with Google and then shows that a plain login resends the saved account's request without
 * leaving the login or sign-in screen on top. Cancel on either sign-in leaves the login screen on
 * top and sends no request.
 */
package com.lorravel.skylinesdk.thirdlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.ui.LoginActivity;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.DeviceTest;
import org.junit.Test;

/** Jobs 3, 5 and 6, Google and Facebook login, the automatic login of a saved account, and job 24's Kakao login. */
public class ThirdLoginTest extends DeviceTest {

    /**
     * The exact thirdlogin body for the Google test e-mail: its id, empty profile fields and
     * logintype 1.
     */
    private static final String AMY_GOOGLE = "/thirdlogin {\"email\":\"amy@example.com\",\"user_id\":\"2595045032702326443\","
            + "\"gender\":\"\",\"age\":\"\",\"local\":\"\",\"user_name\":\"\",\"logintype\":\"1\"}";

    /**
     * Keeps only thirdlogin requests, in the order the server handled them.
     */
    private List<String> thirdLogins() {
        List<String> list = new ArrayList<String>();
        for (String request : device.server.handled()) {
            if (request.startsWith("/thirdlogin")) {
                list.add(request);
            }
        }
        return list;
    }

    @Test
    public void googleLoginAndTheAutomaticLoginOfTheSavedAccount() {
        device.command("login loginStyle=2");
        assertTrue(device.top() instanceof SignInHubActivity);
        device.command("type email amy@example.com");
        device.command("tap Continue");
        // After Continue, the status line must report a non-guest user with id 100002.
        assertTrue(last(), last().matches("status state=3 cur=0 last=101 .*isguest=0.*sluserid=100002.*"));

        device.command("back");
        Device.output.clear();
        device.command("login");
        // Two identical requests: one from the sign-in above and one that the saved account
        // triggers with no sign-in screen.
        assertEquals("the saved e-mail is sent again", java.util.Arrays.asList(AMY_GOOGLE, AMY_GOOGLE), thirdLogins());
        assertTrue(last(), last().matches("status state=3 .*isguest=0.*sluserid=100002.*"));
        assertTrue(!(device.top() instanceof LoginActivity) && !(device.top() instanceof SignInHubActivity));
    }

    @Test
    public void facebookLogin() {
        device.command("login loginStyle=3");
        assertTrue(device.top() instanceof FacebookActivity);
        device.command("type email bob@example.com");
        device.command("tap Continue");
        // Facebook sends logintype 2 and a non-empty user_name, unlike the Google body.
        assertTrue(thirdLogins().get(0).matches(".*\"email\":\"bob@example.com\".*\"user_name\":\"bob\",\"logintype\":\"2\"\\}"));
        assertTrue(last(), last().matches("status state=3 cur=0 last=101 .*isguest=0.*"));
    }

    @Test
    public void loginScreenButtonsOpenTheSignInsAndCancelReopensTheLoginScreen() {
        device.command("login");
        device.command("tap skygoogle");
        assertTrue(device.top() instanceof SignInHubActivity);
        device.command("tap Cancel");
        // Google's cancel reaches the login listener as code -1 with msg close and leaves state 2
        // in the status.
        assertTrue(printed().contains("$$$ onLoginError code:-1 msg:close"));
        assertTrue(lastStatus(), lastStatus().startsWith("status state=2 cur=0 last=101 err=\"login failed code:-1 msg:close\""));
        assertTrue(device.top() instanceof LoginActivity);

        device.command("tap skyfacebook");
        assertTrue(device.top() instanceof FacebookActivity);
        device.command("tap Cancel");
        // Facebook's cancel shows a toast instead of a login error.
        assertEquals("toast \"" + StringValues.UIFBCANCEL[SdkLanguage.INDEX] + "\"", last());
        assertTrue(device.top() instanceof LoginActivity);
        // Neither cancel sent a thirdlogin request.
        assertTrue(thirdLogins().isEmpty());

        device.command("tap skygoogle");
        device.command("type email amy@example.com");
        device.command("tap Continue");
        assertEquals(java.util.Arrays.asList(AMY_GOOGLE), thirdLogins());
        assertTrue(last(), last().matches("status state=3 .*isguest=0.*"));
    }

    @Test
    public void kakaoUserIdLogsInAsThirdLoginTypeSix() {
        SkyGameSDK.getInstance(null, false).loginWithKakaoUserId("kakao42");
        device.settle();
        // Kakao needs no sign-in screen: the given id goes straight into the body as user_id, with
        // logintype 6.
        assertEquals(java.util.Arrays.asList("/thirdlogin {\"email\":\"\",\"user_id\":\"kakao42\",\"gender\":\"\",\"age\":\"\","
                + "\"local\":\"\",\"user_name\":\"\",\"logintype\":\"6\"}"), thirdLogins());
        assertTrue(last(), last().matches("status state=3 .*isguest=0.*"));
    }
}
