package com.lorravel.skylinelib.ThirdLogin;

import android.content.Context;

import com.lorravel.skylinelib.listener.ButtonClickListener;

/**
 * A third-party sign-in screen. show() opens it; the account comes back through
 * onAutherComplete, a close, cancel or failure through closeButtonClickListener.
 */
public interface ThirdLoginInterface {
    void show(Context context, int sdkProductId, int accountType, OnAutherComplete onAutherComplete, ButtonClickListener closeButtonClickListener);

    boolean isAavailably(Context context);
}
