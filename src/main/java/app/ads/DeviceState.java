/*
 * Static helpers that read device state from Android system services: keyguard lock and security,
 * screen and interactive power state, charging status, and the current process name. Each service
 * name comes from StringCipher at call time. Most helpers turn a missing service, an old platform
 * or an exception into false. The process-name helpers return null when no answer is found.
 */
package app.ads;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;

import java.util.List;

public class DeviceState {

    public static boolean isKeyguardLocked(final Context context) {
        try {
            KeyguardManager km = (KeyguardManager) context.getSystemService(StringCipher.decryptString(""));
            // Below Jelly Bean this always reports false. A null service makes isKeyguardLocked
            // throw, which the catch turns into false as well.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? km.isKeyguardLocked() : false;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean isKeyguardSecure(final Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(StringCipher.decryptString(""));
        // Unlike isKeyguardLocked there is no try block here. The null check and the API-level
        // check alone decide whether false is returned.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && km != null ? km.isKeyguardSecure() : false;
    }

    public static boolean isScreenOn(final Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(StringCipher.decryptString(""));
        return pm != null ? pm.isScreenOn() : false;
    }

    // Invokes a PowerManager method by reflection; any failure counts as false.
    public static boolean isPowerInteractive(final Context context) {
        boolean result = false;
        try {
            PowerManager pm = (PowerManager) context.getSystemService(StringCipher.decryptString(""));
            // A null service or a null return value makes invoke or the unboxing throw. The catch
            // then leaves result at its initial false.
            result = (Boolean) PowerManager.class.getMethod(StringCipher.decryptString("")).invoke(pm);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static boolean isViewShown(final View view) {
        return view != null ? view.isShown() : false;
    }

    public static boolean isCharging(final Context context) {
        boolean result = false;
        try {
            IntentFilter intentFilter = new IntentFilter(StringCipher.decryptString(""));
            // With a null receiver, registerReceiver registers nothing and only returns the
            // current sticky intent that matches the filter, or null.
            Intent intent = context.getApplicationContext().registerReceiver(null, intentFilter);
            if (intent != null) {
                // A missing extra yields -1, so the result stays false.
                int status = intent.getIntExtra(StringCipher.decryptString(""), -1);
                // True only for status 5 or 2. Every other value, including -1, gives false.
                result = status == 5 ||
                        status == 2;
            }
        } catch (RuntimeException ignored) {
        }
        return result;
    }

    public static String getCurrentProcessName(final Context context) {
        // Finds the running-process entry whose pid matches this process. Null is returned when
        // the list is null or no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(StringCipher.decryptString(""));
        List<ActivityManager.RunningAppProcessInfo> processInfo = manager.getRunningAppProcesses();
        if (processInfo == null)
            return null;
        for (ActivityManager.RunningAppProcessInfo processInfoEntry : processInfo) {
            if (processInfoEntry.pid == pid) {
                return processInfoEntry.processName;
            }
        }
        return null;
    }

    public static String classifyName(String processName) {
        if (processName == null) return null;
        // A null name gives null. Any other name maps to one of two fixed labels, depending on
        // whether it contains a marker string.
        if (processName.contains(StringCipher.decryptString("")))
            return StringCipher.decryptString("");
        return StringCipher.decryptString("");
    }

    public static final DeviceState INSTANCE = new DeviceState();
}
