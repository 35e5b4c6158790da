/*
 * Implementers write only the three abstract calls below. The nine defaults route track,
 * trackEvent and logEvent by argument shape onto log, logWithExtras or logKeyValue unchanged.
 */
package app.ads;

import java.util.Map;

/**
 * The loggers (AppLogger, ExtraLogger) implement log / logKeyValue / logWithExtras; callers name
 * the same three calls track, trackEvent and logEvent.
 */
public interface EventTracker9 {
    void log(String eventName);

    void logWithExtras(String eventName, Map<String, Object> params);

    /**
     * Sends a single key/value pair without the caller building a map.
     */
    void logKeyValue(String eventName, String key, Object value);

    /**
     * Every default forwards directly, so overriding one abstract method changes all three names
     * that use it.
     */
    default void track(String eventName) {
        log(eventName);
    }

    default void track(String eventName, Map<String, Object> params) {
        logWithExtras(eventName, params);
    }

    default void track(String eventName, String key, Object value) {
        logKeyValue(eventName, key, value);
    }

    default void trackEvent(String eventName) {
        log(eventName);
    }

    default void trackEvent(String eventName, Map<String, Object> params) {
        logWithExtras(eventName, params);
    }

    default void trackEvent(String eventName, String key, Object value) {
        logKeyValue(eventName, key, value);
    }

    default void logEvent(String eventName) {
        log(eventName);
    }

    default void logEvent(String eventName, Map<String, Object> params) {
        logWithExtras(eventName, params);
    }

    default void logEvent(String eventName, String key, Object value) {
        logKeyValue(eventName, key, value);
    }
}
