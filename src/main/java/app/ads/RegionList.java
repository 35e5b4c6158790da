/*
 * Constant region groups: one array holding the United States alone and one holding 32 European
 * countries, plus three key strings from StringDecoder.
 */
package app.ads;

public final class RegionList {
    public static final String firstKey = StringDecoder.decryptString("");
    public static final String secondKey = StringDecoder.decryptString("");
    public static final String thirdKey = StringDecoder.decryptString("");

    public static final RegionList INSTANCE = new RegionList();

    private static final RegionInfo[] usRegions;

    private static final RegionInfo[] euRegions;

    /**
     * Returns the backing array itself, not a copy; the cast changes nothing, so an element
     * written by one caller is seen by every other caller.
     */
    public final RegionInfo[] getUsRegions() {
        return (RegionInfo[])usRegions;
    }

    public final RegionInfo[] getEuRegions() {
        return (RegionInfo[])euRegions;
    }

    private RegionList() {
    }

    static {
        // The arrays are filled in the static block, after INSTANCE is created, and class
        // initialization finishes before any getter runs.
        usRegions = new RegionInfo[]{Region.United_States};
        euRegions = new RegionInfo[]{Region.German, Region.Netherlands, Region.Belgium, Region.Luxembourg, Region.France, Region.Italy, Region.Denmark, Region.United_Kingdom, Region.Ireland, Region.Greece, Region.Spain, Region.Portugal, Region.Sweden, Region.Finland, Region.Austria, Region.Cyprus, Region.Estonia, Region.Latvia, Region.Lithuania, Region.Poland, Region.Czech_Republic, Region.Slovakia, Region.Slovenia, Region.Hungary, Region.Malta, Region.Romania, Region.Bulgaria, Region.Croatia, Region.Iceland, Region.Liechtenstein, Region.Norway, Region.Switzerland};
    }
}
