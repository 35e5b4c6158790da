package app.ads;

/** The body of a pull from the push server (PushMessageHandler): who asks, from the app's push settings. */
final class AppRequest {
    private final String appId;
    private final String deviceId;
    private final String token;
    private final String version;
    private final String alias;
    private final String locale;
    private final String channel;

    AppRequest() {
        InfoProvider primary = SdkConfig.getPrimary();
        this.appId = primary.getAppId();
        this.deviceId = primary.getDeviceId();
        this.token = primary.getToken();
        this.version = primary.getVersion();
        this.alias = primary.getAlias();
        this.locale = primary.getLocale();
        this.channel = primary.getChannel();
    }
}
