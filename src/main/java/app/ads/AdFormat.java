package app.ads;

/** How a load was asked for: RT real time (a screen waits), RF refill of the cache, PRL preload, AT automatic. */
public enum AdFormat {
    RT,
    RF,
    PRL,
    AT;

    /** The name reported with a load or show. */
    public String getTypeName() {
        return name();
    }
}
