/*
 * Stand-in for Google Play services' signed-in account (com.google.android.gms.auth.api.signin.GoogleSignInAccount).
 */
package com.google.android.gms.auth.api.signin;

/**
 * Only id and e-mail, unlike Play services' fuller account.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String email;

    public GoogleSignInAccount(String id, String email) {
        this.id = id;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
