package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils2 {
    // Returns 0 for no connection, 1 for Wi-Fi, 2/3/4 for 2G/3G/LTE and 5 for other mobile networks.
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decryptString(""));
            if (cm == null) return 0;
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isAvailable()) {
                return 0;
            }
            NetworkInfo networkInfo = cm.getNetworkInfo(1);
            if (networkInfo != null) {
                NetworkInfo.State state = networkInfo.getState();
                if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                    return 1;
                }
            }

            networkInfo = cm.getNetworkInfo(0);
            if (networkInfo == null) {
                return 0;
            }
            NetworkInfo.State mobileState = networkInfo.getState();
            String subtype = networkInfo.getSubtypeName();
            if (mobileState == null || !(mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING)) {
                return 0;
            }
            switch (info.getSubtype()) {
                case 1: // TelephonyManager.NETWORK_TYPE_GPRS
                case 2: // TelephonyManager.NETWORK_TYPE_EDGE
                case 4: // TelephonyManager.NETWORK_TYPE_CDMA
                case 7: // TelephonyManager.NETWORK_TYPE_1xRTT
                case 11: // TelephonyManager.NETWORK_TYPE_IDEN
                    return 2;
                case 3: // TelephonyManager.NETWORK_TYPE_UMTS
                case 5: // TelephonyManager.NETWORK_TYPE_EVDO_0
                case 6: // TelephonyManager.NETWORK_TYPE_EVDO_A
                case 8: // TelephonyManager.NETWORK_TYPE_HSDPA
                case 9: // TelephonyManager.NETWORK_TYPE_HSUPA
                case 10: // TelephonyManager.NETWORK_TYPE_HSPA
                case 12: // TelephonyManager.NETWORK_TYPE_EVDO_B
                case 14: // TelephonyManager.NETWORK_TYPE_EHRPD
                case 15: // TelephonyManager.NETWORK_TYPE_HSPAP
                    return 3;
                case 13: // TelephonyManager.NETWORK_TYPE_LTE
                    return 4;
            }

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
