/*
 * The console that plays the game's Lua side and the device (a stand-in for both): it launches
 * SkylineActivity under Robolectric with the SDK server stand-in, reads one command a line from
 * standard input and prints every reply that reaches the engine. See README.md for the commands.
 */
package org.cocos2dx.console;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Console {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(ConsoleSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
