/*
 * Classifies the device's current connection into integer codes: 0 none, 1 wifi, 2 to 4 for 2G to
 * 4G, 5 other mobile. getNetworkTypeName and isWifi both call getNetworkType afresh, so each call
 * queries connectivity again, while getIpAddress separately scans network interfaces for an IPv4
 * address.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描述: 网络工具
 */
public final class NetworkHelper {


    /**
     * Codes returned by getNetworkType; NETWORK_NONE covers both no usable network and an active
     * network that is neither wifi nor mobile.
     */
    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_2G = 2;
    private static final int NETWORK_3G = 3;
    private static final int NETWORK_4G = 4;
    private static final int NETWORK_OTHER = 5;
    public static final NetworkHelper INSTANCE = new NetworkHelper();

    private NetworkHelper() {
    }

    /**
     * 获取ip
     *
     */
    public final String getIpAddress() {
        // Returns the first non-loopback IPv4 address in interface enumeration order, skipping
        // IPv6, or an empty string if none is found or the scan throws.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                final NetworkInterface intf = en.nextElement();
                Intrinsics.checkNotNullExpressionValue(intf, StringDecryptor.decryptString(""));
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    final InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!(inetAddress instanceof Inet4Address) || inetAddress.isLoopbackAddress()) {
                        continue;
                    }
                    final String host = inetAddress.getHostAddress();
                    Intrinsics.checkNotNullExpressionValue(host, StringDecryptor.decryptString(""));
                    return host;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public final int getNetworkType(final Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));

        Object systemService = context.getSystemService(StringDecryptor.decryptString(""));

        if (systemService == null) {
            throw new MissingValueException(StringDecryptor.decryptString(""));
        }

        final ConnectivityManager cwjManager = (ConnectivityManager) systemService;
        final NetworkInfo info = cwjManager.getActiveNetworkInfo();

        // An absent or unavailable active network ends the check before wifi or mobile are
        // inspected.
        if (info == null || !info.isAvailable()) {
            return NETWORK_NONE;
        }

        //检查wifi
        final NetworkInfo networkInfo_wifi =
                cwjManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Wifi is tested first and counts even when only CONNECTING, so a connecting wifi wins
        // while the active network is mobile.
        if (networkInfo_wifi != null) {
            final NetworkInfo.State state = networkInfo_wifi.getState();
            if (state != null && (state == NetworkInfo.State.CONNECTED || state
                    == NetworkInfo.State.CONNECTING)
            ) {
                return NETWORK_WIFI;
            }
        }
        //检查网络
        final NetworkInfo networkInfo_gprs
                = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo_gprs != null) {
            final NetworkInfo.State state = networkInfo_gprs.getState();
            // The generation comes from the active network's subtype, while the fallback below
            // matches the mobile network's subtype name.
            String netSubtypeName = networkInfo_gprs.getSubtypeName();
            if (state != null
                    && (state == NetworkInfo.State.CONNECTED
                    || state == NetworkInfo.State.CONNECTING)
            ) {

                //根据网络制式获取网络类型
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:     // 4
                    case TelephonyManager.NETWORK_TYPE_GPRS:     // 1
                    case TelephonyManager.NETWORK_TYPE_EDGE:     // 2
                    case TelephonyManager.NETWORK_TYPE_1xRTT:    // 7
                    case TelephonyManager.NETWORK_TYPE_IDEN:     // 11
                        return NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:     // 3
                    case TelephonyManager.NETWORK_TYPE_HSDPA:    // 8
                    case TelephonyManager.NETWORK_TYPE_HSUPA:    // 9
                    case TelephonyManager.NETWORK_TYPE_HSPA:     // 10
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:   // 5
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:   // 6
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:   // 12
                    case TelephonyManager.NETWORK_TYPE_EHRPD:    // 14
                    case TelephonyManager.NETWORK_TYPE_HSPAP:    // 15
                        return NETWORK_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:      // 13
                        return NETWORK_4G;
                    default:
                        // Subtypes matching no case count as 3G when the subtype name contains any
                        // of three decrypted markers, otherwise NETWORK_OTHER; subtype 0,
                        // NETWORK_TYPE_UNKNOWN, takes this path.
                        if (StringUtils.containsIgnoreCase(netSubtypeName, StringDecryptor.decryptString(""), true)
                                || StringUtils.containsIgnoreCase(netSubtypeName, StringDecryptor.decryptString(""), true)
                                || StringUtils.containsIgnoreCase(netSubtypeName, StringDecryptor.decryptString(""), true)) {
                            return NETWORK_3G;
                        } else {
                            return NETWORK_OTHER;
                        }
                }
            }
        }
        // Reached when neither wifi nor mobile is connected or connecting, such as when only an
        // ethernet network is active.
        return NETWORK_NONE;
    }

    /**
     * Maps each code to a decrypted label; the last branch handles values outside 0 to 5, which
     * getNetworkType does not produce.
     */
    public final String getNetworkTypeName(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, StringDecryptor.decryptString(""));

        final int type = getNetworkType(ctx);

        if (type == NETWORK_2G) {
            return StringDecryptor.decryptString("");
        } else if (type == NETWORK_3G) {
            return StringDecryptor.decryptString("");
        } else if (type == NETWORK_4G) {
            return StringDecryptor.decryptString("");
        } else if (type == NETWORK_WIFI) {
            return StringDecryptor.decryptString("");
        } else if (type == NETWORK_OTHER) {
            return StringDecryptor.decryptString("");
        } else if (type == NETWORK_NONE) {
            return StringDecryptor.decryptString("");
        } else {
            return StringDecryptor.decryptString("");
        }
    }

    /**
     * True for code 1, which includes a wifi link that is still CONNECTING.
     */
    public final boolean isWifi(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, StringDecryptor.decryptString(""));
        final int type = getNetworkType(ctx);
        return type == NETWORK_WIFI;
    }


}
