/*
 * Shared handling for account login and registration requests sent to the account address; it
 * stores the server's account data and reports the result to a SkyOnLoginListener. preprocessInfo
 * writes the AccountInfo and ServiceInfo singletons and adds entries to the saved account history.
 * What it updates depends on the command name and on which keys are present. onSuccess then works
 * out the uid and the guest flag handed to the listener. The fields pwd, thirdUid and
 * thirdAccountName are only read in this class, and the values they hold when the result arrives
 * are what get stored.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import android.content.Context;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.protocol.base.SkyAddress;
import com.lorravel.skylinesdk.protocol.base.info.AccountHistoryInfo;
import com.lorravel.skylinesdk.protocol.base.info.AccountInfo;
import com.lorravel.skylinesdk.protocol.base.info.AccountListHistory;
import com.lorravel.skylinesdk.protocol.base.info.LastLoginAccount;
import com.lorravel.skylinesdk.protocol.base.info.ServiceInfo;
import com.lorravel.skylinesdk.protocol.command.AccountType;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdLoginAndRegBase extends CommandBase implements CmdListener {

    SkyOnLoginListener skyOnLoginListener;

    String accountName;
    String pwd;
    String thirdUid;
    String thirdAccountName;
    int accountType;


    /**
     * The context argument is not used. Only the listener is kept, and this object registers
     * itself as its own command listener.
     */
    public CmdLoginAndRegBase(Context context, SkyOnLoginListener skyOnLoginListener){
        super(SkyAddress.ACCOUNTURL);
        this.skyOnLoginListener = skyOnLoginListener;
        setCommandListener(this);
    }

    @Override
    void preprocessInfo(JSONObject result){
        GLog.d("GuestLogin--->"+ ServiceInfo.getInstance().getUid());
        GLog.d("login result--->"+result.toString());

        GLog.d("command ---->"+command);

        // A bounduid key marks a full account result. Every AccountInfo field is read with
        // optString, so missing keys become empty strings rather than errors.
        if (result.has("bounduid")) {
            AccountInfo accountInfo = AccountInfo.getInstance();
            try {
                accountInfo.setBoundUid(result.optString("bounduid"));
                accountInfo.setAccountID(result.optString("accountid"));
                accountInfo.setAccountName(result.optString("accountname"));
                accountInfo.setAccountType(result.optString("accounttype"));
                accountInfo.setBoundMobile(result.optString("boundmobile"));
                accountInfo.setBoundEmail(result.optString("boundemail"));
                accountInfo.setLastLoginTime(result.optString("lastlogintime"));
                // For bind, both the uid and the guest id switch to newuid. For thirdlogin, only
                // the uid is replaced by bounduid and the guest id stays as it was. Any other
                // command name leaves ServiceInfo unchanged.
                if (command.equals("bind")){
                    ServiceInfo serviceInfo = ServiceInfo.getInstance();
                    serviceInfo.setGuestid(result.optString("newuid"));
                    serviceInfo.setUid(result.optString("newuid"));
                    serviceInfo.save();
                }
                else if(command.equals("thirdlogin")){
                    ServiceInfo serviceInfo = ServiceInfo.getInstance();
                    serviceInfo.setUid(result.optString("bounduid"));
                    serviceInfo.save();
                }

                // This block uses getString, so a missing accountname, accounttype, boundmobile or
                // boundemail throws JSONException. That skips the history update, while the
                // AccountInfo fields set above remain in place.
                if (!SkyGameSDK.isForKakao) {
                    AccountHistoryInfo accountHistoryInfo = new AccountHistoryInfo();
                    accountHistoryInfo.setAccountName(result.getString("accountname"));
                    // accounttype arrives as a string and is parsed to an int; for example, "2"
                    // becomes 2.
                    accountHistoryInfo.setAccountType(Integer.parseInt(result.getString("accounttype")));
                    accountHistoryInfo.setPwd(pwd);
                    accountHistoryInfo.setThirdUid(thirdUid);
                    accountHistoryInfo.setThirdAccountName(thirdAccountName);
                    accountHistoryInfo.setBoundMobile(result.getString("boundmobile"));
                    accountHistoryInfo.setBoundEmail(result.getString("boundemail"));
                    AccountListHistory.save(accountHistoryInfo);
                    LastLoginAccount.setAccountHistoryInfo(accountHistoryInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                GLog.d(e.getMessage());
            }
        }
        // A uid key records a guest entry with an empty account name. When the result has both
        // bounduid and uid, both blocks run, and the guest entry, saved last, becomes the last
        // login account.
        if(result.has("uid")){
            AccountHistoryInfo accountHistoryInfo = new AccountHistoryInfo();
            accountHistoryInfo.setAccountName("");
            accountHistoryInfo.setAccountType(AccountType.guest);
            accountHistoryInfo.setPwd(pwd);
            accountHistoryInfo.setThirdUid(thirdUid);
            accountHistoryInfo.setThirdAccountName(thirdAccountName);
            AccountListHistory.save(accountHistoryInfo);
            LastLoginAccount.setAccountHistoryInfo(accountHistoryInfo);
        }
    }

    @Override
    public void doCommand() {
        // startTime is stamped before the request is handed to the base class, so each login
        // attempt records when it started.
        startTime = System.currentTimeMillis();
        super.doCommand();
    }

    @Override
    public void onError(int errCode, String errMsg) {
        this.skyOnLoginListener.onLoginError(errCode, errMsg);
    }

    @Override
    public void onSuccess(JSONObject data, String msg) {
        GLog.d("data--->"+data.toString());
        try {
            String uid;

            // bounduid takes priority over uid when both are present. With neither key, uid is the
            // empty string.
            if (data.has("bounduid"))
                uid = data.optString("bounduid");
            else
                uid = data.optString("uid");

            boolean isGuest;

            // Guest status depends only on whether accounttype is absent, not on its value.
            if (!data.has("accounttype"))
                isGuest = true;
            else
                isGuest = false;

            String sign = data.optString("sign");
            String timestamp = data.optString("timestamp");

            GLog.d("isGuest----->"+isGuest);

            this.skyOnLoginListener.onLoginSuccess(uid, isGuest ,SkyGameSDK.isAllowthridpay,sign,timestamp);
        } catch (Exception e) {
            e.printStackTrace();
            GLog.d(e.getMessage());
            // The error code comes from the first entry of RESPONSEJSONERROR, and the message from
            // the entry at the current language index.
            this.skyOnLoginListener.onLoginError(Integer.parseInt(StringValues.RESPONSEJSONERROR[0]), StringValues.RESPONSEJSONERROR[SdkLanguage.INDEX]);
        }
    }

}
