/*
 * Chooses how to start a login. In the CN UI with a remembered account name, it shows a prompt
 * naming that account, and the prompt's two button listeners choose between a regular CmdSkyLogin
 * and a CmdAutoLogin. In every other case it goes straight to CmdSkyLogin. Each path passes on the
 * listener given when the singleton was first created.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import com.lorravel.skylinelib.listener.ButtonClickListener;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.listener.SkyOnLoginListener;
import com.lorravel.skylinesdk.protocol.base.info.AccountHistoryInfo;
import com.lorravel.skylinesdk.protocol.base.info.LastLoginAccount;
import com.lorravel.skylinesdk.ui.impl.PopChangeAccountPromptLoading;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

public class CmdLoginEx
{
    private static CmdLoginEx instance = null;
    SkyOnLoginListener skyOnLoginListener;

    /**
     * Only the first caller's listener is kept. Later calls return the same instance and ignore
     * their argument.
     */
    public static synchronized CmdLoginEx getInstance(SkyOnLoginListener skyOnLoginListener){
        if (instance == null)
            instance = new CmdLoginEx(skyOnLoginListener);
        return instance;
    }

    private CmdLoginEx(SkyOnLoginListener skyOnLoginListener){
        this.skyOnLoginListener = skyOnLoginListener;
    }

    public void doLogin(){
        // equals is called on SDKUITYPE, so it must be non-null here. In the CN branch, the last
        // login account and its name must also be non-null.
        if(SkyGameSDK.SDKUITYPE.equals("CN")){
            AccountHistoryInfo accountHistoryInfo = LastLoginAccount.getAccountHistoryInfo();
            if(!accountHistoryInfo.getAccountName().equals("")){
                PopChangeAccountPromptLoading.getInstance().show(accountHistoryInfo.getAccountName(), StringValues.UIlogining[SdkLanguage.INDEX],
                        new ButtonClickListener() {
                            @Override
                            public void onButtonClick(String value) {
                                // The first button listener starts a regular login; the second
                                // listener, below, starts an automatic login.
                                CmdSkyLogin.getInstance(skyOnLoginListener).doLogin();

                            }
                        },
                        new ButtonClickListener() {
                            @Override
                            public void onButtonClick(String value) {
                                CmdAutoLogin.getInstance(skyOnLoginListener).doLogin();
                            }
                        });
            }else{
                CmdSkyLogin.getInstance(skyOnLoginListener).doLogin();
            }
        }else{
            CmdSkyLogin.getInstance(skyOnLoginListener).doLogin();
        }
    }
}
