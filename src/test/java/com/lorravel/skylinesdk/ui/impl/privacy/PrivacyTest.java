/*
 * Tests for the privacy pages shown before a first login: the two KR pages, the Kakao pages loaded
 * by showPrivacy, and the single TH page. start() is overridden to do nothing, so each test sets
 * the static product id before the one-argument start. agreeRows and pages read the front window's
 * views in order, so list positions follow the order of the views on screen. Confirm must keep the
 * page open until every agreement is ticked.
 */
package com.lorravel.skylinesdk.ui.impl.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.info.SdkInfo;
import com.lorravel.skylinesdk.ui.LoginActivity;

import org.cocos2dx.lua.DeviceTest;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 19 (the KR privacy page and showPrivacy's Kakao pages) and job 21 (the TH privacy page). */
public class PrivacyTest extends DeviceTest {

    /**
     * Base of the KR policy pages; each expected URL appends a page name to it.
     */
    private static final String KR_PAGES = "https://sdkapi.example/policy/korea/privacy/Android/v2/";
    private static final String KAKAO_PAGES = "https://sdkapi.example/policy/korea/Kakao/privacy/Android/v2/";

    /** Each test sets the product before it starts the game. */
    @Override
    public void start() {
    }

    private void start(int productId) {
        SkyGameSDK.SDKPRODUCTID = productId;
        super.start();
    }

    /**
     * Collects every TextView whose text is exactly "Agree", in view order, so index 0 is the
     * first agreement and index 1 the second.
     */
    private List<View> agreeRows() {
        List<View> rows = new ArrayList<View>();
        for (View v : device.views()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals("Agree")) {
                rows.add(v);
            }
        }
        return rows;
    }

    /**
     * Collects the last URL each WebView loaded, in view order, so the expected list must follow
     * the pages' screen order.
     */
    private List<String> pages() {
        List<String> urls = new ArrayList<String>();
        for (View v : device.views()) {
            if (v instanceof WebView) {
                urls.add(shadowOf((WebView) v).getLastLoadedUrl());
            }
        }
        return urls;
    }

    @Test
    public void krPagesComeBeforeTheFirstLoginAndShowPrivacyLoadsTheKakaoPages() {
        start(SdkInfo.KR);
        device.command("login");
        assertTrue(device.top() instanceof KoPrivacyActivity);
        assertEquals(Arrays.asList(KR_PAGES + "useoppolicy", KR_PAGES + "protocalpolicy"), pages());
        tap(agreeRows().get(0));
        tap("Confirm");
        // With one agreement ticked, Confirm must keep the KR page on top.
        assertTrue("confirm needs both agreements", device.top() instanceof KoPrivacyActivity);
        tap(agreeRows().get(1));
        tap("Confirm");
        assertTrue("then the login goes on", device.top() instanceof LoginActivity);
        // isfirstIn is read with a default of true, so false proves confirming stored the
        // first-run flag.
        assertFalse(Privacy.sharedPreferences.getBoolean("isfirstIn", true));

        final boolean[] finished = {false};
        // The lambda records that showPrivacy's callback ran; a one-element array is used because
        // a lambda cannot assign a captured local.
        SkyGameSDK.getInstance(null, false).showPrivacy(() -> finished[0] = true);
        device.settle();
        assertEquals(Arrays.asList(KAKAO_PAGES + "useoppolicy", KAKAO_PAGES + "protocalpolicy"), pages());
        tap(agreeRows().get(0));
        tap(agreeRows().get(1));
        tap("Confirm");
        assertTrue(finished[0]);
    }

    @Test
    public void thPageComesBeforeTheFirstGuestLoginOnly() {
        start(SdkInfo.TH);
        SkyGameSDK.getInstance(null, false).guestLogin(true);
        device.settle();
        assertTrue(device.top() instanceof ThPrivacyActivity);
        assertEquals(Arrays.asList("https://sdkclientapi.example/policy/thailand/privacy/policy"), pages());
        tap("Confirm");
        // Confirm without Agree must keep the TH page on top.
        assertTrue("confirm needs the agreement", device.top() instanceof ThPrivacyActivity);
        tap("Agree");
        tap("Confirm");
        assertTrue(device.server.handled().contains("/guestlogin {}"));
        assertTrue(lastStatus().matches("status state=3 .*isguest=1.*"));
        // A later login must not show the TH page again, because it comes only before the first
        // guest login; the login window with Connet opens at once.
        SkyGameSDK.getInstance(null, false).login(true);
        device.settle();
        assertFalse(device.top() instanceof ThPrivacyActivity);
        assertNotNull("the login window opens at once", device.find("Connet", false));
    }
}
