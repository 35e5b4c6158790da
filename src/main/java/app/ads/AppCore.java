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

    /** Holds the interceptor of push notification taps. */
    public static PushInterceptor.Router getPushRouter() {
        return PushInterceptor.Router.INSTANCE;
    }

    /** The in-app message links that came with pushes. */
    public static EventStore getEventStore() {
        return EventStore.INSTANCE;
    }

    /** Keeps the latest in-app message link a push brought, for the app to open. */
    public static final class EventStore {
        static final EventStore INSTANCE = new EventStore();

        private EventStore() {
        }

        public void record(String link) {
            android.content.Context context = getContext();
            if (context != null) {
                context.getSharedPreferences("push_in_app", android.content.Context.MODE_PRIVATE).edit()
                        .putString("link", link).putLong("time", System.currentTimeMillis()).apply();
            }
        }
    }

    /** State of the ad SDK as the holder reports it (`getSdkState`). */
    public enum SdkState {
        NONE,
        READY
    }
}
