/*
 * Requests IronSource demand-only rewarded videos for one ad unit. The first loadAd that succeeds
 * in setup initialises the SDK against the resumed activity and routes SDK callbacks to
 * RewardedVideoBridge. Each load then dispatches at once if a video is already available.
 * Otherwise it registers this instance with the bridge under its ad unit id and asks the SDK to
 * load. Results come back through onLoadFailed and showIfReady, which do nothing once destroy has
 * run; a ready video is dispatched as a new IronSourceRewardedAd2 that is also stored in the
 * bridge.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IronSourceRewardedAd
extends AdAdapter {

    /**
     * Static, so SDK setup happens once for all instances; it stays false while no resumed
     * activity has been found.
     */
    private static boolean initialized = false;
    public static final Companion companion;
    private boolean destroyed;

    static {
        companion = new Companion(null);
    }

    public IronSourceRewardedAd(final int adUnitId, final String unitId) {
        super(adUnitId, unitId);
        Intrinsics.checkNotNull(unitId, StringDecryptor.decryptString(""));
    }

    @Override
    public AdSource getAdFormat() {
        return AdNetworkProvider.irs;
    }

    @Override
    public void loadAd(final Context context, final int n) {
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        // A reused instance becomes live again, which undoes an earlier destroy.
        this.destroyed = false;
        if (!IronSourceRewardedAd.initialized) {
            final Activity currentActivity = ActivityStack.instance.getResumedActivity() != null ? ActivityStack.instance.getResumedActivity().get() : null;
            if (currentActivity == null) {
                // Setup needs an activity. Without one, the load reports info and stops, and the
                // next loadAd tries setup again.
                this.dispatchInfo(StringDecryptor.decryptString(""));
                return;
            }
            IronSource.initISDemandOnly(currentActivity, ActivityStack.instance.getAppKey(), IronSource.AD_UNIT.REWARDED_VIDEO);
            IronSource.setISDemandOnlyRewardedVideoListener((ISDemandOnlyRewardedVideoListener) RewardedVideoBridge.INSTANCE);
            IronSourceRewardedAd.initialized = true;
        }
        if (IronSource.isISDemandOnlyRewardedVideoAvailable(this.getAdUnitId())) {
            this.dispatchRewarded();
            return;
        }
        RewardedVideoBridge.INSTANCE.getRewardedAds().put(this.getAdUnitId(), this);
        IronSource.loadISDemandOnlyRewardedVideo(this.getAdUnitId());
    }

    public final void onLoadFailed(final IronSourceError ironSourceError) {
        if (this.destroyed) {
            return;
        }
        if (ironSourceError == null) {
            // A missing error object is reported as an empty info message.
            this.dispatchInfo("");
            return;
        }
        final int errorCode = ironSourceError.getErrorCode();
        final String errorMessage = ironSourceError.getErrorMessage();
        Intrinsics.checkNotNullExpressionValue(errorMessage, StringDecryptor.decryptString(""));
        this.dispatchErrorWithMessage(errorCode, errorMessage);
    }

    public final void showIfReady() {
        if (this.destroyed) {
            return;
        }
        this.dispatchRewarded();
    }

    private final void dispatchRewarded() {
        final IronSourceRewardedAd2 ironSourceRewardedAd2 = new IronSourceRewardedAd2();
        RewardedVideoBridge.INSTANCE.getSecondaryAds().put(this.getAdUnitId(), ironSourceRewardedAd2);
        this.dispatchAd((AdBase)ironSourceRewardedAd2);
    }

    @Override
    public void destroy() {
        // Only sets the flag. The instance stays registered with the bridge, but its callbacks now
        // do nothing.
        this.destroyed = true;
    }

    @Override
    public long getTimeout() {
        return 60000L;
    }

    @Override
    public int getSourceId() {
        return 120;
    }

    @Override
    public boolean isNativeFormat() {
        return true;
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
