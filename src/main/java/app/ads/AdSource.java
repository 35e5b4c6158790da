/*
 * Describes an ad source by platform, type name and capability flags, and builds an AdAdapter for
 * an id, ad unit and handler.
 */
package app.ads;

public interface AdSource {
    public AdPlatform getPlatform();

    public String getTypeName();

    public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler);

    public boolean needPlacement();

    public boolean canWork();

    public int getSourceType();

    public boolean supportMultiFloor();
}
