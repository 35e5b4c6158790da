/*
 * Loads an Amazon interstitial and, once it arrives, dispatches it wrapped in an
 * AmazonInterstitialAd that also receives this adapter; load failures dispatch the error code name
 * and message as info. A weak reference to the wrapper is set from outside through
 * setInterstitial, not by the load callback. launchIntent uses that reference to tell the wrapper
 * an intent was launched, skipping intents aimed at Amazon's own ad activity.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdActivity;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.InterstitialAd;

import java.lang.ref.WeakReference;

public final class AmazonInterstitialAdapter extends AdAdapter {
    /**
     * Null until setInterstitial is called; while it is null, launchIntent only runs the inherited
     * launch.
     */
    private WeakReference<AmazonInterstitialAd> interstitialRef;

    @Override
    public int getSourceId() {
        return 23;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void loadAd(Context context, int priority) {
        NullChecks.checkNotNull(context, StringDecryptor.decryptString(""));
        // A fresh interstitial per call; the listener captures it, so the wrapper built on load
        // refers to the same object that was loaded.
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad, AdProperties properties) {
                NullChecks.checkNotNull(properties, StringDecryptor.decryptString(""));
                AmazonInterstitialAd adapter = new AmazonInterstitialAd(interstitial, AmazonInterstitialAdapter.this);
                AmazonInterstitialAdapter.dispatchAd(AmazonInterstitialAdapter.this, adapter);
            }
            @Override
            public void onAdCollapsed(Ad ad) {}
            @Override
            public void onAdDismissed(Ad ad) {}
            @Override
            public void onAdExpanded(Ad ad) {}
            @Override
            public void onAdFailedToLoad(Ad ad, AdError error) {
                // A null error still dispatches an empty message, so a failure is always reported.
                if (error != null) {
                    AmazonInterstitialAdapter.dispatchInfo(AmazonInterstitialAdapter.this, error.getCode().name() + StringDecryptor.decryptString("") + error.getMessage());
                } else {
                    AmazonInterstitialAdapter.dispatchInfo(AmazonInterstitialAdapter.this, "");
                }
            }
        });
        interstitial.loadAd();
    }

    /**
     * Only a weak reference is kept, so the caller must hold the wrapper elsewhere for launch
     * notifications to reach it.
     */
    public final void setInterstitial(AmazonInterstitialAd interstitial) {
        NullChecks.checkNotNull(interstitial, StringDecryptor.decryptString(""));
        this.interstitialRef = new WeakReference(interstitial);
    }

    @Override
    public void launchIntent(Context context, Intent intent) {
        NullChecks.checkNotNull(context, StringDecryptor.decryptString(""));
        NullChecks.checkNotNull(intent, StringDecryptor.decryptString(""));
        super.launchIntent(context, intent);
        if (interstitialRef != null) {
            ComponentName component = intent.getComponent();
            // Case-insensitive match on the full class name; launches of Amazon's own ad activity
            // return here without notifying the wrapper, so only other intents count as launches.
            if (component != null && StringUtils.equalsIgnoreCase(AdActivity.class.getName(), component.getClassName(),
                    true)) {
                return;
            }
            AmazonInterstitialAd impl = null;
            // The field is read into a local before use; a collected wrapper yields null and is
            // skipped.
            WeakReference<AmazonInterstitialAd> ref = interstitialRef;
            if (ref != null) {
                impl = ref.get();
            }
            if (impl != null) {
                impl.onLaunched();
            }
        }
    }

    @Override
    public AdSource getAdFormat() {
        // Unlike the banner adapter, which reports AdFormat2.amz_bn, this reports the AdNetwork
        // constant.
        return AdNetwork.amz;
    }

    @Override
    public boolean isNativeFormat() {
        return false;
    }

    @Override
    public long getTimeout() {
        return 0;
    }

    public AmazonInterstitialAdapter(int adSource, String adUnit) {
        super(adSource, adUnit);
        NullChecks.checkNotNull(adUnit, StringDecryptor.decryptString(""));
    }

    public static final void dispatchAd(AmazonInterstitialAdapter $this$dispatchAd,
            AdBase adapter) {
        $this$dispatchAd.dispatchAd(adapter);
    }
    public static final void dispatchInfo(AmazonInterstitialAdapter $this$dispatchInfo,
            String info) {
        $this$dispatchInfo.dispatchInfo(info);
    }
}
