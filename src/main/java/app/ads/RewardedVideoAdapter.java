/*
 * Adapts a Google rewarded video to the app's fullscreen ad callbacks. The constructor registers
 * this object as the video's listener, show plays the video once it is loaded, and SDK events are
 * forwarded to the base class's notify methods. A shared pending-load flag on
 * RewardedVideoAdAdapter is set when the video is shown and cleared when it closes. rewardGranted
 * records whether onRewarded fired, which changes what closing reports.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedVideoAdapter extends FullscreenAdAdapter implements RewardedVideoAdListener {
    private final RewardedVideoAd rewardedVideoAd;
    private boolean rewardGranted;

    @Override
    public int getAdFormat() {
        return AdConfig2.INSTANCE.getRewardedVideoFormat();
    }

    @Override
    public boolean show(Context owner) {
        Intrinsics.checkNotNull((Object) owner, StringDecryptor.decryptString(""));
        boolean shown;
        // Returns false without showing anything while the video has not finished loading.
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
            RewardedVideoAdAdapter.companion.setPendingLoad(true);
            shown = true;
        } else {
            shown = false;
        }
        return shown;
    }

    @Override
    public void onRewarded(RewardItem item) {
        rewardGranted = true;
        // A null reward item is reported as amount 0 with an empty type.
        if (item != null) {
            float amount = (float)item.getAmount();
            String itemType = item.getType();
            Intrinsics.checkNotNullExpressionValue((Object) itemType, StringDecryptor.decryptString(""));
            notifyProgress(amount, itemType);
        } else {
            notifyProgress(0.0F, "");
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // The code reports opening through notifyClicked, and leaving the application through
        // notifyOpened.
        notifyClicked();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // notifyShown is sent on close only when no reward arrived. rewardGranted is not reset
        // anywhere in this class.
        if (!rewardGranted) {
            notifyShown();
        }
        RewardedVideoAdAdapter.companion.setPendingLoad(false);
        notifyClosed();
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int error) {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        notifyOpened();
    }

    public RewardedVideoAdapter(RewardedVideoAd rewardedVideoAd) {
        super();
        Intrinsics.checkNotNull((Object) rewardedVideoAd, StringDecryptor.decryptString(""));
        this.rewardedVideoAd = rewardedVideoAd;
        this.rewardedVideoAd.setRewardedVideoAdListener((RewardedVideoAdListener)this);
    }

    /**
     * Does nothing here. show relies on the wrapped video's own loaded state.
     */
    @Override
    public void loadAd() {

    }
}
