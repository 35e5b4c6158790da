package app.ads;

/** One page's URLs, tried in turn: primary, secondary, tertiary. */
public interface RegionCode {
    String getUrlPrimary();

    String getUrlSecondary();

    String getUrlTertiary();
}
