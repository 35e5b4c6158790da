// Stand-in for the Play install-referrer client (com.android.installreferrer InstallReferrerClient, under the app's name): there is no Play Store to bind to, so setup finishes with SERVICE_UNAVAILABLE.
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ReferrerClient {
    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;

    private final Context context;

    private ReferrerClient(Context context) {
        this.context = context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Binding to the store's referrer service fails here; the listener hears it on the main thread, as from the real client. */
    public void startConnection(final InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
            }
        });
    }

    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
    }

    public void endConnection() {
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public ReferrerClient build() {
            return new ReferrerClient(context);
        }
    }
}
