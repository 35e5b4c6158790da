package app.ads;

/** The app's service regions; getRegion() is the id a region is stored and keyed under. */
public enum Region2 {
    US(1),
    EU(2),
    AP(3);

    private final int region;

    Region2(int region) {
        this.region = region;
    }

    public final int getRegion() {
        return region;
    }

    /** The region stored under this id, or null. */
    public static Region2 fromRegion(int region) {
        for (Region2 r : values()) {
            if (r.region == region) {
                return r;
            }
        }
        return null;
    }
}
