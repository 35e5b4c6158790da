package app.ads;

/**
 * The app's current remote configuration: the one config bean (ConfigModel), as AppHolder hands it out under
 * getRemoteConfig, getConfig, getConfigModel and getRemote().getConfig().
 */
public class RemoteConfig extends ConfigModel {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    /** The config this holder serves: itself. */
    public ConfigModel getConfig() {
        return this;
    }
}
