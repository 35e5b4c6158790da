/*
 * Loads an AdMob rewarded video through the rewarded-video instance that MobileAds returns for the
 * given context. A static pendingLoad flag, set through the companion, makes loadAd report via
 * dispatchInfo and return without making a request. When the ad loads, a RewardedVideoAdapter
 * wrapping the instance is created on the main thread and passed to dispatchAd. Load failures go
 * through dispatchErrorCode, and exceptions thrown while starting the request go through
 * dispatchException. Reward and playback callbacks do nothing here.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedVideoAdAdapter extends AdAdapter {
    public static final RewardedVideoCompanion companion = new RewardedVideoCompanion();
    /**
     * Static, so one flag governs every instance. While it is true, each loadAd call stops after
     * dispatchInfo.
     */
    private static boolean pendingLoad;

    public RewardedVideoAdAdapter(int networkId, String adUnitId) {
        super(networkId, adUnitId);
        Intrinsics.checkNotNullParameter(adUnitId, StringDecryptor.decryptString(""));
    }

    public static final void setPendingLoad(boolean pendingLoad) {
        RewardedVideoAdAdapter.pendingLoad = pendingLoad;
    }

    @Override
    public AdSource getAdFormat() {
        return AdNetworkProvider.ADMOB;
    }

    @Override
    public int getSourceId() {
        return 4;
    }

    @Override
    public boolean isNativeFormat() {
        return false;
    }

    @Override
    public Looper getLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void loadAd(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        // Consent is updated even when pendingLoad then stops the load.
        ConsentManager.INSTANCE.updateConsent(getAdUnitId());
        if (pendingLoad) {
            dispatchInfo(StringDecryptor.decryptString(""));
            return;
        }
        RewardedVideoAd rewardedVideoAdInstance = MobileAds.getRewardedVideoAdInstance(context);
        Intrinsics.checkNotNullExpressionValue(rewardedVideoAdInstance, StringDecryptor.decryptString(""));
        // Setting a listener on the instance replaces any earlier one, so the most recent loadAd
        // decides which adapter receives callbacks.
        rewardedVideoAdInstance.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                Intrinsics.checkNotNullParameter(rewardItem, StringDecryptor.decryptString(""));
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewardedVideoCompleted() {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // Posting to the main looper means dispatchAd and the wrapper's creation always
                // run on the main thread, whatever thread delivered the callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        Intrinsics.checkNotNullExpressionValue(rewardedVideoAdInstance, StringDecryptor.decryptString(""));
                        dispatchAd((AdBase) new RewardedVideoAdapter(rewardedVideoAdInstance));
                    }
                });
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // Only the code is reported. Unlike InterstitialAdAdapter, no separate event is
                // dispatched first.
                dispatchErrorCode(i);
            }
        });
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!TextUtils.isEmpty(ActivityStack.INSTANCE.getTestDeviceId())) {
            builder.addTestDevice(ActivityStack.INSTANCE.getTestDeviceId());
        }
        ConsentManager.INSTANCE.applyConsentToRequest(builder);
        try {
            // The request uses this adapter's ad unit id, along with any test device and the
            // consent applied above.
            rewardedVideoAdInstance.loadAd(getAdUnitId(), builder.build());
        } catch (Exception e) {
            dispatchException((Throwable) e);
        }
    }

    @Override
    public long getTimeout() {
        return 0;
    }

    @Override
    public void destroy() {
    }

    /**
     * Has no state of its own and only forwards to the static setPendingLoad.
     */
    public static final class RewardedVideoCompanion {
        private RewardedVideoCompanion() {
        }

        public final void setPendingLoad(boolean z) {
            RewardedVideoAdAdapter.setPendingLoad(z);
        }
    }
}
