package app.ads;

public interface AppInfo5 {
    PathNavigator2 getAccount();
    String getAppId();
    String getAppKey();
}
