/*
 * Shows a Facebook promotion screen with an image banner plus info, like, share, invite and exit
 * controls, all driven by the page data in SkyGameSDK.fBpageEntitiy. Callers launch it through
 * showFBpage, which first stores the result listener in a static field, because Android creates
 * the instance that later reads it. The buttons report to that listener with a code (1 like, 2
 * share done, 3 invite) or a cancel, and most also log a statistics event. Like and invite open
 * URLs in an external viewer, while share goes through the Facebook ShareDialog, whose result
 * comes back via onActivityResult.
 */
package com.lorravel.skylinesdk.ui.fblike;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lorravel.skylinesdk.R;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.command.impl.CmdStatisticsEx;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import java.util.List;

public class FBlikeActivity extends FragmentActivity implements View.OnClickListener {
    private FBlikeBanner bannerView;
    private List<BannerEntity> bannerEntityList;
    private Button btn_like, btn_share, btn_invite, btn_exit;
    private TextView tv_info;
    /**
     * Receives the share dialog's results; it only gets them because onActivityResult forwards
     * each result to it.
     */
    CallbackManager callbackManager;
    private FBpageEntitiy fBpageEntitiy;

    public interface SkyFBpageListener {
        void onSuccess(String msg);

        void onFailed(String msg);

        void onCanceled();
    }


    /**
     * Static, so the value set by showFBpage on one instance is seen by the instance Android
     * creates. It is called without null checks, so it must be set before any button is used.
     */
    private static SkyFBpageListener mSkyPageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fblike_acitivity);
        // The page data must already be parsed into the SDK's static field, since the banner and
        // every button URL come from it.
        fBpageEntitiy = SkyGameSDK.fBpageEntitiy;
        bannerView = (FBlikeBanner) findViewById(R.id.bv_banner);
        callbackManager = CallbackManager.Factory.create();

        bannerView.setImagesUrl(fBpageEntitiy.getFbImagesList());

        bannerView.setOnItemClickListener(new FBlikeBanner.OnItemClickListener() {
            @Override
            public void onItemClick(BannerEntity bannerEntity) {
                // Banners with an empty link are ignored, which covers the default empty
                // redictUrl.
                if (!TextUtils.isEmpty(bannerEntity.getRedictUrl())) {
                    Uri uri = Uri.parse(bannerEntity.getRedictUrl());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });

        tv_info = (TextView) findViewById(R.id.tv_info);
        // Texts come from per-language arrays indexed by the SDK's current language index.
        tv_info.setText(StringValues.UIFBEVENT[SdkLanguage.INDEX]);
        tv_info.setOnClickListener(this);
        btn_like = (Button) findViewById(R.id.btn_like);
        btn_share = (Button) findViewById(R.id.btn_share);
        btn_invite = (Button) findViewById(R.id.btn_invite);
        btn_exit = (Button) findViewById(R.id.btn_exit);

        btn_like.setText(StringValues.UIFBLike[SdkLanguage.INDEX]);
        btn_invite.setText(StringValues.UIFBINVITE[SdkLanguage.INDEX]);
        btn_share.setText(StringValues.UIFBSHARE[SdkLanguage.INDEX]);

        btn_like.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_invite.setOnClickListener(this);
        btn_exit.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only while the screen is visible: it starts in onStart and stops in
        // onStop.
        bannerView.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bannerView.stopAutoPlay();
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_info) {
            FBlikeDialog fBlikeDialog = new FBlikeDialog.Builder(FBlikeActivity.this, fBpageEntitiy.getExpurl()).create();
            fBlikeDialog.show();
        }
        if (id == R.id.btn_like) {
            // The like is reported on the click itself, before the homepage opens; nothing waits
            // for a confirmed like.
            mSkyPageListener.onSuccess("1");//1表示like

            CmdStatisticsEx cmdStatisticsEx = new CmdStatisticsEx();
            cmdStatisticsEx.doEvent("fb_like", null);


            Uri uri = Uri.parse(fBpageEntitiy.getFBHomepageUrl());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        }
        if (id == R.id.btn_share) {
            CmdStatisticsEx cmdStatisticsEx = new CmdStatisticsEx();
            cmdStatisticsEx.doEvent("fb_share_click", null);

            ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(fBpageEntitiy.getShareUrl()))
                    .build();

            ShareDialog shareDialog = new ShareDialog(this);
            // Only a completed share reports code 2 and logs fb_share. A cancel reports nothing to
            // the listener, and an error passes its message to onFailed.
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    mSkyPageListener.onSuccess("2");
                    CmdStatisticsEx cmdStatisticsEx = new CmdStatisticsEx();
                    cmdStatisticsEx.doEvent("fb_share", null);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException error) {
                    mSkyPageListener.onFailed(error.getMessage());

                }
            });
            shareDialog.show(shareLinkContent, ShareDialog.Mode.AUTOMATIC);
        }
        if (id == R.id.btn_invite) {
            CmdStatisticsEx cmdStatisticsEx = new CmdStatisticsEx();
            cmdStatisticsEx.doEvent("fb_invite_click", null);

            // As with like, code 3 is reported on the click, before the invite URL opens.
            mSkyPageListener.onSuccess("3");

            Uri uri = Uri.parse(fBpageEntitiy.getInviteUrl());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);

        }
        if (id == R.id.btn_exit) {
            // Exit reports a cancel to the listener and closes the screen.
            mSkyPageListener.onCanceled();
            finish();

        }
    }

    /**
     * Stores the listener, then launches a new activity from the given context; the instance this
     * is called on is not the one shown.
     */
    public void showFBpage(Context context, SkyFBpageListener skyFBpageListener) {
        mSkyPageListener = skyFBpageListener;
        Intent intent = new Intent(context, FBlikeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the ShareDialog callback registered in onClick would never
        // fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
