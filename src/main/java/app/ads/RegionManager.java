package app.ads;

import android.content.Context;

/**
 * The device's country and service region. The saved region (stored at activation, or chosen on
 * the debug screen) serves the server side; the device's own region serves units and pages.
 */
public class RegionManager {
    protected RegionManager() {
    }

    /** The device's country code (mobile network, then locale), upper case; "" when unknown. */
    public static String getCountryCode() {
        Context context = AppHolder.getContext();
        if (context == null) {
            return "";
        }
        String code = CountryCodeResolver2.instance.getCountryCode(context);
        return CountryCodeMapper.Companion.resolveCountryCode(code);
    }

    /** The saved region when useSaved and one is saved, else the device's region. */
    public static Region2 getRegion2(boolean useSaved) {
        Context context = AppHolder.getContext();
        if (useSaved && context != null) {
            Region2 saved = Region2.fromRegion(PrefsStore4.getRegionId(context));
            if (saved != null) {
                return saved;
            }
        }
        return regionOf(getCountryCode());
    }

    public static Region2 getRegion(boolean useSaved) {
        return getRegion2(useSaved);
    }

    /** Saves the device's region; with keepSaved a region saved before stays. */
    public static void saveRegion(boolean keepSaved) {
        Context context = AppHolder.getContext();
        if (context == null || (keepSaved && PrefsStore4.getRegionId(context) != 0)) {
            return;
        }
        PrefsStore4.saveRegionId(context, regionOf(getCountryCode()).getRegion());
    }

    /** The name of the saved region. */
    public static String getCountryName() {
        return RegionCodes.RegionNames.INSTANCE.getName();
    }

    static Region2 regionOf(String countryCode) {
        CountryCodeMapper group = CountryCodeMapper.Companion.findRegion(countryCode);
        if (group == CountryCodeMapper.US) {
            return Region2.US;
        }
        if (group == CountryCodeMapper.EU) {
            return Region2.EU;
        }
        return Region2.AP;
    }
}
