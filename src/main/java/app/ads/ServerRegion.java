/*
 * Maps request hosts to server regions by their leading label: a host belongs to a region when it
 * starts with the region code followed by a dot.
 */
package app.ads;

import androidx.annotation.Nullable;

/**
 * Server region
 * 
 */
public enum ServerRegion {
    GLOBAL("us"), EU("eu"), AP("ap");
    public static final String UNKNOWN_REGION = "unknown";

    private final String mRegion;

    ServerRegion(String region) {
        mRegion = region;
    }

    public String getRegion() {
        return mRegion;
    }

    @Nullable
    public static ServerRegion withAddress(String host) {
        if (host != null) {
            for (ServerRegion regionCode : ServerRegion.values()) {
                // The first match in declaration order wins. For example, eu.host.com gives EU,
                // while europe.host.com gives null.
                if (host.startsWith(regionCode.mRegion + ".")) {
                    return regionCode;
                }
            }
        }
        return null;
    }

    public static String transferRegion(String host) {
        ServerRegion region = ServerRegion.withAddress(host);
        return region == null ? UNKNOWN_REGION : region.mRegion;
    }
}
