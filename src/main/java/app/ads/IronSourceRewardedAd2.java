package app.ads;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import kotlin.jvm.internal.Intrinsics;

/** A loaded ironSource rewarded video (IronSourceRewardedAd), kept in RewardedVideoBridge under its instance id. */
public final class IronSourceRewardedAd2 extends FullscreenAdAdapter {
    private boolean rewardGranted;

    @Override
    public int getAdFormat() {
        return AdConfig2.INSTANCE.getRewardedVideoFormat();
    }

    @Override
    public boolean show(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        String instanceId = RewardedVideoBridge.INSTANCE.findInstanceId(this);
        if (instanceId == null || !IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)) {
            return false;
        }
        IronSource.showISDemandOnlyRewardedVideo(instanceId);
        return true;
    }

    final void onOpened() {
        notifyClicked();
    }

    final void onLaunched() {
        notifyOpened();
    }

    final void onRewarded() {
        rewardGranted = true;
        notifyProgress(0.0F, "");
    }

    final void onClosed() {
        if (!rewardGranted) {
            notifyShown();
        }
        notifyClosed();
    }

    @Override
    public void loadAd() {
    }
}
