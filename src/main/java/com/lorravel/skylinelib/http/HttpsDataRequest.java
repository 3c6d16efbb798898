/*
 * Sends one compressed, RC4-encrypted POST to an HTTPS endpoint on a background thread and
 * delivers the decrypted reply to a callback through a Handler. The constructor encodes the
 * payload and starts myThread, which runs transaction(). transaction() sets up the TLS context and
 * hostname check through initSSLALL(), then loops over attempts, following redirects and retrying
 * on 503, on other unexpected status codes and on I/O errors. Results and failures leave the
 * worker only through sendHandler(), so the listener runs on the thread whose Looper backs
 * mHandler. Failed responses are also written to a log file on external storage.
 */
package com.lorravel.skylinelib.http;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorravel.skylinelib.RC4.RC4;
import com.lorravel.skylinelib.Zip.Zip;
import com.lorravel.skylinelib.utils.GLogL;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.util.GLog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.zip.DataFormatException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsDataRequest {

    protected HttpsURLConnection httpurlconnection;
    final boolean isLocalTest=false;
	
    /**
     * Connect timeout of 3 s and read timeout of 30 s, in milliseconds, applied to every
     * connection attempt.
     */
    static final int CONNECT_TIMEOUT = 1000 * 3;
    static final int READ_TIMEOUT = 1000 * 30;

    /**
     * Upper bound for the attempt loop in transaction(); a 503, any other unexpected status and
     * each I/O error use up one attempt.
     */
    protected final int MAX_RETRY_CNT = 3;

    /**
     * Limit for Location redirects and for wml-typed 200 responses before transaction() stops
     * following them.
     */
    protected final int MAX_REDIRECT_CNT = 3;

  /**
   * Chunk size used when reading the response body into memory.
   */
  static final int BUFFER_SIZE = 1024;
    /**
     * Request body as sent: the post data's bytes compressed with Zip and then RC4-encrypted with
     * the key. It is built once and written again unchanged on every retry or redirect.
     */
    protected byte[] aRequestData;
    /**
     * 
     * 输出回调
     * 
     */
    private HttpCallBackListener mHttpCallback = null;
    protected Context mContext = null;
    protected String mUrl;
    /**
     * Message codes dispatched by mHandler; sendHandler() tags each message with one of these.
     */
    final int HANDLER_onException = 1001;
    final int HANDLER_onCompleted = 1002;
    final int HANDLER_onGotohttp=1003;
    String RC4_key;
    private String postData;
    private SSLContext context;
    private HostnameVerifier hostnameVerifier;
    /**
     * Built by the no-argument Handler constructor while this object is being constructed, so it
     * binds to the Looper of the constructing thread, and the callbacks run there. mHttpCallback
     * must be non-null by the time a message arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case HANDLER_onException:
                Exception e = (Exception) msg.obj;
                mHttpCallback.onException(e.getMessage());
                GLogL.d("http error " + e.getMessage());
                break;
            case HANDLER_onCompleted:
                mHttpCallback.onCompleted((String) msg.obj);
                GLogL.d("http return " + msg.obj);
                
                break;
            case HANDLER_onGotohttp:
            	Log.d("HttpsDataRequest", "切换到http");

            	// Fallback, posted when transaction() hits an exception other than IOException. A
            	// new HttpDataRequest is built with the original URL, the unencrypted post data,
            	// the callback and the key; command is not passed on.
            	new HttpDataRequest(mContext,mUrl, postData, mHttpCallback, RC4_key);
            }
        }
    };
	private String command;

    /**
     * Captured once when the class is initialised; the custom verifier delegates to it before
     * applying its own host check.
     */
    private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Encodes data right away and starts the worker, so the constructor returns before any network
     * activity. data must be non-null because getBytes() is called on it, and the calling thread
     * needs a Looper for mHandler.
     */
    public HttpsDataRequest(Context ctx, String url, String data,
                           HttpCallBackListener callback, String aKey, String command) {
        mHttpCallback = callback;
        mContext = ctx;
        RC4_key = aKey;
        postData = data;
        this.command = command;

        GLog.d("请求地址-》" + url);
        GLog.d("请求数据------>" + data);
        byte[] compressData = Zip.compressData(data.getBytes());
        aRequestData = RC4.encry_RC4_byte(compressData, aKey);
        mUrl = url;


        // Started only after every field is assigned; Thread.start() makes those writes visible to
        // the worker.
        new myThread().start();
    }

    class myThread extends Thread {

        public myThread() {
        }

        /**
         * The only checked exceptions that can escape transaction() come from initSSLALL(). They
         * are printed here, and no message reaches the callback.
         */
        public void run() {
            try {
                transaction();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a TLS context that trusts exactly one certificate, read from the app asset
     * load-der.crt and stored in an in-memory KeyStore under the alias ca.
     */
    public void initSSL() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        // Load CAs from an InputStream
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream in = mContext.getAssets().open("load-der.crt");
        Certificate ca;

        ca = cf.generateCertificate(in);

        // Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keystore = KeyStore.getInstance(keyStoreType);
        // load(null, null) creates an empty store; it must run before setCertificateEntry, which
        // would otherwise fail on an uninitialised KeyStore.
        keystore.load(null, null);
        keystore.setCertificateEntry("ca", ca);

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keystore);

        // Create an SSLContext that uses our TrustManager
        context = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and a null SecureRandom selects
        // the default source.
        context.init(null, tmf.getTrustManagers(), null);

    }


    /**
     * Prepares the shared context and verifier that transaction() applies to every connection.
     */
    public void initSSLALL() throws KeyManagementException, NoSuchAlgorithmException, IOException {
        context = SSLContext.getInstance("TLS"); 
        // Null arguments make the context use the platform's default trust managers and
        // randomness.
        context.init(null, null, null);
        // Also replaces the process-wide default socket factory, which affects HttpsURLConnections
        // created later elsewhere in the process.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        // Set on each connection of this request, not as the default of the whole process.
        hostnameVerifier = new HostnameVerifier() { // 只接受包含已知服务名称的主机
            @Override
            public boolean verify(String hostname, SSLSession session) {
            	GLog.d("HostnameVerifier--->"+hostname);

            	// A host must pass both the platform check and the fragment test below; contains()
            	// matches a fragment anywhere in the name.
            	if (!PLATFORM_HOSTNAME_VERIFIER.verify(hostname, session)) {
            		return false;
            	}

            	if(hostname.contains("skylinematrix")||hostname.contains("facebook")||hostname.contains("appsflyer")||hostname.contains("amazonaws")||hostname.contains("pstatic")||hostname.contains("naver")||hostname.contains("google")||hostname.contains("tapjoy")||hostname.contains("cashslide")||hostname.contains("igaworks")||hostname.contains("unity3d"))
            	{
            		return true;
            	}else
            		return false;

            }
            };
        
    }
   
    /**
     * 处理http发送请求，返回数据已经解析
     * 
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws KeyManagementException
     */

    private void transaction() throws KeyManagementException, CertificateException, KeyStoreException, NoSuchAlgorithmException, IOException {
        // Decides the final report: when it is set, that exception is sent; otherwise a generic
        // message with the last status code is sent.
        Exception lastException = null;
        int proxyMode = 0; // 0为直接传输数据，1为添加代理
        Proxy proxy = null;

        int httpStatusCode = 0;
        int retryCnt = 0;
        int redirectCnt = 0;
        String headerContentLocation = null;
        // One buffer, reused by every attempt's read loop.
        byte[] data = new byte[BUFFER_SIZE];
        // Runs once per request, before the loop, so every attempt shares the same context and
        // verifier.
        initSSLALL();
        while (retryCnt < MAX_RETRY_CNT) {
         
                try {
                	if(SkyGameSDK.PRINTREQUESTJSON)
    				{
    					GLog.d("开始第"+retryCnt+"次请求，请求的报文为"+postData);
    				}
                	GLog.d("开始第"+retryCnt+"次请求，请求的Command为"+command+"请求的时间"+System.currentTimeMillis());
                    URL url;
                    try {
                        // After a redirect the next attempt targets the Location header. If the
                        // header was absent, this is null again and the original URL is used.
                        if (headerContentLocation == null) {
                            url = new URL(mUrl);
                        } else {
                            url = new URL(headerContentLocation);
                        }
                    } catch (MalformedURLException e) {
                        // A malformed URL ends the loop at once, and the saved exception becomes
                        // the reported failure.
                        lastException = e;
                        break;
                    }
                    if (proxyMode == 0) {
                        // The cast throws ClassCastException for a non-https URL, for example an
                        // http Location from a redirect; the generic catch below turns that into
                        // the HttpDataRequest fallback.
                        httpurlconnection = (HttpsURLConnection) url.openConnection();
                        httpurlconnection.setConnectTimeout(CONNECT_TIMEOUT);// 连接超时
                        httpurlconnection.setReadTimeout(READ_TIMEOUT);// 读取数据超时
                        httpurlconnection.setSSLSocketFactory(context.getSocketFactory());
                        httpurlconnection.setHostnameVerifier(hostnameVerifier);
                    } else {
                        httpurlconnection = (HttpsURLConnection) url.openConnection(proxy);
                        httpurlconnection.setConnectTimeout(CONNECT_TIMEOUT);// 连接超时
                        httpurlconnection.setReadTimeout(READ_TIMEOUT);// 读取数据超时
                        httpurlconnection.setSSLSocketFactory(context.getSocketFactory());
                        httpurlconnection.setHostnameVerifier(hostnameVerifier);
                    }
                    if (aRequestData != null) {
                        httpurlconnection.setRequestMethod("POST");
                        httpurlconnection.setRequestProperty("Content-Length", Integer.toString(aRequestData.length));
                        httpurlconnection.setDoOutput(true);
                    } else {
                        httpurlconnection.setRequestMethod("GET");
                    }
                    httpurlconnection.getRequestProperties();

                    httpurlconnection.setDoInput(true);
                    if (aRequestData != null) {
                        httpurlconnection.setUseCaches(false);
                        httpurlconnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        // getOutputStream() opens the connection implicitly, so the later
                        // connect() has no further effect when a body is sent.
                        DataOutputStream dos = new DataOutputStream(httpurlconnection.getOutputStream());
                        dos.write(aRequestData);
                        dos.flush();
                        dos.close();
                    }

                    httpurlconnection.connect();
                    httpStatusCode = httpurlconnection.getResponseCode();
                    GLog.d("服务器收到请求返回的状态码"+httpStatusCode);
                    httpurlconnection.getHeaderFields();

                    // A 503 uses up an attempt and loops back at once, skipping the 2 s pause at
                    // the end of the loop body.
                    if (httpStatusCode == HttpsURLConnection.HTTP_UNAVAILABLE // 503
                            && retryCnt < this.MAX_RETRY_CNT) {
                        retryCnt++;
                        httpurlconnection.disconnect();
                        continue;
                    }
                    if (httpStatusCode == HttpsURLConnection.HTTP_MOVED_PERM // 301
                            || httpStatusCode == HttpsURLConnection.HTTP_MOVED_TEMP // 302
                            || httpStatusCode == HttpsURLConnection.HTTP_SEE_OTHER // 303
                            || httpStatusCode == 307) { // 307 Temporary Redirect
                        headerContentLocation = httpurlconnection.getHeaderField("Location");
                        redirectCnt++;
                        httpurlconnection.disconnect();
                        // Example: three redirects in a row raise redirectCnt to 3, and each one
                        // continues; a fourth makes it 4 and breaks. With no lastException, the
                        // failure message then carries that last status code.
                        if (redirectCnt <= this.MAX_REDIRECT_CNT) {
                            continue;
                        }
                        break;

                    } else if (httpStatusCode == HttpsURLConnection.HTTP_OK) {
                        String cType = httpurlconnection.getContentType();
                        // A 200 whose content type contains wml is requested again instead of
                        // being read. Once redirectCnt has passed the limit, the body is read
                        // anyway.
                        if (cType != null && cType.contains("wml") && httpStatusCode == HttpsURLConnection.HTTP_OK) {// "application/wml"
                            if (redirectCnt <= this.MAX_REDIRECT_CNT) {
                                redirectCnt++;
                                httpurlconnection.disconnect();
                                continue;
                            }
                        }
                        // 读取响应
                        InputStream indataStream = httpurlconnection.getInputStream();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Reads until read() returns -1, copying only the bytes actually filled in
                        // each chunk.
                        int bytesRead = indataStream.read(data);
                        while (-1 != bytesRead) {
                            baos.write(data, 0, bytesRead);
                            bytesRead = indataStream.read(data);
                            retryCnt = redirectCnt = 0;
                        }
                        byte[] resultBytes = baos.toByteArray();
                        GLog.d("resultBytes---->"+ new String(resultBytes));
                 
                        baos.close();
                        httpurlconnection.disconnect();
                        
                        if(httpStatusCode!=HttpsURLConnection.HTTP_OK){
                        	    saveErrorToFile(resultBytes,httpStatusCode+"");

                            sendHandler(HANDLER_onException,new Exception("server error"+httpStatusCode));
                            return;
                        }
                        
                        try{
                        // Reverses the request encoding in the opposite order: RC4-decrypt with
                        // the same key, then decompress, then decode as UTF-8.
                        String decompressData = new String(
                                Zip.decompressData(RC4.decry_RC4(resultBytes, RC4_key)), "utf-8");
                          if(decompressData==null||decompressData.equals(""))
                          {
                          	saveErrorToFile(resultBytes,"解密出来的内容是空的");

                              sendHandler(HANDLER_onException,new Exception("decompressData error"));
                          }
                     sendHandler(HANDLER_onCompleted,decompressData);
                    
                 
                        }catch(DataFormatException er)
                        {
                        	// DataFormatException means the decrypted bytes were not valid
                        	// compressed data, for example because the key was wrong or the body
                        	// was not encrypted; the raw body is saved to a file for inspection.
                        	saveErrorToFile(resultBytes,"解密错误");

                            sendHandler(HANDLER_onException,new Exception("decompressData error"));
                        }

                        // After any 200 response that reaches this point, the method ends whether
                        // decoding succeeded or not.
                        return;
                 
                    }  
                    else{
                        // Any other status, such as 404 or 500, uses up an attempt with no pause.
                        // After three attempts the loop ends and that status appears in the
                        // generic failure message.
                        httpurlconnection.disconnect();
                        retryCnt++;
                        continue;
                    }
                     

                } catch (IOException e) {
                    // Timeouts, refused connections and TLS handshake failures land here. Each one
                    // is recorded and counted, and then the loop pauses.
                    lastException = e;
                    retryCnt++;
                  
                } 
             	catch(Exception e)
				{
					// Any other exception abandons the retries and hands the request to the
					// fallback on mHandler's thread.
					sendHandler(HANDLER_onGotohttp, "");

					return;
				}

                try {
                    // Reached only after an IOException, because every other branch of the try
                    // continues, breaks or returns.
                    Thread.sleep(2000);
                } catch (InterruptedException e1) {
                }
        }


        // Reached when the attempts run out, when the redirect limit is passed, or when the URL is
        // malformed.
        if (lastException != null) // 重试多次无法连接服务器后会报
         {
        	    saveErrorToFile("".getBytes(),"重试多次无法连接服务器");
            sendHandler(HANDLER_onException, lastException);
        } else {
        	   saveErrorToFile("".getBytes(),"无法连接服务器");
            sendHandler(HANDLER_onException, new Exception("无法连接服务器"+httpStatusCode));
        }
    }
   
    /**
     * Called from the worker thread; obtainMessage() takes a pooled Message, and delivery happens
     * on mHandler's thread.
     */
    private void sendHandler(int what, Object obj) {
        Message m = mHandler.obtainMessage();
        m.what = what;
        m.obj = obj;
        mHandler.sendMessage(m);
    }

    public class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }
    
    /**
     * Writes errData to a new log file per call. The connection-failure paths pass an empty array,
     * which produces a zero-length file whose name still records the reason.
     */
    private void saveErrorToFile(byte[] errData,String typename)
    {
    	String packageName=mContext.getPackageName();
    	String TAG="CrashHandler";
    	String path = "/sdcard/SKYLineHttpError/";
		String fileName ="_http_"+ typename;
    	 try {
	           
	            // Nothing is written when external storage is not mounted.
	            if (Environment.getExternalStorageState().equals(
	                    Environment.MEDIA_MOUNTED)) {
	                File dir = new File(path);
	                if (!dir.exists()) {
	                    dir.mkdirs();
	                }
	                // Name is package name + "_http_" + typename + current millis + ".log"; for
	                // example, typename "500" gives <package>_http_500<millis>.log.
	                FileOutputStream fos = new FileOutputStream(path + packageName
	                        + fileName + System.currentTimeMillis() + ".log");
	                fos.write(errData);
	                fos.close();
	            }
	            
	        } catch (Exception e) {
	            // Any write failure is logged and swallowed, so error logging never interrupts the
	            // request's own error reporting.
	            Log.e(TAG, "an error occured while writing file...", e);
	        }
    }
}
