/*
 * Supplies an app key and an app id to the ad SDK; each getter returns its stored value with the
 * same fixed StringDecryptor suffix appended on every call.
 */
package app.ads;

public final class LabelPairSource implements AdSdk.AppInfoProvider {

    private final String appKey;
    private final String appId;

    @Override
    public String getAppKey() {
        return this.appKey + StringDecryptor.decryptString("FwRU");
    }

    @Override
    public String getAppId() {
        return this.appId + StringDecryptor.decryptString("FwRU");
    }

    LabelPairSource(String appKey, String appId) {
        this.appKey = appKey;
        this.appId = appId;
    }
}
