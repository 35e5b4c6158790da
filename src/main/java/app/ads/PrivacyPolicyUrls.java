/*
 * Chooses the user license and privacy policy URLs for the current region. Each getter reads a
 * RegionCode from the app's region config and picks its primary URL for EU, its secondary URL for
 * US and its tertiary URL for any other region reported by RegionManager.getRegion2(false). When
 * the code or the chosen URL is null, a fixed default URL is returned instead, so neither getter
 * returns null.
 */
package app.ads;

public final class PrivacyPolicyUrls {

    private PrivacyPolicyUrls() {

    }

    /**
     * 用户协议
     */
    public final String getUserLicenseUrl() {
        RegionCode licenseCode = AppHolder.INSTANCE.getRegionConfig().getLicenseCode();
        String url = null;
        switch(RegionManager.getRegion2(false)) {
            case EU:
                url = licenseCode != null ? licenseCode.getUrlPrimary() : null;
                break;
            case US:
                url = licenseCode != null ? licenseCode.getUrlSecondary() : null;
                break;
            default:
                url = licenseCode != null ? licenseCode.getUrlTertiary() : null;
        }
        return url != null?url:"https://cdn.walkapp.example/default/webpage/privacyPolicy/userLicense.html";
    }

    /**
     * 隐私政策
     */
    public final String getPrivacyPolicyUrl() {
        RegionCode policyCode = AppHolder.INSTANCE.getRegionConfig().getPolicyCode();
        String url = null;
        switch(RegionManager.getRegion2(false)) {
            case EU:
                url = policyCode != null ? policyCode.getUrlPrimary() : null;
                break;
            case US:
                url = policyCode != null ? policyCode.getUrlSecondary() : null;
                break;
            default:
                url = policyCode != null ? policyCode.getUrlTertiary() : null;
        }

        return url != null?url:"https://cdn.walkapp.example/default/webpage/privacyPolicy/index.html";
    }
    /**
     * Both static fields refer to the same object: the static block sets instance first, and
     * INSTANCE, initialised later in textual order, copies it.
     */
    public static final PrivacyPolicyUrls instance;
    static {
        instance = new PrivacyPolicyUrls();
    }

    public static final PrivacyPolicyUrls INSTANCE = instance;
}
