/*
 * Stand-in for the Facebook SDK's access token (com.facebook.AccessToken). It holds the user whom the
 * stand-in login screen signed in (id, name, email), which the "me" request answers.
 */
package com.facebook;

import android.os.Bundle;

public final class AccessToken {
    final Bundle user;

    public AccessToken(Bundle user) {
        this.user = user;
    }
}
