package app.ads;

import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** A preloaded AppLovin rewarded ad (AppLovinRewardedAd): show plays it; a verified reward is reported, else the close without one. */
public final class RewardedAdapterImpl extends FullscreenAdAdapter {
    private final AppLovinIncentivizedInterstitial incentivized;
    private boolean rewardGranted;

    public RewardedAdapterImpl(AppLovinIncentivizedInterstitial incentivized) {
        Intrinsics.checkNotNullParameter(incentivized, StringDecryptor.decryptString(""));
        this.incentivized = incentivized;
    }

    @Override
    public int getAdFormat() {
        return AdConfig2.INSTANCE.getRewardedVideoFormat();
    }

    @Override
    public boolean show(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        if (!incentivized.isAdReadyToDisplay()) {
            return false;
        }
        incentivized.show(context, new AppLovinAdRewardListener() {
            @Override
            public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
                rewardGranted = true;
                notifyProgress(0.0F, "");
            }
        }, null, new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                notifyClicked();
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                if (!rewardGranted) {
                    notifyShown();
                }
                notifyClosed();
            }
        });
        return true;
    }

    @Override
    public void loadAd() {
    }
}
