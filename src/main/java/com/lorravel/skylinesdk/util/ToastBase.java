/*
 * Shows short, centered toasts through one shared Toast whose custom view is built once. The view
 * is a rounded white panel holding two overlapping layouts: a one-line row with an optional icon
 * and text, and a two-line stack with top text above an optional icon and bottom text. Each show
 * call fills one layout, blanks the other by emptying its text and hiding its icon, then
 * reattaches the view and displays it for the short duration. All sizes are design pixels
 * multiplied once by the SkyUiUtils scale in the constructor. SkyGameSDK.context must be set
 * before the first getInstance call, since the toast and every view are built from it.
 */
package com.lorravel.skylinesdk.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorravel.skylinesdk.SkyGameSDK;

public class ToastBase extends Toast {
    /**
     * 单例
     */
    private static ToastBase instance = null;

    /**
     * 设计的宽。
     */
    int designWidth = 460;
    /**
     * 设计的高。
     */
    int designHeight = 160;
    /**
     * 绿勾、红勾宽度
     */
    int iconWidth = 35;
    /**
     * 绿勾、红勾高度
     */
    int iconHeight = 35;
    /**
     * 字体大小。
     */
    int fontSize = 30;

    /**
     * Values for imgType; show treats -1 as no icon, and any value other than -1 and OKMSG as the
     * error icon.
     */
    static final public int OKMSG = 0;
    static final public int ERRORMSG = 1;

    /**
     * Field initializers run right after the super call, so this is already set when the
     * constructor reads it for the scale.
     */
    Context context = SkyGameSDK.context;
    /**
     * 输出到的视图
     */
    View toastView;
    /**
     * 缩放比例
     */
    float scale;

    /**
     * Kept as fields so show can change their text and visibility after createMyUi has placed them
     * in the panel.
     */
    TextView textViewFull;
    View viewOkImage;
    View viewOnemsgIcon;
    TextView textViewTop;
    TextView textViewBottom;

    private ToastBase() {
        super(SkyGameSDK.context);

        scale = SkyUiUtils.getScale(context);

        // Compound assignment casts back to int and truncates: at scale 1.5 the panel becomes 690
        // by 240; at scale 0.75 the 35-pixel icon becomes 26.
        designWidth *= scale;
        designHeight *= scale;
        iconWidth *= scale;
        iconHeight *= scale;
        fontSize *= scale;

        // These views must exist before createMyUi runs, because it sets their layout and adds
        // them to the panel.
        textViewFull = new TextView(context);
        textViewTop = new TextView(context);
        textViewBottom = new TextView(context);
        viewOkImage = new View(context);
        viewOnemsgIcon = new View(context);
        toastView = createMyUi();

    }

    /**
     * 获取ToastBase实例。
     */
    public static synchronized ToastBase getInstance() {
        // The method is synchronized, so two threads cannot each build an instance.
        if (instance == null) {
            instance = new ToastBase();
        }
        return instance;
    }

    /**
     * 显示一条提示，只带文字。
     *
     * @param msg 显示到Toast上的文字。
     */
    public void show(String msg) {
        // An empty second message selects the one-line layout, and -1 hides the icon.
        show(msg, "", -1);
    }

    /**
     * 显示一条带绿勾、或红勾的提示。
     *
     * @param msg     显示到Toast上的文字。
     * @param imgType 显示到Toast上的图片枚举。
     */
    public void show(String msg, int imgType) {
        show(msg, "", imgType);
    }

