/*
 * Builds a scaled popup dialog: a half-transparent outer frame holds a white panel with a title
 * row (logo, title, optional go-back icon), a thin divider, a content area filled by the subclass,
 * and a hidden error banner. The constructor scales every design size by SkyUiUtils.getScale and
 * then builds the whole view tree once through createBaseUi, which calls the abstract createMyUi
 * while the superclass is still being constructed. show() wraps that tree in a focusable
 * PopupWindow centred on screen, and every dismissal reaches the subclass through onDismiss and
 * onCloseWindow. showErrMsg makes the banner visible, and a shared CountDownTimer hides it two
 * seconds later.
 */
package com.lorravel.skylinesdk.ui.impl.cn;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SkyUiUtils;

public abstract class PopWindowsBase_cn implements PopupWindow.OnDismissListener{

    /**
     * Assigned only in createPopWindow, so close() needs show() to have run first.
     */
    PopupWindow mPopupWindow;
    String windowsTitle;
    /**
     * Factor from SkyUiUtils.getScale; the constructor multiplies the design sizes below by it
     * once.
     */
    float scale;
    Context context;

    View windowBaseView;
    /**
     * Design sizes start in unscaled units and the constructor overwrites them with pixel values;
     * the frame is 16 units larger than the panel each way, leaving an 8-unit border per side.
     */
    int designWidth = 600;
    int designHeight = 618;
    int designHallWidth = 616;
    int designHallHeight = 634;
    int windowsLogoWidth = 50;
    int windowsLogoHeight = 50;
    int windowsGoBackIconWidth = 50;
    int windowsGoBackIconHeight = 50;
    int windowsTitleHeight = 87;
    /**
     * The constructor does not scale this, so the divider stays 2 pixels high at any scale.
     */
    int windowsTitleLineHeight = 2;
    float windowsTitleFontSize = 40f;
    float buttonFontSize = 32f;
    float textFontsize = 30f;
    boolean needGoBackButton;

    /**
     * Created in the constructor before createBaseUi, so createMyUi always receives an existing
     * container.
     */
    LinearLayout linearLayoutChildViewParent;
    TextView textViewErrMsg;

    /**
     * Example at scale 1.5: the frame becomes 924x951 pixels and the panel 900x927.
     */
    public PopWindowsBase_cn(String windowsTitle, boolean needGoBackButton){
        this.needGoBackButton = needGoBackButton;
        // Reads the static SkyGameSDK.context, so the SDK must have set it before any window is
        // constructed.
        this.context = SkyGameSDK.context;
        this.windowsTitle = windowsTitle == null ? "天际时空" : windowsTitle;
        this.scale = SkyUiUtils.getScale(context);
        // All scaling has to finish before createBaseUi, which sizes every view from these fields.
        designHallWidth 	= (int)(designHallWidth 			* scale);
        designHallHeight	= (int)(designHallHeight 			* scale);
        designWidth 		= (int)(designWidth 				* scale);
        designHeight 		= (int)(designHeight				* scale);
        windowsTitleHeight  = (int)(windowsTitleHeight          * scale);
        windowsTitleFontSize = windowsTitleFontSize             * scale;
        textFontsize 		= textFontsize		            	* scale;
        buttonFontSize 		= buttonFontSize	            	* scale;
        windowsLogoWidth    = (int)(windowsLogoWidth         	* scale);
        windowsLogoHeight   = (int)(windowsLogoHeight        	* scale);

        windowsGoBackIconWidth      = (int)(windowsGoBackIconWidth         * scale);
        windowsGoBackIconHeight     = (int)(windowsGoBackIconHeight        * scale);

        linearLayoutChildViewParent = new LinearLayout(context);
        textViewErrMsg = new TextView(context);

        // createMyUi runs inside this call during superclass construction, so subclass fields with
        // initializers still hold their default values at that point.
        windowBaseView = createBaseUi();
    }

    /**
     * 显示Windows的窗口
     */
    public void show(){

        // The new TextView serves only as the anchor argument; with CENTER gravity and zero
        // offsets the popup is placed in the middle of the screen.
        createPopWindow(new TextView(context));
    }

