package app.ads;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The user's region from the device's country: the US, the EU countries (as RegionList lists them),
 * else AP. Activation saves it; callers asking with {@code saved} true get the saved region while
 * there is one.
 */
public final class RegionManager {
    private static final String STORE = "region_manager";
    private static final String KEY_REGION = "saved_region";
    /** The countries of RegionList's EU regions, by ISO code. */
    private static final Set<String> EU_COUNTRIES = new HashSet<>(Arrays.asList(
            "DE", "NL", "BE", "LU", "FR", "IT", "DK", "GB", "IE", "GR", "ES", "PT", "SE", "FI", "AT", "CY",
            "EE", "LV", "LT", "PL", "CZ", "SK", "SI", "HU", "MT", "RO", "BG", "HR", "IS", "LI", "NO", "CH"));

    private RegionManager() {
    }

    public static Region2 getRegion2(boolean saved) {
        if (saved) {
            int stored = KeyValueStore4.getStore(STORE).getInt(KEY_REGION, -1);
            if (stored >= 0) {
                return Region2.of(stored);
            }
        }
        return regionOf(getCountryCode());
    }

    public static Region2 getRegion(boolean saved) {
        return getRegion2(saved);
    }

    /** Stores the device's region; without {@code overwrite} a region saved before stays. */
    public static void saveRegion(boolean overwrite) {
        KeyValueStore4 store = KeyValueStore4.getStore(STORE);
        if (overwrite || store.getInt(KEY_REGION, -1) < 0) {
            store.putInt(KEY_REGION, regionOf(getCountryCode()).getRegion());
        }
    }

    /** The device's country in English, e.g. "Germany"; empty when the device names none. */
    public static String getCountryName() {
        String code = getCountryCode();
        return code.isEmpty() ? "" : new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }

    static Region2 regionOf(String countryCode) {
        if ("US".equals(countryCode)) {
            return Region2.US;
        }
        return EU_COUNTRIES.contains(countryCode) ? Region2.EU : Region2.AP;
    }

    private static String getCountryCode() {
        Context context = AppHolder.INSTANCE.getContext();
        String code = context != null ? SimCountryReader.INSTANCE.getCountryCode(context) : Locale.getDefault().getCountry();
        return code == null ? "" : code.toUpperCase(Locale.US);
    }
}
