/*
 * Requests a banner from the IronSource SDK for one placement and reports the outcome through the
 * AdRequestBase dispatch methods. loadAd needs a resumed activity and initialises the SDK for the
 * banner unit on the first load. It skips capped placements, picks rectangle or standard size from
 * the requested AdActionHandler, then creates and loads a layout with this object as its listener.
 * The load and failure callbacks are moved to the main thread. There, a loaded layout is wrapped
 * in a BannerAdView and dispatched as the ad, and a failure is dispatched with the SDK's code and
 * message.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IronSourceBannerAd extends AdRequestBase implements BannerListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so it is shared by every instance: once any request has initialised the SDK, later
     * loads skip IronSource.init.
     */
    private static boolean initialized;
    /**
     * Null until a load has been started; it is read on the main thread when the load callback
     * runs.
     */
    private IronSourceBannerLayout banner;
    private boolean stopped;

    /**
     * Static helpers used by the main-thread Runnables below; each one reads from or forwards to
     * the instance it is given.
     */
    public static final IronSourceBannerLayout getBanner(IronSourceBannerAd ad) {
        return ad.banner;
    }

    public static final void notifyError(IronSourceBannerAd ad, int errorCode, String errorMessage) {
        ad.dispatchErrorWithMessage(errorCode, errorMessage);
    }

    public static final void notifyLoaded(IronSourceBannerAd ad, AdBase loadedAd) {
        ad.dispatchAd(loadedAd);
    }

    public static final void reportFailure(IronSourceBannerAd ad, String message) {
        ad.dispatchInfo(message);
    }

    /**
     * The ad unit id held by the base class is used as the IronSource placement name.
     */
    public static final String getPlacementName(IronSourceBannerAd ad) {
        return ad.getAdUnitId();
    }

    /**
     * Fixed values reported to the base class: timeout 15000, source id 120, banner format, and
     * native flag true.
     */
    @Override
    public long getTimeout() {
        return 15000;
    }

    @Override
    public int getSourceId() {
        return 120;
    }

    @Override
    public AdSource getAdFormat() {
        return (AdSource) AdFormat2.BANNER;
    }

    @Override
    public boolean isNativeFormat() {
        return true;
    }

    /**
     * A holder with no state; the public constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * loadAd compares getAdSource() against AdActionHandler values to choose the banner size.
     */
    public IronSourceBannerAd(int priority, String placementName, AdActionHandler adSize) {
        super(priority, placementName, adSize);
        Intrinsics.checkNotNull(placementName, StringDecryptor.decryptString(""));
    }

    @Override
    public void loadAd(Context context, int size) {
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        // Both IronSource.init and createBanner take an Activity, so without a resumed one the
        // request ends with an info message instead of a load.
        Activity activity = ActivityStack.instance.getResumedActivity() != null ? ActivityStack.instance.getResumedActivity().get() : null;
        if (activity == null) {
            dispatchInfo(StringDecryptor.decryptString(""));
            return;
        }
        if (!initialized) {
            IronSource.init(activity, ActivityStack.instance.getAppKey(), IronSource.AD_UNIT.BANNER);
            initialized = true;
        }
        // A capped placement ends with an info message rather than a load attempt.
        if (IronSource.isBannerPlacementCapped(getAdUnitId())) {
            dispatchInfo(StringDecryptor.decryptString(""));
            return;
        }
        // BANNER is the default. Rectangle maps to RECTANGLE, while Banner, null or any other
        // value stays BANNER.
        ISBannerSize isBannerSize = ISBannerSize.BANNER;
        if (getAdSource() != null) {
            if (getAdSource() == AdActionHandler.Rectangle) {
                isBannerSize = ISBannerSize.RECTANGLE;
            } else if (getAdSource() == AdActionHandler.Banner) {
                isBannerSize = ISBannerSize.BANNER;
            }
        }
        IronSourceBannerLayout createBanner = IronSource.createBanner(activity, isBannerSize);
        Intrinsics.checkNotNullExpressionValue(createBanner, StringDecryptor.decryptString(""));
        // The listener is attached before loadBanner, so callbacks for this load reach this
        // object.
        createBanner.setBannerListener((BannerListener) this);
        IronSource.loadBanner(createBanner, getAdUnitId());
        // Assigned after loadBanner returns. The load callback reads it only inside a posted
        // Runnable and dispatches nothing if it is still null then.
        this.banner = createBanner;
    }

    @Override
    public void destroy() {
        // Only sets the flag; the layout itself is left untouched here.
        this.stopped = true;
    }

    @Override
    public void onBannerAdLeftApplication() {
    }

    @Override
    public void onBannerAdLoaded() {
        // Posted to the main looper, so the BannerAdView is built and dispatched on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                IronSourceBannerLayout ad = IronSourceBannerAd.getBanner(IronSourceBannerAd.this);
                if (ad != null) {
                    // BannerAdView sets itself as this layout's banner listener, so later
                    // callbacks for the layout go to the view instead of this request.
                    BannerAdView view = new BannerAdView(ad, IronSourceBannerAd.getPlacementName(IronSourceBannerAd.this));
                    IronSourceBannerAd.notifyLoaded(IronSourceBannerAd.this, (AdBase) view);
                }
            }
        });
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                // A null error falls back to a plain info message; otherwise the SDK's code and
                // message are dispatched as an error.
                if (error != null) {
                    IronSourceBannerAd ironSourceBannerAd = IronSourceBannerAd.this;
                    int errorCode = error.getErrorCode();
                    String errorMessage = error.getErrorMessage();
                    Intrinsics.checkNotNullExpressionValue(errorMessage, StringDecryptor.decryptString(""));
                    IronSourceBannerAd.notifyError(ironSourceBannerAd, errorCode, errorMessage);
                    return;
                }
                IronSourceBannerAd.reportFailure(IronSourceBannerAd.this, StringDecryptor.decryptString(""));
            }
        });
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }
}
