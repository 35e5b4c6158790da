package app.ads;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/**
 * Keeps the install referrer the store reports: connect() asks the referrer service once at app start, and
 * getReferrer() is the raw referrer it answered (empty until then, or when the service is unavailable), which the
 * app-link resolver reads its query pairs from.
 */
public final class ReferrerTracker {
    public static final ReferrerTracker INSTANCE = new ReferrerTracker();

    private volatile String referrer = "";
    private boolean connecting;

    private ReferrerTracker() {
    }

    public String getReferrer() {
        return referrer;
    }

    public synchronized void connect(Context context) {
        if (connecting || context == null) {
            return;
        }
        connecting = true;
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ReferrerDetails details = client.getInstallReferrer();
                        if (details != null && details.getInstallReferrer() != null) {
                            referrer = details.getInstallReferrer();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                client.endConnection();
                synchronized (ReferrerTracker.this) {
                    connecting = false;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                synchronized (ReferrerTracker.this) {
                    connecting = false;
                }
            }
        });
    }
}
