/*
 * Finds the current process's name by matching android.os.Process.myPid against the running app
 * processes reported by the ActivityManager system service. It also derives a short form of that
 * name. Each failure path returns the same StringDecryptor fallback value: a null context, a
 * missing service, a null list or no matching pid.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public class ProcessNames {
    @NonNull
    public static String getCurrentProcessName(final Context context) {
        if (context == null) {
            return StringDecryptor.decryptString("");
        }
        final ActivityManager activityManager = (ActivityManager)context.getSystemService(StringDecryptor.decryptString(""));
        if (activityManager == null) {
            return StringDecryptor.decryptString("");
        }
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return StringDecryptor.decryptString("");
        }
        final int pid = android.os.Process.myPid();
        for (final ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == pid) {
                // String.valueOf turns a null processName into the text "null".
                return String.valueOf(processInfo.processName);
            }
        }
        return StringDecryptor.decryptString("");
    }
    
    /**
     * Needs a non-null context, since the package-name comparison below calls it directly.
     */
    public static String getProcessShortName(final Context context) {
        final String currentProcessName = getCurrentProcessName(context);
        // When this check passes, the text after the first ':' is returned; for example,
        // "pkg:remote" gives "remote". A name without ':' makes indexOf return -1, so the whole
        // name comes back.
        if (currentProcessName.contains(StringDecryptor.decryptString(""))) {
            // 58 is ':', the separator before a secondary process suffix
            return currentProcessName.substring(currentProcessName.indexOf(58) + 1);
        }
        // The main process, whose name equals the package name, maps to the fallback value.
        if (currentProcessName.equals(context.getPackageName())) {
            return StringDecryptor.decryptString("");
        }
        return currentProcessName;
    }
}
