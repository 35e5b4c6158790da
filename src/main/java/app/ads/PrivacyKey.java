package app.ads;

/** The privacy settings' preference keys and their defaults. */
public enum PrivacyKey {
    ACCEPT_USER_PRIVACY_POLICY("accept_user_privacy_policy"),
    USER_CURRENT_COUNTRY_REGIONS("user_current_country_regions"),
    ENABLE_PRIVACY_DP_COLLECT("enable_privacy_dp_collect"),
    ENABLE_SUBSCRIBE_ADVERTISEMENT("enable_subscribe_advertisement");

    private final String key;

    PrivacyKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    /**
     * The value before the user chose: the policy is not accepted, no country is set, and usage
     * data and subscription are on except in a GDPR region, where the user must opt in.
     */
    public final Object getDefaultValue(boolean gdprRegion) {
        switch (this) {
            case ACCEPT_USER_PRIVACY_POLICY:
                return Boolean.FALSE;
            case USER_CURRENT_COUNTRY_REGIONS:
                return "";
            default:
                return !gdprRegion;
        }
    }
}
