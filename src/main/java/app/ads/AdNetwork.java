package app.ads;

/**
 * The ad types the networks' adapters load (AdAdapter.getAdFormat), each on its platform (ConsentKeys). The engine
 * makes a type's adapter with createLoadImpl (BaseAdLoader) and shows what it loads by its source type
 * (BaseAdLoader.createAd: 3 an interstitial, 5 a banner). A type whose adapter is not in the build cannot work.
 */
public enum AdNetwork implements AdSource {
    ADMOB(ConsentKeys.ADMOB, 3) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new InterstitialAdAdapter(id, adUnitId);
        }
    },
    alv(ConsentKeys.alv, 3) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new AppLovinLoaderAdapter(id, adUnitId);
        }
    },
    amz(ConsentKeys.am, 3) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new AmazonInterstitialAdapter(id, adUnitId);
        }
    },
    cms(ConsentKeys.cms, 3) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new JsonRequestAdapter(id, adUnitId);
        }
    },
    fb(ConsentKeys.fb, 5) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new FacebookBannerAd(id, adUnitId, adActionHandler);
        }
    },
    irs(ConsentKeys.irs, 3) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new IronSourceInterstitialAd(id, adUnitId);
        }
    },
    mp(ConsentKeys.mp, 3) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new MoPubInterstitialAdapter(id, adUnitId);
        }
    };

    private final ConsentKeys platform;
    private final int sourceType;

    AdNetwork(ConsentKeys platform, int sourceType) {
        this.platform = platform;
        this.sourceType = sourceType;
    }

    /** The platform's type of the given source type that can work, or null. */
    static AdSource find(ConsentKeys platform, int sourceType) {
        for (AdNetwork type : values()) {
            if (type.platform == platform && type.sourceType == sourceType && type.canWork()) {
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
        return getClass() != AdNetwork.class; // the type has its own createLoadImpl
    }

    @Override
    public int getSourceType() {
        return sourceType;
    }

    @Override
    public boolean supportMultiFloor() {
        return false;
    }
}
