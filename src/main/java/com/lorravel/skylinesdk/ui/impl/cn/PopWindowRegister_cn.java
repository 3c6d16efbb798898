/*
 * Builds a registration pop-up with account and password fields, a register button, a "forgot
 * password" link and a guest-mode entry, and wires the register button to a UiRegisterListener.
 * createMyUi assembles the whole view tree in code into the LinearLayout it is given, sizing every
 * element from the inherited scale factor and font sizes. Its touch listeners only swap colours or
 * backgrounds while a finger is down. Clicking the register button reads both fields, trims them
 * and hands them to the listener. setUiRegisterListener must run before that click, and createMyUi
 * before setButtonCaption, because both read fields that start out null.
 */
package com.lorravel.skylinesdk.ui.impl.cn;

import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.ui.impl.SkyEditText;
import com.lorravel.skylinesdk.ui.impl.WindowRegisterInterface;
import com.lorravel.skylinesdk.ui.listener.UiRegisterListener;
import com.lorravel.skylinesdk.util.SkyUiUtils;

/**
 * Implements WindowRegisterInterface on top of PopWindowsBase_cn; context, scale, textFontsize,
 * buttonFontSize, show, close and showErrMsg all come from that base class.
 */
public class PopWindowRegister_cn extends PopWindowsBase_cn implements
        WindowRegisterInterface {

    /**
     * Passes the title and the flag true straight to the base constructor; no views exist until
     * createMyUi runs.
     */
    public PopWindowRegister_cn(String windowsTitle) {
        super(windowsTitle, true);
    }

    /**
     * Kept as fields so the register click handler can read their text at click time; both are
     * null until createMyUi has run.
     */
    SkyEditText editAccountName, editPassword;
    Button buttonReg;
    /**
     * Stored as a field because the drop-down touch listener, created before this view is
     * assigned, reads it when a touch arrives.
     */
    View buttonDropDownicon;

    /**
     * Null until set; the register button's click handler calls it without checking, so it must be
     * set before the user can click.
     */
    UiRegisterListener uiRegisterListener;

    @Override
    public void setUiRegisterListener(UiRegisterListener uiRegisterListener) {
        this.uiRegisterListener = uiRegisterListener;
    }

    /**
     * Layout is pixel-based: each size is a design value multiplied by scale and cast to int, e.g.
     * scale 1.5 turns 520 into 780 px, and text sizes use COMPLEX_UNIT_PX so they are not rescaled
     * again.
     */
    @Override
    public void createMyUi(LinearLayout childViewParent) {
        // 第二层，承载所有界面
        // 层2 线性布局，宽度填充父布局，高度自适应大小
        LinearLayout.LayoutParams linearLayoutChildBaseParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayoutChildBase = new LinearLayout(context);
        linearLayoutChildBase.setLayoutParams(linearLayoutChildBaseParams);
        linearLayoutChildBase.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayoutChildBase.setOrientation(LinearLayout.VERTICAL);

        // 层3
        // 线性布局，输入框背景
        LinearLayout.LayoutParams linearLayoutEditBaseParams = new LinearLayout.LayoutParams(
                (int) (520 * scale), (int) (86 * 2 * scale));
        // The 40*scale top margin here and the 40*scale bottom margin on the register button pad
        // the form above and below.
        linearLayoutEditBaseParams.topMargin = (int) (40 * scale);

        LinearLayout linearLayoutEditBase = new LinearLayout(context);
        linearLayoutEditBase.setLayoutParams(linearLayoutEditBaseParams);
        linearLayoutEditBase.setOrientation(LinearLayout.VERTICAL);
        // The bordered white background is drawn at the same 520 by 172 (scaled) size as the
        // layout, so it covers both input rows and the divider between them.
        linearLayoutEditBase
                .setBackgroundDrawable(SkyUiUtils
                        .createRoundedWhiteBackBroundWithLine(
                                (int) (520 * scale), (int) (86 * 2 * scale)));

        // 层 4 线性布局，输入帐号的背景
        LinearLayout.LayoutParams linearLayoutAccountNameParams = new LinearLayout.LayoutParams(
                (int) (520 * scale), (int) (86 * scale));
        // The account row holds the label, the input and the drop-down button side by side,
        // centred vertically in an 86*scale high strip.
        LinearLayout linearLayoutAccountName = new LinearLayout(context);
        linearLayoutAccountName.setLayoutParams(linearLayoutAccountNameParams);
        linearLayoutAccountName.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutAccountName.setGravity(Gravity.CENTER_VERTICAL);

        // 层5
        // 帐号的标题
        LinearLayout.LayoutParams editAccountNameLabelParams = new LinearLayout.LayoutParams(
                (int) (76 * scale), LayoutParams.WRAP_CONTENT);
        TextView editAccountNameLabel = new TextView(context);
        editAccountNameLabel.setLayoutParams(editAccountNameLabelParams);
        editAccountNameLabel.setText("帐号:");
        // Right-aligned so the colon sits against the input that follows.
        editAccountNameLabel.setGravity(Gravity.RIGHT);
        editAccountNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                textFontsize);
        // 层6
        // 帐号输入框
        LinearLayout.LayoutParams editAccountNameParams = new LinearLayout.LayoutParams(
                (int) (343 * scale), (int) (86 * scale));
        // Holds the account text read on register; 343*scale wide, leaving room for the 104*scale
        // drop-down button in the same row.
        editAccountName = new SkyEditText(context);
        editAccountName.setLayoutParams(editAccountNameParams);
        editAccountName.setHint("请输入你的帐号");
        editAccountName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);

        linearLayoutAccountName.addView(editAccountNameLabel);
        linearLayoutAccountName.addView(editAccountName);

        // 层7，下拉按钮
        LinearLayout.LayoutParams buttonDropDownParams = new LinearLayout.LayoutParams(
                (int) (104 * scale), (int) (86 * scale));
        // The button has no caption; its arrow is a separate View laid over it inside a
        // RelativeLayout.
        Button buttonDropDown = new Button(context);
        buttonDropDown.setLayoutParams(buttonDropDownParams);
        buttonDropDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
        buttonDropDown.setTextColor(SkyUiUtils.Color_white);
        buttonDropDown.setBackgroundDrawable(SkyUiUtils
                .createOneRoundedCornerBitmap((int) (104 * scale),
                        (int) (86 * scale), SkyUiUtils.Color_blue, 2));
        // Pressing repaints the button in the click blue and swaps the arrow to its pressed image;
        // releasing restores both.
        buttonDropDown.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN and UP are handled; other actions such as MOVE leave the current look
                // unchanged.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundDrawable(SkyUiUtils
                            .createOneRoundedCornerBitmap(
                                    (int) (scale * 104), (int) (scale * 86),
                                    SkyUiUtils.Color_blue_click, 2));
                    buttonDropDownicon.setBackgroundDrawable(SkyUiUtils
                            .getMyDrable(context, SkyUiUtils.SkyIconPath
                                    + "dropdown_click.png"));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundDrawable(SkyUiUtils
                            .createOneRoundedCornerBitmap((int) (scale * 104),
                                    (int) (scale * 86),
                                    SkyUiUtils.Color_blue, 2));
                    buttonDropDownicon.setBackgroundDrawable(SkyUiUtils
                            .getMyDrable(context, SkyUiUtils.SkyIconPath
                                    + "dropdown.png"));
                }
                // Returning false leaves the event unconsumed, so the button's own press handling
                // and its click listener still receive it.
                return false;
            }
        });

        buttonDropDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // 加入图标
        RelativeLayout.LayoutParams buttonDropDowniconParams = new RelativeLayout.LayoutParams(
                (int) (30 * scale), (int) (30 * scale));
        // These margins centre the 30*scale icon on the 104 by 86 button: (86 - 30) / 2 = 28 =
        // 56/2 from the top and (104 - 30) / 2 = 37 = 74/2 from the left.
        buttonDropDowniconParams.topMargin = (int) (56 * scale / 2);
        buttonDropDowniconParams.leftMargin = (int) (74 * scale / 2);
        buttonDropDownicon = new View(context);
        buttonDropDownicon.setLayoutParams(buttonDropDowniconParams);
        buttonDropDownicon.setBackgroundDrawable(SkyUiUtils.getMyDrable(
                context, SkyUiUtils.SkyIconPath + "dropdown.png"));
        // A RelativeLayout lets the icon overlap the button; the icon is added second, so it is
        // drawn on top.
        RelativeLayout relativeButtonDropDown = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeButtonDropDownParams = new RelativeLayout.LayoutParams(
                (int) (104 * scale), (int) (86 * scale));
        relativeButtonDropDown.setLayoutParams(relativeButtonDropDownParams);
        relativeButtonDropDown.addView(buttonDropDown);
        relativeButtonDropDown.addView(buttonDropDownicon);

        linearLayoutAccountName.addView(relativeButtonDropDown);
        linearLayoutEditBase.addView(linearLayoutAccountName);

        // 层4,横线
        LinearLayout.LayoutParams viewLineParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 2);
        // The 2 px grey divider separates the account and password rows; its height is in raw
        // pixels, not scaled.
        View viewLine = new View(context);
        viewLine.setLayoutParams(viewLineParams);
        viewLine.setBackgroundColor(SkyUiUtils.Color_gray);
        linearLayoutEditBase.addView(viewLine);

        // 层4,线性布局，密码输入栏背景
        LinearLayout.LayoutParams linearLayoutPasswordParams = new LinearLayout.LayoutParams(
                (int) (520 * scale), (int) (86 * scale));
        // The password row's label (76) plus input (444) add up to the 520 design width.
        LinearLayout linearLayoutPassword = new LinearLayout(context);
        linearLayoutPassword.setLayoutParams(linearLayoutPasswordParams);
        linearLayoutPassword.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutPassword.setGravity(Gravity.CENTER_VERTICAL);
        // 层5
        // 密码标题
        LinearLayout.LayoutParams editPasswordLabelParams = new LinearLayout.LayoutParams(
                (int) (76 * scale), LayoutParams.WRAP_CONTENT);
        TextView editPasswordLabel = new TextView(context);
        editPasswordLabel.setLayoutParams(editPasswordLabelParams);
        editPasswordLabel.setText("密码:");
        editPasswordLabel.setGravity(Gravity.RIGHT);
        editPasswordLabel
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
        // 层6
        // 密码输入框
        LinearLayout.LayoutParams editPasswordParams = new LinearLayout.LayoutParams(
                (int) (444 * scale), (int) (86 * scale));
        editPassword = new SkyEditText(context);
        editPassword.setLayoutParams(editPasswordParams);
        editPassword.setHint("请输入你的密码");
        editPassword.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
        // The password variation masks the typed characters; TYPE_CLASS_TEXT is required alongside
        // it for the variation to apply.
        editPassword
                .setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        linearLayoutPassword.addView(editPasswordLabel);
        linearLayoutPassword.addView(editPassword);
        linearLayoutEditBase.addView(linearLayoutPassword);
        linearLayoutChildBase.addView(linearLayoutEditBase);

        // 忘记密码
        LinearLayout.LayoutParams textForgotPasswordParams = new LinearLayout.LayoutParams(
                (int) (200 * scale), (int) (107 * scale));
        // Gets a fixed 200 by 107 (scaled) area, and its text is centred vertically within it.
        TextView textForgotPassword = new TextView(context);
        textForgotPassword.setLayoutParams(textForgotPasswordParams);
        textForgotPassword.setText("忘记密码？");
        textForgotPassword.setGravity(Gravity.CENTER_VERTICAL);
        textForgotPassword.setTextColor(SkyUiUtils.Color_gray);
        textForgotPassword
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
        // Darkens the text to black while pressed and restores grey on release; returning false
        // still lets the click listener fire.
        textForgotPassword.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((TextView) v).setTextColor(SkyUiUtils.Color_black);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((TextView) v).setTextColor(SkyUiUtils.Color_gray);
                }
                return false;
            }
        });

        textForgotPassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        linearLayoutChildBase.addView(textForgotPassword);

        // 注册按钮
        LinearLayout.LayoutParams buttonRegParams = new LinearLayout.LayoutParams(
                (int) (520 * scale), (int) (90 * scale));
        // Bottom margin keeps the register button clear of the guest-mode strip below.
        buttonRegParams.bottomMargin = (int) (40 * scale);

        // Kept as a field so setButtonCaption can change its text later.
        buttonReg = new Button(context);
        buttonReg.setLayoutParams(buttonRegParams);
        buttonReg.setBackgroundDrawable(SkyUiUtils
                .createRoundedWhiteBackBround((int) (520 * scale),
                        (int) (90 * scale), SkyUiUtils.Color_blue));
        buttonReg.setText("立即注册");
        buttonReg.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
        buttonReg.setTextColor(SkyUiUtils.Color_white);
        // Swaps the rounded background between the normal and click blues on press and release,
        // redrawing it at the same 520 by 90 scaled size.
        buttonReg.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundDrawable(SkyUiUtils
                            .createRoundedWhiteBackBround((int) (520 * scale),
                                    (int) (90 * scale),
                                    SkyUiUtils.Color_blue_click));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundDrawable(SkyUiUtils
                            .createRoundedWhiteBackBround((int) (520 * scale),
                                    (int) (90 * scale), SkyUiUtils.Color_blue));
                }
                return false;
            }
        });

        // Sends the account and password with leading and trailing whitespace removed, so input
        // made only of spaces arrives as an empty string; any checks are left to the listener.
        buttonReg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                uiRegisterListener
                        .onRegButtonClick(editAccountName.getText().toString()
                                .trim(), editPassword.getText().toString()
                                .trim());
            }
        });

        linearLayoutChildBase.addView(buttonReg);

        // 最底下装饰，包含一根横线、一根竖线和游客模式文本
        LinearLayout.LayoutParams linearLayoutBottomParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, (int) (83 * scale));
        // The bottom strip stacks a 2 px grey line above a horizontal row holding the guest-mode
        // text and a vertical line.
        LinearLayout linearLayoutBottom = new LinearLayout(context);
        linearLayoutBottom.setLayoutParams(linearLayoutBottomParams);
        linearLayoutBottom.setOrientation(LinearLayout.VERTICAL);
        // 横线
        LinearLayout.LayoutParams bottomHorizontalParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 2);
        View bottomHorizontal = new View(context);
        bottomHorizontal.setLayoutParams(bottomHorizontalParams);
        bottomHorizontal.setBackgroundColor(SkyUiUtils.Color_gray);

        linearLayoutBottom.addView(bottomHorizontal);

        // 中间按钮和线
        LinearLayout.LayoutParams linearLayoutBottomTextViewParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, (int) (83 * scale));
        LinearLayout linearLayoutBottomTextView = new LinearLayout(context);
        linearLayoutBottomTextView.setLayoutParams(linearLayoutBottomTextViewParams);
        linearLayoutBottomTextView.setOrientation(LinearLayout.HORIZONTAL);

        // 按钮
        LinearLayout.LayoutParams textGuestModeParams = new LinearLayout.LayoutParams(
                (int) (300 * scale) - 1, (int) (80 * scale));
        // Declared final because the anonymous touch listener refers to it directly.
        final TextView textGuestMode = new TextView(context);
        textGuestMode.setLayoutParams(textGuestModeParams);
        textGuestMode.setText("游客模式");
        textGuestMode.setTextColor(SkyUiUtils.Color_blue);
        textGuestMode.setGravity(Gravity.CENTER);
        textGuestMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
        textGuestMode.setBackgroundColor(SkyUiUtils.Color_transparent);
        // On press the text turns white over a blue background with one rounded corner; on release
        // the background returns to transparent and the text to blue.
        textGuestMode.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundDrawable(SkyUiUtils
                            .createOneRoundedCornerBitmap(
                                    (int) (300 * scale) - 1, (int) (80 * scale),
                                    SkyUiUtils.Color_blue_click, 1));
                    textGuestMode.setTextColor(Color.WHITE);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundColor(SkyUiUtils.Color_transparent);
                    textGuestMode.setTextColor(SkyUiUtils.Color_blue);
                }
                return false;
            }
        });

        textGuestMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        linearLayoutBottomTextView.addView(textGuestMode);

        // 竖线
        LinearLayout.LayoutParams bottomVericalLineParams = new LinearLayout.LayoutParams(
                2, LayoutParams.FILL_PARENT);
        // A 2 px wide grey line that fills the row's height, placed right after the guest-mode
        // text.
        View bottomVericalLine = new View(context);
        bottomVericalLine.setLayoutParams(bottomVericalLineParams);
        bottomVericalLine.setBackgroundColor(SkyUiUtils.Color_gray);
        linearLayoutBottomTextView.addView(bottomVericalLine);

        linearLayoutBottom.addView(linearLayoutBottomTextView);

        linearLayoutChildBase.addView(linearLayoutBottom);

        // 处理完毕，把第三层，加入第2层当中,再把第2层加入第1层
        // 第一层，全屏
        RelativeLayout relativeChildBase = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeChildBaseParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        relativeChildBase.setLayoutParams(relativeChildBaseParams);
        relativeChildBase.addView(linearLayoutChildBase);
        // Attaches everything to the container passed in; nothing is shown until showWindow is
        // called.
        childViewParent.addView(relativeChildBase);
    }

    @Override
    public void onWindowBackGroundClick() {

    }

    @Override
    public void showWindow() {
        // Delegates to the base class's show.
        this.show();
    }

    @Override
    public void closeWindow() {
        // Delegates to the base class's close.
        this.close();
    }

    @Override
    public void goBackClick() {

    }

    @Override
    public void onCloseWindow() {

    }

    @Override
    public void setButtonCaption(String value) {
        // Throws a NullPointerException if called before createMyUi, since buttonReg is only
        // created there.
        buttonReg.setText(value);
    }

    @Override
    public void showErrorMessage(String msg) {
        // Passes the message to the base class's showErrMsg.
        this.showErrMsg(msg);
    }

}
