/*
 * A login chooser. The Google and Facebook buttons start CmdThirdLogin with an AccountType and
 * close the screen. The user icon, the cancel area and the back key all show the same confirmation
 * dialog for guest login. Confirming starts CmdGuestLogin and closes the screen; cancelling only
 * dismisses the dialog. The screen can only be left by a third-party choice or a confirmed guest
 * login.
 */
package com.lorravel.skylinesdk.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorravel.skylinesdk.R;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.command.AccountType;
import com.lorravel.skylinesdk.protocol.command.impl.CmdGuestLogin;
import com.lorravel.skylinesdk.protocol.command.impl.CmdThirdLogin;
import com.lorravel.skylinesdk.ui.impl.tw.ChangeAccoutDialog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

public class LoginActivity extends Activity implements View.OnClickListener {
    private ImageView  user,facebook,google;
    private RelativeLayout rl_cancel;
 
    private SkyGameSDK skyGameSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
       // This instance is passed to every login command together with the static
       // SkyGameSDK.context.
       skyGameSDK = SkyGameSDK.getInstance(this,SkyGameSDK.TESTMODE);
        user = (ImageView)findViewById(R.id.skyline_user_login);
        facebook = (ImageView)findViewById(R.id.skyfacebook);
        google = (ImageView)findViewById(R.id.skygoogle);

        rl_cancel= (RelativeLayout)findViewById(R.id.rl_cancel);
        user.setOnClickListener(this);
        google.setOnClickListener(this);
        facebook.setOnClickListener(this);
        rl_cancel.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
      // The user icon does not open a separate account login; it leads to the guest-login
      // confirmation.
      if (id == R.id.skyline_user_login ){
            showDialog();
        }

        if (id == R.id.skygoogle){
            CmdThirdLogin  login=  CmdThirdLogin.getInstance(SkyGameSDK.context,skyGameSDK);
            // Login passes AccountType codes, unlike the BindType codes of binding.
            login.doThirdLogin(AccountType.google);
            finish();
        }
        // Cancel does not close the screen but asks for guest login instead.
        if (id ==R.id.rl_cancel){
            showDialog();
        }
        if (id == R.id.skyfacebook){
            CmdThirdLogin  login=  CmdThirdLogin.getInstance(SkyGameSDK.context,skyGameSDK);
            login.doThirdLogin(AccountType.facebook);
            finish();
        }
    }
	
	@Override
	public void onBackPressed(){
		showDialog();
	}

    /**
     * The message goes through Html.fromHtml, so the localized tip string may contain HTML markup.
     */
    private void showDialog(){
        ChangeAccoutDialog changeAccoutDialog =
                new ChangeAccoutDialog.Builder(this)
                        .setMessage(Html.fromHtml(StringValues.UIGUESTLOGINTIP[SdkLanguage.INDEX]))
                        .setPositiveButton(StringValues.UIOK[SdkLanguage.INDEX], new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CmdGuestLogin cmdGuestLogin = CmdGuestLogin.getInstance(SkyGameSDK.context,skyGameSDK);
                                cmdGuestLogin.doLogin();
                                dialog.dismiss();
                                // The dialog is dismissed before the activity finishes;
                                // LoginActivity.this is needed because this refers to the listener
                                // here.
                                LoginActivity.this.finish();
                            }
                        }) .setNegativeButton(StringValues.UICANCEL[SdkLanguage.INDEX], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        // A non-cancelable dialog ignores back and outside taps, so only OK or Cancel can close
        // it.
        changeAccoutDialog.setCancelable(false);
        changeAccoutDialog.show();
    }


}
