/*
 * Stand-in for Google Play services' Auth entry point (com.google.android.gms.auth.api.Auth), the Google
 * sign-in part. The sign-in intent opens the stand-in sign-in screen (SignInHubActivity), whose answer
 * holds the account typed there; a successful sign-in is remembered for silentSignIn until signOut.
 */
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final Object GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static class SignInApi {
        private GoogleSignInAccount signedIn;

        public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
            return new OptionalPendingResult<>(new GoogleSignInResult(signedIn));
        }

        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(client.getContext(), SignInHubActivity.class);
        }

        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null || !data.hasExtra("id")) {
                return new GoogleSignInResult(null);
            }
            signedIn = new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("email"));
            return new GoogleSignInResult(signedIn);
        }

        public OptionalPendingResult<Status> signOut(GoogleApiClient client) {
            signedIn = null;
            return new OptionalPendingResult<>(new Status("signed out"));
        }
    }
}
