/*
 * Presents an already loaded IronSource banner layout as an AdOverlay that can be placed into a
 * host view group and that relays clicks. The constructor registers itself as the layout's banner
 * listener. attach moves the layout into the given container unless the placement is capped, and
 * loadAd destroys the banner through the SDK. Of the listener callbacks, only the click is acted
 * on, and it is handled on the main thread.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdView extends AdOverlay implements BannerListener {
    /**
     * A single view instance: createView returns it and attach moves it between containers.
     */
    private final IronSourceBannerLayout banner;
    private final String placementName;

    public BannerAdView(IronSourceBannerLayout bannerLayout, String placementName2) {
        Intrinsics.checkNotNull(bannerLayout, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(placementName2, StringDecryptor.decryptString(""));
        this.banner = bannerLayout;
        this.placementName = placementName2;
        this.banner.setBannerListener((BannerListener) this);
    }
    @Override
    public boolean attach(ViewGroup activity) {
        Intrinsics.checkNotNull(activity, StringDecryptor.decryptString(""));
        // A capped placement returns false and leaves the banner wherever it currently is.
        if (IronSource.isBannerPlacementCapped(this.placementName)) {
            return false;
        }
        // A view can have only one parent, so the banner is detached from any previous ViewGroup
        // first; otherwise addView would throw IllegalStateException.
        ViewParent parent = this.banner.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.banner);
        }
        // Full width, with the height sized to the banner's content.
        this.banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.addView(this.banner);
        return true;
    }
    @Override
    public View createView() {
        return this.banner;
    }
    @Override
    public int getAdFormat() { return AdConfig2.INSTANCE.getIronSourceBanner(); }
    @Override
    public void hide() {
    }
    @Override
    public void loadAd() {
        IronSource.destroyBanner(this.banner);
    }
    @Override
    public void onBannerAdClicked() {
        // Posting to the main looper runs notifyOpened on the main thread, whichever thread
        // delivers the click.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                BannerAdView.this.notifyOpened();
            }
        });
    }
    @Override
    public void onBannerAdLeftApplication() {
    }
    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
    }
    @Override
    public void onBannerAdLoaded() {
    }
    @Override
    public void onBannerAdScreenDismissed() {
    }
    @Override
    public void onBannerAdScreenPresented() {
    }
    @Override
    public void show() {
    }
}
