/*
 * Loads an AppLovin incentivized interstitial for the configured ad unit and reports the outcome
 * through AdAdapter's dispatch methods. loadAd prepares the SDK and preloads the ad. The preload
 * listener then either wraps the result in RewardedAdapterImpl and dispatches it, or dispatches
 * the SDK's error code.
 */
package app.ads;

import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import kotlin.jvm.internal.Intrinsics;

public final class AppLovinRewardedAd extends AdAdapter {

    public AppLovinRewardedAd(int networkId, String adUnitId) {
        super(networkId, adUnitId);
        Intrinsics.checkNotNullParameter(adUnitId, StringDecryptor.decryptString(""));
    }

    /**
     * Static bridges let the anonymous preload listener call the adapter's dispatch methods.
     */
    public static final void notifyFailure(AppLovinRewardedAd adapter, int error) {
        adapter.dispatchErrorCode(error);
    }

    public static final void notifyLoaded(AppLovinRewardedAd adapter, AdBase ad) {
        adapter.dispatchAd(ad);
    }

    @Override
    public AdSource getAdFormat() {
        return AdNetworkProvider.alv;
    }

    @Override
    public int getSourceId() {
        return 20;
    }

    @Override
    public long getTimeout() {
        return 0;
    }

    @Override
    public boolean isNativeFormat() {
        return false;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void loadAd(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        // Muting and the consent sync happen before the ad object is created and preloaded, so the
        // request uses both. The int argument is not used.
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        Intrinsics.checkNotNull(sdk, StringDecryptor.decryptString(""));
        AppLovinSdkSettings settings = sdk.getSettings();
        Intrinsics.checkNotNull(settings, StringDecryptor.decryptString(""));
        settings.setMuted(true);
        ConsentManager2.instance.syncConsent();
        final AppLovinIncentivizedInterstitial incentivized = AppLovinIncentivizedInterstitial.create(getAdUnitId(), sdk);
        incentivized.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                // Dispatches the incentivized instance created above, not the AppLovinAd the
                // listener receives.
                AppLovinIncentivizedInterstitial appLovinIncentivizedInterstitial = incentivized;
                Intrinsics.checkNotNull(appLovinIncentivizedInterstitial, StringDecryptor.decryptString(""));
                AppLovinRewardedAd.notifyLoaded(AppLovinRewardedAd.this, new RewardedAdapterImpl(appLovinIncentivizedInterstitial));
            }

            @Override
            public void failedToReceiveAd(int i) {
                AppLovinRewardedAd.notifyFailure(AppLovinRewardedAd.this, i);
            }
        });
    }
}
