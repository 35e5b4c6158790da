package app.ads;

/** How an in-house ad is placed, as sent in the ad item's placement value. */
public enum AdPosition {
    DEFAULT(0),
    BANNER(1),
    INTERSTITIAL(2),
    FULLSCREEN(3),
    SPLASH(4),
    FILL(5),
    FIT(6),
    VERIFIED_PRIMARY(7),
    VERIFIED_SECONDARY(8);

    private final int value;

    AdPosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AdPosition fromValue(int value) {
        for (AdPosition position : values()) {
            if (position.value == value) {
                return position;
            }
        }
        return DEFAULT;
    }
}
