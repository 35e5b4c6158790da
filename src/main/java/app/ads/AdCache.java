package app.ads;

import java.util.List;

/** The loaded in-app ads by position, over the mediation engine's API (AdSdkManager's, which queues until the engine is up). */
public final class AdCache {
    public static final AdCache INSTANCE = new AdCache();

    private AdCache() {
    }

    /** The first ad ready for the position, or null. */
    public final EmbeddedAd get(int position) {
        AdDataStore api = AdSdkManager.INSTANCE.getEngineApi();
        List<EmbeddedAd> ads = api != null ? api.getItems(position) : null;
        return ads != null && !ads.isEmpty() ? ads.get(0) : null;
    }

    /** Asks the engine to load the position; the callback starts when an ad is ready and stops when none comes. */
    public final void requestLoad(int position, Startable callback) {
        AdDataStore api = AdSdkManager.INSTANCE.getEngineApi();
        if (api != null) {
            api.setFormat(position, callback);
        }
    }
}
