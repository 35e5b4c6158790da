package app.ads;

/** Makes the in-house ad requests the network adapters (AdViewLoader, MapRequestAdapter, ...) load through. */
public final class AdViewLoaderFactory {
    private AdViewLoaderFactory() {
    }

    public static AdViewLoader2 create() {
        return new AdController2();
    }

    public static InterstitialController createInterstitialController() {
        return new ListenerBridge();
    }

    public static CmsRefreshController createCmsController() {
        return new CmsRefreshController();
    }

    public static NativeAdController createNativeAdController() {
        return new BestTrackSelector();
    }
}
