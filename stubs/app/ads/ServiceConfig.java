// Stand-in for the activation SDK's client configuration (the base class the app's DeviceInfoProvider fills in).
package app.ads;

import android.content.Context;

import com.nip.p.TrustMeta;

import java.util.List;

public abstract class ServiceConfig {
    public abstract boolean isEnabled();

    protected abstract String getHost();

    protected abstract String getSecret();

    protected abstract Context getContext();

    protected abstract String getTag();

    protected abstract String getAlias();

    protected abstract String getPath();

    protected abstract String getToken();

    public abstract String getVersion();

    public abstract String getName();

    protected abstract List<KeyValuePair> getDependencies();

    public abstract TrustMeta getTrustMeta();
}
