package app.ads;

/** The legacy mediation request types BannerAdFailureListener and AdRequestInfo name. */
public final class AdRequestCompat {
    private AdRequestCompat() {
    }

    /** Why a mediated banner got no ad. */
    public enum BannerAdFailureInfo {
    }

    /** The kind of user a legacy mediated request names (AdRequestInfo). */
    public enum RequestType {
    }
}
