/*
 * Stand-in for Google Play services' pending result (com.google.android.gms.common.api.OptionalPendingResult),
 * also used here for the sign-out. The stand-in has its result at once: it is done, and a callback gets it
 * on the main thread.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class OptionalPendingResult<R> {
    private final R result;

    public OptionalPendingResult(R result) {
        this.result = result;
    }

    public boolean isDone() {
        return true;
    }

    public R get() {
        return result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
