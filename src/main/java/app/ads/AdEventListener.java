package app.ads;

/** Told by the mediation when a fullscreen ad is about to show (ArmadaAdLauncher presents it). */
public interface AdEventListener {
    void show(ScrollCallback ad, String type);

    /** The name AdWrapper calls it by. */
    default void onAdEvent(ScrollCallback ad, String type) {
        show(ad, type);
    }
}
