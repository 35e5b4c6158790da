package app.ads;

/** Another name of the app-wide holder: see AppHolder. */
public final class AppCore extends AppHolder {
    private AppCore() {
    }

    /** State of the ad SDK as the holder reports it (`getSdkState`). */
    public enum SdkState {
        NONE,
        READY
    }
}
