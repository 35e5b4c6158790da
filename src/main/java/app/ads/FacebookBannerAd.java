/*
 * Loads a Facebook Audience Network banner for one ad unit and hands it on as a
 * FacebookBannerAdapter. loadAd destroys any earlier view, picks a size from the AdActionHandler,
 * creates a fresh AdView and starts its load. The load listener then either moves the view into an
 * adapter and dispatches it, or reports an info string or the SDK error code. The adView field
 * holds the view only while this loader owns it. Both detachAd and destroy clear it, so a later
 * loadAd or destroy never touches a view that has already been given away.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookBannerAd
extends AdAdapter {

    public static final Companion companion;
    /**
     * The timeout that getTimeout returns for every instance, 10000 ms; it is static, so all
     * banners share it.
     */
    private static long requestIntervalMs;
    private AdView adView;
    private final AdActionHandler adSizeType;

    static {
        companion = new Companion(null);
        FacebookBannerAd.requestIntervalMs = 10000L;
    }

    public FacebookBannerAd(final int n, final String s, final AdActionHandler adSizeType) {
        super(n, s);
        Intrinsics.checkNotNull((Object)s, StringDecryptor.decryptString(""));
        this.adSizeType = adSizeType;
    }

    @Override
    public AdSource getAdFormat() {
        return AdNetwork.fb;
    }

    @Override
    public long getTimeout() {
        return FacebookBannerAd.requestIntervalMs;
    }

    @Override
    public void loadAd(final Context context, final int n) {
        Intrinsics.checkNotNull((Object)context, StringDecryptor.decryptString(""));
        final AdView adView = this.adView;
        // A repeated load destroys the previous view this loader still owns before replacing it.
        if (adView != null) {
            adView.destroy();
        }
        final AdSize defaultSize = AdSize.BANNER_HEIGHT_50;
        final AdActionHandler adSizeType = this.adSizeType;
        AdSize adSize;
        // Banner and null both map to BANNER_HEIGHT_50, and Rectangle maps to
        // RECTANGLE_HEIGHT_250. Any other value falls back to BANNER_HEIGHT_50.
        if (adSizeType != null) {
            if (adSizeType == AdActionHandler.Banner) {
                adSize = AdSize.BANNER_HEIGHT_50;
            }
            else if (this.adSizeType == AdActionHandler.Rectangle) {
                adSize = AdSize.RECTANGLE_HEIGHT_250;
            }
            else {
                adSize = defaultSize;
            }
        }
        else {
            adSize = defaultSize;
        }
        final AdView adView2 = new AdView(context, this.getAdUnitId(), adSize);
        this.adView = adView2;
        adView2.setAdListener(new AdListener() {
            @Override
            public void onAdClicked(final Ad ad) {
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                final FacebookBannerAdapter detachedAd = FacebookBannerAd.this.detachAd();
                // Null means this loader no longer holds a view, so an info message is dispatched
                // instead of an ad.
                if (detachedAd != null) {
                    FacebookBannerAd.this.dispatchAd((AdBase)detachedAd);
                }
                else {
                    FacebookBannerAd.this.dispatchInfo(StringDecryptor.decryptString(""));
                }
            }

            @Override
            public void onError(final Ad ad, final AdError adError) {
                if (adError != null) {
                    // The SDK error code is reported twice: once as a plain error code and once as
                    // a named event carrying the same code.
                    FacebookBannerAd.this.dispatchErrorCode(adError.getErrorCode());
                    FacebookBannerAd.this.dispatchEvent(StringDecryptor.decryptString(""), adError.getErrorCode());
                    return;
                }
                FacebookBannerAd.this.dispatchInfo("");
            }

            @Override
            public void onLoggingImpression(final Ad ad) {
            }
        });
        adView2.loadAd();
    }

    @Override
    public void destroy() {
        final AdView adView = this.adView;
        if (adView != null) {
            if (adView != null) {
                // The listener is removed before the view is destroyed, so no later callback from
                // this view reaches the loader.
                adView.setAdListener((AdListener)null);
            }
            final AdView adView2 = this.adView;
            if (adView2 != null) {
                adView2.destroy();
            }
            this.adView = null;
        }
    }

    // Hands the loaded view over to an adapter and forwards its clicks and impressions there.
    private final FacebookBannerAdapter detachAd() {
        final AdView adView = this.adView;
        if (adView != null) {
            final FacebookBannerAdapter facebookBannerAdapter = new FacebookBannerAdapter(adView);
            adView.setAdListener((AdListener)new BannerAdListener(facebookBannerAdapter));
            // Clearing the field hands ownership to the adapter: a later destroy or loadAd on this
            // loader cannot destroy the view the adapter now shows.
            this.adView = null;
            return facebookBannerAdapter;
        }
        return null;
    }

    @Override
    public int getSourceId() {
        return 2;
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
