package app.ads;

/** A key (AndroidSystemInfo: the current process's name suffix) with the time it was read. */
public interface CacheKeyProvider {
    long getTimestamp();

    String getKey();
}
