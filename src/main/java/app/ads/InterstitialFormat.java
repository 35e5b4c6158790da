package app.ads;

/**
 * The interstitial type of the Audience Network platform (ConsentKeys.fb), whose AdNetwork type is its banner. Its
 * loader (FacebookInterstitialLoader) is made by createLoadImpl (BaseAdLoader) and shown as a display ad (source type 3).
 */
public enum InterstitialFormat implements AdSource {
    fb(ConsentKeys.fb) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new FacebookInterstitialLoader(id, adUnitId);
        }
    };

    private final ConsentKeys platform;

    InterstitialFormat(ConsentKeys platform) {
        this.platform = platform;
    }

    /** The platform's interstitial type, or null. */
    static AdSource find(ConsentKeys platform) {
        for (InterstitialFormat type : values()) {
            if (type.platform == platform) {
                return type;
            }
        }
        return null;
    }

    @Override
    public AdPlatform getPlatform() {
        return platform;
    }

    @Override
    public String getTypeName() {
        return name();
    }

    @Override
    public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
        throw new IllegalStateException(name());
    }

    @Override
    public boolean needPlacement() {
        return true;
    }

    @Override
    public boolean canWork() {
        return true;
    }

    @Override
    public int getSourceType() {
        return 3;
    }

    @Override
    public boolean supportMultiFloor() {
        return false;
    }
}
