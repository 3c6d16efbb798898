package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.console.Device;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

/**
 * A test of the game on the console's device: the game starts afresh before each test, after the
 * class's console lines (PreInit and Init unless it names others), and stops after it.
 * Device.output and printed() hold only what came after those lines.
 */
@RunWith(FreshProcessRunner.class)
public abstract class DeviceTest {

    protected Device device;
    /** What the game's listeners answered, in order. */
    protected final List<String> answers = new ArrayList<String>();
    private final String[] setUp;
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    protected DeviceTest() {
        this("preinit", "init");
    }

    protected DeviceTest(String... setUp) {
        this.setUp = setUp;
    }

    /** Statics that the app reads as it starts are set here. */
    protected void beforeStart() {
    }

    @Before
    public void start() {
        beforeStart();
        Device.output.clear();
        device = Device.start();
        for (String line : setUp) {
            device.command(line);
            Device.output.clear();
        }
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                console.write(b);
            }
        }, true));
    }

    @After
    public void stop() {
        System.setOut(console);
        device.stop();
    }

    /** What the app printed (the stand-ins' lines among it) since the test began. */
    protected String printed() {
        return printed.toString();
    }

    /** What the app printed while a console line ran. */
    protected String printedDuring(String line) {
        int from = printed.size();
        device.command(line);
        byte[] all = printed.toByteArray();
        return new String(all, from, all.length - from);
    }

    /** The next answer of a listener, once the app has settled. */
    protected String answer() {
        device.settle();
        return answers.remove(0);
    }

    protected static String last() {
        return Device.output.get(Device.output.size() - 1);
    }

    protected static String lastStatus() {
        String status = null;
        for (String line : Device.output) {
            status = line.startsWith("status") ? line : status;
        }
        return status;
    }

    /** Whether the server answered a request that starts so. */
    protected boolean sent(String requestStart) {
        for (String request : device.server.handled()) {
            if (request.startsWith(requestStart)) {
                return true;
            }
        }
        return false;
    }

    protected void tap(View v) {
        device.tap(v);
        device.settle();
    }

    protected void tap(String text) {
        tap(device.find(text, false));
    }

    protected void type(String hint, String text) {
        ((EditText) device.find(hint, true)).setText(text);
    }

    /** Runs the app without moving the clock far (prompts and error banners close by timer) until the text shows. */
    protected boolean shows(String text) throws InterruptedException {
        for (int i = 0; i < 1000 && device.find(text, false) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Thread.sleep(5);
        }
        return device.find(text, false) != null;
    }
}