    /**
     * 显示两条带绿勾或者红勾的提示。(两条只带文字)
     *
     * @param msg_1   显示到Toast上的第一条文字。
     * @param msg_2   显示到Toast上的第二条文字。
     * @param imgType 显示到Toast上的图片枚举。
     */
    public void show(String msg_1, String msg_2, int imgType) {
        // An empty first message shows nothing, even when msg_2 is set; a null msg_1 or msg_2
        // throws NullPointerException from equals.
        if (!msg_1.equals("")) {
            if (msg_2.equals("")) {
                // One-line case: the two-line texts are emptied and their icon hidden, so only the
                // centered row shows over the shared panel.
                textViewFull.setText(msg_1);
                textViewTop.setText("");
                textViewBottom.setText("");
                viewOkImage.setVisibility(View.GONE);
                if (imgType != -1) {
                    viewOnemsgIcon.setVisibility(View.VISIBLE);
                    // For example, imgType 0 loads ok.png, while 1 or any other value except -1
                    // loads error.png; the drawable is reloaded on every call.
                    if (imgType == OKMSG) {
                        viewOnemsgIcon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context,
                                SkyUiUtils.SkyIconPath + "ok.png"));
                    } else {
                        viewOnemsgIcon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context,
                                SkyUiUtils.SkyIconPath + "error.png"));
                    }

                } else {
                    viewOnemsgIcon.setVisibility(View.GONE);
                }
            } else {
                // Two-line case: the one-line text is emptied and its icon hidden; when shown, the
                // icon sits beside the bottom line only.
                textViewFull.setText("");
                textViewTop.setText(msg_1);
                textViewBottom.setText(msg_2);
                viewOnemsgIcon.setVisibility(View.GONE);
                if (imgType != -1) {
                    viewOkImage.setVisibility(View.VISIBLE);
                    if (imgType == OKMSG) {
                        viewOkImage.setBackgroundDrawable(SkyUiUtils.getMyDrable(context,
                                SkyUiUtils.SkyIconPath + "ok.png"));
                    } else {
                        viewOkImage.setBackgroundDrawable(SkyUiUtils.getMyDrable(context,
                                SkyUiUtils.SkyIconPath + "error.png"));
                    }
                } else {
                    viewOkImage.setVisibility(View.GONE);
                }
            }
            // The view, gravity and duration are reapplied on every call before the reused toast
            // is displayed.
            setView(toastView);
            setGravity(Gravity.CENTER, 0, 0);
            setDuration(Toast.LENGTH_SHORT);
            show();
        }
    }

    /**
     * Builds the view tree once. Both message layouts sit at the panel's top-left, so show relies
     * on blanking the unused one rather than removing it.
     */
    private View createMyUi() {
        RelativeLayout basePopWindowLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams baseWindowparmsParams = new RelativeLayout.LayoutParams(designWidth, designHeight);
        basePopWindowLayout.setLayoutParams(baseWindowparmsParams);
        //创建一个圆角白色控件
        basePopWindowLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(designWidth, designHeight));
        //正好遮盖边距的背景View
        LinearLayout.LayoutParams viewBackParams = new LinearLayout.LayoutParams(designWidth, designHeight);
        // A full-size, transparent child added first, so it lies beneath both message layouts.
        View viewBack = new View(context);
        viewBack.setLayoutParams(viewBackParams);
        basePopWindowLayout.addView(viewBack);
        //Toast一条信息的布局

        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewFull.setLayoutParams(textViewParams);
        textViewFull.setGravity(Gravity.CENTER);
        textViewFull.setTextColor(SkyUiUtils.Color_black);
        textViewFull.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        LinearLayout.LayoutParams viewOnemsgIconParams = new LinearLayout.LayoutParams(iconWidth,
                iconHeight);
        // Gap between icon and text, scaled like the other sizes; at scale 1.5 it is 15 pixels.
        viewOnemsgIconParams.rightMargin = (int) (10 * scale);
        viewOnemsgIcon.setLayoutParams(viewOnemsgIconParams);
        // Default icon; show replaces or hides it before each display.
        viewOnemsgIcon.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "ok.png"));

        LinearLayout.LayoutParams linearLayoutOneMsgParms = new LinearLayout.LayoutParams(designWidth,
                designHeight);
        // The one-line row fills the whole panel and centers the icon and text both ways.
        LinearLayout linearLayoutOneMsg = new LinearLayout(context);
        linearLayoutOneMsg.setLayoutParams(linearLayoutOneMsgParms);
        linearLayoutOneMsg.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutOneMsg.setGravity(Gravity.CENTER);
        linearLayoutOneMsg.addView(viewOnemsgIcon);
        linearLayoutOneMsg.addView(textViewFull);

        basePopWindowLayout.addView(linearLayoutOneMsg);

        //Toast两条信息的布局
        //顶部提示的文本

        RelativeLayout.LayoutParams textViewTopParams = new RelativeLayout.LayoutParams(
                designWidth, designHeight / 2);
        // The top line takes the upper half of the panel height; integer division means an odd
        // height such as 241 gives 120.
        textViewTop.setLayoutParams(textViewTopParams);
        textViewTop.setGravity(Gravity.CENTER);
        // Placeholder text that every two-line show overwrites.
        textViewTop.setText("上面一半");
        textViewTop.setTextColor(SkyUiUtils.Color_black);
        textViewTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        LinearLayout.LayoutParams linearLayoutBottomParams = new LinearLayout.LayoutParams(designWidth,
                designHeight / 2);
        // The bottom row fills the lower half and centers the icon and the wrap-content text
        // horizontally.
        LinearLayout linearLayoutBottom = new LinearLayout(context);
        linearLayoutBottom.setLayoutParams(linearLayoutBottomParams);
        linearLayoutBottom.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutBottom.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams viewImageParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        viewImageParams.rightMargin = (int) (10 * scale);
        viewOkImage.setLayoutParams(viewImageParams);
        viewOkImage.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "ok.png"));
        LinearLayout.LayoutParams textViewBottomParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, designHeight / 2);
        textViewBottom.setLayoutParams(textViewBottomParams);
        textViewBottom.setText("下面一半");
        textViewBottom.setGravity(Gravity.CENTER_VERTICAL);
        textViewBottom.setTextColor(SkyUiUtils.Color_black);
        textViewBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        linearLayoutBottom.addView(viewOkImage);
        linearLayoutBottom.addView(textViewBottom);

        LinearLayout.LayoutParams linearLayoutHallParms = new LinearLayout.LayoutParams(designWidth,
                designHeight);
        // A vertical stack with the top text above the bottom row, together filling the panel
        // height.
        LinearLayout linearLayoutHall = new LinearLayout(context);
        linearLayoutHall.setLayoutParams(linearLayoutHallParms);
        linearLayoutHall.setOrientation(LinearLayout.VERTICAL);

        linearLayoutHall.addView(textViewTop);
        linearLayoutHall.addView(linearLayoutBottom);
        // Added last, so it is drawn above the one-line row where the two overlap.
        basePopWindowLayout.addView(linearLayoutHall);

        return basePopWindowLayout;
    }

}
