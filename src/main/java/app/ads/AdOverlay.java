package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded banner-type ad (AdMobBanner, MoPubBannerAdapter, BannerAdView, CmsBannerAd, ViewHolderAd,
 * FacebookBannerAdapter): its view goes into a screen's ad slot (attach), and the slot pauses and
 * resumes it (hide/show).
 */
public abstract class AdOverlay extends AdBase {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract View createView();

    /** Puts the ad's view into the container; false when it could not be shown there. */
    public abstract boolean attach(ViewGroup container);

    public abstract void hide();

    public abstract void show();

    protected final Handler getMainHandler() {
        return MAIN;
    }

    /** The name ViewHolderAd uses for getMainHandler. */
    protected final Handler getHandler() {
        return MAIN;
    }

    /** The slot took the view away: the ad is closed for its listener. */
    protected final void handleDetach() {
        notifyClosed();
    }

    /** The slot is reused for another ad: the ad resets. */
    protected final void handleRecycle() {
        onReset();
    }
}
