/*
 * Network kinds with short labels, which toString returns and PerfRecorder reports as c_net_type.
 * getBy asks NetworkProbe for the current one.
 */
package app.ads;

import android.content.Context;

/**
 * Network type
 * 
 */
public enum NetworkType {
    NETWORK_WIFI("wifi"),
    NETWORK_MOBILE("mobile"),
    NETWORK_4G("4g"),
    NETWORK_3G("3g"),
    NETWORK_2G("2g"),
    NETWORK_UNKNOWN("unknown"),
    /**
     * The only constant that reports no connectivity. PerfRecorder uses it to tell result 1 from
     * result 2.
     */
    NETWORK_NO("no") {
        @Override
        public boolean isNetAvailable() {
            return false;
        }
    };

    private String desc;

    NetworkType(String description) {
        desc = description;
    }

    @Override
    public String toString() {
        return desc;
    }

    public static NetworkType getBy(Context context) {
        return NetworkProbe.getNetworkType(context);
    }

    public boolean isNetAvailable() {
        return true;
    }
}
