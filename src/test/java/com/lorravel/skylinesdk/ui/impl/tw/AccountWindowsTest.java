/*
 * Tests for the TW account windows on a 1080x1920 phone: email registration, login with a saved
 * account, input checks, binding a guest to an email, the user centre and deleting saved accounts.
 * Each flow is driven by visible text, and server requests are checked with sent and results with
 * lastStatus. tapShows reads a text before the app runs on, so banners that hide after 2 s can
 * still be caught. Saved accounts are read back through AccountListHistory. The constructor test
 * builds each custom view from both of its constructors and checks the child count and the clear
 * button's width.
 */
package com.lorravel.skylinesdk.ui.impl.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.info.AccountHistoryInfo;
import com.lorravel.skylinesdk.protocol.base.info.AccountListHistory;
import com.lorravel.skylinesdk.ui.impl.ActivityWebViewWindow;
import com.lorravel.skylinesdk.ui.impl.SkyEditText;
import com.lorravel.skylinesdk.ui.impl.SkyListTextView;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.DeviceTest;
import org.junit.Test;

import java.util.List;

/** Job 18: the TW account windows that SkyGameSDK.login() opens, on a 1080x1920 phone. */
public class AccountWindowsTest extends DeviceTest {

    private void openLoginWindow() {
        SkyGameSDK.getInstance(null, false).login();
        device.settle();
    }

    /**
     * Fills the email field and both password fields with the same password, then ticks the
     * consent box; Register stays disabled until the box is ticked.
     */
    private void fillRegisterWindow(String email, String password) {
        type("Enter your email", email);
        type("Enter your password", password);
        type("Enter your password again", password);
        tap("I have read and agree");
    }

    /** Taps, then runs the app without moving the clock far (the error banner hides after 2 s) until the text shows. */
    private boolean tapShows(String button, String text) throws InterruptedException {
        // shows is read before settle, so the banner is caught while it is still up; settle then
        // lets the app finish what the tap started.
        device.tap(device.find(button, false));
        boolean shown = shows(text);
        device.settle();
        return shown;
    }

