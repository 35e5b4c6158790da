package app.ads;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-position cache state for the mediation's reports: what the cache of a position last did
 * (requesting, filled, failed), when each source of it last loaded and how long that took.
 */
public final class CacheStats {
    public static final CacheStats INSTANCE = new CacheStats();

    public enum CacheStatus {
        CACHE_STATUS_NONE(0),
        CACHE_STATUS_REQUESTING(1),
        CACHE_STATUS_SUCCESS(2),
        CACHE_STATUS_FAIL_NO_FILL(3),
        CACHE_STATUS_NO_CONFIG(4),
        CACHE_STATUS_FAIL_NO_REQUEST(5);

        private final int cacheStatus;

        CacheStatus(int cacheStatus) {
            this.cacheStatus = cacheStatus;
        }

        public final int getCacheStatus() {
            return cacheStatus;
        }
    }

    /** The state of one position. */
    public static final class PositionStats {
        private volatile int cacheStatus;
        private volatile long requestedAt;

        public final int getCacheStatus() {
            return cacheStatus;
        }

        public final long getRequestedAt() {
            return requestedAt;
        }
    }

    private final ConcurrentHashMap<Integer, PositionStats> positions = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Long> loadStarted = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Long> loadedAt = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Long> loadDuration = new ConcurrentHashMap<>();

    private CacheStats() {
    }

    public static CacheStats getTracker() {
        return INSTANCE;
    }

    public final PositionStats getStats(int position) {
        PositionStats stats = positions.get(position);
        if (stats == null) {
            positions.putIfAbsent(position, new PositionStats());
            stats = positions.get(position);
        }
        return stats;
    }

    public final void setStatus(int position, CacheStatus status) {
        getStats(position).cacheStatus = status.getCacheStatus();
    }

    /** A screen asked whether the position has an ad ready. */
    public final void markRequested(int position) {
        getStats(position).requestedAt = System.currentTimeMillis();
    }

    public final void recordLoadStart(int position, String source, String placement) {
        loadStarted.put(key(position, source), SystemClock.elapsedRealtime());
    }

    public final void recordLoad(int position, String source, String placement, long durationMs) {
        String key = key(position, source);
        loadStarted.remove(key);
        loadedAt.put(key, SystemClock.elapsedRealtime());
        loadDuration.put(key, durationMs);
    }

    /** How long (ms) the ad of this source has been in the cache; 0 when it never loaded. */
    public final long readStatus(int position, String source, String adId) {
        Long at = loadedAt.get(key(position, source));
        return at == null ? 0L : SystemClock.elapsedRealtime() - at;
    }

    public final long getLoadDuration(int position, String source) {
        Long d = loadDuration.get(key(position, source));
        return d == null ? 0L : d;
    }

    private static String key(int position, String source) {
        return position + "/" + (source == null ? "" : source);
    }
}
