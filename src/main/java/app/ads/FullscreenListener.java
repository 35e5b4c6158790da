package app.ads;

/** Told by a fullscreen ad (FullscreenAdAdapter) that it was shown and how far its video played. */
public interface FullscreenListener {
    void getAdSource();

    void notifyEvent(float progress, String id);
}
