/*
 * Declares the entry point a host uses to initialise ad platforms. It takes two contexts, a
 * platform list, an event tracker and a config callback, then builds ad views for an EmbeddedAd,
 * optionally at a scale, and exposes the AdDataStore, status and skins.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface AdLayoutManager {
    public View createView(AdViewHolder adViewHolder, EmbeddedAd embeddedAd);

    public void initAds(Context context, Context context2, List<AdPlatform> list, EventTracker eventTracker, AdConfigCallback callback);

    public void setListener(AdEventListener listener);

    public int getViewType();

    public RoundedImageHolder getImageHolder();

    public void setDebug(boolean debug);

    public MediaAdView2 getStatus();

    public void setSilent(boolean silent);

    public AdDataStore getAdDataStore();

    public View createViewScaled(AdViewHolder adViewHolder, EmbeddedAd embeddedAd, float scale);

    /**
     * Differs from initAds only by also taking an AdSettingsStore.
     */
    public void initAdsWithListener(
            Context context,
            Context context2,
            List<AdPlatform> list,
            AdSettingsStore appConfig,
            EventTracker eventTracker,
            AdConfigCallback callback
    );

    public void setCallback(AdCallback callback);

    public ShimmerAdView createSkin(ResourceSet resourceSet);
}
