/*
 * Calls SkyGameSDK methods directly with listeners that append to answers, reads each result with
 * answer(), and checks the requests the local server handled. The first test's steps must run in
 * order: getExtendsCode makes a code, doJPVertifyCode checks it, and doExtends uses it and must
 * send it as transfercode to transferout. The second test starts with no saved history, so
 * autoLogin fails and reinitialize reports none. After one guestLogin, autoLogin repeats the guest
 * login and reinitialize reports history.
 */
package com.lorravel.skylinesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorravel.skylinesdk.listener.SkyExtendsListenner;
import com.lorravel.skylinesdk.listener.SkyGetExtendsCodeListenner;
import com.lorravel.skylinesdk.listener.SkyOnInitListenner;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.listener.SkyVertifyListenner;

import java.util.Arrays;

import org.cocos2dx.lua.DeviceTest;
import org.junit.Test;

/** Jobs 22, the extends and verify codes, and 24, autoLogin and reinitialize, as the game calls them. */
public class SkyGameSDKTest extends DeviceTest {

    @Test
    public void extendsCodeIsMadeVerifiedAndTransferred() {
        SkyGameSDK sdk = SkyGameSDK.getInstance(null, false);
        // Cleared so the assertion below sees only the requests that getExtendsCode makes.
        device.server.handled().clear();
        sdk.getExtendsCode(new SkyGetExtendsCodeListenner() {
            public void OnSuccess(String code) {
                answers.add(code);
            }

            public void onFailed(int code, String msg) {
                answers.add("failed " + code);
            }
        });
        String code = answer();
        // Exactly these two requests, in this order, both with empty bodies.
        assertEquals(Arrays.asList("/initialize {}", "/transfercode {}"), device.server.handled());

        SkyVertifyListenner verify = new SkyVertifyListenner() {
            public void onSuccess() {
                answers.add("verified");
            }

            public void onFailed(String msg) {
                answers.add("not verified");
            }
        };
        // An unknown code must fail verification before the real code is tried.
        sdk.doJPVertifyCode("NOSUCHCODE", verify);
        assertEquals("not verified", answer());
        sdk.doJPVertifyCode(code, verify);
        assertEquals("verified", answer());

        sdk.doExtends(code, new SkyExtendsListenner() {
            public void onSuccess() {
                answers.add("extended");
            }

            public void onFailed(int resultCode, String msg) {
                answers.add("failed " + resultCode);
            }
        });
        assertEquals("extended", answer());
        // The transfer must send the very code obtained above.
        assertTrue(device.server.handled().contains("/transferout {\"transfercode\":\"" + code + "\"}"));
    }

    @Test
    public void autoLoginAndReinitializeFollowTheSavedHistory() {
        SkyGameSDK sdk = SkyGameSDK.getInstance(null, false);
        sdk.setSkyOnLoginListener(new SkyOnLoginListener() {
            public void onLoginSuccess(String uid, boolean isGuest, boolean isAllowthridpay, String sign, String timestamp) {
                answers.add("login " + uid + " guest " + isGuest);
            }

            public void onLoginError(int code, String msg) {
                answers.add("error " + code + " " + msg);
            }
        });
        SkyOnInitListenner init = new SkyOnInitListenner() {
            public void onInitSuccess(boolean hasHistory) {
                answers.add("history " + hasHistory);
            }

            public void onInitFailed(String message) {
                answers.add("failed " + message);
            }
        };
        // With nothing saved yet, autoLogin reports error -1 with the message loginerror.
        sdk.autoLogin();
        assertEquals("error -1 loginerror", answer());
        sdk.reinitialize(init);
        assertEquals("history false", answer());

        sdk.guestLogin();
        String guest = answer();
        assertTrue(guest, guest.matches("login \\d+ guest true"));
        sdk.autoLogin();
        // autoLogin gives the same uid and guest flag as the guest login above.
        assertEquals(guest, answer());
        // A count of two guestlogin requests shows that autoLogin sent the request again and did
        // not only replay a stored result.
        assertEquals(2, device.server.handled().stream().filter(line -> line.equals("/guestlogin {}")).count());
        sdk.reinitialize(init);
        assertEquals("history true", answer());
        // No callback was left unread.
        assertTrue(answers.isEmpty());
    }
}
