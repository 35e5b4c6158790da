// Stand-in for Vungle SDK's Vungle (the consent calls the app makes): keeps the consent status and its version.
package com.vungle.warren;

public final class Vungle {
    public enum Consent { OPTED_IN, OPTED_OUT }

    private static Consent consent;
    private static String consentVersion;

    private Vungle() {
    }

    public static Consent getConsentStatus() {
        return consent;
    }

    public static void updateConsentStatus(Consent status, String version) {
        consent = status;
        consentVersion = version;
    }
}
