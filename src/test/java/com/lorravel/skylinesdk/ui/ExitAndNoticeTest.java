/*
 * Robolectric tests for the end page shown on exit, the exit dialog that follows it, and the
 * notice page that opens after a login, all driven through the device console. The constructor
 * passes "preinit" to DeviceTest, and every test then sends init itself before it logs in or
 * exits. The generic helper scans the front window's views by type, so the WebView, the close
 * image and the button can be reached without ids. Results are read from the front activity, the
 * last URL each WebView loaded, the requests the test server handled and the "exit" shared
 * preferences.
 */
package com.lorravel.skylinesdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.lorravel.skylinesdk.ui.endpage.EndPageActivity;
import com.lorravel.skylinesdk.ui.notice.NoticeActivity;

import org.cocos2dx.lua.DeviceTest;
import org.cocos2dx.lua.SkylineActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 11, the end page and the exit dialog, and job 15, the notice after a login. */
public class ExitAndNoticeTest extends DeviceTest {

    public ExitAndNoticeTest() {
        super("preinit");
    }

    /** The first view of the front window of that type. */
    private <T extends View> T first(Class<T> type) {
        // Walks device.views() in order and returns the first match cast to the type, so when
        // several views match, the one listed first wins. It returns null when none matches, and
        // the callers use the result without a null check.
        for (View v : device.views()) {
            if (type.isInstance(v)) {
                return type.cast(v);
            }
        }
        return null;
    }

    @Test
    public void noticeOpensAfterLoginAndCloseOrBackClosesIt() {
        device.command("init");
        // Logs in twice, leaving the notice once by its close image and once by the console's back
        // command. Both ways out must return to SkylineActivity, and the second pass also proves
        // the notice opens again on a later login.
        for (String close : new String[] {"close", "back"}) {
            device.command("login loginStyle=1");
            assertTrue(device.top() instanceof NoticeActivity);
            // The notice loads from the test server's notice path, so the expected URL is the
            // server base followed by "notice".
            assertEquals(device.server.url() + "notice", shadowOf(first(WebView.class)).getLastLoadedUrl());
            if (close.equals("close")) {
                tap(first(ImageView.class));
            } else {
                device.command("back");
            }
            // The way out is the assertion message, so a failure names which of the two broke.
            assertTrue(close, device.top() instanceof SkylineActivity);
        }
    }

    @Test
    public void exitShowsTheEndPageThenTheExitDialog() {
        device.command("init");
        device.command("exit");
        // The check searches the whole handled list as one string for the request prefix, so any
        // data after the event name is ignored.
        assertTrue(device.server.handled().toString().contains("/statisticsevent {\"event\":\"onexit\""));
        assertTrue(device.top() instanceof EndPageActivity);
        assertEquals(device.server.url() + "recommend", shadowOf(first(WebView.class)).getLastLoadedUrl());
        // Taps the Korean label on the end page, then the page's first button, which closes it
        // over the game.
        device.command("tap 다시보지않기");
        tap(first(Button.class));
        assertTrue(device.top() instanceof SkylineActivity);
        Context app = RuntimeEnvironment.getApplication();
        // getBoolean is given true as its default, so reading false proves the taps wrote the flag
        // and that it is not simply absent.
        assertFalse(app.getSharedPreferences("exit", Context.MODE_PRIVATE).getBoolean("endpage_shown", true));

        // The exit dialog now sits over the game; finding 确定 proves it is showing.
        assertNotNull(device.find("确定", false));
        // Tapping 取消 must close only the dialog: its label is gone and the game activity is not
        // finishing.
        device.command("tap 取消");
        assertNull(device.find("取消", false));
        assertFalse(device.top().isFinishing());
        // A second exit followed by back must still leave the dialog's 取消 label on screen.
        device.command("exit");
        device.command("back");
        assertNotNull("the game may ask again", device.find("取消", false));
    }

    @Test
    public void dontShowAgainSkipsTheSameEndPageAtTheNextStart() {
        // Seeds the state a "don't show again" choice leaves: endpage_shown false and endpage_url
        // equal to the page the server offers. With both set, exit goes straight to the dialog.
        // commit writes the values synchronously, so they are stored before init runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("exit", Context.MODE_PRIVATE).edit()
                .putBoolean("endpage_shown", false).putString("endpage_url", device.server.url() + "recommend").commit();
        device.command("init");
        device.command("exit");
        assertTrue(device.top() instanceof SkylineActivity);
        assertNotNull(device.find("取消", false));
    }
}
