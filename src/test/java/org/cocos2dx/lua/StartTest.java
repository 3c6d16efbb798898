/*
 * Each test here starts the game with no console lines sent, so it sends its own and sees every
 * answer. The first test checks the started screen, the two status lines that PreInit gives, and
 * some platform helpers. The second sends messages in states that refuse them and checks the error
 * and status lines that follow each.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.rennoro.platform.PlatformBase;

import org.cocos2dx.console.Device;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1, the start and PreInit, and job 17, messages that the bridge's state refuses. */
public class StartTest extends DeviceTest {

    /**
     * The whole status line after PreInit; tests compare it verbatim, so any change to its format
     * or params breaks them.
     */
    private static final String PREINIT_STATUS = "status state=1 cur=0 last=0 err=\"\" params={build=1, version=1.0}";

    public StartTest() {
        super(new String[0]); // each test sends its own first messages
    }

    @Test
    public void startsTheGameAndPreInitAnswersVersionAndBuild() {
        assertTrue(device.top() instanceof SkylineActivity);
        assertTrue(PlatformBase.IsPlatformExist());
        device.command("preinit");
        // Comparing the full list checks that PreInit answers exactly two identical status lines
        // and nothing else.
        assertEquals(java.util.Arrays.asList(PREINIT_STATUS, PREINIT_STATUS), Device.output);

        assertEquals("mobile", PlatformBase.GetNetWorkStatus());
        PlatformBase.CopyToClipboard("code 42");
        // Settling lets any work that the copy left pending run before the clipboard is read.
        device.settle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void refusedMessagesAnswerAnErrorAndAStatus() {
        device.command("init");
        assertTrue("nothing reaches the engine before PreInit", Device.output.isEmpty());
        device.command("preinit");
        // The early init's error only shows once PreInit has run, so it comes first in the output.
        assertEquals("error process platform msg failed : unknow type 100", Device.output.get(0));

        Device.output.clear();
        device.command("logout");
        assertEquals(java.util.Arrays.asList("error process platform msg failed : unknow type 102", PREINIT_STATUS), Device.output);

        Device.output.clear();
        device.command("pay productId=1");
        // Pay before login gives the status line but no error line.
        assertEquals("pay before login is only logged", java.util.Arrays.asList(PREINIT_STATUS), Device.output);

        Device.output.clear();
        device.command("preinit");
        assertEquals(java.util.Arrays.asList("error process platform msg failed : unknow type 99", PREINIT_STATUS), Device.output);

        device.command("init");
        // Clearing after init leaves only the login's lines, so last() is the login's final
        // status; the pattern fixes the start of err and accepts any cause after it.
        Device.output.clear();
        device.command("login loginStyle=google");
        assertTrue("a call that throws ends its operation", last().matches("status state=2 cur=0 last=101 err=\"process platform msg call failed : .*"));
    }
}
