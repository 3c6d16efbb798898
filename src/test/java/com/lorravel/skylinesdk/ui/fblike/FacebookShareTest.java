package com.lorravel.skylinesdk.ui.fblike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.FacebookActivity;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.FreshProcessRunner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 13, the Facebook page's share through the Facebook share screen. */
@RunWith(FreshProcessRunner.class)
public class FacebookShareTest {

    private Device device;

    @Before
    public void start() {
        Device.output.clear();
        device = Device.start();
    }

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void shareOnTheFacebookPageSendsFacebook2AndTheShareEvent() {
        device.command("preinit");
        device.command("init");
        device.command("facebook");
        device.command("tap btn_share");
        assertTrue(device.top() instanceof FacebookActivity);
        assertTrue(device.find("Share " + device.server.url() + "fbpage/share", false) != null);
        device.command("type email amy@example.com");
        Device.output.clear();
        device.command("tap Continue");
        assertEquals(java.util.Arrays.asList("command facebook_2"), Device.output);
        assertTrue(device.top() instanceof FBlikeActivity);
        String requests = device.server.handled().toString();
        assertTrue(requests, requests.contains("/statisticsevent {\"event\":\"fb_share_click\"") && requests.contains("/statisticsevent {\"event\":\"fb_share\""));
    }
}
