package app.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeResolver2 {
    public static final CountryCodeResolver2 instance = new CountryCodeResolver2();

    private static final String tag = CountryCodeResolver2.class.getSimpleName();

    private CountryCodeResolver2() {
        // do not instantiate directly use the provided [instance]
    }

    /**
     * Attempt to resolve the current user's country code from the device
     * mobile country code, then the configured locale, then the default locale.
     *
     * @param context the android {@link Context}
     * @return the resolved country code
     */
    public final String getCountryCode(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        String countryCode = getCountryFromMcc(context);
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getCountryFromLocale(context);
        }

        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getCountryFromDefaultLocale(context);
        }

        return countryCode;
    }

    /**
     * Attempt to resolve the user's country code by looking at the
     * device mobile country code.
     *
     * @param context the android {@link Context}
     * @return the resolved country code or an empty string if there is no mobile country code
     */
    private final String getCountryFromMcc(Context context) {
        String countryCode = getMcc(context);

        if (ConsentFlag.INSTANCE.isEnabled()) Log.d(tag, StringDecoder.decode("") + countryCode);

        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }

        countryCode = CountryCodeMapper.Companion.resolveMcc(countryCode);

        if (ConsentFlag.INSTANCE.isEnabled()) Log.d(tag, StringDecoder.decode("") + countryCode);

        return countryCode;
    }

    /**
     * Look up the current device mobile country code by getting the network operator
     * and stripping it down to the first three digits.
     *
     * @param context the android {@link Context}
     * @return the mobile country code if the operator matched, otherwise the raw network operator or an empty string
     */
    public final String getMcc(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        String mcc = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));

        if (telephonyManager != null) {
            mcc = telephonyManager.getNetworkOperator();
            Intrinsics.checkNotNullExpressionValue(mcc, StringDecoder.decode(""));
        }

        if (!TextUtils.isEmpty(mcc) && new MccPattern(StringDecoder.decode("")).matches(mcc) && mcc.length() >= 5 && mcc.length() <= 6) {
            mcc = mcc.substring(0, 3);
            Intrinsics.checkNotNullExpressionValue(mcc, StringDecoder.decode(""));
            return mcc;
        }

        if (ConsentFlag.INSTANCE.isEnabled()) Log.d(tag, StringDecoder.decode("") + mcc);

        return mcc;
    }

    /**
     * Attempt to resolve the user's country code by looking at the
     * device locale setting.
     *
     * @param context the android {@link Context}
     * @return the resolved country code or an empty string
     */
    private final String getCountryFromLocale(Context context) {
        String localeTag = getLocaleTag(context);
        if (localeTag == null) {
            throw new MissingValueException(StringDecoder.decode(""));
        }
        String localeTagLower = localeTag.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(localeTagLower, StringDecoder.decode(""));
        String countryCode = "";

        if (!TextUtils.isEmpty(localeTagLower)) {
            if (ConsentFlag.INSTANCE.isEnabled()) Log.d(tag, StringDecoder.decode("") + localeTagLower);
            countryCode = CountryCodeMapper.Companion.resolveLocaleTag(localeTagLower);
        }

        if (ConsentFlag.INSTANCE.isEnabled()) Log.d(tag, StringDecoder.decode("") + countryCode);

        return countryCode == null ? "" : countryCode;
    }

    /**
     * Attempt to resolve the user's country code by looking at the
     * system default locale.
     *
     * @param context the android {@link Context}
     * @return the resolved country code or an empty string
     */
    private String getCountryFromDefaultLocale(Context context) {
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, StringDecoder.decode(""));
        String countryCode = defaultLocale.getCountry();
        String resolved = "";

        if (!TextUtils.isEmpty(countryCode)) {
            if (ConsentFlag.INSTANCE.isEnabled()) Log.d(tag, StringDecoder.decode("") + countryCode);

            CountryCodeMapper.Companion companion = CountryCodeMapper.Companion;
            Intrinsics.checkNotNullExpressionValue(countryCode, StringDecoder.decode(""));
            resolved = companion.resolveCountryCode(countryCode);
        }

        if (ConsentFlag.INSTANCE.isEnabled()) Log.d(tag, StringDecoder.decode("") + resolved);

        return resolved == null ? "" : resolved;
    }

    /**
     * Get a lower-case locale tag built from the configured language and country.
     *
     * @param context the caller context
     * @return the locale tag or an empty string
     */
    public final String getLocaleTag(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            Locale locale = configuration.locale;
            Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(""));
            String tag = locale.getLanguage() + StringDecoder.decode("") + locale.getCountry();
            if (tag == null) throw new MissingValueException(StringDecoder.decode(""));
            String normalizedTag = tag.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(normalizedTag, StringDecoder.decode(""));
            return (String) normalizedTag;
        }

        return "";
    }
}
