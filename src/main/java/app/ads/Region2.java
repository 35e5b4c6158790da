package app.ads;

/**
 * The server region a user belongs to. The int is the id stored for the region and used as its
 * key in per-region tables.
 */
public enum Region2 {
    US(0), EU(1), AP(2);

    private final int region;

    Region2(int region) {
        this.region = region;
    }

    public int getRegion() {
        return region;
    }

    public static Region2 fromRegion(int region) {
        for (Region2 r : values()) {
            if (r.region == region) {
                return r;
            }
        }
        return null;
    }
}
