package app.ads;

import android.view.View;

import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the Unity banners the Unity banner adapter (AdPlacement) asks for, and hands each loaded view back to the
 * adapter that asked for its placement.
 */
public final class UnityAdsManager implements IUnityBannerListener {
    public static final Companion Companion = new Companion();
    private static final UnityAdsManager instance = new UnityAdsManager();

    private final Map<String, AdPlacement> pending = new HashMap<>();
    private ViewHolderAd bannerView;

    public static final class Companion {
        public final UnityAdsManager getInstance() {
            return instance;
        }
    }

    public final void loadBanner(AdPlacement placement) {
        pending.put(placement.getName(), placement);
        UnityBanners.setBannerListener(this);
        UnityBanners.loadBanner(AppHolder.getContext(), placement.getName());
    }

    /** The banner view now shown. */
    public final void registerBannerView(ViewHolderAd holderAd) {
        bannerView = holderAd;
    }

    @Override
    public void onUnityBannerLoaded(String placementId, View view) {
        AdPlacement placement = pending.remove(placementId);
        if (placement != null) {
            placement.attachView(view);
        }
    }
}
