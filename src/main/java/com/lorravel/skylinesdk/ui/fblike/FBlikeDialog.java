/*
 * Shows the Facebook event web page in a styled dialog with a close icon. It can only be built
 * through its Builder, which applies the fb_dialog style. When no URL was given, the page's expurl
 * from SkyGameSDK is loaded instead.
 */
package com.lorravel.skylinesdk.ui.fblike;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lorravel.skylinesdk.R;
import com.lorravel.skylinesdk.SkyGameSDK;

public class FBlikeDialog extends Dialog implements View.OnClickListener {
    private ProgressWebview fb_activityinfo;
    private ImageView fb_exit;


    /**
     * Stays empty unless a URL is passed in, and onCreate treats empty as a request to use the
     * SDK's expurl.
     */
    private String url = "";


    private FBlikeDialog(@NonNull Context context) {
        super(context);
    }

    private FBlikeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    private FBlikeDialog(@NonNull Context context, String url, @StyleRes int themeResId) {
        super(context, themeResId);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        fb_exit = (ImageView) findViewById(R.id.iv_fb_wv_exit);
        fb_activityinfo = (ProgressWebview) findViewById(R.id.fb_activity_webview);
        fb_activityinfo.getSettings().setJavaScriptEnabled(true);
        // The fallback is resolved here rather than in the constructor, so the SDK data is read
        // when the dialog is first shown.
        if (TextUtils.isEmpty(url)) {
            url = SkyGameSDK.fBpageEntitiy.getExpurl();
        }
        fb_activityinfo.loadUrl(url);
        fb_exit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_fb_wv_exit)
            dismiss();
    }


    /**
     * The one-argument constructor leaves the URL empty, so that dialog loads the SDK's expurl.
     */
    public static class Builder {
        private FBlikeDialog fBlikeDialog;

        public Builder(Context context) {
            fBlikeDialog = new FBlikeDialog(context, R.style.fb_dialog);
        }

        public Builder(Context context, String url) {
            fBlikeDialog = new FBlikeDialog(context, url, R.style.fb_dialog);
        }


        /**
         * Returns the single dialog made in the constructor, so repeated calls give the same
         * instance.
         */
        public FBlikeDialog create() {
            return fBlikeDialog;
        }
    }

}
