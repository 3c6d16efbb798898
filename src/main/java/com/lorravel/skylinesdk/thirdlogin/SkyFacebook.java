/*
 * Registers a callback on the shared LoginManager that turns a successful login into a Graph "me"
 * request, and reports the outcome through one FacebookListener. login() only opens the Facebook
 * UI; nothing more happens until the host passes its activity result to this instance's
 * CallbackManager. All three listener methods are called without a null check, so
 * setFacebookListener must have run before then.
 */
package com.lorravel.skylinesdk.thirdlogin;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lorravel.skylinelib.ThirdLogin.ThirdUserInfo;
import com.lorravel.skylinesdk.util.GLog;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Logs in through the Facebook SDK and reports the user's id, name and e-mail. The login result
 * arrives in the host activity's onActivityResult, which must pass it to getCallbackManager();
 * the listener is called after that, so it may be set after login().
 */
public class SkyFacebook {
    private Activity activity;
    private CallbackManager callbackManager;
    private FacebookListener facebookListener;

    public interface FacebookListener {
        void facebookLoginSuccess(ThirdUserInfo thirdUserInfo);

        void facebookLoginFail();

        void facebookCancel();
    }

    public SkyFacebook(Activity activity) {
        this.activity = activity;
        // Each instance makes its own CallbackManager and registers it with the LoginManager
        // singleton, so results must be passed to this instance's manager.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A successful login only yields a token; the success callback waits for the Graph
                // request below.
                requestUser(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                facebookListener.facebookCancel();
            }

            @Override
            public void onError(FacebookException error) {
                GLog.d("facebook login error " + error.getMessage());
                facebookListener.facebookLoginFail();
            }
        });
    }

    public void login() {
        // Asks only for profile and email read permissions; a user can decline email.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    /**
     * Asks the Graph API who the token belongs to; a failed request answers a null object.
     */
    private void requestUser(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // A failed Graph request is reported as a login failure even though the Facebook
                // login itself succeeded.
                if (object == null) {
                    facebookListener.facebookLoginFail();
                    return;
                }
                ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
                thirdUserInfo.setUser_id(object.optString("id"));
                thirdUserInfo.setName(object.optString("name"));
                // optString gives "" for a missing field, so a user who shared no e-mail still
                // succeeds, with an empty email.
                thirdUserInfo.setEmail(object.optString("email"));
                facebookListener.facebookLoginSuccess(thirdUserInfo);
            }
        });
        Bundle parameters = new Bundle();
        // Names the fields to return; id, name and email are the only ones read above.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void setFacebookListener(FacebookListener facebookListener) {
        this.facebookListener = facebookListener;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }
}
