package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/** The ad SDK's one-time first-run report (AdSdkManager.initialize starts it once per install, off the main thread). */
public final class BackgroundSender {
    public static final BackgroundSender INSTANCE = new BackgroundSender();

    private BackgroundSender() {
    }

    public final void send(Context context) {
        FallbackDispatcher uploader = AdSdkManager.INSTANCE.getUploader();
        if (uploader == null || context == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("first_install_time", info.firstInstallTime);
            params.put("last_update_time", info.lastUpdateTime);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        uploader.trackPrioritized("first_run", params);
    }
}
