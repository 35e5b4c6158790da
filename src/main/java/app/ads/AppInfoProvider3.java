/*
 * Supplies AppInfo2 values by reading AppHolder, HostConfig and TrustMetaProvider on each call
 * instead of caching them; AdManager2 keeps one instance and passes it to both TaskLauncher2
 * tasks.
 */
package app.ads;

import android.content.Context;

import com.nip.p.TrustMeta;

public final class AppInfoProvider3 extends AppInfo2 {
    AppInfoProvider3() { }

    @Override public TrustMeta getTrust() { return TrustMetaProvider.INSTANCE.buildTrustMeta(); }
    @Override public boolean isEnabled() { return AppHolder.INSTANCE.isEnabled(); }
    /**
     * The package name reported is HostConfig's second host value, not the Context's package.
     */
    @Override public String getPackageName() { return HostConfig.INSTANCE.getHost2(); }
    @Override public String getAppId() { return AppHolder.INSTANCE.getAppId(); }
    @Override public String getChannel() { return AppHolder.channelCode(); }
    @Override public Context getContext() { return (Context) AppHolder.INSTANCE.getContext(); }
    @Override public String getVersion() { return AppHolder.INSTANCE.getVersion(); }
}
