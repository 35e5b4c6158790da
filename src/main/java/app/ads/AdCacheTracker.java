package app.ads;

/** Told when a loaded ad enters a position's cache (position, loader, creative, request time, load time). */
public interface AdCacheTracker {
    void onAdCached(int position, String loaderName, String creativeId, long requestTime, long loadTime);
}
