package app.ads;

import java.util.Locale;

/**
 * Maps a device's mobile country code, locale tag or country code to a country, and a country to
 * its region group (the US, the GDPR countries, the rest), which picks the page URL and tells
 * whether GDPR consent applies.
 */
public enum CountryCodeMapper {
    US(false),
    EU(true),
    OTHER(false);

    public static final Companion Companion = new Companion();

    private final boolean gdpr;

    CountryCodeMapper(boolean gdpr) {
        this.gdpr = gdpr;
    }

    public final boolean supportGDPR() {
        return gdpr;
    }

    /** The group's URL of the page: the primary for the GDPR countries, the secondary for the US, else the tertiary. */
    public final String getRegionURL(RegionCode code) {
        if (code == null) {
            return null;
        }
        switch (this) {
            case EU:
                return code.getUrlPrimary();
            case US:
                return code.getUrlSecondary();
            default:
                return code.getUrlTertiary();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** The country code of a mobile country code, or "" when no listed country has it. */
        public final String resolveMcc(String mcc) {
            if (mcc == null) {
                return "";
            }
            for (Region region : Region.values()) {
                for (String code : region.getCountryMcc()) {
                    if (code.equals(mcc)) {
                        return region.getCountryCode();
                    }
                }
            }
            return "";
        }

        /** The country code of a language+country tag (any separator), or "" when none is known. */
        public final String resolveLocaleTag(String tag) {
            String letters = lettersOf(tag);
            if (letters.length() < 2) {
                return "";
            }
            for (Region region : Region.values()) {
                if (lettersOf(region.getLocale()).equals(letters)) {
                    return region.getCountryCode();
                }
            }
            return letters.length() < 4 ? "" : resolveCountryCode(letters.substring(letters.length() - 2));
        }

        /** The country code in upper case ("" for none). */
        public final String resolveCountryCode(String countryCode) {
            Region region = regionOf(countryCode);
            if (region != null) {
                return region.getCountryCode();
            }
            return countryCode == null ? "" : countryCode.trim().toUpperCase(Locale.US);
        }

        /** The group of a country code; null when there is no country. */
        public final CountryCodeMapper findRegion(String countryCode) {
            if (countryCode == null || countryCode.length() == 0) {
                return null;
            }
            Region region = regionOf(countryCode);
            if (region != null) {
                if (contains(RegionList.INSTANCE.getUsRegions(), region)) {
                    return US;
                }
                if (contains(RegionList.INSTANCE.getEuRegions(), region)) {
                    return EU;
                }
            }
            return OTHER;
        }

        private static Region regionOf(String countryCode) {
            if (countryCode == null) {
                return null;
            }
            for (Region region : Region.values()) {
                if (region.getCountryCode().equalsIgnoreCase(countryCode.trim())) {
                    return region;
                }
            }
            return null;
        }

        private static boolean contains(RegionInfo[] list, Region region) {
            for (RegionInfo info : list) {
                if (info == region) {
                    return true;
                }
            }
            return false;
        }

        private static String lettersOf(String text) {
            return text == null ? "" : text.replaceAll("[^A-Za-z]", "").toLowerCase(Locale.US);
        }
    }
}
