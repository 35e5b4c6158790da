package app.ads;

public final class AppInfoProvider implements AppInfo {
    @Override
    public String getKey() {
        return AppContext.INSTANCE.getKey();
    }

    @Override
    public String getId() {
        return HostConfig.INSTANCE.getApiHost();
    }

    @Override
    public Account getAccount() {
        // Returns a new AppAccount on every call.
        return new AppAccount();
    }
}
