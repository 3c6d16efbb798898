/*
 * Runs a Facebook login in its own activity and reports the outcome through two static callbacks.
 * show() stores the completion and close callbacks in static fields and starts a fresh instance.
 * That instance's onCreate builds a SkyFacebook helper, starts the login, and routes success,
 * failure and cancel to the callbacks before finishing. Activity results go on to the helper, and
 * the back key counts as a close. The static fields are the only link between the two instances,
 * so show() must run before the activity is created.
 */
package com.lorravel.skylinesdk.thirdlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.lorravel.skylinelib.ThirdLogin.OnAutherComplete;
import com.lorravel.skylinelib.ThirdLogin.ThirdLoginInterface;
import com.lorravel.skylinelib.ThirdLogin.ThirdUserInfo;
import com.lorravel.skylinelib.listener.ButtonClickListener;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;
import com.lorravel.skylinesdk.util.ToastError;
import com.lorravel.skylinesdk.util.ToastUtil;

public class ActivityFacebookLogin extends FragmentActivity implements ThirdLoginInterface {

    private static ButtonClickListener mCloseButtonClickListener;
    private static OnAutherComplete mOnAutherComplete;

    private SkyFacebook skyFacebook;

    public ActivityFacebookLogin() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs whether show() filled each static callback; a null one makes the matching listener
        // call below throw.
        GLog.d("msg -->" + (mCloseButtonClickListener == null));
        GLog.d("msg -->" + (mOnAutherComplete == null));
        skyFacebook = new SkyFacebook(this);
        skyFacebook.login();
        skyFacebook.setFacebookListener(new SkyFacebook.FacebookListener() {
            @Override
            public void facebookLoginSuccess(ThirdUserInfo thirdUserInfo) {
                // Success goes only to the completion callback; the close callback is not called
                // on this path.
                mOnAutherComplete.onAutherReturn(thirdUserInfo);
                ActivityFacebookLogin.this.finish();
            }

            @Override
            public void facebookLoginFail() {
                // Failure and cancel both end with the close callback receiving an empty value, so
                // the caller sees them alike; only the toast text differs.
                ToastUtil.showToast(SkyGameSDK.context, StringValues.UIFBERROR[SdkLanguage.INDEX]);
                mCloseButtonClickListener.onButtonClick("");
                ActivityFacebookLogin.this.finish();
            }

            @Override
            public void facebookCancel() {
                ToastError.getInstance().show(StringValues.UIFBCANCEL[SdkLanguage.INDEX]);
                mCloseButtonClickListener.onButtonClick("");
                ActivityFacebookLogin.this.finish();
            }
        });
    }

    /**
     * Back reports a close and finishes, menu is consumed with no effect, and every other key gets
     * the default handling.
     */
    public boolean onKeyDown(int pKeyCode, final KeyEvent pKeyEvent) {
        boolean handled = true;
        switch (pKeyCode) {
            case KeyEvent.KEYCODE_BACK:
                mCloseButtonClickListener.onButtonClick("");
                ActivityFacebookLogin.this.finish();
                break;
            case KeyEvent.KEYCODE_MENU:
                break;
            default:
                handled = super.onKeyDown(pKeyCode, pKeyEvent);
                break;
        }
        return handled;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to skyFacebook's callback manager; skyFacebook is assigned in
        // onCreate, so this relies on onCreate having run.
        skyFacebook.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 启动第三方登录界面
     */
    @Override
    public void show(Context context, int sdkProductId, int accountType, OnAutherComplete onAutherComplete, ButtonClickListener closeButtonClickListener) {
        GLog.d("这里执行到了");
        mOnAutherComplete = onAutherComplete;
        mCloseButtonClickListener = closeButtonClickListener;
        // A new instance is started from the given context; the instance show() is called on is
        // not the one that displays the login.
        Intent intent = new Intent(context, ActivityFacebookLogin.class);
        intent.putExtra("accountType", accountType);
        context.startActivity(intent);
    }


    @Override
    public boolean isAavailably(Context context) {
        // Always reports the login as available, whatever the context.
        return true;
    }




}
