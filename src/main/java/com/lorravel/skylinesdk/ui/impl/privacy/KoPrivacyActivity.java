/*
 * Shows an agreement screen with two documents, each loaded into its own SkyWebView and each with
 * its own agree row, plus an OK button that acts only once both rows are checked. onCreate reads
 * the scale factor, three intent extras and the current orientation, then createMyUi builds the
 * whole view tree in code: the two documents are stacked in portrait and placed side by side in
 * landscape. The agree rows toggle the shared fields ischeckbox and ischeckbox2 and recolour the
 * button, and the button's click handler reads the same two fields. On acceptance the handler may
 * write isfirstIn to Privacy.sharedPreferences, then finishes the activity and calls
 * Privacy.mOnShowPrivacyListenner.onFinish(). The back key is consumed, so in this class finish()
 * is reached only through the OK handlers.
 */
package com.lorravel.skylinesdk.ui.impl.privacy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.info.SdkInfo;
import com.lorravel.skylinesdk.protocol.command.impl.CmdAgreeTime;
import com.lorravel.skylinesdk.ui.impl.SkyWebView;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.SkyUiUtils;
import com.lorravel.skylinesdk.util.StringValues;
import com.lorravel.skylinesdk.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint({"ResourceAsColor", "NewApi"}) public class KoPrivacyActivity extends Activity {
    // Multiplier for every design size in createMyUi; each product is cast to int, which
    // truncates, so with scale 1.33 a size of 30 becomes 39 rather than 40.
    private float scale;
    private int screenheight;
    private int screenwidth;
    // Set by the first agree row (terms of use). The OK handlers act only when this and
    // ischeckbox2 are both true. Nothing stores either flag in the saved-state bundle, so a newly
    // created instance starts with both false and both icons unchecked.
    private boolean ischeckbox = false;
    // Set by the second agree row (privacy document); it pairs with ischeckbox in every
    // button-state check and in both OK handlers.
    private boolean ischeckbox2 = false;
    // Chooses which pair of document addresses both web views load. In the portrait OK handler it
    // also skips the isfirstIn write.
    private boolean isForKaKao = false;
    // Read only by the landscape OK handler, where it gates the isfirstIn write and the
    // CmdAgreeTime call.
    private boolean showonce;
    private String timetamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // scale is read before createMyUi runs, because every margin and size built there
        // multiplies by it.
        scale = SkyUiUtils.getScale(this);
        screenwidth = SkyUiUtils.getScreenWidth(KoPrivacyActivity.this);
        screenheight = SkyUiUtils.getScreenHeight(KoPrivacyActivity.this);
        // getStringExtra returns null when the "timeStamp" extra is absent. The two boolean extras
        // below default to false when missing.
        timetamp = getIntent().getStringExtra("timeStamp");
        showonce = getIntent().getBooleanExtra("showonce", false);
        isForKaKao = getIntent().getBooleanExtra("isForKaKao", false);
        // The orientation is read once, here, so the layout matches the orientation at creation.
        // The tree is not rebuilt by any code in this class when the configuration changes later.
        setContentView(createMyUi(isScreenOriatationPortrait(this)));
    }

    // Returns the root of one of two hand-built trees. Both share the same nesting: a transparent
    // parent, a padded outer rounded panel, an inner rounded panel split by weight into a content
    // area and a button strip, and a content area holding two halves. Each half has a title, a
    // bordered SkyWebView and an agree row. The portrait branch returns early, and the code after
    // it builds the landscape tree.
    private View createMyUi(boolean isScreenOriatationPortrait) {
        if (isScreenOriatationPortrait) {
            LinearLayout prLayout = new LinearLayout(this);
            LinearLayout.LayoutParams prParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Portrait margins are larger top and bottom (66) than left and right (38). With scale
            // 1.5 the panel sits 99 px from the top and bottom and 57 px from the sides.
            prParams.topMargin = (int) (66 * scale);
            prParams.bottomMargin = (int) (66 * scale);
            prParams.leftMargin = (int) (38 * scale);
            prParams.rightMargin = (int) (38 * scale);
            // These values size the rounded drawable, not the view, which is sized by MATCH_PARENT
            // minus margins. With scale 2 the drawable is built at 1140 by 1950.
            int pkwidth = (int) (570 * scale);
            int pkheight = (int) (975 * scale);
            // The padding is 10 raw pixels and is not scaled. It leaves a band of the outer
            // semi-transparent drawable visible around the inner gray panel added below.
            prLayout.setPadding(10, 10, 10, 10);
            prLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(pkwidth, pkheight, SkyUiUtils.Color_fiveTransparent));
            prLayout.setLayoutParams(prParams);
            LinearLayout parentLayout = new LinearLayout(this);
            LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            parentLayout.setBackgroundColor(Color.TRANSPARENT);
            parentLayout.setLayoutParams(parentParams);
            LinearLayout backgroundLayout = new LinearLayout(this);
            LinearLayout.LayoutParams backLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            int bkwidth = (int) (568 * scale);
            int bkheight = (int) (973 * scale);
            // The inner drawable is 2 design units smaller in each direction than the outer one
            // (568 by 973 against 570 by 975).
            backgroundLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(bkwidth, bkheight, SkyUiUtils.Color_gray_bg));
            backgroundLayout.setLayoutParams(backLayoutParams);
            backgroundLayout.setOrientation(LinearLayout.VERTICAL);
            // Nesting order is parentLayout, then prLayout, then backgroundLayout. The method
            // returns parentLayout, so every other view must end up beneath it.
            parentLayout.addView(prLayout);
            prLayout.addView(backgroundLayout);
            LinearLayout buttonLayout = new LinearLayout(this);
            // Height 0 with weight 1 against the content's weight 9 gives the
            // button strip one tenth of the panel height.
            LinearLayout.LayoutParams buttonparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            buttonLayout.setLayoutParams(buttonparams);
            LinearLayout contentLayout = new LinearLayout(this);
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 9);
            contentLayout.setLayoutParams(contentParams);
            // Content is added before the button strip, so the vertical layout puts the documents
            // above the OK button.
            backgroundLayout.addView(contentLayout);
            backgroundLayout.addView(buttonLayout);
            // Declared final so the two touch listeners below can switch its clickability and
            // colour.
            final Button button = new Button(this);
            button.setTextColor(Color.WHITE);
            button.setText(StringValues.UIOK[SdkLanguage.INDEX]);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Both flags must be true. Otherwise the tap does nothing, even if the button
                    // is still clickable.
                    if (KoPrivacyActivity.this.ischeckbox && KoPrivacyActivity.this.ischeckbox2) {
                        if (!KoPrivacyActivity.this.isForKaKao) {
                            // In portrait the flag is written whenever isForKaKao is false, and
                            // showonce is not consulted. commit() writes synchronously, and its
                            // boolean result is not checked.
                            Privacy.sharedPreferences.edit().putBoolean("isfirstIn", false).commit();
                        }
                        // The activity is finished first and the listener is notified afterwards.
                        // Both run in the same click, so the listener is called whether or not the
                        // finish has completed.
                        KoPrivacyActivity.this.finish();
                        Privacy.mOnShowPrivacyListenner.onFinish();
                    }
                }
            });
            // With scale 1.5 the button is 300 by 97 px (65 times 1.5 is 97.5, truncated).
            int buttonwidth = (int) (200 * scale);
            int buttonheight = (int) (65 * scale);
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(buttonwidth, buttonheight);
            // Only the portrait button gets a top margin; the landscape button is centred in its
            // strip without one.
            buttonLayoutParams.topMargin = (int) (20 * scale);
            buttonLayoutParams.gravity = Gravity.CENTER;
            // The button starts gray because both flags start false. The touch listeners switch it
            // to blue only when both become true.
            button.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth, buttonheight, SkyUiUtils.Color_gray));
            button.setLayoutParams(buttonLayoutParams);
            button.setPadding(0, 0, 0, 0);
            button.setGravity(Gravity.CENTER);
            buttonLayout.addView(button);
            LinearLayout topLayout = new LinearLayout(this);
            LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // This 26-unit gap separates the document titles from the top edge of the inner panel.
            topLayoutParams.topMargin = (int) (26 * scale);
            topLayout.setLayoutParams(topLayoutParams);
            topLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.addView(topLayout);
            LinearLayout leftContentLayout = new LinearLayout(this);
            // In portrait topLayout is vertical, so the two halves each take height 0 with weight
            // 1 and split the content height equally, one above the other.
            LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            leftContentLayout.setLayoutParams(left);
            // The same 22-unit side padding is applied to both halves.
            int leftpadding = (int) (22 * scale);
            leftContentLayout.setPadding(leftpadding, 0, leftpadding, 0);
            leftContentLayout.setOrientation(LinearLayout.VERTICAL);
            topLayout.addView(leftContentLayout);
            LinearLayout rightContentLayout = new LinearLayout(this);
            LinearLayout.LayoutParams right = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            rightContentLayout.setLayoutParams(right);
            rightContentLayout.setPadding(leftpadding, 0, leftpadding, 0);
            rightContentLayout.setOrientation(LinearLayout.VERTICAL);
            topLayout.addView(rightContentLayout);
            TextView tlView = new TextView(this);
            // Within a half the title, the bordered web view and the agree row have weights 1, 7
            // and 1, so they get one ninth, seven ninths and one ninth of the half's height.
            LinearLayout.LayoutParams text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            tlView.setText(StringValues.UIUseagreement[SdkLanguage.INDEX]);
            tlView.setGravity(Gravity.CENTER);
            tlView.setLayoutParams(text);
            tlView.setTextColor(SkyUiUtils.Color_black);
            tlView.getPaint().setFakeBoldText(true);
            LinearLayout lboradLayout = new LinearLayout(this);
            LinearLayout.LayoutParams lboradParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 7);
            lboradLayout.setBackgroundColor(SkyUiUtils.Color_white);
            // The 2 raw pixels of padding let the white background show as a thin frame around the
            // web view.
            lboradLayout.setPadding(2, 2, 2, 2);
            lboradLayout.setLayoutParams(lboradParams);
            SkyWebView wlView = new SkyWebView(this);
            LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            wlView.setLayoutParams(webParams);
            // Logs the product id and the isForKaKao flag that decide which address is loaded just
            // below.
            GLog.d("SDKinfo ==" + SkyGameSDK.SDKPRODUCTID);
            GLog.d("isForKakao ==" + isForKaKao);
            // If isForKaKao is set, one address is used regardless of product. Otherwise
            // SDKPRODUCTID must equal SdkInfo.KR or SdkInfo.SG. For any other value no loadUrl
            // call is made and the web view stays empty.
            if (isForKaKao) {
                wlView.loadUrl("https://sdkapi.example/policy/korea/Kakao/privacy/Android/v2/useoppolicy");
            } else {
                if (SkyGameSDK.SDKPRODUCTID == SdkInfo.KR) {
                    wlView.loadUrl("https://sdkapi.example/policy/korea/privacy/Android/v2/useoppolicy");
                } else if (SkyGameSDK.SDKPRODUCTID == SdkInfo.SG) {
                    wlView.loadUrl("https://sdkapi.example/policy/Canada/privacy/useoppolicy");
                }
            }
            // The text size is fixed at NORMAL, so the page is not scaled by this setting.
            wlView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            lboradLayout.addView(wlView);
            LinearLayout lbottom = new LinearLayout(this);
            LinearLayout.LayoutParams lbParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            lbottom.setLayoutParams(lbParams);
            lbottom.setOrientation(LinearLayout.VERTICAL);
            LinearLayout linearLayout = new LinearLayout(this);
            // WRAP_CONTENT makes the agree row only as wide as the checkbox plus its label,
            // and only that area reacts to touch.
            LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(linParams);
            lbottom.addView(linearLayout);
            // Final because the touch listener swaps its drawable on each toggle.
            final ImageView imgView = new ImageView(this);
            // The row starts unchecked, which matches ischeckbox being false.
            imgView.setImageDrawable(SkyUiUtils.getMyDrable(this, SkyUiUtils.SkyIconPath + "unchecked.png"));
            // The icon is a square 30 design units wide. At scale 1.5 it measures 45 by 45 px.
            int imagewidth = (int) (30 * scale);
            int imageHeight = (int) (30 * scale);
            LinearLayout.LayoutParams imaParams = new LinearLayout.LayoutParams(imagewidth, imageHeight);
            imaParams.gravity = Gravity.CENTER;
            imgView.setLayoutParams(imaParams);
            linearLayout.addView(imgView);
            TextView tvlTextView = new TextView(this);
            LinearLayout.LayoutParams tltext = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // This left margin separates the label from the checkbox icon.
            tltext.leftMargin = (int) (10 * scale);
            tvlTextView.setText(StringValues.UIagree[SdkLanguage.INDEX]);
            tvlTextView.setGravity(Gravity.CENTER);
            tvlTextView.setLayoutParams(tltext);
            tvlTextView.setTextColor(SkyUiUtils.Color_black);
            tvlTextView.getPaint().setFakeBoldText(true);
            linearLayout.addView(tvlTextView);
            // The whole row, icon and label together, receives the touch, not just the icon.
            linearLayout.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // The toggle flips on ACTION_DOWN, once per press. Returning false leaves
                    // the event unconsumed. Because this row is not clickable, it then receives no
                    // further events of the same gesture, so the ACTION_UP branch does not run.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (KoPrivacyActivity.this.ischeckbox) {
                            KoPrivacyActivity.this.ischeckbox = false;
                            imgView.setImageDrawable(SkyUiUtils.getMyDrable(KoPrivacyActivity.this, SkyUiUtils.SkyIconPath + "unchecked.png"));
                        } else {
                            KoPrivacyActivity.this.ischeckbox = true;
                            imgView.setImageDrawable(SkyUiUtils.getMyDrable(KoPrivacyActivity.this, SkyUiUtils.SkyIconPath + "checked.png"));
                        }
                        // The button state is recomputed from both flags after every toggle. For
                        // example, if ischeckbox2 is already true and this press sets ischeckbox,
                        // the button turns blue and clickable; the next press here turns it gray
                        // again.
                        if (KoPrivacyActivity.this.ischeckbox && KoPrivacyActivity.this.ischeckbox2) {
                            button.setClickable(true);
                            button.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth, buttonheight, SkyUiUtils.Color_blue));
                        } else {
                            button.setClickable(false);
                            button.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth, buttonheight, SkyUiUtils.Color_gray));
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    }
                    return false;
                }
            });
            // Adding order fixes the top-to-bottom order within the half: title, bordered web
            // view, then the agree row.
            leftContentLayout.addView(tlView);
            leftContentLayout.addView(lboradLayout);
            leftContentLayout.addView(lbottom);
            // The right half repeats the left-half structure for the privacy document, with its
            // agree row bound to ischeckbox2.
            TextView trView = new TextView(this);
            LinearLayout.LayoutParams trtext = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            trView.setText(StringValues.UIPrivacyagreement[SdkLanguage.INDEX]);
            trView.setGravity(Gravity.CENTER);
            trView.setLayoutParams(trtext);
            trView.setTextColor(SkyUiUtils.Color_black);
            trView.getPaint().setFakeBoldText(true);
            // This web view is created before its bordered container; it is attached only once the
            // container's params are set.
            SkyWebView wrView = new SkyWebView(this);
            LinearLayout rboradLayout = new LinearLayout(this);
            LinearLayout.LayoutParams rboradParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 7);
            rboradLayout.setBackgroundColor(SkyUiUtils.Color_white);
            rboradLayout.setPadding(2, 2, 2, 2);
            rboradLayout.setLayoutParams(rboradParams);
            LinearLayout.LayoutParams webrParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            wrView.setLayoutParams(webrParams);
            // The choice follows the same rule as the first document: isForKaKao first, then
            // SdkInfo.KR or SdkInfo.SG, and otherwise nothing is loaded.
            if (isForKaKao) {
                wrView.loadUrl("https://sdkapi.example/policy/korea/Kakao/privacy/Android/v2/protocalpolicy");
            } else {
                if (SkyGameSDK.SDKPRODUCTID == SdkInfo.KR) {
                    wrView.loadUrl("https://sdkapi.example/policy/korea/privacy/Android/v2/protocalpolicy");
                } else if (SkyGameSDK.SDKPRODUCTID == SdkInfo.SG) {
                    wrView.loadUrl("https://sdkapi.example/policy/Canada/privacy/protocalpolicy");
                }
            }
            wrView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            rboradLayout.addView(wrView);
            LinearLayout rbottom = new LinearLayout(this);
            LinearLayout.LayoutParams rbParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            rbottom.setLayoutParams(rbParams);
            rbottom.setOrientation(LinearLayout.VERTICAL);
            LinearLayout rinearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams rinParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rinearLayout.setLayoutParams(rinParams);
            rbottom.addView(rinearLayout);
            final ImageView rimgView = new ImageView(this);
            // This row reuses imagewidth and imageHeight from the first row, so both icons have
            // the same size.
            LinearLayout.LayoutParams rimaParams = new LinearLayout.LayoutParams(imagewidth, imageHeight);

            rimaParams.gravity = Gravity.CENTER;
            rimgView.setLayoutParams(rimaParams);
            rimgView.setImageDrawable(SkyUiUtils.getMyDrable(this, SkyUiUtils.SkyIconPath + "unchecked.png"));
            rinearLayout.addView(rimgView);
            TextView tvrTextView = new TextView(this);
            LinearLayout.LayoutParams tvrtext = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tvrtext.leftMargin = (int) (10 * scale);
            tvrTextView.setText(StringValues.UIagree[SdkLanguage.INDEX]);
            tvrTextView.setGravity(Gravity.CENTER);
            tvrTextView.setLayoutParams(tvrtext);
            tvrTextView.setTextColor(SkyUiUtils.Color_black);
            tvrTextView.getPaint().setFakeBoldText(true);
            rinearLayout.addView(tvrTextView);
            // This toggles ischeckbox2 on ACTION_DOWN and returns false, the same way the first
            // row's listener does. In portrait neither row shows a toast.
            rinearLayout.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (KoPrivacyActivity.this.ischeckbox2) {
                            KoPrivacyActivity.this.ischeckbox2 = false;
                            rimgView.setImageDrawable(SkyUiUtils.getMyDrable(KoPrivacyActivity.this, SkyUiUtils.SkyIconPath + "unchecked.png"));
                        } else {
                            KoPrivacyActivity.this.ischeckbox2 = true;
                            rimgView.setImageDrawable(SkyUiUtils.getMyDrable(KoPrivacyActivity.this, SkyUiUtils.SkyIconPath + "checked.png"));
                        }
                        // The check uses the same rule as the first row's listener, so the order
                        // in which the rows are ticked does not matter.
                        if (KoPrivacyActivity.this.ischeckbox && KoPrivacyActivity.this.ischeckbox2) {
                            button.setClickable(true);
                            button.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth, buttonheight, SkyUiUtils.Color_blue));
                        } else {
                            button.setClickable(false);
                            button.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth, buttonheight, SkyUiUtils.Color_gray));
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    }
                    return false;
                }
            });

            rightContentLayout.addView(trView);
            rightContentLayout.addView(rboradLayout);
            rightContentLayout.addView(rbottom);
            // Returns before the landscape code, which runs only when the orientation is not
            // portrait.
            return parentLayout;
        }
        LinearLayout prLayout1 = new LinearLayout(this);
        LinearLayout.LayoutParams prParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The landscape margins swap the portrait proportions: 38 top and bottom and 96 at the
        // sides. With scale 1.5 that gives 57 px and 144 px.
        prParams1.topMargin = (int) (38 * scale);
        prParams1.bottomMargin = (int) (38 * scale);
        prParams1.leftMargin = (int) (96 * scale);
        prParams1.rightMargin = (int) (96 * scale);
        // The landscape drawable is 926 by 570 design units, compared with the portrait drawable
        // of 570 by 975.
        int pkwidth1 = (int) (926 * scale);
        int pkheight1 = (int) (570 * scale);
        prLayout1.setPadding(10, 10, 10, 10);
        prLayout1.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(pkwidth1, pkheight1, SkyUiUtils.Color_fiveTransparent));
        prLayout1.setLayoutParams(prParams1);
        LinearLayout parentLayout1 = new LinearLayout(this);
        LinearLayout.LayoutParams parentParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayout1.setBackgroundColor(Color.TRANSPARENT);
        parentLayout1.setLayoutParams(parentParams1);
        LinearLayout backgroundLayout1 = new LinearLayout(this);
        LinearLayout.LayoutParams backLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int bkwidth1 = (int) (924 * scale);
        int bkheight1 = (int) (568 * scale);
        backgroundLayout1.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(bkwidth1, bkheight1, SkyUiUtils.Color_gray_bg));
        backgroundLayout1.setLayoutParams(backLayoutParams1);
        backgroundLayout1.setOrientation(LinearLayout.VERTICAL);
        parentLayout1.addView(prLayout1);
        prLayout1.addView(backgroundLayout1);
        LinearLayout buttonLayout1 = new LinearLayout(this);
        LinearLayout.LayoutParams buttonparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
        buttonLayout1.setOrientation(LinearLayout.VERTICAL);
        buttonLayout1.setLayoutParams(buttonparams1);
        LinearLayout contentLayout1 = new LinearLayout(this);
        // In landscape the content has weight 7 against the strip's 1, so the documents take seven
        // eighths of the panel height and the button strip takes one eighth.
        LinearLayout.LayoutParams contentParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 7);
        contentLayout1.setLayoutParams(contentParams1);
        backgroundLayout1.addView(contentLayout1);
        backgroundLayout1.addView(buttonLayout1);
        final Button rbutton = new Button(this);
        rbutton.setTextColor(Color.WHITE);
        rbutton.setText(StringValues.UIOK[SdkLanguage.INDEX]);

        // The landscape handler differs from the portrait one. showonce, not isForKaKao, gates the
        // isfirstIn write; it also calls CmdAgreeTime and shows a dated toast.
        rbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (KoPrivacyActivity.this.ischeckbox && KoPrivacyActivity.this.ischeckbox2) {
                    // When showonce is false, nothing is written or sent here, but the screen
                    // still closes and the listener is still notified.
                    if (KoPrivacyActivity.this.showonce) {
                        Privacy.sharedPreferences.edit().putBoolean("isfirstIn", false).commit();
                        // This local variable shadows the timetamp field, so the field keeps the
                        // value read from the intent. The local value is the current epoch time in
                        // milliseconds as a decimal string, and it is passed to dotime.
                        String timetamp = System.currentTimeMillis() + "";
                        CmdAgreeTime cmdAgreeTime = new CmdAgreeTime();
                        cmdAgreeTime.dotime(timetamp);
                    }

                    // finish() runs before the toast, so the toast uses SkyGameSDK.context rather
                    // than this activity.
                    KoPrivacyActivity.this.finish();
                    // Show the agreement date: today if none is stored yet, otherwise the stored one
                    if (TextUtils.isEmpty(SkyGameSDK.agreetime)) {
                        GLog.d("初始化的时候日期为空");
                        // The pattern gives a four-digit year, a two-digit month and a two-digit
                        // day, separated by dots. It is formatted in the default time zone and
                        // locale, and the result is wrapped in parentheses after the UIUSERTERMS
                        // text.
                        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
                        String times = sdr.format(new Date(System.currentTimeMillis()));

                        ToastUtil.showToast(SkyGameSDK.context, StringValues.UIUSERTERMS[SdkLanguage.INDEX] + "(" + times + ")");
                    } else {
                        GLog.d("初始化的时候日期不为空");
                        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
                        // SkyGameSDK.agreetime must hold a millisecond count written in decimal
                        // digits; otherwise Long.parseLong throws NumberFormatException.
                        String times = sdr.format(new Date(Long.parseLong(SkyGameSDK.agreetime)));
                        ToastUtil.showToast(SkyGameSDK.context, StringValues.UIUSERTERMS[SdkLanguage.INDEX] + "(" + times + ")");
                    }
                    // The listener is called last, after the preference write, the CmdAgreeTime
                    // call and the toast.
                    Privacy.mOnShowPrivacyListenner.onFinish();
                }
            }
        });
        int buttonwidth1 = (int) (200 * scale);
        int buttonheight1 = (int) (65 * scale);
        LinearLayout.LayoutParams buttonLayoutParams1 = new LinearLayout.LayoutParams(buttonwidth1, buttonheight1);
        // Unlike portrait, there is no top margin here; CENTER alone places the button in the
        // middle of its one-eighth strip.
        buttonLayoutParams1.gravity = Gravity.CENTER;
        rbutton.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth1, buttonheight1, SkyUiUtils.Color_gray));
        rbutton.setLayoutParams(buttonLayoutParams1);
        rbutton.setPadding(0, 0, 0, 0);
        rbutton.setGravity(Gravity.CENTER);
        buttonLayout1.addView(rbutton);
        LinearLayout topLayout1 = new LinearLayout(this);
        LinearLayout.LayoutParams topLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        topLayoutParams1.topMargin = (int) (26 * scale);
        topLayout1.setLayoutParams(topLayoutParams1);
        // Horizontal orientation places the two documents side by side instead of stacking them.
        topLayout1.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout1.addView(topLayout1);
        LinearLayout leftContentLayout1 = new LinearLayout(this);
        // Width 0 with weight 1 on both halves splits the width that remains after the fixed-width
        // divider equally between them.
        LinearLayout.LayoutParams left1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        leftContentLayout1.setLayoutParams(left1);
        int leftpadding1 = (int) (22 * scale);
        leftContentLayout1.setPadding(leftpadding1, 0, leftpadding1, 0);
        leftContentLayout1.setOrientation(LinearLayout.VERTICAL);
        topLayout1.addView(leftContentLayout1);
        View divider = new View(this);
        divider.setBackgroundDrawable(SkyUiUtils.getMyDrable(this, SkyUiUtils.SkyIconPath + "line.png"));
        // The divider is 1 raw pixel wide and is not scaled. It fills the full height between the
        // two halves.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        divider.setLayoutParams(dividerParams);
        topLayout1.addView(divider);
        LinearLayout rightContentLayout1 = new LinearLayout(this);
        LinearLayout.LayoutParams right1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        rightContentLayout1.setLayoutParams(right1);
        rightContentLayout1.setPadding(leftpadding1, 0, leftpadding1, 0);
        rightContentLayout1.setOrientation(LinearLayout.VERTICAL);
        topLayout1.addView(rightContentLayout1);
        TextView tlView1 = new TextView(this);
        LinearLayout.LayoutParams text1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
        tlView1.setText(StringValues.UIUseagreement[SdkLanguage.INDEX]);
        tlView1.setGravity(Gravity.CENTER);
        tlView1.setLayoutParams(text1);
        tlView1.setTextColor(SkyUiUtils.Color_black);
        tlView1.getPaint().setFakeBoldText(true);
        LinearLayout lboradLayout1 = new LinearLayout(this);
        LinearLayout.LayoutParams lboradParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 7);
        lboradLayout1.setBackgroundColor(SkyUiUtils.Color_white);
        lboradLayout1.setPadding(2, 2, 2, 2);
        lboradLayout1.setLayoutParams(lboradParams1);
        SkyWebView wlView1 = new SkyWebView(this);
        LinearLayout.LayoutParams webParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wlView1.setLayoutParams(webParams1);
        if (isForKaKao) {
            wlView1.loadUrl("https://sdkapi.example/policy/korea/Kakao/privacy/Android/v2/useoppolicy");
        } else {
            if (SkyGameSDK.SDKPRODUCTID == SdkInfo.KR) {
                wlView1.loadUrl("https://sdkapi.example/policy/korea/privacy/Android/v2/useoppolicy");
            } else if (SkyGameSDK.SDKPRODUCTID == SdkInfo.SG) {
                wlView1.loadUrl("https://sdkapi.example/policy/Canada/privacy/useoppolicy");
            }
        }
        wlView1.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        lboradLayout1.addView(wlView1);
        LinearLayout lbottom1 = new LinearLayout(this);
        LinearLayout.LayoutParams lbParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
        lbottom1.setLayoutParams(lbParams1);
        lbottom1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayout1 = new LinearLayout(this);
        LinearLayout.LayoutParams linParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // CENTER_HORIZONTAL centres the agree row under its document.
        linParams1.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(linParams1);
        lbottom1.addView(linearLayout1);
        final ImageView imgView1 = new ImageView(this);
        imgView1.setImageDrawable(SkyUiUtils.getMyDrable(this, SkyUiUtils.SkyIconPath + "unchecked.png"));
        int imagewidth1 = (int) (30 * scale);
        int imageHeight1 = (int) (30 * scale);
        // The landscape icon has the same 30-unit size as in portrait, computed separately from
        // the same scale.
        LinearLayout.LayoutParams imaParams1 = new LinearLayout.LayoutParams(imagewidth1, imageHeight1);
        imaParams1.gravity = Gravity.CENTER;
        imgView1.setLayoutParams(imaParams1);
        linearLayout1.addView(imgView1);
        TextView tvlTextView1 = new TextView(this);
        LinearLayout.LayoutParams tltext1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tltext1.leftMargin = (int) (10 * scale);
        tvlTextView1.setText(StringValues.UIagree[SdkLanguage.INDEX]);
        tvlTextView1.setGravity(Gravity.CENTER);
        tvlTextView1.setLayoutParams(tltext1);
        tvlTextView1.setTextColor(SkyUiUtils.Color_black);
        tvlTextView1.getPaint().setFakeBoldText(true);
        linearLayout1.addView(tvlTextView1);
        // This row toggles ischeckbox on ACTION_DOWN and returns false, like the portrait row. In
        // addition, it shows a toast on each toggle.
        linearLayout1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (KoPrivacyActivity.this.ischeckbox) {
                        KoPrivacyActivity.this.ischeckbox = false;
                        imgView1.setImageDrawable(SkyUiUtils.getMyDrable(KoPrivacyActivity.this, SkyUiUtils.SkyIconPath + "unchecked.png"));
                        // Unchecking shows the UIUSERTERMSNOT text and checking shows UIUSERTERMS,
                        // so each press produces exactly one toast.
                        ToastUtil.showToast(KoPrivacyActivity.this, StringValues.UIUSERTERMSNOT[SdkLanguage.INDEX]);
                    } else {
                        KoPrivacyActivity.this.ischeckbox = true;
                        imgView1.setImageDrawable(SkyUiUtils.getMyDrable(KoPrivacyActivity.this, SkyUiUtils.SkyIconPath + "checked.png"));
                        ToastUtil.showToast(KoPrivacyActivity.this, StringValues.UIUSERTERMS[SdkLanguage.INDEX]);
                    }
                    // Re-evaluated after each toggle, so rbutton becomes blue and clickable only
                    // while both flags are true.
                    if (KoPrivacyActivity.this.ischeckbox && KoPrivacyActivity.this.ischeckbox2) {
                        rbutton.setClickable(true);
                        rbutton.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth1, buttonheight1, SkyUiUtils.Color_blue));
                    } else {
                        rbutton.setClickable(false);
                        rbutton.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth1, buttonheight1, SkyUiUtils.Color_gray));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                }
                return false;
            }
        });
        leftContentLayout1.addView(tlView1);
        leftContentLayout1.addView(lboradLayout1);
        leftContentLayout1.addView(lbottom1);
        TextView trView1 = new TextView(this);
        LinearLayout.LayoutParams trtext1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
        trView1.setText(StringValues.UIPrivacyagreement[SdkLanguage.INDEX]);
        trView1.setGravity(Gravity.CENTER);
        trView1.setLayoutParams(trtext1);
        trView1.setTextColor(SkyUiUtils.Color_black);
        trView1.getPaint().setFakeBoldText(true);
        SkyWebView wrView1 = new SkyWebView(this);
        LinearLayout rboradLayout1 = new LinearLayout(this);
        LinearLayout.LayoutParams rboradParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 7);
        rboradLayout1.setBackgroundColor(SkyUiUtils.Color_white);
        rboradLayout1.setPadding(2, 2, 2, 2);
        rboradLayout1.setLayoutParams(rboradParams1);
        LinearLayout.LayoutParams webrParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wrView1.setLayoutParams(webrParams1);

        // The address choice follows the same rule as every other web view in this class; a
        // product id that is neither SdkInfo.KR nor SdkInfo.SG leaves this view empty when
        // isForKaKao is false.
        if (isForKaKao) {
            wrView1.loadUrl("https://sdkapi.example/policy/korea/Kakao/privacy/Android/v2/protocalpolicy");
        } else {
            if (SkyGameSDK.SDKPRODUCTID == SdkInfo.KR) {
                wrView1.loadUrl("https://sdkapi.example/policy/korea/privacy/Android/v2/protocalpolicy");
            } else if (SkyGameSDK.SDKPRODUCTID == SdkInfo.SG) {
                wrView1.loadUrl("https://sdkapi.example/policy/Canada/privacy/protocalpolicy");
            }
        }
        wrView1.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        rboradLayout1.addView(wrView1);
        LinearLayout rbottom1 = new LinearLayout(this);
        LinearLayout.LayoutParams rbParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
        rbottom1.setLayoutParams(rbParams1);
        rbottom1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout rinearLayout1 = new LinearLayout(this);
        LinearLayout.LayoutParams rinParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Centred horizontally like the left row, so both agree rows sit under the middle of their
        // documents.
        rinParams1.gravity = Gravity.CENTER_HORIZONTAL;
        rinearLayout1.setLayoutParams(rinParams1);
        rbottom1.addView(rinearLayout1);
        final ImageView rimgView1 = new ImageView(this);
        LinearLayout.LayoutParams rimaParams1 = new LinearLayout.LayoutParams(imagewidth1, imageHeight1);

        rimaParams1.gravity = Gravity.CENTER;
        rimgView1.setLayoutParams(rimaParams1);
        rimgView1.setImageDrawable(SkyUiUtils.getMyDrable(this, SkyUiUtils.SkyIconPath + "unchecked.png"));
        rinearLayout1.addView(rimgView1);
        TextView tvrTextView1 = new TextView(this);
        LinearLayout.LayoutParams tvrtext1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tvrtext1.leftMargin = (int) (10 * scale);
        tvrTextView1.setText(StringValues.UIagree[SdkLanguage.INDEX]);
        tvrTextView1.setGravity(Gravity.CENTER);
        tvrTextView1.setLayoutParams(tvrtext1);
        tvrTextView1.setTextColor(SkyUiUtils.Color_black);
        tvrTextView1.getPaint().setFakeBoldText(true);
        rinearLayout1.addView(tvrTextView1);
        // The second landscape row toggles only ischeckbox2 and its icon. Unlike the first
        // landscape row, it shows no toast.
        rinearLayout1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (KoPrivacyActivity.this.ischeckbox2) {
                        KoPrivacyActivity.this.ischeckbox2 = false;
                        rimgView1.setImageDrawable(SkyUiUtils.getMyDrable(KoPrivacyActivity.this, SkyUiUtils.SkyIconPath + "unchecked.png"));
                    } else {
                        KoPrivacyActivity.this.ischeckbox2 = true;
                        rimgView1.setImageDrawable(SkyUiUtils.getMyDrable(KoPrivacyActivity.this, SkyUiUtils.SkyIconPath + "checked.png"));
                    }
                    if (KoPrivacyActivity.this.ischeckbox && KoPrivacyActivity.this.ischeckbox2) {
                        rbutton.setClickable(true);
                        rbutton.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth1, buttonheight1, SkyUiUtils.Color_blue));
                    } else {
                        rbutton.setClickable(false);
                        rbutton.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth1, buttonheight1, SkyUiUtils.Color_gray));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                }
                return false;
            }
        });

        rightContentLayout1.addView(trView1);
        rightContentLayout1.addView(rboradLayout1);
        rightContentLayout1.addView(rbottom1);

        // Returns the landscape root, built with the same parent, outer panel and inner panel
        // nesting as the portrait tree.
        return parentLayout1;

    }

    // Any orientation other than portrait, including undefined, selects the landscape layout.
    public static boolean isScreenOriatationPortrait(Context context) {
        // Reads the orientation from the context's current resources configuration, so the result
        // reflects the configuration at the moment of the call.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    // Returning true consumes KEYCODE_BACK, so back never closes the screen; all other keys get
    // the default handling.
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

}
