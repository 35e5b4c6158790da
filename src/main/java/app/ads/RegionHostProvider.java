/*
 * Maps a Region2 to host names: getLabel returns a host for each of the three regions, and getCode
 * returns one shared host for all of them. Any other region value makes both methods throw
 * UnknownRegionException.
 */
package app.ads;

public final class RegionHostProvider implements ConfigSource {

    final Region2 region;

    RegionHostProvider(Region2 region) {
        this.region = region;
    }

    /**
     * Example: Region2.EU gives the eu host here but the shared host from getCode.
     */
    @Override public String getLabel() {
        String host;
        switch (region) {
            case US:
                host = "us.appvendor.example";
                break;
            case AP:
                host = "ap.appvendor.example";
                break;
            case EU:
                host = "eu.appvendor.example";
                break;
            default:
                throw new UnknownRegionException();
        }
        return host;
    }

    @Override public String getCode() {
        String host;
        switch (region) {
            case US:
            case EU:
            case AP:
                host = "cdn.appvendor.example";
                break;
            default:
                throw new UnknownRegionException();
        }
        return host;
    }
}
