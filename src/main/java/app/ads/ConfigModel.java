package app.ads;

import java.util.List;

/** The app's config model (filled from the server config, e.g. by Gson): the ad placements whose entry ids the campaigns use. */
public final class ConfigModel {
    private AdPlacements adPlacements;

    public AdPlacements getAdPlacements() {
        return adPlacements;
    }

    public static final class AdPlacements {
        private List<AdUnit> otherPlacements;

        public List<AdUnit> getOtherPlacements() {
            return otherPlacements;
        }
    }

    public static final class AdUnit {
        private Integer davinciId;

        public Integer getDavinciId() {
            return davinciId;
        }
    }
}
