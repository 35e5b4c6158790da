package app.ads;

import java.util.ArrayList;
import java.util.List;

/** A placement's config as FeatureFlags holds it: the ad types it takes and its auto-cache window. */
public final class PlacementConfig {
    private final List<AdSource> adTypes = new ArrayList<>();
    private boolean autoCache;
    private String rbTime;
    private String rbLimit;

    public final List<AdSource> getAdTypes() {
        return adTypes;
    }

    public final boolean isAutoCache() {
        return autoCache;
    }

    public final String getRbTime() {
        return rbTime;
    }

    public final String getRbLimit() {
        return rbLimit;
    }
}
