/*
 * Tests for FBlikeActivity, opened by the console's facebook command: the banner images fetched
 * from the test server, the info dialog, and the like, invite, share and exit buttons. Each button
 * is checked by the exact lines it prints to Device.output and by the statistics events the server
 * receives. The share test goes through the Facebook SDK's own activity and returns to the page
 * once the share completes.
 */
package com.lorravel.skylinesdk.ui.fblike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.facebook.FacebookActivity;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.DeviceTest;
import org.cocos2dx.lua.SkylineActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 13, the Facebook page: banner, info dialog, like, share, invite and exit. */
public class FBlikeActivityTest extends DeviceTest {

    @Test
    public void facebookPageShowsTheServersPageAndReportsEachButton() {
        device.command("facebook");
        String url = device.server.url();
        assertTrue(device.top() instanceof FBlikeActivity);
        // Both banner images must already have been requested from the test server when the page
        // opens.
        assertTrue(device.server.handled().containsAll(java.util.Arrays.asList("/images/banner1.png", "/images/banner2.png")));
        View banner = device.find("bv_banner", false);
        ImageView page = null;
        // The banner's images sit two levels below it. The first ImageView whose grandparent is
        // the banner view is taken as the page on show.
        for (View v : device.views()) {
            if (page == null && v instanceof ImageView && v.getParent().getParent() == banner) {
                page = (ImageView) v;
            }
        }
        // A non-null drawable shows the downloaded image was set on the page.
        assertNotNull("the first banner image is shown", page.getDrawable());

        Device.output.clear();
        tap(banner);
        // Either banner may be current, so the pattern accepts banner1 or banner2. The whole
        // output is the failure message.
        assertTrue(Device.output.toString(), Device.output.get(0).matches("intent action=android.intent.action.VIEW data=" + url + "fbpage/banner[12]"));

        device.command("tap tv_info");
        // The info dialog is read through Robolectric's latest dialog; its web view is found by
        // id, and its exit control must hide it.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof FBlikeDialog && info.isShowing());
        assertNotNull(device.find("fb_activity_webview", false));
        device.command("tap iv_fb_wv_exit");
        assertFalse(info.isShowing());

        Device.output.clear();
        device.command("tap btn_like");
        device.command("tap btn_invite");
        // Like and invite each print their facebook command and then open their page, in that
        // order, with no other lines between or after them.
        assertEquals(java.util.Arrays.asList("command facebook_1", "intent action=android.intent.action.VIEW data=" + url + "fbpage/home",
                "command facebook_3", "intent action=android.intent.action.VIEW data=" + url + "fbpage/invite"), Device.output);
        String events = device.server.handled().toString();
        // Both statistics events are looked up in the handled list turned into one string.
        assertTrue(events.contains("/statisticsevent {\"event\":\"fb_like\"") && events.contains("/statisticsevent {\"event\":\"fb_invite_click\""));

        device.command("tap btn_exit");
        assertTrue(device.top() instanceof SkylineActivity);
    }

    @Test
    public void shareOnTheFacebookPageSendsFacebook2AndTheShareEvent() {
        device.command("facebook");
        device.command("tap btn_share");
        // Share opens the Facebook SDK's activity, which names the share URL served by the test
        // server.
        assertTrue(device.top() instanceof FacebookActivity);
        assertTrue(device.find("Share " + device.server.url() + "fbpage/share", false) != null);
        device.command("type email amy@example.com");
        Device.output.clear();
        // Tapping Continue completes the share: only facebook_2 is printed and FBlikeActivity is
        // back on top. The server then holds both the share click event and the share event.
        device.command("tap Continue");
        assertEquals(java.util.Arrays.asList("command facebook_2"), Device.output);
        assertTrue(device.top() instanceof FBlikeActivity);
        String requests = device.server.handled().toString();
        assertTrue(requests, requests.contains("/statisticsevent {\"event\":\"fb_share_click\"") && requests.contains("/statisticsevent {\"event\":\"fb_share\""));
    }
}
