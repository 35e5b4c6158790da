/*
 * Base class for network-specific ad loaders that fetch ads and report every outcome to one
 * AdLoadListener. Subclasses implement loadAd and report back through the protected dispatch
 * methods. Each dispatch method forwards to the listener only if setEventListener has been called;
 * until then, results are dropped. dispatchAd and dispatchAds stamp ads with this adapter's source
 * id, network id and ad unit id before passing them on. loadWithOptions records the load in the
 * AdStats entry for the network id, then hands off to loadAd.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdAdapter {
    /**
     * Set through setCallback and returned by getCallback; nothing else in this class reads it.
     */
    private EventRecord callback;
    /**
     * The only receiver of dispatched results; while it is null, every dispatch method does
     * nothing.
     */
    private AdLoadListener eventListener;
    /**
     * Copied only onto single ads in dispatchAd; ads delivered as a list through dispatchAds do
     * not receive it.
     */
    private String placement;
    private Policy loadType;
    /**
     * Used both as the priority stamped on each dispatched ad and as the key for the AdStats
     * lookup in loadWithOptions.
     */
    private int networkId;
    private String adUnitId;

    /**
     * The Kotlin intrinsic throws at once if adUnitId is null, so getAdUnitId never returns null.
     */
    public AdAdapter(int networkId, String adUnitId) {
        Intrinsics.checkNotNullParameter(adUnitId, StringDecryptor.decryptString(""));
        this.networkId = networkId;
        this.adUnitId = adUnitId;
    }

    protected final String getAdUnitId() {
        return adUnitId;
    }

    public final void setLoadType(Policy loadType) {
        this.loadType = loadType;
    }

    /**
     * Falls back to Policy.TR when setLoadType was never called or was given null, so callers
     * always get a value.
     */
    public final Policy getLoadType() {
        Policy type = loadType;
        if (type == null) {
            type = Policy.TR;
        }
        return type;
    }

    public final void setPlacement(String placement) {
        this.placement = placement;
    }

    public abstract AdSource getAdFormat();

    public abstract int getSourceId();

    public final void setEventListener(AdLoadListener adEventListener) {
        Intrinsics.checkNotNullParameter(adEventListener, StringDecryptor.decryptString(""));
        eventListener = adEventListener;
    }

    public final int getSourceCode() {
        return getSourceId();
    }

    public abstract boolean isNativeFormat();

    /**
     * Does nothing until a listener exists. Otherwise it stamps the ad with getSourceId via
     * setAdChoicesPlacement, networkId via setPriority, adUnitId via setLabel and placement via
     * setAdUnitId, then passes it to addAd. placement is null if setPlacement was never called.
     */
    protected final void dispatchAd(AdBase adBase) {
        Intrinsics.checkNotNullParameter(adBase, StringDecryptor.decryptString(""));
        if (eventListener != null) {
            adBase.setAdChoicesPlacement(getSourceId());
            adBase.setPriority(networkId);
            adBase.setLabel(adUnitId);
            adBase.setAdUnitId(placement);
            AdLoadListener adEventListener = eventListener;
            if (adEventListener != null) {
                adEventListener.addAd(adBase);
            }
        }
    }

    /**
     * Stamps each ad with the same three values as dispatchAd, but not placement, then hands the
     * whole list to addAds. An empty list still reaches the listener.
     */
    protected final void dispatchAds(List<? extends AdBase> list) {
        Intrinsics.checkNotNullParameter(list, StringDecryptor.decryptString(""));
        if (eventListener != null) {
            for (AdBase adBase : list) {
                adBase.setAdChoicesPlacement(getSourceId());
                adBase.setPriority(networkId);
                adBase.setLabel(adUnitId);
            }
            AdLoadListener adEventListener = eventListener;
            if (adEventListener != null) {
                adEventListener.addAds(list);
            }
        }
    }

    /**
     * This and the dispatch methods below it read the listener once into a local, then forward a
     * single call. With no listener set, the call is skipped.
     */
    protected final void dispatchException(Throwable th) {
        Intrinsics.checkNotNullParameter(th, StringDecryptor.decryptString(""));
        AdLoadListener adEventListener = eventListener;
        if (adEventListener != null) {
            if (adEventListener == null) {
                return;
            }
            adEventListener.onError(th);
        }
    }

    protected final void dispatchInfo(String message) {
        AdLoadListener adEventListener = eventListener;
        if (adEventListener != null) {
            if (adEventListener == null) {
                return;
            }
            adEventListener.onErrorMessage(message);
        }
    }

    protected final void dispatchErrorCode(int code) {
        AdLoadListener adEventListener = eventListener;
        if (adEventListener != null) {
            if (adEventListener == null) {
                return;
            }
            adEventListener.onFailure(code);
        }
    }

    protected final void dispatchErrorWithMessage(int code, String message) {
        Intrinsics.checkNotNullParameter(message, StringDecryptor.decryptString(""));
        AdLoadListener adEventListener = eventListener;
        if (adEventListener != null) {
            if (adEventListener == null) {
                return;
            }
            adEventListener.onFailureWithMessage(code, message);
        }
    }

    protected final void dispatchValue(double price) {
        AdLoadListener adEventListener = eventListener;
        if (adEventListener != null) {
            if (adEventListener == null) {
                return;
            }
            adEventListener.onPriceReceived(price);
        }
    }

    /**
     * Forwards to the listener's onPriceDefault and carries no value.
     */
    protected final void dispatchClosed() {
        AdLoadListener adEventListener = eventListener;
        if (adEventListener != null) {
            if (adEventListener == null) {
                return;
            }
            adEventListener.onPriceDefault();
        }
    }

    /**
     * InterstitialAdAdapter uses this to report its load error code as the integer argument, just
     * before calling dispatchErrorCode.
     */
    protected final void dispatchEvent(String eventName, int price) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        AdLoadListener adEventListener = eventListener;
        if (adEventListener != null) {
            if (adEventListener == null) {
                return;
            }
            adEventListener.reportEvent(eventName, price);
        }
    }

    public void release() {
    }

    public boolean isPreloadable() {
        return false;
    }

    /**
     * Each subclass decides how to use i. NativeAdAdapter2 treats it as the number of ads to
     * request, and the AdMob adapters ignore it.
     */
    public abstract void loadAd(Context context, int i);

    /**
     * z and map are not used here. The AdStats entry is updated only when one exists for
     * networkId. loadAd runs either way.
     */
    public void loadWithOptions(Context context, int i, boolean z, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        AdStats stats = AdStats.companion.getStats(networkId);
        if (stats != null) {
            stats.setLoadTime(System.currentTimeMillis());
            stats.setAdUnitId(adUnitId);
        }
        loadAd(context, i);
    }

    /**
     * NativeAdAdapter2 overrides this to add task flags before calling it. The base version just
     * starts the activity with the given context.
     */
    public void launchIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(intent, StringDecryptor.decryptString(""));
        context.startActivity(intent);
    }

    public EventRecord getCallback() {
        return callback;
    }

    public void setCallback(EventRecord eventRecord) {
        Intrinsics.checkNotNullParameter(eventRecord, StringDecryptor.decryptString(""));
        callback = eventRecord;
    }

    public abstract long getTimeout();

    public String getDescription() {
        return null;
    }

    /**
     * A null result is the default. RewardedVideoAdAdapter returns the main looper instead.
     */
    public Looper getLooper() {
        return null;
    }

    public abstract void destroy();
}
