package com.lorravel.skylinelib.ThirdLogin;

/**
 * Receives the account of a finished third-party sign-in.
 */
public interface OnAutherComplete {
    void onAutherReturn(ThirdUserInfo thirdUserInfo);
}
