/*
 * Shows a non-cancelable loading popup with a rotating image and a localized message. The outer
 * instance only holds the popup: showLoadingDialog builds a second LodingDialog through Builder
 * and keeps it in loadingdialog, and hideLoadingDialog dismisses that stored one. Builder does all
 * the view setup: it inflates the loading layout, fills in the text and starts the rotation
 * animation.
 */
package com.lorravel.skylinesdk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravel.skylinesdk.R;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

public class LodingDialog extends Dialog {

    public LodingDialog loadingdialog;
    private Context context;

    /**
     * Only this constructor keeps the context, and showLoadingDialog passes that context on to
     * Builder.
     */
    public LodingDialog(Context context) {
        super(context);
        this.context = context;
    }


    public LodingDialog(Context context, int style) {
        super(context, style);
    }

    public void showLoadingDialog() {
        // Each call replaces the stored reference, so hideLoadingDialog can reach only the most
        // recently shown popup.
        loadingdialog = new Builder(context).create();
        loadingdialog.setCancelable(false);
        loadingdialog.show();
    }

    public void hideLoadingDialog() {
        // Checking for null and for isShowing lets this run before any show, or twice in a row,
        // without error.
        if (loadingdialog != null && loadingdialog.isShowing())
            loadingdialog.dismiss();
    }


    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public LodingDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final LodingDialog dialog = new LodingDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.loading, null);
            TextView loginingtext = (TextView) layout.findViewById(R.id.skyline_loading_msg);
            // The message comes from the UIlogining table at the current SdkLanguage.INDEX.
            loginingtext.setText(StringValues.UIlogining[SdkLanguage.INDEX]);
            Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.loadingrotation);
            ImageView loadingview = (ImageView) layout.findViewById(R.id.skyline_loading_iv);
            loadingview.setAnimation(operatingAnim);
            dialog.setContentView(layout);

            return dialog;
        }


    }
}