    private void createPopWindow(View parent){
        // Each call builds a new PopupWindow around the same windowBaseView, sized to the scaled
        // frame.
        mPopupWindow = new PopupWindow(windowBaseView,
                designHallWidth, designHallHeight);

        // Focusable lets the popup take key input and the soft keyboard; outside-touchable
        // together with the non-null background lets a touch outside the popup dismiss it, and
        // ADJUST_RESIZE shrinks the layout while the keyboard is up.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal, whether from close() or an outside touch, reaches onDismiss and then
        // onCloseWindow.
        mPopupWindow.setOnDismissListener(this);
        //设定动画
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        //设置好参数之后再show
        mPopupWindow.update();
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private View createBaseUi(){

        /**
         *    做一个半透明框，用于弹框
         */
        RelativeLayout.LayoutParams basePopWindowHallLayoutParams = new RelativeLayout.LayoutParams(designHallWidth, designHallHeight);

        RelativeLayout basePopWindowHallLayout = new RelativeLayout(context);
        // Left and top padding centre the fixed-size panel: at scale 1.5 that is (924-900)/2 = 12
        // and (951-927)/2 = 12 pixels.
        basePopWindowHallLayout.setPadding((designHallWidth - designWidth) / 2, (designHallHeight - designHeight) / 2, 0, 0);
        basePopWindowHallLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(designHallWidth, designHallHeight, SkyUiUtils.Color_HalfTransparent));
        basePopWindowHallLayout.setLayoutParams(basePopWindowHallLayoutParams);

        /**
         * 弹框主体，背景是白色
         */
        LinearLayout.LayoutParams basePopWindowLayoutParams = new LinearLayout.LayoutParams(designWidth, designHeight);

        LinearLayout basePopWindowLayout = new LinearLayout(context);
        basePopWindowLayout.setLayoutParams(basePopWindowLayoutParams);
        basePopWindowLayout.setBackgroundDrawable(SkyUiUtils.createRoundedWhiteBackBround(designWidth, designHeight, SkyUiUtils.Color_white));
        basePopWindowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        basePopWindowLayout.setOrientation(LinearLayout.VERTICAL);

        // Android calls this only for touches that no child consumes; ACTION_DOWN triggers
        // onWindowBackGroundClick, and returning false leaves the event unconsumed.
        basePopWindowLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    onWindowBackGroundClick();
                    GLog.d("windows 被点中了");
                }else if(event.getAction() == MotionEvent.ACTION_UP){

                }
                return false;
            }
        });

        basePopWindowHallLayout.addView(basePopWindowLayout);

        // {标题开始}
        {

            /**
             *  标题构建开始，标题总共包含起码包含三个view 主要是组合，每个view 在linearlayout 里面现横着排列，然后又塞到 relativelayout 里面，
             *      这样做是为了，可以同时让标题的文字与 goback icon icon居中
             */
            TextView windowsTitleTextView = new TextView(context);
            windowsTitleTextView.setText(windowsTitle);
            windowsTitleTextView.setTextColor(SkyUiUtils.Color_blue);
            windowsTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, windowsTitleFontSize);

            LinearLayout.LayoutParams windowsLogoParams = new LinearLayout.LayoutParams(windowsLogoWidth, windowsLogoHeight);
            // Leaves a 5-unit scaled gap between the logo and the title text.
            windowsLogoParams.rightMargin = (int)(5 * scale);
            View windowsLogo = new View(context);
            windowsLogo.setLayoutParams(windowsLogoParams);
            windowsLogo.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "skylogo.png"));

            //{将logo和 标题组合到一起在中间}
            LinearLayout.LayoutParams linearLayoutTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, windowsTitleHeight);
            LinearLayout linearLayoutWindowTitle = new LinearLayout(context);
            linearLayoutWindowTitle.setLayoutParams(linearLayoutTitleParams);
            // CENTER gravity keeps the logo and title together as a group in the middle of the
            // full-width row.
            linearLayoutWindowTitle.setGravity(Gravity.CENTER);
            linearLayoutWindowTitle.setOrientation(LinearLayout.HORIZONTAL);

            linearLayoutWindowTitle.addView(windowsLogo);
            linearLayoutWindowTitle.addView(windowsTitleTextView);

            // 然后渲染到relative layout 里,有goback 按钮的时候会再次被放一次到 relativelayout的
            RelativeLayout.LayoutParams relativeLayoutWindowTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, windowsTitleHeight);
            // Stacking rows in a RelativeLayout lets the back-button row overlay the title row
            // without moving it, so the title stays centred whether or not the button exists.
            RelativeLayout relativeLayoutWindowTitle = new RelativeLayout(context);
            relativeLayoutWindowTitle.setLayoutParams(relativeLayoutWindowTitleParams);
            relativeLayoutWindowTitle.addView(linearLayoutWindowTitle);

            if(needGoBackButton){
                LinearLayout.LayoutParams windowsTitleBackViewParams = new LinearLayout.LayoutParams(windowsGoBackIconWidth, windowsGoBackIconHeight);
                View windowsTitleBackView = new View(context);
                windowsTitleBackView.setLayoutParams(windowsTitleBackViewParams);
                // The margin is set after setLayoutParams, but it still takes effect because the
                // same params object is changed before the first layout.
                windowsTitleBackViewParams.leftMargin = (int)(40 * scale);
                windowsTitleBackView.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "goback.png"));
                // Swaps between the normal and pressed icons on down and up; returning false lets
                // the click listener below still fire.
                windowsTitleBackView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction() == MotionEvent.ACTION_DOWN){
                            v.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "goback_click.png"));
                        }else if(event.getAction() == MotionEvent.ACTION_UP){
                            v.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "goback.png"));
                        }
                        return false;
                    }
                });
                windowsTitleBackView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goBackClick();
                    }
                });

                LinearLayout.LayoutParams linearLayoutWindowsTitleBackViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, windowsTitleHeight);
                LinearLayout linearLayoutWindowsTitleBackView = new LinearLayout(context);
                linearLayoutWindowsTitleBackView.setLayoutParams(linearLayoutWindowsTitleBackViewParams);
                // A full-width row with CENTER_VERTICAL places the icon at its left edge,
                // vertically centred over the title row.
                linearLayoutWindowsTitleBackView.setGravity(Gravity.CENTER_VERTICAL);
                linearLayoutWindowsTitleBackView.addView(windowsTitleBackView);


                relativeLayoutWindowTitle.addView(linearLayoutWindowsTitleBackView);
            }

            // {标题横线}
            LinearLayout.LayoutParams viewTitleLineParams = new LinearLayout.LayoutParams((int)(520 * scale), windowsTitleLineHeight);
            View viewTitleLine = new View(context);
            viewTitleLine.setBackgroundColor(SkyUiUtils.Color_blue);
            viewTitleLine.setLayoutParams(viewTitleLineParams);

            // {{自定义中间区域}}
            LinearLayout.LayoutParams linearLayoutChildViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, designHeight - windowsTitleHeight - windowsTitleLineHeight);
            linearLayoutChildViewParent.setLayoutParams(linearLayoutChildViewParams);

            //{{让子类自定义中间区域}}
            createMyUi(linearLayoutChildViewParent);

            basePopWindowLayout.addView(relativeLayoutWindowTitle);
            basePopWindowLayout.addView(viewTitleLine);
            basePopWindowLayout.addView(linearLayoutChildViewParent);
        }

        // error msg
        RelativeLayout.LayoutParams textViewErrMsgParams = new RelativeLayout.LayoutParams((int)(602 * scale), (int)(96 * scale));
        textViewErrMsg.setLayoutParams(textViewErrMsgParams);
        textViewErrMsg.setGravity(Gravity.CENTER);
        textViewErrMsg.setBackgroundDrawable(SkyUiUtils.getMyDrable(context, SkyUiUtils.SkyIconPath + "toasterrorbg.png"));
        // This initial text is never visible, because the view stays GONE until showErrMsg
        // replaces the text.
        textViewErrMsg.setText("测试显示在窗口里面");
        textViewErrMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontsize);
        textViewErrMsg.setVisibility(View.GONE);

        basePopWindowHallLayout.addView(textViewErrMsg);

        return basePopWindowHallLayout;
    }

    /**
     * Shows the message in the banner, which showErrMsgTimer hides again after about 2000 ms.
     */
    public void showErrMsg(String msg){
        textViewErrMsg.setText(msg);
        textViewErrMsg.setVisibility(View.VISIBLE);

        showErrMsgTimer.start();
    }

    /**
     * Interval equals the total duration, so onTick has nothing to do and only onFinish matters;
     * field initializers run before the constructor body, so the timer exists before any call.
     */
    CountDownTimer showErrMsgTimer = new CountDownTimer(2000, 2000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            textViewErrMsg.setVisibility(View.GONE);
        }
    };


    @Override
    public void onDismiss() {
        onCloseWindow();
    }

    public void close(){
        mPopupWindow.dismiss();
    }

    /**
     * Called once from createBaseUi, during construction; fill childViewParent, which is already
     * sized to the content area.
     */
    abstract public void createMyUi(LinearLayout childViewParent);

    /**
     * Runs after every dismissal of the popup.
     */
    abstract public void onCloseWindow();

    /**
     * Runs on ACTION_DOWN anywhere on the panel that no child consumed.
     */
    public abstract void onWindowBackGroundClick();

    /**
     * Runs when the go-back icon is clicked; it exists only if needGoBackButton was true.
     */
    public abstract void goBackClick();
}
