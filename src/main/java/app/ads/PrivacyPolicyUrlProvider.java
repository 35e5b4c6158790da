/*
 * Supplies the privacy policy page for the three URL slots of RegionCode; all three return the
 * same address, so which slot a caller reads makes no difference.
 */
package app.ads;

public final class PrivacyPolicyUrlProvider implements RegionCode {

    /**
     * Package-private; ServiceConfig2.getStore creates a new instance on each call.
     */
    PrivacyPolicyUrlProvider() {
    }

    @Override public String getUrlPrimary() {
        return "https://cdn.appvendor.example/default/webpage/privacyPolicy/index.html";
    }

    @Override public String getUrlSecondary() {
        return "https://cdn.appvendor.example/default/webpage/privacyPolicy/index.html";
    }

    @Override public String getUrlTertiary() {
        return "https://cdn.appvendor.example/default/webpage/privacyPolicy/index.html";
    }
}
