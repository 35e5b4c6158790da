package app.ads;

import com.nip.p.TrustMeta;

import java.util.Map;

/** The app's settings the push registry asks for (its keys, region, channel, switches). */
public interface InfoProvider {
    String getSecret();

    String getVersion();

    String getToken();

    String getDeviceId();

    String getAppId();

    String getRegion();

    String resolve(String domain, String defIp);

    String getChannel();

    String getAlias();

    String getLocale();

    boolean isPushEnabled();

    String getPackageName2();

    void report(String event, String section, Map<String, ? extends Object> data);

    TrustMeta getTrustMeta();
}
