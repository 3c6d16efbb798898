/*
 * Stand-in for the Facebook SDK's share dialog (com.facebook.share.widget.ShareDialog). show() opens the
 * stand-in Facebook screen for a result from the dialog's activity, with the link to share; the answer
 * reaches the callback registered on the CallbackManager to which that activity passes its
 * onActivityResult: Continue is a success, Cancel or Back a cancel, no e-mail an error.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private static final int REQUEST_CODE = 2;
    private final Activity activity;

    public enum Mode {
        AUTOMATIC
    }

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> new Sharer.Result());
    }

    public void show(ShareLinkContent content, Mode mode) {
        Intent intent = new Intent(activity, FacebookActivity.class);
        intent.putExtra("share", String.valueOf(content.getContentUrl()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
