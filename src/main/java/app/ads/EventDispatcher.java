package app.ads;

import java.util.Map;

/** Hands a finished session event to the app's SessionListener (given to SessionConfig.init), which reports it. */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static void dispatch(String name, Map<String, String> params) {
        dispatch(name, params, "");
    }

    public static void dispatch(String name, Map<String, String> params, String type) {
        if (params == null || !SessionConfig.isInitialized()) {
            return;
        }
        SessionListener listener = SessionConfig.getListener();
        if (listener != null) {
            listener.report(type, name, params);
        }
    }
}
