package app.ads;

import com.nip.p.TrustMeta;

import java.util.Map;

/** The push settings before the app has handed over its own: nothing configured, push off. */
public final class EmptyPushInfo implements InfoProvider {
    @Override
    public String getSecret() {
        return "";
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String resolve(String domain, String defIp) {
        return defIp;
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getAlias() {
        return "";
    }

    @Override
    public String getLocale() {
        return "";
    }

    @Override
    public boolean isPushEnabled() {
        return false;
    }

    @Override
    public String getPackageName2() {
        return "";
    }

    @Override
    public void report(String event, String section, Map<String, ? extends Object> data) {
    }

    @Override
    public TrustMeta getTrustMeta() {
        return null;
    }
}
