package app.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.android.cms.ads.view.CountdownView;
import com.android.cms.ads.view.ad.AdView;
import com.android.cms.ads.view.ad.VideoAdView;
import com.belvivia.ads.banner.InterstitialBannerView;

public class InterstitialActivity extends Activity {

    public static AdView pendingAd;
    public static InterstitialAdController pendingHook;
    public static CmsRefreshController.AdListener2 pendingCallback;

    private AdView ad;
    private InterstitialAdController hook;
    private CmsRefreshController.AdListener2 callback;
    private int countdown = 0;
    protected ViewGroup adContainer;
    protected CountdownView countdownView;

    private void consumePending() {
        ad = pendingAd;
        hook = pendingHook;
        callback = pendingCallback;
        pendingAd = null;
        pendingCallback = null;
        pendingHook = null;
    }

    private void removeFromParent(View child) {
        ViewGroup parent = (ViewGroup) child.getParent();
        if (parent != null) {
            parent.removeView(child);
        }
    }

    private void bindAd(AdView ad) {
        if (ad instanceof VideoAdView) {
            countdown = 5;
            startCountdown();

            VideoAdView videoAd = (VideoAdView) ad;
            videoAd.getVideoAdView().addListener(new PlayerListenerAdapter() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    countdownView.start();
                }

                @Override
                public void onStopped() {
                    super.onStopped();
                    countdownView.pause();
                }
            });

        } else {
            countdown = 0;
            startCountdown();
            countdownView.start();
        }
    }

    private void startCountdown() {
        countdownView.setCountdown(countdown, new InterstitialCloseClickListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        if (callback != null) {
            callback.onClosed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.O) {
            setTheme(R.style.NoTranslucent);
        }

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int styleNo = getIntent().getIntExtra(EncodedStrings.decryptString(""), 0);
        setContentView(styleNo == 1 ? R.layout.__ads__activity_interstitial : R.layout.__ads__activity_interstitial_revert);
        consumePending();
        if (hook != null) {
            hook.setActivity(this);
        }
        adContainer = (ViewGroup) findViewById(R.id.frameContainer);
        countdownView = (CountdownView) findViewById(R.id.countDownView);

        if (ad == null) {
            finish();
            return;
        }

        removeFromParent(ad);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        adContainer.addView(ad, params);

        if (ad instanceof InterstitialBannerView) {
            ((InterstitialBannerView) ad).setInterstitialListener(new AdViewListener() {
                @Override
                public void onReady() {
                    InterstitialActivity.this.finish();
                }

                @Override
                public void onStateChanged(AdView adView, boolean isActive) {
                    if (adView == null) {
                        InterstitialActivity.this.finish();
                        return;
                    }

                    if (!isActive) {
                        countdownView.setVisibility(View.GONE);
                        return;
                    }

                    bindAd(adView);
                }
            });
        } else {
            bindAd(ad);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

}
