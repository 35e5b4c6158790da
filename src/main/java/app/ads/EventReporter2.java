package app.ads;

import java.util.Map;

/**
 * What the viewability SDK (AnalyticsManager) reports through: the app's identity for its events (name, package,
 * version) and the named events it tracks. The base knows nothing (null, -1) and tracks nothing; reporters fill in what
 * they know.
 */
public abstract class EventReporter2 {
    /** The app's name. */
    public String getSource() {
        return null;
    }

    /** The app's package name. */
    public String getRegion() {
        return null;
    }

    /** The app's version name. */
    public String getPlatform() {
        return null;
    }

    /** The app's version code, -1 when unknown. */
    public int getVersion() {
        return -1;
    }

    /** Adds the app's identity to an event's params. */
    public void populate(String publisher, String sdkVersion, Map<String, Object> map) {
    }

    public void trackEvent(String name, String category, Map<String, Object> params) {
    }
}
