package app.ads;

/** Reports a rewarded ad that had not loaded when its wait ran out. */
public final class AdLoadTracker {
    public static final AdLoadTracker INSTANCE = new AdLoadTracker();

    private AdLoadTracker() {
    }

    public final void trackLoadTimeout(Integer tabId) {
        Analytics2.INSTANCE.track("ad_load_timeout", tabId);
    }
}
