package app.ads;

/** The app's config registered with the ad SDK's reporter (AdSdkManager.initialize). */
public final class ReporterListener implements CallbackRegistry.Listener {
    private final ConfigProvider config;

    public ReporterListener(ConfigProvider config) {
        this.config = config;
    }

    public ConfigProvider getConfig() {
        return config;
    }
}
