package com.lorravel.skylinesdk.protocol.command.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.console.Device;
import org.cocos2dx.lua.FreshProcessRunner;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The server's error answers and an unreachable server reach the command's listener with their codes. */
@RunWith(FreshProcessRunner.class)
public class CommandBaseTest {

    private Device device;
    private final List<String> answers = new ArrayList<String>();

    @Before
    public void start() {
        Device.output.clear();
        device = Device.start();
        device.command("preinit");
        device.command("init");
    }

    @After
    public void stop() {
        device.stop();
    }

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
        device.settle();
        return answers.remove(0);
    }

    @Test
    public void errorAnswersAndAnUnreachableServerReachTheListener() throws Exception {
        assertEquals("login", send("regemailaccount", "email", "taro@example.com", "secret"));
        assertEquals("-3 account name taken", send("regemailaccount", "email", "taro@example.com", "other"));
        assertEquals("-1 wrong account or password", send("skylogin", "accountname", "taro@example.com", "wrong"));
        assertEquals("-1 wrong account or password", send("skylogin", "accountname", "jiro@example.com", "secret"));
        assertEquals("login", send("skylogin", "accountname", "taro@example.com", "secret"));

        device.server.stop();
        assertEquals(StringValues.NETERROR[0] + " " + StringValues.NETERROR[SdkLanguage.INDEX],
                send("skylogin", "accountname", "taro@example.com", "secret"));
        assertTrue(answers.isEmpty());
    }
}
