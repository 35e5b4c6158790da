package app.ads;

/** The app's region: the US, the EU (with its neighbours in the EEA), or the rest of the world (AP). */
public enum Region2 {
    US(0), EU(1), AP(2);

    private final int region;

    Region2(int region) {
        this.region = region;
    }

    /** The region's number, as stored and as keyed in RegionCodes. */
    public int getRegion() {
        return region;
    }

    public static Region2 of(int region) {
        for (Region2 r : values()) {
            if (r.region == region) {
                return r;
            }
        }
        return AP;
    }
}
