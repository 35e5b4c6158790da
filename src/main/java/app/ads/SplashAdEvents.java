package app.ads;

/**
 * What a splash ad view tells its host.
 */
public final class SplashAdEvents {
    private SplashAdEvents() {
    }

    public interface Listener {
        /** The splash ad is over (skipped, or its countdown ran out): the host moves on. */
        void onClose();
    }
}
