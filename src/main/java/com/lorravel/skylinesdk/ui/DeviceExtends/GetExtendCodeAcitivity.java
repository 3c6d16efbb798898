/*
 * An activity that only inflates the activity_get_extend_code_acitivity layout when created and
 * has no other behavior in its code.
 */
package com.lorravel.skylinesdk.ui.DeviceExtends;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorravel.skylinesdk.R;

public class GetExtendCodeAcitivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_extend_code_acitivity);
    }
}
