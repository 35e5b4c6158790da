/*
 * Reads and writes privacy-related flags in one SharedPreferences file; its name comes from
 * StringDecoder in the static block and is shared by every instance. Each getter takes its key and
 * default from a PrivacyKey entry, rejects a null default with MissingValueException and casts the
 * default to the expected type. Each setter writes one key with commit().
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPreferences {
    private static String prefsName;
    public static final PrivacyPreferences.Companion Companion;
    private static final String TAG;

    private final SharedPreferences prefs;

    static {
        prefsName = StringDecoder.decryptString("");
        Companion = new PrivacyPreferences.Companion(null);
        TAG = PrivacyPreferences.class.getSimpleName();
        prefsName = StringDecoder.decryptString("");
    }

    /**
     * The default here is requested with true, while the other boolean getters pass their argument
     * through.
     */
    public final boolean isPrivacyPolicyAccepted() {
        String key = PrivacyKey.ACCEPT_USER_PRIVACY_POLICY.getKey();
        Object rawDefault = PrivacyKey.ACCEPT_USER_PRIVACY_POLICY.getDefaultValue(true);
        if (rawDefault == null) {
            throw new MissingValueException(StringDecoder.decryptString(""));
        } else {
            boolean defaultValue = ((Boolean)rawDefault).booleanValue();
            // A stored value wins; the default applies only while the key is absent.
            return this.prefs.getBoolean(key, defaultValue);
        }
    }

    public final void setPrivacyPolicyAccepted(boolean accepted) {
        String key = PrivacyKey.ACCEPT_USER_PRIVACY_POLICY.getKey();
        // commit() writes synchronously on the calling thread, and its boolean result is not
        // checked.
        this.prefs.edit().putBoolean(key, accepted).commit();
    }

    public final String getCurrentCountryRegions() {
        String key = PrivacyKey.USER_CURRENT_COUNTRY_REGIONS.getKey();
        Object rawDefault = PrivacyKey.USER_CURRENT_COUNTRY_REGIONS.getDefaultValue(true);
        if (rawDefault == null) {
            throw new MissingValueException(StringDecoder.decryptString(""));
        } else {
            String defaultValue = (String)rawDefault;
            // Returns the stored string or the PrivacyKey default; a non-String default fails the
            // cast above with a ClassCastException.
            return this.prefs.getString(key, defaultValue);
        }
    }


    /**
     * The argument is not the value returned; it only selects which default PrivacyKey supplies
     * when nothing is stored.
     */
    public final boolean isPrivacyDpCollectEnabled(boolean enabled) {
        String key = PrivacyKey.ENABLE_PRIVACY_DP_COLLECT.getKey();
        Object rawDefault = PrivacyKey.ENABLE_PRIVACY_DP_COLLECT.getDefaultValue(enabled);
        if (rawDefault == null) {
            throw new MissingValueException(StringDecoder.decryptString(""));
        } else {
            boolean defaultValue = ((Boolean)rawDefault).booleanValue();
            return this.prefs.getBoolean(key, defaultValue);
        }
    }

    /**
     * Overwrites any stored value, after which isPrivacyDpCollectEnabled ignores its argument.
     */
    public final void setPrivacyDpCollectEnabled(boolean enabled) {
        String key = PrivacyKey.ENABLE_PRIVACY_DP_COLLECT.getKey();
        this.prefs.edit().putBoolean(key, enabled).commit();
    }

    public final boolean isSubscribeAdvertisementEnabled(boolean enabled) {
        String key = PrivacyKey.ENABLE_SUBSCRIBE_ADVERTISEMENT.getKey();
        Object rawDefault = PrivacyKey.ENABLE_SUBSCRIBE_ADVERTISEMENT.getDefaultValue(enabled);
        if (rawDefault == null) {
            throw new MissingValueException(StringDecoder.decryptString(""));
        } else {
            boolean defaultValue = ((Boolean)rawDefault).booleanValue();
            return this.prefs.getBoolean(key, defaultValue);
        }
    }

    public final void setSubscribeAdvertisementEnabled(boolean enabled) {
        String key = PrivacyKey.ENABLE_SUBSCRIBE_ADVERTISEMENT.getKey();
        this.prefs.edit().putBoolean(key, enabled).commit();
    }

    public PrivacyPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
        // PreferenceFactory supplies the preferences for the shared file name, so two instances
        // read and write the same values.
        this.prefs = PreferenceFactory.getSharedPreferences(context, prefsName);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
