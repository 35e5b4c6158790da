/*
 * Keeps one process-wide set of TrackListener instances and passes each tracking call on to every
 * registered listener. Delivery is synchronous on the caller's thread, in registration order. The
 * copy-on-write list lets dispatch iterate over a snapshot while other threads add listeners.
 */
package app.ads;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry2 {
    private static CopyOnWriteArrayList<TrackListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(TrackListener listener) {
        // Duplicates are detected by equals, so a listener added twice still gets each dispatch
        // only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void dispatchEvent(String eventId, String extra) {
        // If a listener throws, the exception propagates to the caller and the listeners after it
        // get nothing for that call.
        for (TrackListener listener : listeners) {
            listener.onEvent(eventId, extra);
        }
    }

    public static void dispatchPage(String pageName, String referrer) {
        for (TrackListener listener : listeners) {
            listener.onPage(pageName, referrer);
        }
    }

    public static void dispatchClick(String target, String extra) {
        for (TrackListener listener : listeners) {
            listener.onClick(target, extra);
        }
    }

    public static void dispatchSession(String type, String name) {
        for (TrackListener listener : listeners) {
            listener.onSession(type, name);
        }
    }

    public static void dispatchError(String e, String stack) {
        for (TrackListener listener : listeners) {
            listener.onError(e, stack);
        }
    }

    public interface Callback2 {
        void handle(Tracker3 tracker, String targetName, String targetClick);
    }
}
