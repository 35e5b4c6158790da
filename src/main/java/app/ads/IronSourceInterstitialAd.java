package app.ads;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads an ironSource demand-only interstitial by its instance id (the ad unit). IronSourceInterstitialRelay hands
 * the SDK's answers back: ready (retryLoad) or failed (onLoadError); the loaded ad is an IronSourceInterstitialAdapter.
 */
public final class IronSourceInterstitialAd extends AdAdapter {
    private static boolean initialized;
    private boolean destroyed;

    public IronSourceInterstitialAd(int networkId, String instanceId) {
        super(networkId, instanceId);
        Intrinsics.checkNotNull(instanceId, StringDecryptor.decryptString(""));
    }

    @Override
    public AdSource getAdFormat() {
        return AdNetwork.irs;
    }

    @Override
    public void loadAd(Context context, int i) {
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        this.destroyed = false;
        if (!initialized) {
            WeakReference<Activity> resumed = ActivityStack.instance.getResumedActivity();
            Activity activity = resumed != null ? resumed.get() : null;
            if (activity == null) {
                dispatchInfo(StringDecryptor.decryptString(""));
                return;
            }
            IronSource.initISDemandOnly(activity, ActivityStack.instance.getAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
            IronSource.setISDemandOnlyInterstitialListener(IronSourceInterstitialRelay.instance);
            initialized = true;
        }
        if (IronSource.isISDemandOnlyInterstitialReady(getAdUnitId())) {
            retryLoad();
            return;
        }
        IronSourceInterstitialRelay.instance.getLoadType().put(getAdUnitId(), this);
        IronSource.loadISDemandOnlyInterstitial(getAdUnitId());
    }

    /** The instance is ready: its ad goes to the loader and takes the instance's show events. */
    public final void retryLoad() {
        if (this.destroyed) {
            return;
        }
        IronSourceInterstitialAdapter ad = new IronSourceInterstitialAdapter(getAdUnitId());
        IronSourceInterstitialRelay.instance.getEventCallbacks().put(getAdUnitId(), ad);
        dispatchAd(ad);
    }

    public final void onLoadError(IronSourceError error) {
        if (this.destroyed) {
            return;
        }
        if (error == null) {
            dispatchInfo("");
            return;
        }
        String message = error.getErrorMessage();
        dispatchErrorWithMessage(error.getErrorCode(), message != null ? message : "");
    }

    @Override
    public void destroy() {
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
        return false;
    }
}
