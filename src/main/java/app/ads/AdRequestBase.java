package app.ads;

/** A banner network's loader (Amazon, ironSource, MoPub): an AdAdapter that loads its banner in the slot's size. */
public abstract class AdRequestBase extends AdAdapter {
    private final AdActionHandler adSize;

    public AdRequestBase(int networkId, String adUnitId, AdActionHandler adSize) {
        super(networkId, adUnitId);
        this.adSize = adSize;
    }

    /** The banner size the slot asks for (Banner or Rectangle). */
    public final AdActionHandler getAdSource() {
        return adSize;
    }
}
