/*
 * Sorts the device's current connection into a small integer code using ConnectivityManager. It
 * checks Wi-Fi before the mobile network, and only then the radio subtype.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils2 {
    // Returns 0 for no connection, 1 for Wi-Fi, 2/3/4 for 2G/3G/LTE and 5 for other mobile networks.
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decryptString(""));
            // Without the service, or with no usable active network, the answer is 0.
            if (cm == null) return 0;
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isAvailable()) {
                return 0;
            }
            // Wi-Fi in CONNECTED or CONNECTING state wins even when a mobile network is also up.
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                NetworkInfo.State state = networkInfo.getState();
                if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                    return 1;
                }
            }

            networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo == null) {
                return 0;
            }
            NetworkInfo.State mobileState = networkInfo.getState();
            String subtype = networkInfo.getSubtypeName();
            // A mobile network that is neither connected nor connecting counts as no connection,
            // even though an active network exists.
            if (mobileState == null || !(mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING)) {
                return 0;
            }
            // The subtype is read from the active network. For example, NETWORK_TYPE_HSPA gives 3
            // and NETWORK_TYPE_LTE gives 4.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return 3;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 4;
            }

            // Subtypes outside the switch are matched by name. A match gives 3, and anything else
            // falls through to 5.
            if (subtype.equalsIgnoreCase(StringDecryptor.decryptString(""))
                    || subtype.equalsIgnoreCase(StringDecryptor.decryptString(""))) {
                return 3;
            }
            if (subtype.equalsIgnoreCase(StringDecryptor.decryptString(""))) {
                return 3;
            }
            return 5;
        } catch (Throwable e) {
            Logger5.printStackTrace(e);
            return 0;
        }
    }
}
