package com.lorravel.skylinelib.http;

/**
 * Called once per request, on the thread that made the request.
 */
public interface HttpCallBackListener {
    void onException(String msg);

    void onCompleted(String data);
}
