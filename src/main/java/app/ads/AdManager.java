package app.ads;

import java.util.HashMap;

/**
 * The app's ad cache, reached through AdManager.FACTORY.getInstance(): the page timer clears it when
 * an activity starts and marks it for refresh when one stops. Only the members callers use so far.
 */
public final class AdManager {
    public static final Factory FACTORY = new Factory();

    private static volatile AdManager instance;

    /** Loaded ads by placement. */
    private final HashMap<String, Object> cache = new HashMap<>();
    /** True after refresh(): the next load fetches anew instead of using the cache. */
    private boolean refreshPending;

    private AdManager() {
    }

    public synchronized void clearCache() {
        cache.clear();
    }

    public synchronized void refresh() {
        refreshPending = true;
    }

    public static final class Factory {
        private Factory() {
        }

        public AdManager getInstance() {
            if (instance == null) {
                synchronized (Factory.class) {
                    if (instance == null) {
                        instance = new AdManager();
                    }
                }
            }
            return instance;
        }
    }
}
