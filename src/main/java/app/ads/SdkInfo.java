package app.ads;

/** The ad SDK's version and build number as its reports carry them. */
public final class SdkInfo {
    public static final SdkInfo Companion = new SdkInfo();

    /** The build AdSdkManager reports (its buildId). */
    private static final int BUILD = 3263;

    private SdkInfo() {
    }

    public final String getVersion() {
        return AppHolder.getAppVersion();
    }

    public final int getBuild() {
        return BUILD;
    }
}
