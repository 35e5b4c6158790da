/*
 * Returns the host app's versionName. The PackageInfo is cached per package name in a static map,
 * so after one successful lookup the package manager is not queried again for that name.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

public class AppVersionInfo {
    private static HashMap<String, PackageInfo> packageInfoCache = new HashMap();

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // String.valueOf turns a null versionName into the text "null", so this returns null only
        // when the lookup itself failed.
        return info == null ? null : String.valueOf(info.versionName);
    }

    private static PackageInfo getPackageInfo(Context context) {
        String packageName = context.getPackageName();
        PackageInfo info = packageInfoCache.get(packageName);
        if (info == null) {
            try {
                // 64 = PackageManager.GET_SIGNATURES
                info = context.getPackageManager().getPackageInfo(packageName, 64);
                packageInfoCache.put(packageName, info);
            } catch (PackageManager.NameNotFoundException e) {
                // Nothing is cached on failure, so the next call retries the lookup and returns
                // null again if it still fails.
                e.printStackTrace();
            }
        }

        return info;
    }
}
