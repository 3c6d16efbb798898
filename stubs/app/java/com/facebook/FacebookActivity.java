/*
 * Stand-in for the Facebook SDK's own screen (com.facebook.FacebookActivity), where a person logs in to
 * Facebook or confirms a share. Built in code: a title, an e-mail field (hint "email"), "Continue" and
 * "Cancel". Continue answers RESULT_OK with the identity typed (extras "id", a stable number made from the
 * e-mail, "name", the part before @, and "email"), or with the extra "error" when no e-mail was typed;
 * Cancel and Back answer RESULT_CANCELED. The caller's CallbackManager turns the answer into its callback.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

public class FacebookActivity extends Activity {
    private EditText email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String share = getIntent().getStringExtra("share");
        TextView title = new TextView(this);
        title.setText(share == null ? "Log in with Facebook" : "Share " + share);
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
        if (typed.isEmpty()) {
            data.putExtra("error", "No e-mail was entered");
        } else {
            long id = UUID.nameUUIDFromBytes(("facebook " + typed.toLowerCase()).getBytes()).getMostSignificantBits();
            data.putExtra("id", String.valueOf(id & Long.MAX_VALUE));
            data.putExtra("name", typed.split("@")[0]);
            data.putExtra("email", typed);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
