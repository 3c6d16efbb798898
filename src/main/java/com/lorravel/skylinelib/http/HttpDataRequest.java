/*
 * Building the object starts the whole exchange. The constructor compresses and RC4-encrypts the
 * body with the given key and starts a worker thread, which posts it, reverses both steps on the
 * answer and passes the outcome to deliver. deliver posts through the Handler made in the
 * constructor, so the constructor must run on a thread with a Looper.
 */
package com.lorravel.skylinelib.http;

import android.content.Context;
import android.os.Handler;

import com.lorravel.skylinelib.RC4.RC4;
import com.lorravel.skylinelib.Zip.Zip;
import com.lorravel.skylinelib.utils.GLogL;
import com.lorravel.skylinesdk.util.GLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.DataFormatException;

/**
 * The request of HttpsDataRequest over plain HTTP: the body is compressed and encrypted, posted,
 * and the answer decrypted and inflated. The listener is called once, on the thread that made
 * this object.
 */
public class HttpDataRequest {

    /**
     * Timeouts in milliseconds; a timeout surfaces as an IOException and counts as one attempt.
     */
    static final int CONNECT_TIMEOUT = 1000 * 3;
    static final int READ_TIMEOUT = 1000 * 30;

    /**
     * Total attempts, not extra retries: at most three tries.
     */
    protected final int MAX_RETRY_CNT = 3;

    static final int BUFFER_SIZE = 1024;
    protected byte[] aRequestData;
    private HttpCallBackListener mHttpCallback;
    protected String mUrl;
    String RC4_key;
    private Handler mHandler;

    public HttpDataRequest(Context ctx, String url, String data,
                           HttpCallBackListener callback, String aKey) {
        mHttpCallback = callback;
        // new Handler() binds to the current thread's Looper and throws on a thread without one.
        mHandler = new Handler();
        RC4_key = aKey;
        mUrl = url;

        GLog.d("请求地址-》" + url);
        GLog.d("请求数据------>" + data);
        // The text becomes bytes in the platform default charset and is then deflated and
        // encrypted; the answer is read in the same form and undone in reverse order below.
        aRequestData = RC4.encry_RC4_byte(Zip.compressData(data.getBytes()), aKey);

        new Thread() {
            public void run() {
                transaction();
            }
        }.start();
    }

    private void transaction() {
        Exception lastException = null;
        int httpStatusCode = 0;
        int retryCnt = 0;
        // Each failed attempt raises retryCnt. A non-200 status skips the sleep, while an
        // IOException waits 2 seconds first. For example, two timeouts and then a 200 take three
        // attempts and about 4 seconds of sleep.
        while (retryCnt < MAX_RETRY_CNT) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
                connection.setConnectTimeout(CONNECT_TIMEOUT);
                connection.setReadTimeout(READ_TIMEOUT);
                connection.setRequestMethod("POST");
                // The length is that of the encrypted bytes, not of the original text.
                connection.setRequestProperty("Content-Length", Integer.toString(aRequestData.length));
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                OutputStream out = connection.getOutputStream();
                out.write(aRequestData);
                out.close();

                httpStatusCode = connection.getResponseCode();
                GLog.d("服务器收到请求返回的状态码" + httpStatusCode);
                if (httpStatusCode != HttpURLConnection.HTTP_OK) {
                    // 503 and any other status are tried again at once
                    connection.disconnect();
                    retryCnt++;
                    continue;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[BUFFER_SIZE];
                for (int count = in.read(buffer); count != -1; count = in.read(buffer)) {
                    baos.write(buffer, 0, count);
                }
                in.close();
                connection.disconnect();
                String decompressData;
                try {
                    // Decrypted first, then inflated; a corrupt answer raises DataFormatException,
                    // which is mapped to the empty string.
                    decompressData = new String(
                            Zip.decompressData(RC4.decry_RC4(baos.toByteArray(), RC4_key)), "utf-8");
                } catch (DataFormatException e) {
                    decompressData = "";
                }
                // An empty result, from bad data or from an answer that inflates to nothing, is
                // reported as an error and not retried.
                if (decompressData.equals("")) {
                    deliver(false, "decompressData error");
                } else {
                    deliver(true, decompressData);
                }
                return;
            } catch (IOException e) {
                lastException = e;
                retryCnt++;
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
        }
        // An IOException from any attempt wins over the status code, even if later attempts got a
        // non-200 answer. Only when all three attempts got a non-200 status does the message carry
        // the last code, such as "无法连接服务器503".
        if (lastException != null) {
            deliver(false, lastException.getMessage());
        } else {
            deliver(false, "无法连接服务器" + httpStatusCode);
        }
    }

    private void deliver(final boolean completed, final String text) {
        // Posting moves both callbacks from the worker thread back to the constructor's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (completed) {
                    mHttpCallback.onCompleted(text);
                    GLogL.d("http return " + text);
                } else {
                    mHttpCallback.onException(text);
                    GLogL.d("http error " + text);
                }
            }
        });
    }
}
