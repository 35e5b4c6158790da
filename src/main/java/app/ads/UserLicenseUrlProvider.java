/*
 * Supplies the user license page for the three URL slots of RegionCode, and each slot returns the
 * same address. ServiceConfig2 returns an instance from getFallbackStore.
 */
package app.ads;

public final class UserLicenseUrlProvider implements RegionCode {

    UserLicenseUrlProvider() {
    }

    @Override public String getUrlPrimary() {
        return "https://cdn.appvendor.example/default/webpage/privacyPolicy/userLicense.html";
    }

    @Override public String getUrlSecondary() {
        return "https://cdn.appvendor.example/default/webpage/privacyPolicy/userLicense.html";
    }

    @Override public String getUrlTertiary() {
        return "https://cdn.appvendor.example/default/webpage/privacyPolicy/userLicense.html";
    }
}
