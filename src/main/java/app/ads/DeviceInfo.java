package app.ads;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

/** Device and network facts the ad loaders and config requests read (also reached as ContextUtils). */
public class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();
    public static final DeviceInfo Companion = INSTANCE;

    private static final Map<String, Long> lastEventTimes = new HashMap<>();
    private static ExecutorService singleThreadExecutor;
    private static ExecutorService fixedThreadExecutor;

    protected DeviceInfo() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkUsable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkUsable(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** A mobile data connection on a SIM of the network's country (SIM and network share the country code, MCC). */
    public static boolean isSimPrefixMatched(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        String sim = getSimOperator(context);
        String network = getNetworkOperator(context);
        return sim.length() >= 3 && network.length() >= 3 && sim.substring(0, 3).equals(network.substring(0, 3));
    }

    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        String sub = info.getSubtypeName();
        return TextUtils.isEmpty(sub) ? info.getTypeName().toLowerCase(Locale.US) : sub.toLowerCase(Locale.US);
    }

    private static TelephonyManager telephony(Context context) {
        return context == null ? null : (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = telephony(context);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }

    private static String getNetworkOperator(Context context) {
        TelephonyManager tm = telephony(context);
        String operator = tm == null ? null : tm.getNetworkOperator();
        return operator == null ? "" : operator;
    }

    /** The SIM's country, else the locale's. */
    public static String getCountryCode(Context context) {
        TelephonyManager tm = telephony(context);
        String country = tm == null ? null : tm.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    public static String getLanguageCountry(Context context) {
        Locale locale = context != null ? context.getResources().getConfiguration().locale : Locale.getDefault();
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = context == null ? null : (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isInteractive();
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager km = context == null ? null : (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    public static boolean isKeyguardSecure(Context context) {
        KeyguardManager km = context == null ? null : (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardSecure();
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /** A new id for one load or show of the given placement. */
    public static String generateSessionId(String id) {
        return id + "_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }

    /** Records now as the given event's time: (time of the previous record, or 0; now). */
    public static Pair<Long, Long> recordEventTimestamps(String name) {
        long now = System.currentTimeMillis();
        Long previous;
        synchronized (lastEventTimes) {
            previous = lastEventTimes.put(name, now);
        }
        return new Pair<>(previous == null ? 0L : previous, now);
    }

    public static String getAppLabel(Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    /** Adds the device's make, model, OS and screen facts to a request's parameters. */
    public static void fillDeviceInfo(Context context, Map map) {
        if (map == null) {
            return;
        }
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("os_version", Build.VERSION.RELEASE);
        map.put("sdk_int", Build.VERSION.SDK_INT);
        if (context != null) {
            map.put("package", context.getPackageName());
            map.put("screen_width", context.getResources().getDisplayMetrics().widthPixels);
            map.put("screen_height", context.getResources().getDisplayMetrics().heightPixels);
            map.put("network", getNetworkTypeName(context));
        }
    }

    /** The result code a JSON response carries ("code"), 0 when there is none or the text is not JSON. */
    public static int parseJsonIntValue(String json) {
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        try {
            return new JSONObject(json).optInt("code", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String hashConcat(String first, String second) {
        return String.valueOf((first == null ? "" : first).hashCode()) + (second == null ? "" : second).hashCode();
    }

    public static synchronized ExecutorService getSingleThreadExecutor() {
        if (singleThreadExecutor == null) {
            singleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        return singleThreadExecutor;
    }

    public static synchronized ExecutorService getFixedThreadExecutor() {
        if (fixedThreadExecutor == null) {
            fixedThreadExecutor = Executors.newFixedThreadPool(4);
        }
        return fixedThreadExecutor;
    }
}
