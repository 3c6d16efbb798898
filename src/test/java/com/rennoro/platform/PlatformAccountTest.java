/*
 * Console tests for init, guest login, switching account, logout, user info and the resume and
 * pause session lines. The constructor passes "preinit" to DeviceTest, so each test sends init
 * before logging in. Status lines printed by the console are compared as text, with the state, the
 * cur and last values, the error message and the sorted params. The test server can be stopped and
 * restarted to force network failures, and its handled list shows which requests reached it and in
 * what order.
 */
package com.rennoro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorravel.skylinelib.http.HttpsDataRequest;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnInitListenner;
import com.lorravel.skylinesdk.protocol.base.info.AccountInfo;
import com.lorravel.skylinesdk.protocol.base.info.AccountListHistory;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.DeviceTest;
import org.json.JSONObject;
import org.junit.Test;

/** Jobs 2 Init, 4 guest login, 7 switch account, 8 Logout, 9 UserInfo and 16 resume and pause, through the console. */
public class PlatformAccountTest extends DeviceTest {

    /**
     * Params every successful init status carries besides autoLogin. The failed status carries
     * only build and version.
     */
    private static final String INIT_PARAMS = "build=1, platName=skylineGlobal, platSupport=13, version=1.0";

    public PlatformAccountTest() {
        super("preinit");
    }

    @Test
    public void initAnswersThePlatformAndAutoLoginFromTheSavedHistory() {
        // The server is stopped, so the first init fails with the network error text from the
        // current language column.
        device.server.stop();
        device.command("init");
        String failed = "init failed msg:" + StringValues.NETERROR[SdkLanguage.INDEX];
        assertTrue(Device.output.contains("error " + failed));
        assertEquals("status state=1 cur=0 last=100 err=\"" + failed + "\" params={build=1, version=1.0}", last());
        device.server.restart();
        device.command("init");
        assertEquals("status state=2 cur=0 last=100 err=\"\" params={autoLogin=false, " + INIT_PARAMS + "}", last());
        List<String> handled = new ArrayList<>(device.server.handled());
        // Sorts everything after the first request, so /initialize must come first while the other
        // two may arrive in either order. For example, initialize, recommendgame, fbrecommend
        // becomes initialize, fbrecommend, recommendgame.
        Collections.sort(handled.subList(1, handled.size()));
        assertEquals("the end page and Facebook page requests may come in either order",
                Arrays.asList("/initialize {}", "/fbrecommend {}", "/recommendgame {}"), handled);
        // The check is a class-name prefix, so it rules out HttpsDataRequest and any class nested
        // in it as the JVM-wide default hostname verifier.
        assertFalse("requests check their hosts on their own connections only",
                HttpsURLConnection.getDefaultHostnameVerifier().getClass().getName().startsWith(HttpsDataRequest.class.getName()));

        device.command("login loginStyle=1");
        SkyOnInitListenner game = new SkyOnInitListenner() {
            public void onInitSuccess(boolean hasHistory) {
                answers.add("autoLogin " + hasHistory);
            }

            public void onInitFailed(String message) {
                answers.add("failed " + message);
            }
        };
        // Initialising with a saved guest answers autoLogin true. The same listener, called again
        // after the server stops, gets the network error, so exactly two answers arrive, in that
        // order.
        SkyGameSDK sdk = SkyGameSDK.getInstance(null, false);
        sdk.initialize(game);
        device.settle();
        device.server.stop();
        sdk.initialize(game);
        device.settle();
        assertEquals(Arrays.asList("autoLogin true", "failed " + StringValues.NETERROR[SdkLanguage.INDEX]), answers);
    }

    @Test
    public void guestLoginSwitchAccountAndLogout() {
        device.command("init");
        device.command("login loginStyle=1");
        // Group 1 captures sluserid, so replaceAll with "$1" leaves only the id to compare with
        // SkyGameSDK.uid. sign and timestamp change on every run, so only their shape is matched.
        String guest = "status state=3 cur=0 last=101 err=\"\" params=\\{autoLogin=false, build=1, isguest=1, "
                + "platName=skylineGlobal, platSupport=13, sign=\\w+, sluserid=(\\d+), timestamp=\\d+, version=1.0\\}";
        String loggedIn = last();
        assertTrue(loggedIn, loggedIn.matches(guest));
        assertEquals(loggedIn.replaceAll(guest, "$1"), SkyGameSDK.uid);
        assertEquals(1, AccountListHistory.getList().size());

        Device.output.clear();
        device.command("login loginStyle=1");
        // A second guest login first prints a state=2 status with cur=101 and then a new guest
        // status; the server sees two guest login requests.
        assertTrue(Device.output.get(0).startsWith("status state=2 cur=101 last=101 "));
        assertTrue(last().matches(guest));
        assertEquals(2, device.server.handled().stream().filter(line -> line.equals("/guestlogin {}")).count());

        device.command("logout");
        // Logout reports state 2 with last=102 and empties the saved history.
        assertTrue(last().startsWith("status state=2 cur=0 last=102 "));
        assertTrue(AccountListHistory.getList().isEmpty());
    }

    @Test
    public void userInfoIsSentAsAnEventAndKeptInAccountInfo() throws Exception {
        device.command("init");
        device.command("login loginStyle=1");
        device.command("userinfo type=1 gameServerID=7 gameLevel=12 gameRoleID=r1 gameRoleName=Hero gameAccountId=a9 gameVipLv=3");
        // The user info fields as the server must receive them, all as strings, including the
        // numeric ones.
        String fields = "{\"gameserverid\":\"7\",\"gamelevel\":\"12\",\"gameroleid\":\"r1\",\"gamerolename\":\"Hero\","
                + "\"gameaccountid\":\"a9\",\"gameviplv\":\"3\"}";
        assertTrue(device.server.handled().contains("/statisticsevent {\"event\":\"setuserinfo\",\"data\":" + fields + "}"));
        JSONObject kept = AccountInfo.getInstance().toJSON();
        JSONObject sent = new JSONObject(fields);
        // Every field sent must also be kept in AccountInfo as the same string.
        for (String key : new String[] {"gameserverid", "gamelevel", "gameroleid", "gamerolename", "gameaccountid", "gameviplv"}) {
            assertEquals(key, sent.getString(key), kept.getString(key));
        }
    }

    @Test
    public void resumeStartsTheSessionAndSendsOnResumeAndPauseEndsIt() {
        device.command("init");
        // the notice that opens after login covers the game, and Back brings the game to the front again
        assertTrue(printedDuring("login loginStyle=1").contains("igaworks: endSession"));
        // No onresume has reached the server yet, so the event checked below can only come from
        // the back press.
        assertFalse(device.server.handled().toString().contains("onresume"));
        // Bringing the game back prints the session start and sends onresume with empty data.
        assertTrue(printedDuring("back").contains("igaworks: startSession"));
        assertTrue(device.server.handled().contains("/statisticsevent {\"event\":\"onresume\",\"data\":{}}"));
    }
}
