package app.ads;

/** What the push statistics count about an event held on the device (StatsReporter.trackEvent), and why. */
public enum StatsCategory {
    BLOCK;

    public enum Reason {
        ED_BLOCK_EXPIRE,
        ED_BLOCK_CONTENT,
        ED_BLOCK_TARGET
    }
}
