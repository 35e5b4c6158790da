/*
 * Implements AppInfoApi by forwarding each query to app-wide objects such as AppHolder,
 * HostConfig, RegionManager and TrustMetaProvider, lightly adapting some values. Some results
 * differ from what the method names suggest: getToken returns the package name, and getDeviceId
 * returns the version code as text.
 */
package app.ads;

import android.content.Context;

import com.nip.p.TrustMeta;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfoSource implements AppInfoApi {
    @Override
    public String getSecret() {
        return AppHolder.instance.getSecret();
    }

    @Override
    public String getVersion() {
        return AppHolder.instance.getVersionInfo().getVersionText();
    }

    @Override
    public String getToken() {
        String packageName = AppHolder.instance.getContext().getPackageName();
        Intrinsics.checkNotNull(packageName, StringCipher.decryptString(""));
        return packageName;
    }

    @Override
    public String getDeviceId() {
        AppVersion appInfo = AppVersion.INSTANCE;
        Context applicationContext = AppHolder.instance.getContext().getApplicationContext();
        Intrinsics.checkNotNull(applicationContext, StringCipher.decryptString(""));
        // The version code is formatted as a decimal string; for example, 42 becomes "42".
        return String.valueOf(appInfo.getVersionCode(applicationContext));
    }

    @Override
    public String getAppId() {
        // The default name is used only when version info is enabled and getRegion2(true) reports
        // US. Every other case uses getName.
        if (AppHolder.instance.getVersionInfo().isEnabled() && RegionManager.getRegion2(true) == Region2.US) {
            return RegionCodes.RegionNames.INSTANCE.getDefaultName();
        } else {
            return RegionCodes.RegionNames.INSTANCE.getName();
        }
    }

    @Override
    public String getRegion() {
        return HostConfig.INSTANCE.getApiHost();
    }

    @Override
    public String resolve(String domain, String defIp) {
        Intrinsics.checkNotNullParameter(domain, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(defIp, StringCipher.decryptString(""));
        // For one fixed domain, the caller's fallback IP is replaced by the remote OPA setting's
        // value as text; String.valueOf turns a null value into "null". Other domains keep defIp.
        String daDefIp = Intrinsics.areEqual(StringCipher.decryptString(""), domain) ? String.valueOf(AppHolder.instance.getRemoteConfig().getOpaSettings().getValue()) : defIp;
        return AppHolder.instance.getResolver().resolve(domain, daDefIp);
    }

    @Override
    public String getChannel() {
        return AppHolder.instance.getResolver().getChannel();
    }

    @Override
    public String getAlias() {
        return AppHolder.instance.getAlias();
    }

    @Override
    public String getLocale() {
        return AppHolder.instance.getLocale();
    }

    @Override
    public boolean isPushEnabled() {
        return AppHolder.instance.getPushConfig().isEnabled();
    }

    @Override
    public String getPackageName2() {
        return StringCipher.decryptString("");
    }

    @Override
    public void report(String event, String section, Map<String, ? extends Object> data) {
        Intrinsics.checkNotNullParameter(event, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(section, StringCipher.decryptString(""));
        // Null data skips reporting without any error. Otherwise the entries are copied into a new
        // LinkedHashMap, which keeps their order and gives the reporter its own map.
        if (data == null) return;
        AppHolder.instance.getReporter().report(event, section, new LinkedHashMap<>(data));
    }

    @Override
    public TrustMeta getTrustMeta() {
        return TrustMetaProvider.INSTANCE.buildTrustMeta();
    }
}
