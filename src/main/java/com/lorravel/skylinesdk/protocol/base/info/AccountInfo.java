/*
 * Keeps the current account and game role details in one process-wide instance, which is filled
 * through its setters and read back through getters or as a JSON object. Every data field is a
 * string that defaults to empty, apart from gameAccountid, which starts as a single space.
 * getInstance creates the instance lazily under the class lock, so all callers share the same
 * mutable state. The setters and getters take no lock.
 */
package com.lorravel.skylinesdk.protocol.base.info;

import com.lorravel.skylinelib.utils.GLogL;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountInfo
{
    /**
     * Created on the first getInstance call and never replaced or reset by this class.
     */
    private static AccountInfo instance = null;
    String boundUid = "";
    String accountID = "";
    String accountName = "";
    String accountType = "";
    String boundMobile = "";
    String boundEmail = "";
    String gameServerID = "";
    String gameLevel = "";
    String gameRoleID = "";
    String gameRoleName = "";
    /**
     * Starts as one space rather than empty, so toJSON sends a space for this key until
     * setGameAccountid is called.
     */
    String gameAccountid=" ";//游戏账号唯一标识
    String lastLoginTime = "";
    String gameViplv="";//vip等级

    private AccountInfo()
    {
    }

    public String getGameViplv() {
        return gameViplv;
    }

    public void setGameViplv(String gameViplv) {
        this.gameViplv = gameViplv;
    }

    /**
     * Synchronized so that two concurrent first calls cannot each build an instance; later calls
     * just return the stored one.
     */
    public static synchronized AccountInfo getInstance()
    {
        if (instance == null)
        {
            instance = new AccountInfo();
        }
        return instance;
    }

    /**
     * Backs the JSON key 'uid', which differs from the field name.
     */
    public String getBoundUid()
    {
        return boundUid;
    }

    public void setBoundUid(String uid)
    {
        this.boundUid = uid;
    }

    public String getAccountID()
    {
        return accountID;
    }
    public void setAccountID(String accountID)
    {
        this.accountID = accountID;
    }

    public String getAccountName()
    {
        return accountName;
    }
    public void setAccountName(String accountName)
    {
        this.accountName = accountName;
    }

    /**
     * 获取账号类型
     */
    public String getAccountType()
    {
        return accountType;
    }

    public void setAccountType(String accountType)
    {
        this.accountType = accountType;
    }

    public String getBoundMobile()
    {
        return boundMobile;
    }

    public void setBoundMobile(String boundMobile)
    {
        this.boundMobile = boundMobile;
    }

    public String getBoundEmail()
    {
        return boundEmail;
    }

    public void setBoundEmail(String boundEmail)
    {
        this.boundEmail = boundEmail;
    }

    public String getGameServerID()
    {
        return gameServerID;
    }

    public void setGameServerID(String gameServerID)
    {
        this.gameServerID = gameServerID;
    }

    public String getGameLevel()
    {
        return gameLevel;
    }

    public void setGameLevel(String gameLevel)
    {
        this.gameLevel = gameLevel;
    }

    public String getGameRoleID()
    {
        return gameRoleID;
    }

    public void setGameRoleID(String gameRoleID)
    {
        this.gameRoleID = gameRoleID;
    }

    public String getGameRoleName()
    {
        return gameRoleName;
    }

    public void setGameRoleName(String gameRoleName)
    {
        this.gameRoleName = gameRoleName;
    }

    public String getLastLoginTime()
    {
        return lastLoginTime;
    }
    public String getGameAccountid() {
        return gameAccountid;
    }

    public void setGameAccountid(String gameAccountid) {
        this.gameAccountid = gameAccountid;
    }
    public void setLastLoginTime(String lastLoginTime)
    {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Builds a new object on each call, using lowercase keys that differ from the field names, so
     * renaming a field does not change the payload. If a put throws, the error is logged and the
     * object is returned holding only the keys added before the failure.
     */
    public JSONObject toJSON()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("uid", boundUid);
            json.put("accountid", accountID);
            json.put("accountname", accountName);
            json.put("accounttype", accountType);
            json.put("boundmobile", boundMobile);
            json.put("boundemail", boundEmail);
            json.put("gameserverid", gameServerID);
            // Concatenating with an empty string turns a null gameLevel into the text 'null'. A
            // null in any other field makes put drop that key instead.
            json.put("gamelevel", "" + gameLevel);
            json.put("gameroleid", gameRoleID);
            json.put("gamerolename", gameRoleName);
            json.put("lastlogintime", lastLoginTime);
            json.put("gameaccountid",gameAccountid);
            json.put("gameviplv",gameViplv);
        } catch (JSONException e)
        {
            e.printStackTrace();
            GLogL.d(e.getMessage());
        }
        return json;
    }

    /**
     * Prints all thirteen fields in quotes, labelled with the field names rather than the JSON
     * keys.
     */
    @Override
    public String toString() {
        return "AccountInfo{" +
                "boundUid='" + boundUid + '\'' +
                ", accountID='" + accountID + '\'' +
                ", accountName='" + accountName + '\'' +
                ", accountType='" + accountType + '\'' +
                ", boundMobile='" + boundMobile + '\'' +
                ", boundEmail='" + boundEmail + '\'' +
                ", gameServerID='" + gameServerID + '\'' +
                ", gameLevel='" + gameLevel + '\'' +
                ", gameRoleID='" + gameRoleID + '\'' +
                ", gameRoleName='" + gameRoleName + '\'' +
                ", gameAccountid='" + gameAccountid + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", gameViplv='" + gameViplv + '\'' +
                '}';
    }
}
