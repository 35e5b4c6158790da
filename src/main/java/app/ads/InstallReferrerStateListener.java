package app.ads;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int reason);

    void onInstallReferrerServiceDisconnected();

}
