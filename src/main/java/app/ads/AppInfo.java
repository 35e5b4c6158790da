package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

public final class AppInfo {
    @NotNull
    public static final AppInfo INSTANCE = new AppInfo();
    @SuppressWarnings("FieldCanBeLocal")
    private static String versionCodeKey = StringDecryptor.decryptString("");
    @SuppressWarnings("FieldCanBeLocal")
    private static String versionNameKey = StringDecryptor.decryptString("");

    private AppInfo() {
    }

    /**
     * The date of today as LoginSession stores it on the first run: compared with the stored value it tells
     * whether the app is still on its install day.
     */
    @NotNull
    public static String getInstallDate() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date());
    }

    public final int getVersionCode() {
        try {
            int code = KeyValueStore3.FACTORY.getStore().getInt(versionCodeKey, -1);
            if (code == -1) {
                code = AppContextHolder.getContext().getPackageManager().getPackageInfo(AppContextHolder.getContext().getPackageName(), 0).versionCode;
                if (code >= 0) {
                    KeyValueStore3.FACTORY.getStore().putInt(versionCodeKey, code);
                }
            }
            return code;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @NotNull
    public final String getVersionName() {
        try {
            String stored = KeyValueStore3.FACTORY.getStore().getString(versionNameKey);
            if (stored.length() == 0) {
                String name = AppContextHolder.getContext().getPackageManager().getPackageInfo(AppContextHolder.getContext().getPackageName(), 0).versionName;
                if (name != null) {
                    KeyValueStore3.FACTORY.getStore().putString(versionNameKey, name);
                }
                stored = name != null ? name : StringDecryptor.decryptString("");
            }
            return stored;
        } catch (PackageManager.NameNotFoundException e) {
            return StringDecryptor.decryptString("");
        } catch (RuntimeException e) {
            return StringDecryptor.decryptString("");
        }
    }

    /** The build number: the version code, as text. */
    public final String getBuildNumber() {
        return String.valueOf(getVersionCode());
    }

    @NotNull
    public final String getLocaleTag() {
        Locale loc = Locale.getDefault();
        return loc.getLanguage() + StringDecryptor.decryptString("") + loc.getCountry();
    }

    /** Callers read the app channel and md5 here: both stand in AppVersion. */
    public final String getAppChannel(Context context) {
        return AppVersion.INSTANCE.getAppChannel(context);
    }

    public final String md5(String text) {
        return AppVersion.INSTANCE.md5(text);
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppVersion.INSTANCE.isNetworkAvailable(context);
    }

    /** A report month's label: the month's short name. */
    public static String formatMonth(long timestamp) {
        return new java.text.SimpleDateFormat("MMM", Locale.getDefault()).format(new java.util.Date(timestamp));
    }

    public static int getYear(long timestamp) {
        return DateUtils3.getYear(timestamp);
    }

    /** The first day of a report week's label (month/day). */
    public static String formatRangeStart(long timestamp) {
        return new java.text.SimpleDateFormat("MM/dd", Locale.getDefault()).format(new java.util.Date(timestamp));
    }

    /** The last day of a report week's label (month/day). */
    public static String formatRangeEnd(long timestamp) {
        return new java.text.SimpleDateFormat("MM/dd", Locale.getDefault()).format(new java.util.Date(timestamp));
    }
}
