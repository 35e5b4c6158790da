/*
 * Supplies AppInfo5 values: the app key from AppContext, the app id taken from HostConfig's API
 * host, and a PathNavigator account.
 */
package app.ads;

public final class AppInfoProvider implements AppInfo5 {
    @Override
    public String getAppKey() {
        return AppContext.INSTANCE.getAppKey();
    }

    @Override
    public String getAppId() {
        return HostConfig.INSTANCE.getApiHost();
    }

    @Override
    public PathNavigator2 getAccount() {
        // Returns a new PathNavigator on every call.
        return new PathNavigator();
    }
}
