/*
 * Stand-in for the Facebook SDK's LoginManager (com.facebook.login.LoginManager). A login opens the
 * stand-in Facebook screen for a result from the given activity; the answer reaches the callback
 * registered on that activity's CallbackManager, a success as a LoginResult whose token holds the
 * identity typed. The permissions asked for are not checked.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final int REQUEST_CODE = 1;
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> new LoginResult(new AccessToken(data.getExtras())));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), REQUEST_CODE);
    }
}
