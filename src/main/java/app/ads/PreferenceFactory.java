/*
 * Hands out SharedPreferences objects by name. It builds a MultiProcessPreferences when
 * multi-process access is requested and the current process name contains a marker substring, and
 * a LocalPreferences otherwise. Each name is built once and kept in a static map, so later calls
 * return the same object whatever flag they pass. Sub-process detection runs once and its answer
 * is cached for the life of the process. When DebugFlags2 reports enabled, lookup time and the
 * detection result are logged.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceFactory {
    public final static PreferenceFactory instance = new PreferenceFactory();

    /**
     * Keyed by name only; the multiProc choice made on the first request for a name sticks for
     * every later request.
     */
    private final static HashMap<String, SharedPreferences> preferencesCache = new HashMap<>();

    private static Boolean cachedSubProcess;

    /**
     * Static entry point that always asks for multi-process handling.
     */
    public final static SharedPreferences getSharedPreferences(Context context, String prefName) {
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(prefName, Decryptor.decryptString(""));
        return instance.getPreferences(context, prefName, true);
    }

    private PreferenceFactory() {
    }

    public final SharedPreferences getPreferences(Context context, String prefName, boolean multiProc) {
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(prefName, Decryptor.decryptString(""));
        // Wall-clock timing around the lookup, reported only when DebugFlags2 is enabled.
        long startTime = System.currentTimeMillis();
        SharedPreferences sharedPreferences = getCachedPreferences(context, prefName, multiProc);
        if (DebugFlags2.isEnabled()) {
            long timeInMillis = System.currentTimeMillis() - startTime;
            Log.i(Decryptor.decryptString(""), Decryptor.decryptString("") + prefName + Decryptor.decryptString("") + timeInMillis);
        }
        return sharedPreferences;
    }

    private final SharedPreferences getCachedPreferences(Context context, String prefName, boolean multiProc) {
        // A present key with a null value throws rather than being rebuilt; the only put below
        // stores a newly created object, so cached values are non-null.
        if (preferencesCache.containsKey(prefName)) {
            SharedPreferences sharedPreferences = preferencesCache.get(prefName);
            if (sharedPreferences != null) {
                return sharedPreferences;
            }
            Intrinsics.throwNpe();
        }
        SharedPreferences prefs;
        // isSubProcess runs only when multiProc is true, so a single-process request never
        // triggers the process-name lookup.
        if (multiProc && isSubProcess(context)) {
            prefs = new MultiProcessPreferences(context, prefName);
        } else {
            prefs = new LocalPreferences(context, prefName);
        }
        preferencesCache.put(prefName, prefs);
        return prefs;
    }

    private final boolean isSubProcess(Context context) {
        // Computed once; an empty or unresolved process name counts as not a sub-process, and that
        // answer is cached as well.
        if (cachedSubProcess == null) {
            String processName = getProcessNameByPid(context, android.os.Process.myPid());
            Boolean subProcess;
            if (TextUtils.isEmpty(processName)) {
                subProcess = false;
            } else {
                if (processName == null) {
                    Intrinsics.throwNpe();
                }
                // True when indexOf finds the marker substring in the process name, searching from
                // index 0.
                subProcess = StringUtils.indexOf(processName, Decryptor.decryptString(""), 0, false, 6, null) >= 0;
            }
            cachedSubProcess = subProcess;
        }
        if (DebugFlags2.isEnabled()) {
            Log.i(Decryptor.decryptString(""), Decryptor.decryptString("") + cachedSubProcess);
        }
        Boolean bool = cachedSubProcess;
        if (bool != null) {
            return bool.booleanValue();
        }
        Intrinsics.throwNpe();
        return false;
    }

    private final String getProcessNameByPid(Context context, int pid) {
        ActivityManager manager = null;
        try {
            // Any failure getting the service, including a null result, leaves manager null and
            // makes the method return null.
            Object systemService = context.getSystemService(Decryptor.decryptString(""));
            if (systemService == null) {
                throw new MissingValueException(Decryptor.decryptString(""));
            }
            manager = (ActivityManager) systemService;
        } catch (Exception e) {
        }
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = null;
        try {
            processes = manager.getRunningAppProcesses();
        } catch (Exception e2) {
        }
        if (processes == null) {
            return null;
        }
        // Returns the name of the first entry whose pid matches; an empty string means the list
        // was read but held no match, which isSubProcess treats the same as null.
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid != pid) {
                continue;
            }
            return info.processName;
        }
        return "";
    }
}
