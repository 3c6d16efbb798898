/*
 * Stand-in for the Facebook SDK's Graph API request (com.facebook.GraphRequest), only the "me" request.
 * It answers, on the main thread, the fields asked for in the "fields" parameter of the user that the
 * access token belongs to.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        Map<String, Object> me = new HashMap<>();
        for (String field : parameters.getString("fields").split(",")) {
            if (accessToken.user.containsKey(field)) {
                me.put(field, accessToken.user.getString(field));
            }
        }
        final JSONObject answer = new JSONObject(me);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer, new GraphResponse()));
    }
}
