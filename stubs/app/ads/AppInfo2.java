// Stand-in for the install-sync SDK's app description: what the app hands to each sync task.
package app.ads;

import android.content.Context;

import com.nip.p.TrustMeta;

public abstract class AppInfo2 {
    public abstract TrustMeta getTrust();

    public abstract boolean isEnabled();

    public abstract String getPackageName();

    public abstract String getAppId();

    public abstract String getChannel();

    public abstract Context getContext();

    public abstract String getVersion();
}
