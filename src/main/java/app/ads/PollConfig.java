/*
 * Holds polling settings with built-in defaults: enabled, size 1000, a one-hour interval, a
 * 120-second timeout and retry time, a 30-minute TTL and 3 retries. The class shows only getters.
 */
package app.ads;

public class PollConfig {

    private boolean enabled = true;

    private int maxSize = 1000;

    private long intervalSeconds = 3600L;

    private long timeoutSeconds = 120L;

    private long retrySeconds = 120L;

    private long ttlSeconds = 1800L;

    private int retryCount = 3;

    /**
     * Returns false for zero or any negative size.
     */
    public boolean hasMaxSize() {
        return maxSize > 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public long getIntervalSeconds() {
        return intervalSeconds;
    }

    public int getRetryCount() {
        return retryCount;
    }


    public long getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public long getRetrySeconds() {
        return retrySeconds;
    }

    public long getTtlSeconds() {
        return ttlSeconds;
    }
}
