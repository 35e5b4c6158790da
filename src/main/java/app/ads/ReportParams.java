package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;

/**
 * Device and app values the ad reports carry, read once when the ad SDK starts; an instance holds the values an
 * in-house ad's owner is told with it (AdRequestBase2.buildReportParams).
 */
public final class ReportParams extends HashMap<String, String> {
    public static String packageName;
    public static String versionName;
    public static String model;
    public static int sdkInt;
    public static String language;

    public ReportParams() {
    }

    public static void loadDeviceInfo(Context context) {
        packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
        model = Build.MODEL;
        sdkInt = Build.VERSION.SDK_INT;
        language = Locale.getDefault().getLanguage();
    }
}
