/*
 * Callback pair for a URL request: body on success, error text otherwise.
 */
package com.lorravel.skylinesdk.thirdlogin;

public interface GetUrlDataListener {

    public void onComplete(String data);
    public void onError(String errordata);

}
