/*
 * Shows an untitled, full-screen consent screen: a web page inside rounded panels, an agree row
 * with a checkbox icon under it, and an OK button below. onCreate reads the scale and intent
 * extras, then builds the whole view tree in code through createMyUi, which picks one of two
 * near-identical layouts by the current orientation. Touching the agree row flips the shared
 * ischeckbox flag and restyles the button. The OK listener acts only while that flag is set: it
 * may store "isfirstIn" as false in Privacy's shared preferences, then finishes and notifies
 * Privacy's listener. The back key is swallowed, so that listener is the only place this class
 * calls finish().
 */
package com.lorravel.skylinesdk.ui.impl.privacy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.ui.impl.SkyWebView;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.SkyUiUtils;
import com.lorravel.skylinesdk.util.StringValues;

/**
 * Activity whose views are all built in code, with no layout resource; every size is a design
 * value multiplied by scale. The consent state lives in ischeckbox and is shared by the touch
 * listener, which writes it, and the button listener, which reads it.
 */
@SuppressLint({"ResourceAsColor", "NewApi"})
public class ThPrivacyActivity extends Activity {
    // Multiplier for every design dimension in createMyUi, so it must be set before that method
    // runs; (int) casts truncate, e.g. 65 * 1.5 = 97.5 becomes 97.
    private float scale;
    private int screenwidth;
    private int screenheight;
    // Consent flag, toggled on each press of the agree row; a new instance starts unchecked, so a
    // rebuilt activity needs a fresh tap before OK does anything.
    private boolean ischeckbox = false;
    private String timetamp;
    // Read from the "showonce" extra; false when the extra is absent, in which case OK never
    // writes "isfirstIn".
    private boolean showonce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The scale is fetched here, ahead of createMyUi, so the layout code never multiplies by
        // the field's default of 0.
        scale = SkyUiUtils.getScale(this);
        screenwidth = SkyUiUtils.getScreenWidth(this);
        screenheight = SkyUiUtils.getScreenHeight(this);
        timetamp = this.getIntent().getStringExtra("timeStamp");
        // Orientation is checked once, so the layout is fixed for this instance and a later
        // rotation does not rebuild it here.
        setContentView(createMyUi(isScreenOriatationPortrait(this)));
        // Safe to read after the UI is built, because the click listener reads the field only when
        // OK is pressed, not while the views are being created.
        showonce = this.getIntent().getBooleanExtra("showonce", false);
    }


    // Builds and returns the root view: parentLayout holds prLayout (translucent frame), which
    // holds backgroundLayout (gray panel) split by weight into a content area above the button
    // area. The content area holds the title, the web page and the agree row. Both branches build
    // the same tree and differ only in margins, frame sizes, weights, the button's top margin and
    // the divider.
    private View createMyUi(boolean isScreenOriatationPortrait) {
        LinearLayout parentLayout;

        // Any orientation other than ORIENTATION_PORTRAIT, including landscape or undefined, takes
        // the else branch.
        if (isScreenOriatationPortrait) {
            //底部半透明布局
            LinearLayout prLayout = new LinearLayout(this);
            LinearLayout.LayoutParams prParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            // Margins inset the frame from the screen edges; with scale 1.5, 66 and 38 become 99
            // and 57 px.
            prParams.topMargin = (int) (66 * scale);
            prParams.bottomMargin = (int) (66 * scale);
            prParams.leftMargin = (int) (38 * scale);
            prParams.rightMargin = (int) (38 * scale);
            // The frame drawable is sized 570 x 975 design units, 2 more than the inner panel's
            // 568 x 973, so the two rounded shapes nest with the translucent frame showing around
            // the gray one.
            int pkwidth = (int) (570 * scale);
            int pkheight = (int) (975 * scale);
            // The padding is in raw pixels, not scaled, so the visible frame border stays 10 px on
            // every density.
            prLayout.setPadding(10, 10, 10, 10);
            prLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(pkwidth, pkheight, SkyUiUtils.Color_fiveTransparent));
            prLayout.setLayoutParams(prParams);


            //外层整体布局
            parentLayout = new LinearLayout(this);
            LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            parentLayout.setBackgroundColor(Color.TRANSPARENT);
            parentLayout.setLayoutParams(parentParams);
            //内层背景布局
            LinearLayout backgroundLayout = new LinearLayout(this);
            LinearLayout.LayoutParams backLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            int bkwidth = (int) (568 * scale);
            int bkheight = (int) (973 * scale);
            backgroundLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(bkwidth, bkheight, SkyUiUtils.Color_gray_bg));
            backgroundLayout.setLayoutParams(backLayoutParams);
            backgroundLayout.setOrientation(LinearLayout.VERTICAL);

            parentLayout.addView(prLayout);
            prLayout.addView(backgroundLayout);


            //放置按钮的布局
            LinearLayout buttonLayout = new LinearLayout(this);
            // Weighted height: buttonLayout weight 1 against contentLayout weight 9, so the button
            // area gets 1/10 of the panel and the content 9/10.
            LinearLayout.LayoutParams buttonparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1f);
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            buttonLayout.setLayoutParams(buttonparams);
            //内容布局
            LinearLayout contentLayout = new LinearLayout(this);
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 9f);
            contentLayout.setLayoutParams(contentParams);

            backgroundLayout.addView(contentLayout);
            backgroundLayout.addView(buttonLayout);

            //按钮
            final Button button = new Button(this);
            button.setTextColor(Color.WHITE);
            // The label comes from a per-language table indexed by SdkLanguage.INDEX; that index
            // must be in range for the array.
            button.setText(StringValues.UIOK[SdkLanguage.INDEX]);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is still clickable before the first toggle, so this check is what
                    // blocks OK until the agree row is checked.
                    if(ischeckbox) {
                        // commit() writes the flag synchronously before finish(), so "isfirstIn"
                        // is already false when the listener is told the screen is done. As in
                        // landscape, only a screen shown once clears it.
                        if(showonce)
                         Privacy.sharedPreferences.edit().putBoolean("isfirstIn", false).commit();
                        // finish() only schedules the close, so the listener below is notified
                        // while the activity is still finishing.
                        ThPrivacyActivity.this.finish();
                        // Privacy.mOnShowPrivacyListenner is static and is called without a null
                        // check, so Privacy must set it before this screen is shown.
                        Privacy.mOnShowPrivacyListenner.onFinish();
                    }

                }
            });

            // Kept as effectively final locals because the touch listener below captures them to
            // rebuild the background at the same size.
            int buttonwidth = (int) (200 * scale);
            int buttonheight = (int) (65 * scale);

            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(buttonwidth, buttonheight);
            // The portrait layout alone adds a top margin; the landscape button has none and is
            // only centered.
            buttonLayoutParams.topMargin = (int) (20 * scale);
            buttonLayoutParams.gravity = Gravity.CENTER;
            // Starts gray to match the unchecked icon; the touch listener swaps it to blue on
            // check.
            button.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth, buttonheight, SkyUiUtils.Color_gray));
            button.setLayoutParams(buttonLayoutParams);
            button.setPadding(0, 0, 0, 0);
            button.setGravity(Gravity.CENTER);


            buttonLayout.addView(button);
            // 内容布局shang的表格
            LinearLayout topLayout = new LinearLayout(this);
            LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            topLayoutParams.topMargin = (int) (26 * scale);
            // topLayout fills contentLayout below a 26-unit top margin; in portrait it stacks its
            // children vertically.
            topLayout.setLayoutParams(topLayoutParams);
            topLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.addView(topLayout);
            //表格里面的左布局（用户协议+隐私政策)用于添加Textview和自定义的webview
            LinearLayout leftContentLayout = new LinearLayout(this);
            // In this vertical topLayout, leftContentLayout takes the full height and
            // rightContentLayout has weight 1 of whatever height remains; rightContentLayout
            // receives no children in this method.
            LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            leftContentLayout.setLayoutParams(left);
            int leftpadding = (int) (22 * scale);
            leftContentLayout.setPadding(leftpadding, leftpadding, leftpadding, leftpadding);
            leftContentLayout.setOrientation(LinearLayout.VERTICAL);
            topLayout.addView(leftContentLayout);

            //表格里面的右布局
            LinearLayout rightContentLayout = new LinearLayout(this);
            LinearLayout.LayoutParams right = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1f);
            rightContentLayout.setLayoutParams(right);
            rightContentLayout.setPadding(leftpadding, 0, leftpadding, 0);
            rightContentLayout.setOrientation(LinearLayout.VERTICAL);
            topLayout.addView(rightContentLayout);

            /** UI 组件的创建 **/
            TextView tlView = new TextView(this);
            // Height weights inside leftContentLayout are 1 for the title, 7 for the web frame and
            // 1 for the agree row, giving 1/9, 7/9 and 1/9 of the space left after padding.
            LinearLayout.LayoutParams text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1f);
            tlView.setText(StringValues.UIUseagreement[SdkLanguage.INDEX]);
            tlView.setGravity(Gravity.CENTER);
            tlView.setLayoutParams(text);
            tlView.setTextColor(SkyUiUtils.Color_black);
            tlView.getPaint().setFakeBoldText(true);

            LinearLayout lboradLayout = new LinearLayout(this);
            LinearLayout.LayoutParams lboradParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 7f);
            lboradLayout.setBackgroundColor(SkyUiUtils.Color_white);
            // The 2 px white padding around the web view draws a thin white border around the
            // page.
            lboradLayout.setPadding(2, 2, 2, 2);
            lboradLayout.setLayoutParams(lboradParams);
            SkyWebView wlView = new SkyWebView(this);
            LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            wlView.setLayoutParams(webParams);
            // The page is loaded from a fixed network address, identical in both orientations, so
            // it shows only when the network is reachable.
            wlView.loadUrl("https://sdkclientapi.example/policy/thailand/privacy/policy");
            // Pins the text zoom so the device's text-size setting does not resize the policy
            // page.
            wlView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            lboradLayout.addView(wlView);


            final RelativeLayout lbottom = new RelativeLayout(this);
            LinearLayout.LayoutParams lbParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1f);
            lbottom.setLayoutParams(lbParams);

            LinearLayout linearLayout = new LinearLayout(this);
            // Centers the icon and the label as a group on the row's horizontal axis.
            linearLayout.setHorizontalGravity(Gravity.CENTER);
            LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            linParams.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.setLayoutParams(linParams);
            lbottom.addView(linearLayout);

            final ImageView imgView = new ImageView(this);
            // The icon starts unchecked, matching ischeckbox being false and the gray button.
            imgView.setImageDrawable(SkyUiUtils.getMyDrable(this, SkyUiUtils.SkyIconPath + "unchecked.png"));
            int imagewidth = (int) (30 * scale);
            int imageHeight = (int) (30 * scale);
            LinearLayout.LayoutParams imaParams = new LinearLayout.LayoutParams(imagewidth, imageHeight);
            imaParams.gravity = Gravity.CENTER;
            imgView.setLayoutParams(imaParams);
            linearLayout.addView(imgView);


            TextView tvlTextView = new TextView(this);
            LinearLayout.LayoutParams tltext = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
            // The 10-unit left margin separates the label from the checkbox icon.
            tltext.leftMargin = (int) (10 * scale);
            tvlTextView.setText(StringValues.UIagree[SdkLanguage.INDEX]);
            tvlTextView.setGravity(Gravity.CENTER);
            tvlTextView.setLayoutParams(tltext);
            tvlTextView.setTextColor(SkyUiUtils.Color_black);
            tvlTextView.getPaint().setFakeBoldText(true);
            linearLayout.addView(tvlTextView);

            // The whole row, icon and label together, acts as the checkbox hit area, so pressing
            // either one toggles consent.
            linearLayout.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // The toggle runs on ACTION_DOWN, once per press; the ACTION_UP branch does
                    // nothing.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (ischeckbox) {
                            ischeckbox = false;
                            imgView.setImageDrawable(SkyUiUtils.getMyDrable(ThPrivacyActivity.this, SkyUiUtils.SkyIconPath + "unchecked.png"));
                        } else {
                            ischeckbox = true;
                            imgView.setImageDrawable(SkyUiUtils.getMyDrable(ThPrivacyActivity.this, SkyUiUtils.SkyIconPath + "checked.png"));
                        }
                        // Button state is derived from the flag just set, so the icon, the flag,
                        // the clickability and the color always change together.
                        if (ischeckbox) {
                            button.setClickable(true);
                            button.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth, buttonheight, SkyUiUtils.Color_blue));
                        } else {
                            button.setClickable(false);
                            button.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth, buttonheight, SkyUiUtils.Color_gray));
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    }


                    // Returning false leaves the event unconsumed, so the row does not claim the
                    // rest of the gesture; the toggle already happened on the down event.
                    return false;
                }

            });
            // Insertion order sets the vertical order: title, then web frame, then agree row.
            leftContentLayout.addView(tlView);
            leftContentLayout.addView(lboradLayout);
            leftContentLayout.addView(lbottom);
        } else {
            //底部半透明布局
            LinearLayout prLayout = new LinearLayout(this);
            LinearLayout.LayoutParams prParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            // Landscape swaps the inset proportions, giving smaller top and bottom margins and
            // larger side margins, so the frame suits a wide screen.
            prParams.topMargin = (int) (38 * scale);
            prParams.bottomMargin = (int) (38 * scale);
            prParams.leftMargin = (int) (96 * scale);
            prParams.rightMargin = (int) (96 * scale);
            // The frame is 926 x 570 against the inner panel's 924 x 568, the portrait sizes
            // turned sideways.
            int pkwidth = (int) (926 * scale);
            int pkheight = (int) (570 * scale);
            prLayout.setPadding(10, 10, 10, 10);
            prLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(pkwidth, pkheight, SkyUiUtils.Color_fiveTransparent));
            prLayout.setLayoutParams(prParams);


            //外层整体布局
            parentLayout = new LinearLayout(this);
            LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            parentLayout.setBackgroundColor(Color.TRANSPARENT);
            parentLayout.setLayoutParams(parentParams);
            //内层背景布局
            LinearLayout backgroundLayout = new LinearLayout(this);
            LinearLayout.LayoutParams backLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            int bkwidth = (int) (924 * scale);
            int bkheight = (int) (568 * scale);
            backgroundLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(bkwidth, bkheight, SkyUiUtils.Color_gray_bg));
            backgroundLayout.setLayoutParams(backLayoutParams);
            backgroundLayout.setOrientation(LinearLayout.VERTICAL);

            parentLayout.addView(prLayout);
            prLayout.addView(backgroundLayout);


            //放置按钮的布局
            LinearLayout buttonLayout = new LinearLayout(this);
            LinearLayout.LayoutParams buttonparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1f);
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            buttonLayout.setLayoutParams(buttonparams);
            //内容布局
            LinearLayout contentLayout = new LinearLayout(this);
            // Weight 7 against the button area's 1 gives the content 7/8 (87.5%) of the panel
            // height, compared with 9/10 in portrait.
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 7f);
            contentLayout.setLayoutParams(contentParams);

            backgroundLayout.addView(contentLayout);
            backgroundLayout.addView(buttonLayout);

            //按钮
            final Button button = new Button(this);
            button.setTextColor(Color.WHITE);
            button.setText(StringValues.UIOK[SdkLanguage.INDEX]);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as portrait: before the first tap the button is still clickable,
                    // and this check makes OK do nothing.
                    if(ischeckbox) {
                        // As in portrait, the flag is cleared only for a screen marked showonce;
                        // commit() writes it before finish().
                        if(showonce)
                         Privacy.sharedPreferences.edit().putBoolean("isfirstIn", false).commit();
                        ThPrivacyActivity.this.finish();
                        Privacy.mOnShowPrivacyListenner.onFinish();
                    }

                }
            });

            int buttonwidth = (int) (200 * scale);
            int buttonheight = (int) (65 * scale);

            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(buttonwidth, buttonheight);
            // There is no top margin here; Gravity.CENTER places the button in the middle of its
            // 1/8-height area.
            buttonLayoutParams.gravity = Gravity.CENTER;
            button.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth, buttonheight, SkyUiUtils.Color_gray));
            button.setLayoutParams(buttonLayoutParams);
            button.setPadding(0, 0, 0, 0);
            button.setGravity(Gravity.CENTER);


            buttonLayout.addView(button);
            // 内容布局shang的表格
            LinearLayout topLayout = new LinearLayout(this);
            LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            topLayoutParams.topMargin = (int) (26 * scale);
            topLayout.setLayoutParams(topLayoutParams);
            // Horizontal here, so the left column, a divider and the right column sit side by side
            // instead of stacked.
            topLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.addView(topLayout);
            //表格里面的左布局（用户协议+隐私政策)用于添加Textview和自定义的webview
            LinearLayout leftContentLayout = new LinearLayout(this);
            LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            leftContentLayout.setLayoutParams(left);
            int leftpadding = (int) (22 * scale);
            leftContentLayout.setPadding(leftpadding, leftpadding, leftpadding, leftpadding);
            leftContentLayout.setOrientation(LinearLayout.VERTICAL);
            topLayout.addView(leftContentLayout);

            View divider = new View(this);
            divider.setBackgroundDrawable(SkyUiUtils.getMyDrable(this, SkyUiUtils.SkyIconPath + "line.png"));
            // The divider is 1 raw pixel wide and full height, drawn from the line.png icon.
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(1,
                    LinearLayout.LayoutParams.FILL_PARENT);
            divider.setLayoutParams(dividerParams);
            topLayout.addView(divider);
            //表格里面的右布局
            LinearLayout rightContentLayout = new LinearLayout(this);
            // Width 0 with weight 1 means rightContentLayout gets only the width left after
            // leftContentLayout and the divider; it stays empty.
            LinearLayout.LayoutParams right = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 1f);
            rightContentLayout.setLayoutParams(right);
            rightContentLayout.setPadding(leftpadding, 0, leftpadding, 0);
            rightContentLayout.setOrientation(LinearLayout.VERTICAL);
            topLayout.addView(rightContentLayout);

            /** UI 组件的创建 **/
            TextView tlView = new TextView(this);
            LinearLayout.LayoutParams text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1f);
            tlView.setText(StringValues.UIUseagreement[SdkLanguage.INDEX]);
            tlView.setGravity(Gravity.CENTER);
            tlView.setLayoutParams(text);
            tlView.setTextColor(SkyUiUtils.Color_black);
            tlView.getPaint().setFakeBoldText(true);

            LinearLayout lboradLayout = new LinearLayout(this);
            LinearLayout.LayoutParams lboradParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 7f);
            lboradLayout.setBackgroundColor(SkyUiUtils.Color_white);
            lboradLayout.setPadding(2, 2, 2, 2);
            lboradLayout.setLayoutParams(lboradParams);
            SkyWebView wlView = new SkyWebView(this);
            LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            wlView.setLayoutParams(webParams);
            wlView.loadUrl("https://sdkclientapi.example/policy/thailand/privacy/policy");
            wlView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            lboradLayout.addView(wlView);


            final RelativeLayout lbottom = new RelativeLayout(this);
            LinearLayout.LayoutParams lbParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1f);
            lbottom.setLayoutParams(lbParams);

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setHorizontalGravity(Gravity.CENTER);
            LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            linParams.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.setLayoutParams(linParams);
            lbottom.addView(linearLayout);

            final ImageView imgView = new ImageView(this);
            imgView.setImageDrawable(SkyUiUtils.getMyDrable(this, SkyUiUtils.SkyIconPath + "unchecked.png"));
            int imagewidth = (int) (30 * scale);
            int imageHeight = (int) (30 * scale);
            LinearLayout.LayoutParams imaParams = new LinearLayout.LayoutParams(imagewidth, imageHeight);
            imaParams.gravity = Gravity.CENTER;
            imgView.setLayoutParams(imaParams);
            linearLayout.addView(imgView);


            TextView tvlTextView = new TextView(this);
            LinearLayout.LayoutParams tltext = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
            tltext.leftMargin = (int) (10 * scale);
            tvlTextView.setText(StringValues.UIagree[SdkLanguage.INDEX]);
            tvlTextView.setGravity(Gravity.CENTER);
            tvlTextView.setLayoutParams(tltext);
            tvlTextView.setTextColor(SkyUiUtils.Color_black);
            tvlTextView.getPaint().setFakeBoldText(true);
            linearLayout.addView(tvlTextView);

            linearLayout.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Same toggle as portrait; each down event flips the flag and then restyles
                    // the icon and the button to match it.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (ischeckbox) {
                            ischeckbox = false;
                            imgView.setImageDrawable(SkyUiUtils.getMyDrable(ThPrivacyActivity.this, SkyUiUtils.SkyIconPath + "unchecked.png"));
                        } else {
                            ischeckbox = true;
                            imgView.setImageDrawable(SkyUiUtils.getMyDrable(ThPrivacyActivity.this, SkyUiUtils.SkyIconPath + "checked.png"));
                        }
                        if (ischeckbox) {
                            button.setClickable(true);
                            button.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth, buttonheight, SkyUiUtils.Color_blue));
                        } else {
                            button.setClickable(false);
                            button.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(buttonwidth, buttonheight, SkyUiUtils.Color_gray));
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    }


                    // The event is left unconsumed, as in portrait.
                    return false;
                }

            });
            leftContentLayout.addView(tlView);
            leftContentLayout.addView(lboradLayout);
            leftContentLayout.addView(lbottom);
        }

        // Both branches assign parentLayout, so the returned root is never null.
        return parentLayout;
    }


    // Static and context-based, so any Context can be asked; only ORIENTATION_PORTRAIT returns
    // true.
    public static boolean isScreenOriatationPortrait(Context context) {

        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

    }
    /*
     * 重写回退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK stops the default back handling from closing the screen, so the
        // user must check the box and press OK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // All other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
