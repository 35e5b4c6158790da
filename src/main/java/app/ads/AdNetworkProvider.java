package app.ads;

/**
 * The rewarded video types the networks' adapters load (AdAdapter.getAdFormat), each on its platform (ConsentKeys),
 * offered as the platform's incentive type. The engine makes a type's adapter with createLoadImpl (BaseAdLoader); its
 * loaded ad is a FullscreenAdAdapter shown through AdLoader3 (source type 4).
 */
public enum AdNetworkProvider implements AdSource {
    ADMOB(ConsentKeys.ADMOB) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new RewardedVideoAdAdapter(id, adUnitId);
        }
    },
    alv(ConsentKeys.alv) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new AppLovinRewardedAd(id, adUnitId);
        }
    },
    irs(ConsentKeys.irs) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new IronSourceRewardedAd(id, adUnitId);
        }
    };

    private final ConsentKeys platform;

    AdNetworkProvider(ConsentKeys platform) {
        this.platform = platform;
    }

    /** The platform's rewarded type, or null. */
    static AdSource find(ConsentKeys platform) {
        for (AdNetworkProvider type : values()) {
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
        return 4;
    }

    @Override
    public boolean supportMultiFloor() {
        return false;
    }
}
