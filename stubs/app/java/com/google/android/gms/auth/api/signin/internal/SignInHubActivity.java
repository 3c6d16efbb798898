/*
 * Stand-in for Google Play services' sign-in screen (com.google.android.gms.auth.api.signin.internal.SignInHubActivity).
 * Built in code: a title, an e-mail field (hint "email"), "Continue" and "Cancel". Continue answers
 * RESULT_OK with the account typed (extras "id", a stable number made from the e-mail, and "email"), or
 * RESULT_OK with no account (a failed sign-in) when no e-mail was typed; Cancel and Back answer
 * RESULT_CANCELED. Auth.GoogleSignInApi.getSignInResultFromIntent reads the answer.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

public class SignInHubActivity extends Activity {
    private EditText email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Sign in with Google");
        email = new EditText(this);
        email.setHint("email");
        Button continueButton = new Button(this);
        continueButton.setText("Continue");
        continueButton.setOnClickListener(v -> answer());
        Button cancelButton = new Button(this);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(v -> finish());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(email);
        layout.addView(continueButton);
        layout.addView(cancelButton);
        setContentView(layout);
    }

    private void answer() {
        String typed = email.getText().toString().trim();
        Intent data = new Intent();
        if (!typed.isEmpty()) {
            long id = UUID.nameUUIDFromBytes(("google " + typed.toLowerCase()).getBytes()).getMostSignificantBits();
            data.putExtra("id", String.valueOf(id & Long.MAX_VALUE));
            data.putExtra("email", typed);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
