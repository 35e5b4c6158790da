/*
 * Provides two static helpers that read device details from a Context. Both return an empty string
 * when the Context is null. One returns the telephony network operator, and the other returns a
 * lowercased language and country tag built from the current configuration.
 */
package app.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo8 {


    public static final DeviceInfo8 INSTANCE = new DeviceInfo8();

    private DeviceInfo8() {
    }

    public static final String getNetworkOperator(Context context) {
        if (context == null) {
            return "";
        }

        // 系统服务转为TelephonyManager类型
        Object systemService = context.getSystemService(StringDecoder.decryptString(""));
        // If the system service cannot be obtained, this throws MissingValueException instead of
        // returning an empty string, unlike the null-Context case.
        if (systemService == null) {
            throw new MissingValueException(StringDecoder.decryptString(""));
        }
        TelephonyManager tm = (TelephonyManager) systemService;

        // 运营商id
        String networkOperator = "";
        if (tm != null) {
            // TelephonyManager.getNetworkOperator returns the MCC and MNC of the registered
            // network as one numeric string.
            networkOperator = tm.getNetworkOperator();
            Intrinsics.checkNotNullExpressionValue(networkOperator, StringDecoder.decryptString(""));
        }

        return networkOperator;
    }

    public static final String getLocaleTag(Context context) {

        if (context == null) {
            return "";
        }
        // A null Resources object also gives an empty string, the same as a null Context.
        Resources resources = context.getResources();
        if (resources == null) {
            return "";
        }
        Configuration config = resources.getConfiguration();

        Locale locale = config.locale;
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decryptString(""));

        // Joins the language, a decoded separator and the country. For language "en" and country
        // "US", this gives "en", the separator, then "US", before lowercasing.
        String str = locale.getLanguage() + StringDecoder.decryptString("") + locale.getCountry();

        if (str == null) {
            throw new MissingValueException(StringDecoder.decryptString(""));
        }

        // Uses the default locale's case rules. "en" with separator and "US" ends with "us".
        String lowerCase = str.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decryptString(""));

        return lowerCase;
    }
}