    /**
     * Returns the Button whose grandparent is the SkyListTextView showing that account name, or
     * null. The empty name matches the guest's row, whose text is empty here.
     */
    private View clearButtonOf(String accountName) {
        for (View v : device.views()) {
            if (v instanceof Button && v.getParent().getParent() instanceof SkyListTextView
                    && ((SkyListTextView) v.getParent().getParent()).getText().toString().equals(accountName)) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void registersByEmailThenLogsInWithTheSavedAccount() throws Exception {
        openLoginWindow();
        tap("Register");
        assertFalse("register waits for the consent box", device.find("Register", false).isEnabled());
        fillRegisterWindow("ann@example.com", "sec,ret1");
        tap("Register");
        // The comma in the password must reach the request JSON unchanged, inside the one string
        // value.
        assertTrue(sent("/regemailaccount {\"email\":\"ann@example.com\",\"password\":\"sec,ret1\"}"));
        assertTrue(lastStatus(), lastStatus().matches("status state=3 .*isguest=0.*sluserid=100002.*"));

        Device.output.clear();
        openLoginWindow();
        assertNotNull("the saved account is offered", device.find("ann@example.com", false));
        assertNotNull(device.find("This account has been connected with security email", false));
        tap("Login");
        assertTrue(sent("/skylogin {\"accountname\":\"ann@example.com\",\"password\":\"sec,ret1\"}"));
        assertTrue(lastStatus(), lastStatus().matches("status state=3 .*isguest=0.*sluserid=100002.*"));

        openLoginWindow();
        tap("Register");
        fillRegisterWindow("ann@example.com", "sec,ret1");
        // Registering a taken email makes the server answer -3. Its banner must carry no "(-3)"
        // prefix, unlike the "(-1)" shown for a wrong password.
        assertTrue("a taken name (-3) is shown without its code", tapShows("Register", "account name taken"));
    }

    @Test
    public void fieldsAndRowsFromEveryConstructorHaveOneSetOfSizedViews() {
        Activity game = device.top();
        LinearLayout[] views = {new SkyEditText(game, null), new SkyEditText(game, null, 0),
                new SkyListTextView(game, null), new SkyListTextView(game, null, 0)};
        for (LinearLayout view : views) {
            // SkyEditText has two children and SkyListTextView three, with the clear button last
            // in both. A positive layout width must hold for each of the four constructors.
            int children = view instanceof SkyEditText ? 2 : 3;
            assertEquals(children, view.getChildCount());
            assertTrue("the clear button has a size", view.getChildAt(children - 1).getLayoutParams().width > 0);
        }
    }

    @Test
    public void otherAccountsWindowChecksInputAndShowsTheServersAnswer() throws Exception {
        openLoginWindow();
        tap("Login");
        // Input is checked before any request: "ann@" has no domain, and "12345" has 5 characters,
        // one short of the 6 the message asks for.
        type("Enter your email", "ann@");
        type("Enter your password", "secret1");
        assertTrue(tapShows("Login", "Invalid email"));
        type("Enter your email", "ann@example.com");
        type("Enter your password", "12345");
        assertTrue(tapShows("Login", "Please enter password more than 6 numbers"));
        type("Enter your password", "secret1");
        assertTrue("-1 opens the window again with the banner", tapShows("Login", "(-1)wrong account or password"));
        // Only once both checks pass is the login sent with the exact name and password.
        assertTrue(sent("/skylogin {\"accountname\":\"ann@example.com\",\"password\":\"secret1\"}"));
        assertTrue("with the name filled in", device.find("ann@example.com", true) instanceof EditText);
    }

    @Test
    public void bindsTheGuestToAnEmail() {
        // A guest is logged in first, so the login window offers binding rather than a plain
        // login.
        device.command("login loginStyle=1");
        openLoginWindow();
        assertNotNull(device.find("Please connect formal account to make sure of the account safety", false));
        tap("Connet");
        fillRegisterWindow("bob@example.com", "secret2");
        tap("Connect(be formel uses for free)");
        assertTrue(sent("/boundemail {\"email\":\"bob@example.com\",\"password\":\"secret2\"}"));
        assertTrue("the guest becomes the account", lastStatus().matches("status state=3 .*isguest=0.*sluserid=100001.*"));
        List<AccountHistoryInfo> saved = AccountListHistory.getList();
        assertEquals(1, saved.size());
        // After binding, the history holds one entry: the email with account type 2.
        assertEquals("bob@example.com 2", saved.get(0).getAccountName() + " " + saved.get(0).getAccounttype());
    }

    @Test
    public void opensTheUserCentreAndDeletesSavedAccounts() {
        device.command("login loginStyle=1");
        // The loginWithKakaoUserId call adds a second saved account, so two rows can be deleted
        // later.
        SkyGameSDK.getInstance(null, false).loginWithKakaoUserId("kakao-7");
        device.settle();
        openLoginWindow();
        tap("User Center");
        assertTrue(device.top() instanceof ActivityWebViewWindow);
        assertEquals(device.server.url() + "mobile?lang=en", device.top().getIntent().getStringExtra("url"));
        device.command("back");
        // Leaving the user centre reports inner_uistaytime with the page URL as formname: slashes
        // escaped and no query string.
        assertTrue(sent("/statisticsevent {\"event\":\"inner_uistaytime\",\"data\":{\"formname\":\""
                + device.server.url().replace("/", "\\/") + "mobile\""));

        List<View> views = device.views();
        // Relies on device.views() listing the arrow directly after the account name's view.
        tap(views.get(views.indexOf(device.find("kakao-7", false)) + 1)); // the drop-down arrow
        assertNotNull(device.find("Login with other accounts", false));
        tap(clearButtonOf("kakao-7"));
        tap("Yes");
        // Deleting the kakao-7 row leaves only the guest, so the window falls back to offering
        // Connet.
        assertEquals(1, AccountListHistory.getList().size());
        assertNotNull("the guest is now the last account", device.find("Connet", false));
        tap(clearButtonOf(""));
        tap("Yes");
        // With both rows deleted, the history is empty and the window offers Quick Login.
        assertTrue(AccountListHistory.getList().isEmpty());
        assertNotNull(device.find("Quick Login", false));
    }
}
