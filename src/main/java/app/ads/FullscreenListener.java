package app.ads;

/** Told by a full-screen ad adapter that its ad was shown through, and of its progress. */
public interface FullscreenListener {
    void onShown();

    void onProgress(float progress, String id);
}
