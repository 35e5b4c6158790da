package app.ads;

/** Another name of the app-wide holder: see AppHolder. */
public final class AppCore extends AppHolder {
    public static final AppCore INSTANCE = new AppCore();

    private AppCore() {
    }

    /** READY once the ad SDK has been activated (the services holder's state is COMPLETE). */
    public static SdkState getSdkState() {
        return getNetworkType() == NetworkType.COMPLETE ? SdkState.READY : SdkState.NONE;
    }

    /** State of the ad SDK as the holder reports it (`getSdkState`). */
    public enum SdkState {
        NONE,
        READY
    }
}
