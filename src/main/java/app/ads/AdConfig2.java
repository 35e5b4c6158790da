package app.ads;

/**
 * Two uses under one name: the per-position view state the mediation marks shown/hidden
 * (MediationManager.notifyViewShown/Hidden), and, through INSTANCE, the ad-type codes of the
 * network ads that have no getter in CodeTable. Those take the table's codes that have no getter
 * (6, 19, 20, 21, 22, 41), one each, so every ad type reports a distinct code.
 */
public class AdConfig2 {
    public static final AdConfig2 INSTANCE = new AdConfig2();

    private boolean shown;

    public final boolean isShown() {
        return shown;
    }

    public final void setShown(boolean shown) {
        this.shown = shown;
    }

    public final int getNativeAdFormat() {
        return 6;
    }

    public final int getMoPubInterstitial() {
        return 19;
    }

    public final int getMoPubNative() {
        return 20;
    }

    public final int getIronSourceBanner() {
        return 21;
    }

    public final int getMyTargetInterstitial() {
        return 22;
    }

    public final int getRewardedVideoFormat() {
        return 41;
    }
}
