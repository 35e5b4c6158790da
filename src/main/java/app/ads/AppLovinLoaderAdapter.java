/*
 * Requests the next AppLovin ad for this adapter's ad unit, used as the zone id, and dispatches
 * the result wrapped in an AppLovinInterstitialAdapter. A callback with a null ad dispatches an
 * info string, and a failed request dispatches the SDK's integer error code. Before each request
 * it mutes the SDK and runs the consent sync, so both are in place when the ad service is asked.
 * The static helpers let the anonymous listener reach the inherited dispatch methods.
 */
package app.ads;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

public final class AppLovinLoaderAdapter extends AdAdapter {

    @Override
    public int getSourceId() {
        return 20;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void loadAd(Context context, int size) {
        NullChecks.checkNotNull(context, StringDecryptor.decryptString(""));
        // The SDK instance is fetched twice for the same context; the settings are changed through
        // the first, and the request goes through the second.
        AppLovinSdk lovinSdk = AppLovinSdk.getInstance(context);
        NullChecks.checkExpressionValueIsNotNull(lovinSdk, StringDecryptor.decryptString(""));
        AppLovinSdkSettings settings = lovinSdk.getSettings();
        NullChecks.checkExpressionValueIsNotNull(settings, StringDecryptor.decryptString(""));
        // Muting is reapplied on every load, not just once.
        settings.setMuted(true);
        ConsentManager2.INSTANCE.syncConsent();
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(context);
        NullChecks.checkExpressionValueIsNotNull(appLovinSdk, StringDecryptor.decryptString(""));
        appLovinSdk.getAdService().loadNextAdForZoneId(getAdUnitId(), new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                if (appLovinAd != null) {
                    AppLovinInterstitialAdapter adapter = new AppLovinInterstitialAdapter(appLovinAd);
                    AppLovinLoaderAdapter.dispatchAd(AppLovinLoaderAdapter.this, adapter);
                } else {
                    // A received-but-null ad is reported as info rather than as an error code.
                    AppLovinLoaderAdapter.dispatchInfo(AppLovinLoaderAdapter.this, StringDecryptor.decryptString(""));
                }
            }
            @Override
            public void failedToReceiveAd(int errorCode) {
                // The SDK's error code is passed through unchanged.
                AppLovinLoaderAdapter.dispatchErrorCode(AppLovinLoaderAdapter.this, errorCode);
            }
        });
    }

    @Override
    public AdSource getAdFormat() {
        return AdNetwork.alv;
    }

    @Override
    public boolean isNativeFormat() {
        return false;
    }

    @Override
    public long getTimeout() {
        return 0;
    }

    public AppLovinLoaderAdapter(int adSource, String adUnit) {
        super(adSource, adUnit);
        NullChecks.checkNotNull(adUnit, StringDecryptor.decryptString(""));
    }

    public static final void dispatchErrorCode(AppLovinLoaderAdapter $this$dispatchErrorCode,
            int errorCode) {
        $this$dispatchErrorCode.dispatchErrorCode(errorCode);
    }
    public static final void dispatchAd(AppLovinLoaderAdapter $this$dispatchAd,
            AdBase ad) {
        $this$dispatchAd.dispatchAd(ad);
    }
    public static final void dispatchInfo(AppLovinLoaderAdapter $this$dispatchInfo,
            String info) {
        $this$dispatchInfo.dispatchInfo(info);
    }
}
