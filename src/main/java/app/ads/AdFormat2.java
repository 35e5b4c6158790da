package app.ads;

/**
 * The banner types the banner networks' loaders (AdRequestBase) load, each on its platform (ConsentKeys), shown in
 * a banner slot (BaseAdLoader.createAd source type 5). A type whose loader is not in the build cannot work.
 */
public enum AdFormat2 implements AdSource {
    BANNER(ConsentKeys.irs) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new IronSourceBannerAd(id, adUnitId, adActionHandler);
        }
    },
    cms_bn(ConsentKeys.cms) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new AdViewLoader(id, adUnitId);
        }
    },
    amz_bn(ConsentKeys.am) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new AmazonBannerAdapter(id, adUnitId, adActionHandler);
        }
    },
    mp(ConsentKeys.mp) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new MoPubBannerLoader(id, adUnitId, adActionHandler);
        }
    },
    unt(ConsentKeys.unt) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new AdPlacement(id, adUnitId);
        }
    };

    private final ConsentKeys platform;

    AdFormat2(ConsentKeys platform) {
        this.platform = platform;
    }

    /** The platform's banner type that can work, or null. */
    static AdSource find(ConsentKeys platform) {
        for (AdFormat2 type : values()) {
            if (type.platform == platform && type.canWork()) {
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
        return getClass() != AdFormat2.class; // the type has its own createLoadImpl
    }

    @Override
    public int getSourceType() {
        return 5;
    }

    @Override
    public boolean supportMultiFloor() {
        return false;
    }
}
