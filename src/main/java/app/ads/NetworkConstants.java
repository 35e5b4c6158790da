package app.ads;

/**
 * The native ad types the networks' adapters load (AdAdapter.getAdFormat), each on its platform (ConsentKeys), shown
 * in a native slot (BaseAdLoader.createAd source type 1). A type whose adapter is not in the build cannot work.
 */
public enum NetworkConstants implements AdSource {
    ADMOB(ConsentKeys.ADMOB) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new NativeAdLoader(id, adUnitId);
        }
    },
    FACEBOOK(ConsentKeys.fb) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new NativeAdAdapter2(id, adUnitId);
        }
    },
    cms(ConsentKeys.cms) {
        @Override
        public AdAdapter createLoadImpl(int id, String adUnitId, AdActionHandler adActionHandler) {
            return new MapRequestAdapter(id, adUnitId);
        }
    };

    private final ConsentKeys platform;

    NetworkConstants(ConsentKeys platform) {
        this.platform = platform;
    }

    /** The platform's native type that can work, or null. */
    static AdSource find(ConsentKeys platform) {
        for (NetworkConstants type : values()) {
            if (type.platform == platform && type.canWork()) {
                return type;
            }
        }
        return null;
    }

    /** The network answered that its setup is wrong (AdMob's internal or invalid-request error): its platform stops. */
    public final void onInternalError() {
        platform.block();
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
        return getClass() != NetworkConstants.class; // the type has its own createLoadImpl
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    @Override
    public boolean supportMultiFloor() {
        return false;
    }
}
