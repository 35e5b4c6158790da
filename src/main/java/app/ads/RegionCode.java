package app.ads;

/**
 * One web page (privacy policy, user licence) by region: the first address, then the two
 * fallbacks.
 */
public interface RegionCode {
    String getUrlPrimary();

    String getUrlSecondary();

    String getUrlTertiary();
}
