package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ironSource's one rewarded video listener (set by IronSourceRewardedAd): hands each instance's load result to the
 * adapter loading it (rewardedAds) and the shown ad's events to its loaded ad (secondaryAds), on the main thread.
 */
public final class RewardedVideoBridge implements ISDemandOnlyRewardedVideoListener {
    public static final RewardedVideoBridge INSTANCE = new RewardedVideoBridge();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, IronSourceRewardedAd> rewardedAds = new LinkedHashMap<>();
    private final Map<String, IronSourceRewardedAd2> secondaryAds = new LinkedHashMap<>();

    private RewardedVideoBridge() {
    }

    public final Map<String, IronSourceRewardedAd> getRewardedAds() {
        return rewardedAds;
    }

    public final Map<String, IronSourceRewardedAd2> getSecondaryAds() {
        return secondaryAds;
    }

    /** The instance id the loaded ad was stored under, or null. */
    final String findInstanceId(IronSourceRewardedAd2 ad) {
        for (Map.Entry<String, IronSourceRewardedAd2> entry : secondaryAds.entrySet()) {
            if (entry.getValue() == ad) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(final String instanceId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IronSourceRewardedAd ad = rewardedAds.remove(instanceId);
                if (ad != null) {
                    ad.showIfReady();
                }
            }
        });
    }

    @Override
    public void onRewardedVideoAdLoadFailed(final String instanceId, final IronSourceError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IronSourceRewardedAd ad = rewardedAds.remove(instanceId);
                if (ad != null) {
                    ad.onLoadFailed(error);
                }
            }
        });
    }

    @Override
    public void onRewardedVideoAdOpened(final String instanceId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IronSourceRewardedAd2 ad = secondaryAds.get(instanceId);
                if (ad != null) {
                    ad.onOpened();
                }
            }
        });
    }

    @Override
    public void onRewardedVideoAdClosed(final String instanceId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IronSourceRewardedAd2 ad = secondaryAds.remove(instanceId);
                if (ad != null) {
                    ad.onClosed();
                }
            }
        });
    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(final String instanceId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IronSourceRewardedAd2 ad = secondaryAds.get(instanceId);
                if (ad != null) {
                    ad.onLaunched();
                }
            }
        });
    }

    @Override
    public void onRewardedVideoAdRewarded(final String instanceId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IronSourceRewardedAd2 ad = secondaryAds.get(instanceId);
                if (ad != null) {
                    ad.onRewarded();
                }
            }
        });
    }
}
