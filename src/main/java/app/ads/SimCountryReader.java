/*
 * Reads carrier and locale details for the device. Operator codes come from the TelephonyManager
 * system service, and language and country come from the locale in the resources' current
 * configuration. getMcc builds on getSimOperator, which reads the SIM operator only when the SIM
 * is ready. The locale methods return "" for a null context, while the telephony methods require a
 * non-null context and throw MissingValueException when the service lookup returns null.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class SimCountryReader {
    public static final SimCountryReader INSTANCE = new SimCountryReader();

    private SimCountryReader() {
    }

    /**
     * Returns the operator code of the network the device is registered on, as reported by
     * TelephonyManager.getNetworkOperator.
     */
    public final String getNetworkOperator(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        String string = "";
        Object systemService = context.getSystemService(StringDecryptor.decryptString(""));
        if (systemService == null) {
            throw new MissingValueException(StringDecryptor.decryptString(""));
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) systemService;
            if (telephonyManager != null) {
                string = telephonyManager.getNetworkOperator();
                Intrinsics.checkNotNullExpressionValue((Object) string, StringDecryptor.decryptString(""));
            }

            return string;
        }
    }

    /**
     * Joins language and country with a separator and lowercases the whole result. For example,
     * language "en" and country "US" give "en", then the separator, then "us". Returns "" when
     * context or its resources are null.
     */
    public final String getLocaleCode(Context context) {
        if (context == null) {
            return "";
        } else {
            Resources resources = context.getResources();
            if (resources != null) {
                Locale locale = resources.getConfiguration().locale;
                Intrinsics.checkNotNullExpressionValue((Object) locale, StringDecryptor.decryptString(""));
                String code = locale.getLanguage() + StringDecryptor.decryptString("") + locale.getCountry();
                if (code == null) {
                    throw new MissingValueException(StringDecryptor.decryptString(""));
                } else {
                    String lowerCode = code.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue((Object) lowerCode, StringDecryptor.decryptString(""));
                    return lowerCode;
                }
            } else {
                return "";
            }
        }
    }

    /**
     * Returns the locale's country as stored, with no case change. Returns "" when context or
     * resources are null, and "" for a locale with no country set.
     */
    public final String getCountryCode(Context context) {
        if (context == null) {
            return "";
        } else {
            Resources resources = context.getResources();
            if (resources != null) {
                Locale locale = resources.getConfiguration().locale;
                Intrinsics.checkNotNullExpressionValue((Object) locale, StringDecryptor.decryptString(""));
                String country = locale.getCountry();
                Intrinsics.checkNotNullExpressionValue((Object) country, StringDecryptor.decryptString(""));
                return country;
            } else {
                return "";
            }
        }
    }

    /**
     * Any exception thrown by the SIM queries is discarded. In that case, as with a SIM that is
     * not ready, the method returns "".
     */
    public final String getSimOperator(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Object systemService = context.getSystemService(StringDecryptor.decryptString(""));
        if (systemService == null) {
            throw new MissingValueException(StringDecryptor.decryptString(""));
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) systemService;
            if (telephonyManager == null) {
                return "";
            } else {
                try {
                    // 5 is TelephonyManager.SIM_STATE_READY
                    if (telephonyManager.getSimState() == 5) {
                        String simOperator = telephonyManager.getSimOperator();
                        Intrinsics.checkNotNullExpressionValue((Object) simOperator, StringDecryptor.decryptString(""));
                        return simOperator;
                    }

                } catch (Exception e) {
                }

                return "";
            }
        }
    }

    /**
     * Returns the first three characters of the SIM operator code, which are the mobile country
     * code. Returns null when the code is empty or shorter than five characters. For example,
     * "310260" gives "310".
     */
    public final String getMcc(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        String sim_operator = getSimOperator(context);
        // Five characters is the shortest operator code: three for the country plus at least two
        // for the network.
        if (!TextUtils.isEmpty(sim_operator) && sim_operator.length() >= 5) {
            if (sim_operator == null) {
                throw new MissingValueException(StringDecryptor.decryptString(""));
            } else {
                String substring = sim_operator.substring(0, 3);
                Intrinsics.checkNotNullExpressionValue((Object) substring, StringDecryptor.decryptString(""));
                int length = sim_operator.length();
                if (sim_operator == null) {
                    throw new MissingValueException(StringDecryptor.decryptString(""));
                } else {
                    String substring2 = sim_operator.substring(3, length);
                    Intrinsics.checkNotNullExpressionValue((Object) substring2, StringDecryptor.decryptString(""));
                    return substring;

                }
            }

        }
        return null;
    }
}
