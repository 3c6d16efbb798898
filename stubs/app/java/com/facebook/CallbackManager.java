/*
 * Stand-in for the Facebook SDK's CallbackManager (com.facebook.CallbackManager). The login and the share
 * dialog register their callback here under their request code; the activity that started the Facebook
 * screen passes its onActivityResult here, which answers that callback: RESULT_OK with the screen's answer
 * is a success (or an error when the answer carries "error"), anything else a cancel.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class CallbackManager {

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private final Map<Integer, BiConsumer<Integer, Intent>> callbacks = new HashMap<>();

    /** The stand-in's own: result turns the screen's answer into what the callback's onSuccess gets. */
    public <R> void register(int requestCode, FacebookCallback<R> callback, Function<Intent, R> result) {
        callbacks.put(requestCode, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onCancel();
            } else if (data.hasExtra("error")) {
                callback.onError(new FacebookException(data.getStringExtra("error")));
            } else {
                callback.onSuccess(result.apply(data));
            }
        });
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.accept(resultCode, data);
        }
        return callback != null;
    }
}
