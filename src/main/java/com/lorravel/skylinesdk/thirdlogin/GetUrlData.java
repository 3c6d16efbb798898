package com.lorravel.skylinesdk.thirdlogin;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL on a background thread as soon as it is built: a form POST of postData when
 * postData is not empty, else a GET. The listener is called on that thread with the response
 * body, or with the error.
 */
public class GetUrlData {

    public GetUrlData(final String url, final String postData, final GetUrlDataListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                request(url, postData, listener);
            }
        }).start();
    }

    private void request(String url, String postData, GetUrlDataListener listener) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (!TextUtils.isEmpty(postData)) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(postData.getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            listener.onComplete(body.toString("UTF-8"));
        } catch (Exception e) {
            listener.onError(e.toString());
        }
    }
}
