/*
 * Tests for the customer service mail screen, for screens and windows started by hand, and for
 * PermissionsChecker. Mail intents are checked as the lines the console prints to Device.output,
 * using the MAIL prefix followed by the address and extras. Output is cleared before each action
 * whose lines are counted, so a count or a get(0) sees only that action. The second half of the
 * mail test has Robolectric refuse every activity start and checks that each mail path goes on
 * without leaving its screen broken.
 */
package com.lorravel.skylinesdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.lorravel.skylinesdk.PermissionsChecker;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.ui.DeviceExtends.GetExtendCodeAcitivity;
import com.lorravel.skylinesdk.ui.dialog.LodingDialog;
import com.lorravel.skylinesdk.ui.feedback.FeedBackActivity;
import com.lorravel.skylinesdk.ui.impl.PopLoading;
import com.lorravel.skylinesdk.ui.impl.PopWebViewWindow;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.DeviceTest;
import org.cocos2dx.lua.SkylineActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

/** Jobs 14 and 23, customer service mail; 26, the screens nothing opens yet; 27, PermissionsChecker. */
public class OtherScreensTest extends DeviceTest {

    /**
     * Prefix of the line printed for a started SENDTO intent. Each check appends the address and
     * then the extras it expects.
     */
    private static final String MAIL = "intent action=android.intent.action.SENDTO data=mailto:";

    @Test
    public void customerServiceOpensAMailComposer() {
        // The console command maps title to the subject and content to the text, and sends to the
        // given address.
        device.command("customerservice title=Lost content=\"my sword\" address=help@game.example");
        assertEquals(MAIL + "help@game.example extras={android.intent.extra.SUBJECT=Lost, android.intent.extra.TEXT=my sword}",
                last());

        SkyGameSDK sdk = SkyGameSDK.getInstance(device.top(), false);
        // Six topic buttons plus the exit button. Each is tapped on a freshly opened customer
        // service screen, since every tap returns to the game.
        String[] buttons = {"skyline_cs_gamequestion", "skyline_cs_account", "skyline_cs_payfailed", "skyline_cs_bugs",
                "skyline_cs_rude", "skyline_cs_others", "btn_skyline_cs_exit"};
        for (String button : buttons) {
            sdk.showCutomService();
            device.settle();
            assertTrue(device.top() instanceof CustomerServiceActivtiy);
            Device.output.clear();
            device.command("tap " + button);
            assertTrue(device.top() instanceof SkylineActivity);
            // Topic buttons must start exactly one mail intent and the btn_ exit button none:
            // skyline_cs_bugs expects 1, btn_skyline_cs_exit expects 0.
            assertEquals(button, button.startsWith("btn") ? 0 : 1, Device.output.size());
            // Topic mails go to the fixed helpdesk address with a subject that begins "- ". The
            // exit button passes through the isEmpty branch.
            assertTrue(button, Device.output.isEmpty() || Device.output.get(0).startsWith(MAIL + "support@helpdesk.example extras={android.intent.extra.SUBJECT=- "));
        }

        // a device with no mail app: each start is refused, and the game goes on
        shadowOf(device.top().getApplication()).checkActivities(true);
        Device.output.clear();
        device.command("customerservice title=Lost content=\"my sword\" address=help@game.example");
        // With the mail start refused, the command prints exactly one line, a state=2 status,
        // instead of an intent line.
        assertEquals(1, Device.output.size());
        assertTrue(last().startsWith("status state=2 cur=0 "));
        sdk.showCutomService();
        device.settle();
        // A topic tap and the feedback report must both get through the refused start;
        // FeedBackActivity must stay on top afterwards.
        device.command("tap skyline_cs_account");
        Activity game = device.top();
        game.startActivity(new Intent(game, FeedBackActivity.class));
        device.settle();
        device.command("tap feedback_report");
        assertTrue(device.top() instanceof FeedBackActivity);
    }

    @Test
    public void screensThatNothingOpensYetOpen() {
        Activity game = device.top();
        game.startActivity(new Intent(game, FeedBackActivity.class));
        device.settle();
        device.command("tap feedback_report");
        // The feedback report mails its own address, not the customer service one.
        assertTrue(Device.output.get(0).startsWith(MAIL + "support@feedback.example"));
        device.command("back");

        game.startActivity(new Intent(game, GetExtendCodeAcitivity.class));
        device.settle();
        assertTrue(device.top() instanceof GetExtendCodeAcitivity);
        device.command("back");

        LodingDialog loading = new LodingDialog(game);
        loading.showLoadingDialog();
        device.settle();
        // LodingDialog shows "Log in..." without being given text, so it is found by that label.
        assertNotNull(device.find("Log in...", false));
        loading.hideLoadingDialog();

        PopLoading.getInstance(game).show("Please wait");
        device.settle();
        assertNotNull(device.find("Please wait", false));
        PopLoading.getInstance(game).hide();

        // A one-element array lets the anonymous listener count dismissals, since a captured local
        // int cannot be changed from inside it.
        final int[] dismissed = {0};
        PopWebViewWindow help = new PopWebViewWindow(game, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissed[0]++;
            }
        });
        // Showing the same page twice must dismiss the first window, and back dismisses the
        // second, so the count reaches 2.
        help.show(device.server.url() + "help?lang=en");
        help.show(device.server.url() + "help?lang=en");
        device.settle();
        device.command("back");
        assertEquals("the second show closed the first", 2, dismissed[0]);
        // Slashes in the handled JSON appear as \/, so the expected text escapes the server URL
        // the same way. The formname is the help URL without its "?lang=en" query.
        assertTrue(device.server.handled().toString().contains("\"formname\":\"" + device.server.url().replace("/", "\\/") + "help\""));
    }

    @Test
    public void permissionsCheckerTellsWhetherOneIsMissing() {
        ShadowApplication app = shadowOf(device.top().getApplication());
        // Only INTERNET is granted, so asking about it alone finds nothing missing, while adding
        // CAMERA reports a lack.
        app.grantPermissions(Manifest.permission.INTERNET);
        PermissionsChecker checker = new PermissionsChecker(device.top());
        assertFalse(checker.lacksPermissions(Manifest.permission.INTERNET));
        assertTrue(checker.lacksPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA));
    }
}
