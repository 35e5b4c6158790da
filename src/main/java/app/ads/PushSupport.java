/*
 * Reports whether the Huawei agent and MiPush SDKs can be used and builds a prefixed device tag.
 * Both checks return false unless SdkConfig reports a custom primary and the config switch is not
 * "false". The first conclusive probe result is cached in a static Boolean field.
 */
package app.ads;

import com.nip.opa.huawei.agent.common.ApiClientMgr;
import com.xiaomi.mipush.sdk.MiPushClient;

public class PushSupport {

    private static final String TAG = StringDecryptor.decryptString("");
    private static Boolean huaweiCached = null;
    private static Boolean miPushCached = null;

    public static String getDeviceTag() {
        String clid = SdkConfig.getPrimary().getDeviceId();
        // Ids that already carry the prefix are returned unchanged. Otherwise the prefix is chosen
        // by a case-insensitive match on the region.
        if(clid.startsWith(StringDecryptor.decryptString(""))){
            return clid;
        }else{
            if(StringDecryptor.decryptString("").equalsIgnoreCase(SdkConfig.getPrimary().getRegion())) return StringDecryptor.decryptString("") + clid;
            return StringDecryptor.decryptString("") + clid;
        }
    }

    public static String getErrorInfo() {
        try {
            return StringDecryptor.decryptString("");
        } catch (Exception e) {
            return StringDecryptor.decryptString("") + e.toString();
        }
    }


    public static boolean initHuaweiAgent() {
        if (!SdkConfig.isCustomPrimary()) {
            return false;
        }
        // Check switch at first.
        if (String.valueOf(false).equalsIgnoreCase(SdkConfig.getPrimary().resolve(StringDecryptor.decryptString(""), String.valueOf(true)))) {
            // The switch defaults to "true" when unset. Only a value equal to "false", in any
            // case, disables the SDK.
            return false;
        }

        // The cache is read after both gates, so turning the switch off later still takes effect
        // once a result is cached.
        if (huaweiCached != null) {
            return huaweiCached.booleanValue();
        }
        try {
            try {
                ListenerRegistry2.dispatchClick(TAG, String.valueOf(20603301));
                // Reading ApiClientMgr.INST loads the SDK class. If the class is absent, the Error
                // caught below caches false. An Exception returns false without caching, so the
                // next call probes again.
                ListenerRegistry2.dispatchClick(TAG, String.valueOf(ApiClientMgr.INST));
                huaweiCached = Boolean.TRUE;
                return true;
            } catch (Exception e) {
                return false;
            }
        } catch (Error e2) {
            ListenerRegistry2.dispatchPage(TAG, e2.toString());
            huaweiCached = Boolean.FALSE;
            return false;
        }
    }

    public static boolean initMiPush() {
        if (!SdkConfig.isCustomPrimary()) {
            return false;
        }
        // Check switch at first.
        if (String.valueOf(false).equalsIgnoreCase(SdkConfig.getPrimary().resolve(StringDecryptor.decryptString(""), String.valueOf(true)))) {
            return false;
        }
        if (miPushCached != null) {
            return miPushCached.booleanValue();
        } else {
            try {
                try {
                    // Called with nulls only to probe whether the SDK classes are present.
                    MiPushClient.registerPush(null, null, null);
                } catch (Exception e) {
                    // An Exception from the null-argument call means the class did load, so true
                    // is cached.
                    miPushCached = Boolean.TRUE;
                    return true;
                }
            } catch (Error e2) {
                // An Error such as a missing class caches false, so later calls skip the probe.
                ListenerRegistry2.dispatchPage(TAG, e2.toString());
                miPushCached = Boolean.FALSE;
                return false;
            }
            // If the call returns normally, true is returned but not cached, so the next call
            // probes again.
            return true;
        }
    }

}
