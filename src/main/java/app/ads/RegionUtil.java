package app.ads;

/** Another name of RegionManager. */
public final class RegionUtil extends RegionManager {
    private RegionUtil() {
    }
}
