/*
 * Loads a single AdMob interstitial and reports it through the AdAdapter dispatch methods. loadAd
 * creates a new InterstitialAd, builds a request with an optional test device and the current
 * consent, and attaches a loading listener. When the load fails, the field is cleared and the code
 * is reported twice, first as an event and then as an error code. When the load succeeds,
 * buildAdWrapper wraps the ad and swaps in InterstitialEventListener, so later show-time callbacks
 * reach the wrapper rather than this adapter.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdAdapter extends AdAdapter {
    /**
     * The most recent interstitial. Each loadAd replaces it, and a load failure clears it.
     */
    private InterstitialAd interstitialAd;

    public InterstitialAdAdapter(int networkId, String adUnitId) {
        super(networkId, adUnitId);
        Intrinsics.checkNotNullParameter(adUnitId, StringDecryptor.decryptString(""));
    }

    /**
     * Returns null unless an ad exists and reports isLoaded. On success it replaces the ad's
     * loading listener with one bound to the new wrapper.
     */
    private final AdInterstitialWrapper buildAdWrapper() {
        if (interstitialAd == null) {
            return null;
        }
        InterstitialAd loadedAd = interstitialAd;
        if (loadedAd == null || !loadedAd.isLoaded()) {
            return null;
        }
        AdInterstitialWrapper adInterstitialWrapper = new AdInterstitialWrapper(loadedAd);
        loadedAd.setAdListener(new InterstitialEventListener(adInterstitialWrapper));
        return adInterstitialWrapper;
    }

    @Override
    public void loadAd(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        // Consent for this ad unit is updated before any request is built.
        ConsentManager.INSTANCE.updateConsent(getAdUnitId());
        Context applicationContext = context.getApplicationContext();
        // Built on the application context rather than the context passed in.
        InterstitialAd newAd = new InterstitialAd(applicationContext);
        interstitialAd = newAd;
        newAd.setAdUnitId(getAdUnitId());
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!TextUtils.isEmpty(ActivityStack.INSTANCE.getTestDeviceId())) {
            builder.addTestDevice(ActivityStack.INSTANCE.getTestDeviceId());
        }
        ConsentManager.INSTANCE.applyConsentToRequest(builder);
        AdRequest request = builder.build();
        newAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Clearing the field means a later buildAdWrapper call returns null for this
                // failed ad.
                interstitialAd = null;
                dispatchEvent(StringDecryptor.decryptString(""), i);
                dispatchErrorCode(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A null wrapper means the ad was missing or not loaded. That case goes to
                // dispatchInfo rather than dispatchAd.
                AdInterstitialWrapper adWrapper = buildAdWrapper();
                if (adWrapper != null) {
                    dispatchAd((AdBase) adWrapper);
                } else {
                    dispatchInfo(StringDecryptor.decryptString(""));
                }
            }
        });
        // Exceptions thrown by loadAd itself go to dispatchException. Asynchronous failures arrive
        // through onAdFailedToLoad instead.
        try {
            newAd.loadAd(request);
        } catch (Exception e) {
            e.printStackTrace();
            dispatchException((Throwable) e);
        }
    }

    @Override
    public AdSource getAdFormat() {
        return AdNetwork.ADMOB;
    }

    @Override
    public int getSourceId() {
        // Same source id as RewardedVideoAdAdapter. dispatchAd stamps it onto each ad.
        return 4;
    }

    @Override
    public boolean isNativeFormat() {
        return false;
    }

    @Override
    public long getTimeout() {
        return 0;
    }

    @Override
    public void destroy() {
    }
}
