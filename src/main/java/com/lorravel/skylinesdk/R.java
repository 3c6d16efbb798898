package com.lorravel.skylinesdk;

public final class R {
    public static final class anim {
        /** ProgressBar的动画
         */
        public static final int loadingrotation=0x7f050000;
    }
    public static final class attr {
        public static final int points_container_background=0x7f010002;
        public static final int points_position=0x7f010001;
        public static final int points_visibility=0x7f010000;
    }
    public static final class color {
        /**
         * 边框颜色
         */
        public static final int boarder_button=0x7f070000;
        /**
         * 边框内部颜色
         */
        public static final int boarder_inside=0x7f070001;
        public static final int colordialogmaincolor=0x7f070002;
        public static final int transparent_background=0x7f070003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        /**
         * 普通状态下按钮的背景
         */
        public static final int btn_long_normal=0x7f020000;
        /**
         * 按下状态下按钮的背景
         */
        public static final int btn_long_pressed=0x7f020001;
        /**      Facebook button      */
        public static final int fb_button_background=0x7f020031;
        public static final int fb_dialog_background=0x7f020032;
        public static final int fb_exit=0x7f020033;
        /**      Facebook invite      */
        public static final int fb_invite=0x7f020034;
        /**      Facebook like      */
        public static final int fb_like=0x7f020035;
        /**      Facebook logo      */
        public static final int fb_page_logo=0x7f020036;
        /**      Facebook share      */
        public static final int fb_share=0x7f020037;
        public static final int grey_close=0x7f02003a;
        public static final int ic_arrow_left_disabled=0x7f02003b;
        public static final int ic_arrow_left_normal=0x7f02003c;
        public static final int ic_arrow_right_disabled=0x7f02003d;
        public static final int ic_arrow_right_normal=0x7f02003e;
        public static final int ic_check_normal=0x7f02003f;
        public static final int ic_check_pressed=0x7f020040;
        /**  Banner 中小点点图片  */
        public static final int selector_bgabanner_point=0x7f02004b;
        public static final int skyline_cs_account=0x7f02004c;
        public static final int skyline_cs_background=0x7f02004d;
        public static final int skyline_cs_background_person=0x7f02004e;
        public static final int skyline_cs_bugs=0x7f02004f;
        public static final int skyline_cs_gamequestions=0x7f020050;
        public static final int skyline_cs_others=0x7f020051;
        public static final int skyline_cs_payfailed=0x7f020052;
        public static final int skyline_cs_rude=0x7f020053;
        public static final int skyline_cs_tips=0x7f020054;
        public static final int skyline_cs_title=0x7f020055;
        public static final int web_progress_bar_states=0x7f020056;
    }
    public static final class id {
        public static final int CENTER=0x7f0b0000;
        public static final int LEFT=0x7f0b0001;
        public static final int RIGHT=0x7f0b0002;
        /**
         * bind 界面的按钮
         */
        public static final int bind_rl_cancel=0x7f0b0021;
        /**
         * 帮定界面的背景图片
         */
        public static final int bindlogowall=0x7f0b001d;
        public static final int bindtips=0x7f0b0020;
        public static final int btn_exit=0x7f0b0030;
        public static final int btn_invite=0x7f0b002c;
        public static final int btn_like=0x7f0b002a;
        public static final int btn_share=0x7f0b002b;
        public static final int btn_skyline_cs_exit=0x7f0b0028;
        public static final int bv_banner=0x7f0b002d;
        public static final int chang_fb=0x7f0b0041;
        public static final int change_cancle=0x7f0b003f;
        public static final int change_gg=0x7f0b0042;
        public static final int change_others=0x7f0b0043;
        public static final int content=0x7f0b0055;
        /**
         * 用于加载Facebook webview
         */
        public static final int fb_activity_webview=0x7f0b003d;
        public static final int feedback_accountquestion=0x7f0b0031;
        public static final int feedback_itemquestion=0x7f0b0033;
        public static final int feedback_paylostquestion=0x7f0b0034;
        public static final int feedback_report=0x7f0b0035;
        public static final int feedback_rolequestion=0x7f0b0032;
        public static final int feedback_suggestion=0x7f0b0036;
        public static final int imageView=0x7f0b002e;
        public static final int iv_fb_wv_exit=0x7f0b003e;
        public static final int linearLayout=0x7f0b0029;
        public static final int ll_share=0x7f0b0040;
        public static final int logowall=0x7f0b0038;
        public static final int negativeButton=0x7f0b0057;
        /**      确定    */
        public static final int positiveButton=0x7f0b0058;
        /**
         * 取消按钮
         */
        public static final int rl_cancel=0x7f0b003c;
        public static final int skybindfacebook=0x7f0b001e;
        public static final int skybindgoogle=0x7f0b001f;
        public static final int skyfacebook=0x7f0b0039;
        public static final int skygoogle=0x7f0b003a;
        public static final int skyline_cs_account=0x7f0b0024;
        public static final int skyline_cs_bugs=0x7f0b0025;
        public static final int skyline_cs_gamequestion=0x7f0b0022;
        public static final int skyline_cs_others=0x7f0b0027;
        public static final int skyline_cs_payfailed=0x7f0b0023;
        public static final int skyline_cs_rude=0x7f0b0026;
        public static final int skyline_loading_iv=0x7f0b0059;
        public static final int skyline_loading_msg=0x7f0b005a;
        public static final int skyline_user_login=0x7f0b003b;
        public static final int textView=0x7f0b0037;
        public static final int tips_message=0x7f0b0056;
        public static final int tips_title=0x7f0b0054;
        public static final int tv_info=0x7f0b002f;
    }
    public static final class layout {
        public static final int activity_bind=0x7f040000;
        /**
         * 客服页面
         */
        public static final int activity_customer_service_activtiy=0x7f040001;
        public static final int activity_fblike_acitivity=0x7f040002;
        public static final int activity_feed_back=0x7f040003;
        public static final int activity_get_extend_code_acitivity=0x7f040004;
        public static final int activity_login=0x7f040005;
        public static final int activity_webview=0x7f040006;
        public static final int choose_accout=0x7f040007;
        public static final int confirm=0x7f04000d;
        public static final int lanscapetips=0x7f04000e;
        public static final int loading=0x7f04000f;
    }
    public static final class mipmap {
        public static final int backgroundbg=0x7f030000;
        public static final int buttonbg=0x7f030001;
        public static final int cancel=0x7f030002;
        public static final int dialogmainbg=0x7f030003;
        public static final int facebook=0x7f030004;
        public static final int google=0x7f030005;
        public static final int loading=0x7f030006;
        public static final int skyline_box=0x7f030007;
        public static final int skyline_btnbox=0x7f030008;
        public static final int skyline_cs_account=0x7f030009;
        public static final int skyline_cs_background=0x7f03000a;
        /**
         * 客服背景
         */
        public static final int skyline_cs_background_person=0x7f03000b;
        public static final int skyline_cs_bugs=0x7f03000c;
        /**
         * 客服游戏常见问题图标
         */
        public static final int skyline_cs_gamequestions=0x7f03000d;
        public static final int skyline_cs_others=0x7f03000e;
        /**
         * 充值失败
         */
        public static final int skyline_cs_payfailed=0x7f03000f;
        public static final int skyline_cs_rude=0x7f030010;
        public static final int skyline_cs_tips=0x7f030011;
        public static final int skyline_cs_title=0x7f030012;
        public static final int user=0x7f030013;
    }
    public static final class string {
        /**
         * 应用名称
         */
        public static final int app_name=0x7f080000;
    }
    public static final class style {
        public static final int Transparent=0x7f090000;
        public static final int dialog=0x7f090001;
        /**      设置Facebook样式
         */
        public static final int fb_dialog=0x7f090002;
    }
    public static final class styleable {
        public static final int[] FBpageBanner={0x7f010000, 0x7f010001, 0x7f010002};
        public static final int FBpageBanner_points_container_background=2;
        public static final int FBpageBanner_points_position=1;
        public static final int FBpageBanner_points_visibility=0;
    }
}
