package app.ads;

/** The legacy mediation request types BannerAdFailureListener names. */
public final class AdRequestCompat {
    private AdRequestCompat() {
    }

    /** Why a mediated banner got no ad. */
    public enum BannerAdFailureInfo {
    }
}
