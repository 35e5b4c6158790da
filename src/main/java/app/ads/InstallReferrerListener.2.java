package app.ads;

public interface InstallReferrerListener {
    void onInstallReferrerSetupFinished(int reason);

    void onInstallReferrerServiceDisconnected();

}
