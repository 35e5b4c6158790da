package app.ads;

/** The pages whose address depends on the region: the privacy policy and the user licence. */
public final class RegionConfig {
    static final RegionConfig INSTANCE = new RegionConfig();

    private RegionConfig() {
    }

    public RegionCode getPolicyCode() {
        return new PrivacyPolicyUrlProvider();
    }

    public RegionCode getLicenseCode() {
        return new UserLicenseUrlProvider();
    }
}
