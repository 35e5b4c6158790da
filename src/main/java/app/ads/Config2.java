package app.ads;

/**
 * The settings ConfigParser2 reads from a server answer: the period, the most counts in it, the retry count and
 * whether the feature is on.
 */
public class Config2 {
    public long durationMillis;
    public int maxCount;
    public int retryCount;
    public boolean enabled;
}
