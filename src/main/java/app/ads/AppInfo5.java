package app.ads;

public interface AppInfo5 {
    PathNavigator2 getAccount();
    String getAppId();
    String getAppKey();

    /** The signed-in user's token, which the billing kit's requests carry. */
    default String getAuthToken() {
        return LoginSession.INSTANCE.getToken();
    }
}
