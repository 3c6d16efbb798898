/*
 * An activity that runs Google sign-in and reports the signed-in account's email and id through a
 * static completion callback. Failure, cancellation or the back key go to a static close listener
 * instead. show() stores both listeners and starts the activity. onCreate reads a manifest flag
 * and builds a lifecycle-managed GoogleApiClient. It then either opens the sign-in screen at once
 * or first polls for a connection and signs out. The sign-in result comes back through
 * onActivityResult and is turned into a ThirdUserInfo for the callback.
 */
package com.lorravel.skylinesdk.thirdlogin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.lorravel.skylinelib.ThirdLogin.OnAutherComplete;
import com.lorravel.skylinelib.ThirdLogin.ThirdLoginInterface;
import com.lorravel.skylinelib.ThirdLogin.ThirdUserInfo;
import com.lorravel.skylinelib.listener.ButtonClickListener;
import com.lorravel.skylinelib.utils.CheckGoogleService;
import com.lorravel.skylinesdk.util.GLog;

@SuppressLint("NewApi")
public class Skygoogleplus extends FragmentActivity implements GoogleApiClient.OnConnectionFailedListener, ThirdLoginInterface, ButtonClickListener {
    /**
     * Request code that ties the startActivityForResult call in signIn() to the check in
     * onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;
    private GoogleApiClient mGoogleApiClient;

    private ThirdUserInfo thirdUserInfo;
    /**
     * Both listeners are static because show() runs on one instance while Android creates a
     * separate instance for the started activity, and that instance reads them.
     */
    private static OnAutherComplete mOnAutherComplete;
    private static ButtonClickListener mCloseButtonClickListener;
    private CountDownTimer countDownTimer;
    /**
     * Set once the timer has seen a connection, so the sign-out and sign-in sequence is triggered
     * only once even if another tick arrives.
     */
    private Boolean hadSignOut = false;
    /**
     * Grows by 100 on each tick and is only logged; for example, a connection seen on the fourth
     * tick logs timeLen=400.
     */
    long timeLen = 0;
	private boolean isAutoLogin  = false; //标记是否自动登陆
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
	    
	    //查询metadata skyline.google.signin.autologin 属性
	    //default false
	    iniMeta();
        // The options add the email scope that handleSignInResult reads. enableAutoManage ties
        // connect and disconnect to this activity's lifecycle and sends unresolved connection
        // failures to onConnectionFailed.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleApiClient with access to GoogleSignIn.API and the options above.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
	    // isAutoLogin was set by iniMeta() just above. When true, the sign-out step is skipped and
	    // the sign-in screen opens straight away.
	    if (!isAutoLogin){
			iniDownTimer();
	    }else {
		    signIn();
	    }

    }

    private void iniMeta(){
        PackageManager pm = getPackageManager();
	    try {
		    // An app without a metaData bundle makes the getBoolean call throw; the catch turns
		    // that, like any lookup failure, into false.
		    pm.getPackageInfo(getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
		    ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		    isAutoLogin = appInfo.metaData.getBoolean("skyline.google.signin.autologin", false);
			
	    } catch (Exception e) {
		    isAutoLogin = false;
		
	    }
       
    }

    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            // Signed in successfully
            GoogleSignInAccount acct = result.getSignInAccount();
            thirdUserInfo = new ThirdUserInfo();
            // An email that is empty or the literal text "null" is stored as an empty string.
            if (!TextUtils.isEmpty(acct.getEmail()) && !"null".equals(acct.getEmail())) {
                thirdUserInfo.setEmail(acct.getEmail());
            } else {
                thirdUserInfo.setEmail("");
            }
            thirdUserInfo.setUser_id(acct.getId());
            // An unsuccessful result reaches neither listener; only a successful one reports and
            // closes the activity.
            mOnAutherComplete.onAutherReturn(thirdUserInfo);
            finish();
        }
    }
	
    @Override
    protected void onStart() {
        super.onStart();
        // Neither branch calls handleSignInResult, so the user info always comes from the explicit
        // sign-in screen via onActivityResult.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if (opr.isDone()) {
            // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
            // and the GoogleSignInResult will be available instantly.
            GoogleSignInResult result = opr.get();
        } else {
            // Otherwise the silent sign-in completes asynchronously.
            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(GoogleSignInResult googleSignInResult) {
                    Log.d("lyxsign", "Auth.GoogleSignInApi onResult");
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        GLog.d("resultCode --->" + resultCode);
        // Any result other than RESULT_OK, or an OK result with another request code, is handled
        // as a close.
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            } else {
                onButtonClick("");
            }

        } else {
            onButtonClick("");
        }

    }

    /**
     * signIn() runs in both branches. When connected, it runs only after the sign-out callback, so
     * sign-out finishes before the chooser opens.
     */
    private void signOut() {
        GLog.d("登出");
        if (mGoogleApiClient.isConnected()) {
            GLog.d("googleclient已经链接");
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    GLog.d("登出状态" + status.getStatusMessage());
                    signIn();
                }
            });
        } else {
            GLog.d("googleclient没有链接");
            signIn();
        }
    }

    private void iniDownTimer() {
        // Ticks every 100 ms for 3000 ms. If no connection appears within that time, onFinish does
        // nothing and no sign-in screen is opened.
        this.countDownTimer = new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLen = timeLen + 100;
                if (mGoogleApiClient.isConnected() && hadSignOut == false) {
                    countDownTimer.cancel();
                    hadSignOut = true;
                    Log.d("lyx", "timeLen=" + timeLen);
                    // The sign-out is posted as message 1001 to mHandler rather than called from
                    // inside the timer callback.
                    mHandler.sendEmptyMessage(1001);
                }

            }

            @Override
            public void onFinish() {

            }
        }.start();
    }


    /**
     * A Handler built without a Looper uses the looper of the thread creating it, which here is
     * the thread constructing the activity.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001: // 先登出，再唤起登陆界面
                    signOut();
                    break;
            }
        }
    };

    private void signIn() {
        GLog.d("唤起google登陆界面");
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public boolean isAavailably(Context context) {
        return CheckGoogleService.isAavailably(context);
    }

    @Override
    public void show(final Context context, int sdkProductId, int accountType,
                     OnAutherComplete onAutherComplete, ButtonClickListener closeButtonClickListener) {
        mOnAutherComplete = onAutherComplete;
        mCloseButtonClickListener = closeButtonClickListener;
        // The accountType extra is put on the intent, but this class never reads it back.
        Intent intent = new Intent(context, Skygoogleplus.class);
        intent.putExtra("accountType", accountType);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // After the toast, the flow ends through the same close path as a cancelled sign-in.
        Toast.makeText(this, "Can't connect to the google play service", Toast.LENGTH_SHORT).show();
        onButtonClick("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The menu key is consumed and ignored, back closes through the listener, and other keys
        // get default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                onButtonClick("");
                break;
            default:
                return super.onKeyDown(keyCode, keyEvent);
        }
        return true;
    }

    @Override
    public void onButtonClick(String value) {
        // Every caller in this class passes an empty string as the value.
        mCloseButtonClickListener.onButtonClick(value);
        finish();
    }
    
    
}
