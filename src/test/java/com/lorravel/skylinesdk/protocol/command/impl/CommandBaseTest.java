/*
 * Runs login-family commands through CmdLoginAndRegBase against the local server in a fixed order:
 * a register, a duplicate register, a wrong password, the right password, and then a login with
 * the server stopped. The error listener writes code and message, so the server's error answers
 * come out as -3 or -1 with their text, and the unreachable case as NETERROR's code and localized
 * message.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import org.cocos2dx.lua.DeviceTest;
import org.json.JSONObject;
import org.junit.Test;

/** The server's error answers and an unreachable server reach the command's listener with their codes. */
public class CommandBaseTest extends DeviceTest {

    /** Sends a login-family command as CmdSkyLogin and CmdSkyRegister do and gives the listener's answer. */
    private String send(String command, String nameKey, String name, String password) throws Exception {
        CmdLoginAndRegBase cmd = new CmdLoginAndRegBase(SkyGameSDK.context, new SkyOnLoginListener() {
            public void onLoginSuccess(String uid, boolean isGuest, boolean isAllowthridpay, String sign, String timestamp) {
                answers.add("login");
            }

            public void onLoginError(int code, String msg) {
                answers.add(code + " " + msg);
            }
        });
        cmd.setCommandName(command);
        cmd.setParJSONObject(new JSONObject().put(nameKey, name).put("password", password));
        cmd.doCommand();
        return answer();
    }

    @Test
    public void errorAnswersAndAnUnreachableServerReachTheListener() throws Exception {
        assertEquals("login", send("regemailaccount", "email", "taro@example.com", "secret"));
        // This refusal depends on the register just above having taken the name.
        assertEquals("-3 account name taken", send("regemailaccount", "email", "taro@example.com", "other"));
        assertEquals("-1 wrong account or password", send("skylogin", "accountname", "taro@example.com", "wrong"));
        assertEquals("login", send("skylogin", "accountname", "taro@example.com", "secret"));

        device.server.stop();
        // NETERROR holds the code at index 0 and the message for the current language at
        // SdkLanguage.INDEX.
        assertEquals(StringValues.NETERROR[0] + " " + StringValues.NETERROR[SdkLanguage.INDEX],
                send("skylogin", "accountname", "taro@example.com", "secret"));
        assertTrue(answers.isEmpty());
    }
}
