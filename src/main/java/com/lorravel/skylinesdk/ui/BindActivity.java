/*
 * A screen that offers linking the current account to Google or Facebook. Each of the two provider
 * buttons starts a CmdThirdBind request and closes the screen at once, so the bind outcome is
 * handled outside this activity. The cancel area only closes it.
 */
package com.lorravel.skylinesdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.R;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.command.BindType;
import com.lorravel.skylinesdk.protocol.command.impl.CmdThirdBind;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

public class BindActivity extends Activity implements View.OnClickListener {
    private ImageView bindgoogle, bindfacebook;
    private TextView tvbindtips;
    private RelativeLayout rl_bind_cancel;
    private SkyGameSDK skyGameSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        bindgoogle = (ImageView) findViewById(R.id.skybindgoogle);
        bindfacebook = (ImageView) findViewById(R.id.skybindfacebook);
        rl_bind_cancel = (RelativeLayout) findViewById(R.id.bind_rl_cancel);
        tvbindtips = (TextView) findViewById(R.id.bindtips);
        // The tips text is chosen from a per-language string array by the current
        // SdkLanguage.INDEX.
        tvbindtips.setText(StringValues.UIBINDTIPS[SdkLanguage.INDEX]);
        // The same SkyGameSDK instance is handed to CmdThirdBind for both providers.
        skyGameSDK = SkyGameSDK.getInstance(this,SkyGameSDK.TESTMODE);
        
        bindgoogle.setOnClickListener(this);
        bindfacebook.setOnClickListener(this);
        rl_bind_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
         int id = v.getId();
         if (id == R.id.skybindgoogle) {
             // The buttons pass BindType codes, which differ from the AccountType codes
             // LoginActivity uses for login.
             CmdThirdBind.getInstance(skyGameSDK).doThirdBind(BindType.google);
             // finish() runs right after the bind request is started, without waiting for its
             // result.
             finish();
         } else if (id == R.id.skybindfacebook) {
             CmdThirdBind.getInstance(skyGameSDK).doThirdBind(BindType.facebook);
             finish();
         } else if (id == R.id.bind_rl_cancel) {
             finish();
         }

    }
}
