/*
 * Stand-in for the engine's native side of the platform bridge: PlatformBase.SendCocosMsg is native
 * and lives in the game's C++ library, which hands each message to the Lua side. Here a Robolectric
 * shadow (registered in robolectric.properties) receives each message, decodes it with the
 * project's NetMsg and PlatformBase.ReadObject, and hands it to the console as one line.
 */
package org.cocos2dx.console;

import com.rennoro.net.bean.NetMsg;
import com.rennoro.platform.PlatformBase;

import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PlatformBase.class)
public class ShadowPlatformBase {

    @Implementation
    protected static void SendCocosMsg(byte[] msgData, int msgDataLen) {
        NetMsg msg = new NetMsg();
        msg.WriteMemory(msgData, 0, msgDataLen);
        try {
            int type = msg.ReadType();
            if (type == PlatformBase.CocosTp_Sta) {
                long state = msg.ReadLLong();
                long cur = msg.ReadLLong();
                long last = msg.ReadLLong();
                String err = msg.ReadString();
                Object params = PlatformBase.ReadObject(msg);
                if (params instanceof Map) {
                    params = new TreeMap<Object, Object>((Map<?, ?>) params);
                }
                Device.emit("status state=" + state + " cur=" + cur + " last=" + last + " err=\"" + err + "\" params=" + params);
            } else if (type == PlatformBase.CocosTp_Err) {
                Device.emit("error " + msg.ReadString());
            } else if (type == PlatformBase.CocosTp_Cmd) {
                Device.emit("command " + msg.ReadString());
            } else {
                Device.emit("unknown message " + type);
            }
        } catch (Exception e) {
            Device.emit("undecodable message: " + e);
        }
    }
}
