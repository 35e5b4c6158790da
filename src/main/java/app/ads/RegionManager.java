package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Works out the user's region from the SIM country (else the locale country) and keeps it, so a
 * user stays in the region first found until it is looked up again.
 */
public final class RegionManager {
    private static final String PREFS = "app_region";
    private static final String KEY_REGION = "region_id";

    private static final Set<String> EU_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"));
    private static final Set<String> AP_COUNTRIES = new HashSet<>(Arrays.asList(
            "CN", "HK", "MO", "TW", "JP", "KR", "IN", "ID", "MY", "SG", "TH", "VN", "PH", "AU", "NZ",
            "BD", "PK", "LK", "NP", "KH", "LA", "MM", "MN", "BN"));

    private RegionManager() {
    }

    private static SharedPreferences prefs() {
        return AppHolder.INSTANCE.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The region, looked up again when refresh is set or none is kept yet. */
    public static Region2 getRegion2(boolean refresh) {
        if (!refresh) {
            Region2 kept = Region2.fromRegion(prefs().getInt(KEY_REGION, -1));
            if (kept != null) {
                return kept;
            }
        }
        return saveRegion(true);
    }

    public static Region2 getRegion(boolean refresh) {
        return getRegion2(refresh);
    }

    /** Keeps the region found for the current country; without refresh a kept region stays. */
    public static Region2 saveRegion(boolean refresh) {
        Region2 kept = Region2.fromRegion(prefs().getInt(KEY_REGION, -1));
        if (!refresh && kept != null) {
            return kept;
        }
        String country = getCountryName();
        Region2 region = EU_COUNTRIES.contains(country) ? Region2.EU
                : AP_COUNTRIES.contains(country) ? Region2.AP : Region2.US;
        prefs().edit().putInt(KEY_REGION, region.getRegion()).apply();
        return region;
    }

    /** Upper-case ISO country code of the SIM, else of the locale; "" when neither has one. */
    public static String getCountryName() {
        String country = null;
        try {
            TelephonyManager tm = (TelephonyManager) AppHolder.INSTANCE.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            country = tm != null ? tm.getSimCountryIso() : null;
        } catch (RuntimeException e) {
            country = null;
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country == null ? "" : country.toUpperCase(Locale.US);
    }
}
