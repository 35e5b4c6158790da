// Stand-in for the Play install-referrer answer (com.android.installreferrer ReferrerDetails, under the app's name): the referrer string and its click and install-begin times.
package app.ads;

public final class ReferrerDetails {
    private final String installReferrer;
    private final long clickTime;
    private final long installBeginTime;

    public ReferrerDetails(String installReferrer, long clickTime, long installBeginTime) {
        this.installReferrer = installReferrer;
        this.clickTime = clickTime;
        this.installBeginTime = installBeginTime;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return clickTime;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTime;
    }
}
