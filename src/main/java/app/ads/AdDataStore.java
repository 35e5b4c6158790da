/*
 * Declares per-slot operations for the mediation, each keyed by an int slot id: setting counts,
 * items and handlers, enabling and pausing, checking readiness and expiry, feeding ad lists, and
 * logging events with a code and a key-value pair. Sessions are the one exception, stored and
 * fetched by a long session id. Implementers supply only the abstract methods, because the three
 * default methods at the end are aliases built on trySetEnabled and getImageConfig.
 */
package app.ads;

import java.util.List;

/**
 * The mediation's per-position API, under the names its implementations (MediationManager, and
 * EngineApiImpl which queues calls until the engine is up) and its callers use.
 */
public interface AdDataStore {
    void setPosition(int slotId, int count);

    void setItem(int slotId, int count, AdActionHandler handler);

    void remove(int slotId);

    void setHandler(int slotId, AdActionHandler handler);

    void unload(int slotId);

    void release(int slotId);

    void setEnabled(int slotId, boolean enabled);

    boolean isShowing(int slotId);

    boolean trySetEnabled(int slotId, boolean enabled);

    void setFormat(int slotId, Startable callback);

    void setFormatWithDelay(int slotId, Startable callback, long timeMs);

    boolean isReady(int slotId);

    List<EmbeddedAd> getItems(int slotId);

    ScrollCallback getImageConfig(int slotId);

    void putSession(long sessionId, AdSession session);

    AdSession getSession(long sessionId);

    void resume(int slotId);

    void pause(int slotId);

    LabelProvider getTitleProvider(int slotId);

    void addList(int slotId, List<? extends AdItem> items, boolean fetchUntilFull);

    void addItems(int slotId, String source, List<? extends AdItem> items, boolean fetchUntilFull);

    void logEvent(int slotId, int code, String key, String value);

    void logAction(int slotId, int code, String key, String value);

    void recordEvent(int slotId, int code, String key, String value);

    void setInfo(int slotId, int code, String key, String value);

    boolean isEmpty();

    void refresh();

    void setConfig(int slotId, AdConfig2 config);

    AdErrorCode getTrackingInfo(int slotId);

    boolean isExpired(int slotId);

    void setTitle(int slotId, String title);

    void updateTitle(int slotId, String title);

    void setLabel(int slotId, String label);

    void clear(int slotId);

    /** Whether the settings send this id's events through the fallback reporter (MessageRouter, InitReporter). */
    default boolean isOverridden(int slotId) {
        // The answer is whatever trySetEnabled returns for a false request, so any state change an
        // implementation makes in trySetEnabled also happens on each call here.
        return trySetEnabled(slotId, false);
    }

    /**
     * Gives the same result as isOverridden, and through it the result of trySetEnabled(slotId,
     * false).
     */
    default boolean isDisabled(int slotId) {
        return isOverridden(slotId);
    }

    /** The name PromoManager calls getImageConfig by. */
    default ScrollCallback getScrollCallback(int slotId) {
        return getImageConfig(slotId);
    }
}
