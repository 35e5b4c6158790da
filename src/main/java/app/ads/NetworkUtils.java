package app.ads;

import android.content.Context;

/** The current network type of the application context (see NetworkUtils2: 0 none, 1 Wi-Fi, 2-4 mobile, 5 other). */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static int getNetworkType() {
        Context context = AppHolder.getContext();
        return context == null ? 0 : NetworkUtils2.getNetworkType(context);
    }
}
