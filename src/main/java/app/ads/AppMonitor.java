/*
 * Tracks how long the current process has run and reports figures saved by the previous run. init
 * stores the context, event sink and counter in static fields, opens a PrefStore and calls
 * startMonitoring, which does its work once per process because of the started flag.
 * startMonitoring reads the heartbeat time that HeartbeatTask refreshes every second. If that time
 * is more than 15 seconds old, the saved figures are sent through reportStats and reset by
 * saveTimes; otherwise startTime is restored from prefs. It then starts HeartbeatTask and
 * UsageTask, which reach the same PrefStore through getPrefs and keyFor, so init must run before
 * either thread.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("StaticFieldLeak")
public final class AppMonitor {
    private static String processName;
    /**
     * Set from the elapsed-realtime clock when the class loads; startMonitoring may replace it
     * with a stored value, and UsageTask measures uptime from it.
     */
    private static long startTime = SystemClock.elapsedRealtime();
    private static int pid = android.os.Process.myPid();
    private static EventSink2 reporter;
    private static DailyCounter deviceInfo;
    private static Context appContext;
    /**
     * Null until init runs; every read path here throws or skips while it is null.
     */
    private static PrefStore prefs;
    /**
     * Static, so a second init call still overwrites the other fields but does not start more
     * threads.
     */
    private static boolean started;

    public static final AppMonitor instance = new AppMonitor();

    private AppMonitor() {
    }

    // Accessors used by the background tasks.
    public static final PrefStore getPrefs(AppMonitor monitor) {
        return prefs;
    }

    public static final String keyFor(AppMonitor monitor, String prefix, String name) {
        return monitor.formatKey(prefix, name);
    }

    public final long getStartTime() {
        return startTime;
    }

    public final String getProcessName() {
        return processName;
    }

    /**
     * The three arguments are stored before startMonitoring runs because reportStats dereferences
     * them all.
     */
    public final void init(Context context, EventSink2 reporter, DailyCounter deviceInfo) {
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(reporter, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(deviceInfo, Decryptor.decryptString(""));
        // May be null when the process list cannot be read or holds no entry for this pid.
        AppMonitor.processName = findProcessName(context);
        AppMonitor.reporter = reporter;
        AppMonitor.deviceInfo = deviceInfo;
        appContext = context;
        prefs = new PrefStore(context, Decryptor.decryptString(""));
        startMonitoring();
    }

    /**
     * Applies a fixed format pattern to the prefix and process name, so each process keeps its own
     * set of keys.
     */
    private final String formatKey(String str, String str2) {
        String format = String.format(Decryptor.decryptString(""), Arrays.copyOf(new Object[]{str, str2}, 2));
        Intrinsics.checkNotNull(format, Decryptor.decryptString(""));
        return format;
    }

    /**
     * Sends one event describing the earlier run: four stored longs, the SDK level, whether a
     * permission is granted and the DailyCounter count, all as strings.
     */
    private final void reportStats(String str) {
        PrefStore prefStore = prefs;
        if (prefStore == null) {
            Intrinsics.throwNpe();
        }
        // A stored 0 (or an absent key, which reads as 0) means there is nothing to report, so no
        // event is sent.
        if (prefStore.getLong(formatKey(Decryptor.decryptString(""), str)) == 0) {
            return;
        }
        Map hashMap = new HashMap();
        String decryptString = Decryptor.decryptString("");
        StringBuilder stringBuilder = new StringBuilder();
        PrefStore p2 = prefs;
        if (p2 == null) {
            Intrinsics.throwNpe();
        }
        stringBuilder.append(String.valueOf(p2.getLong(formatKey(Decryptor.decryptString(""), str))));
        stringBuilder.append("");
        hashMap.put(decryptString, stringBuilder.toString());
        decryptString = Decryptor.decryptString("");
        stringBuilder = new StringBuilder();
        p2 = prefs;
        if (p2 == null) {
            Intrinsics.throwNpe();
        }
        stringBuilder.append(String.valueOf(p2.getLong(formatKey(Decryptor.decryptString(""), str))));
        stringBuilder.append("");
        hashMap.put(decryptString, stringBuilder.toString());
        decryptString = Decryptor.decryptString("");
        stringBuilder = new StringBuilder();
        p2 = prefs;
        if (p2 == null) {
            Intrinsics.throwNpe();
        }
        stringBuilder.append(String.valueOf(p2.getLong(formatKey(Decryptor.decryptString(""), str))));
        stringBuilder.append("");
        hashMap.put(decryptString, stringBuilder.toString());
        decryptString = Decryptor.decryptString("");
        stringBuilder = new StringBuilder();
        p2 = prefs;
        if (p2 == null) {
            Intrinsics.throwNpe();
        }
        stringBuilder.append(String.valueOf(p2.getLong(formatKey(Decryptor.decryptString(""), str))));
        stringBuilder.append("");
        hashMap.put(decryptString, stringBuilder.toString());
        hashMap.put(Decryptor.decryptString(""), "" + String.valueOf(Build.VERSION.SDK_INT));
        Context context = appContext;
        if (context == null) {
            Intrinsics.throwNpe();
        }
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so the
        // flag is true only in that case.
        boolean z = ContextCompat.checkSelfPermission(context, Decryptor.decryptString("")) == 0;
        hashMap.put(Decryptor.decryptString(""), "" + String.valueOf(z));
        String decryptString2 = Decryptor.decryptString("");
        StringBuilder stringBuilder2 = new StringBuilder();
        DailyCounter counter = deviceInfo;
        if (counter == null) {
            Intrinsics.throwNpe();
        }
        stringBuilder2.append(String.valueOf(counter.getCount()));
        stringBuilder2.append("");
        hashMap.put(decryptString2, stringBuilder2.toString());
        EventSink2 eventSink = reporter;
        if (eventSink == null) {
            Intrinsics.throwNpe();
        }
        eventSink.logEvent(Decryptor.decryptString(""), hashMap);
    }

    /**
     * Resets the per-process keys for a new run: the current startTime under one key and 0 under
     * three others; each write is skipped while prefs is null.
     */
    private final void saveTimes(String str) {
        PrefStore prefStore = prefs;
        if (prefStore != null) {
            prefStore.putLong(formatKey(Decryptor.decryptString(""), str), startTime);
        }
        prefStore = prefs;
        if (prefStore != null) {
            prefStore.putLong(formatKey(Decryptor.decryptString(""), str), (long) 0);
        }
        prefStore = prefs;
        if (prefStore != null) {
            prefStore.putLong(formatKey(Decryptor.decryptString(""), str), (long) 0);
        }
        prefStore = prefs;
        if (prefStore != null) {
            prefStore.putLong(formatKey(Decryptor.decryptString(""), str), (long) 0);
        }
    }

    private final void startMonitoring() {
        if (started) {
            return;
        }
        started = true;
        PrefStore p = prefs;
        if (p == null) {
            Intrinsics.throwNpe();
        }
        // Defaults to 0 when no heartbeat has been written, which makes the gap the whole
        // wall-clock time, so the first launch always takes the reporting branch.
        long deltaTime = p.getLong(Decryptor.decryptString(""), 0L);
        Log.i(Decryptor.decryptString(""), Decryptor.decryptString("") + (System.currentTimeMillis() - deltaTime));
        // Example: heartbeat stored at 1,000,000 ms, now 1,020,000 ms; the gap of 20,000 exceeds
        // 15,000, so the earlier process counts as ended. With a gap of 10,000 the run continues
        // instead.
        if (System.currentTimeMillis() - deltaTime > 15000) {
            reportStats(processName);
            saveTimes(processName);
        } else {
            p = prefs;
            if (p == null) {
                Intrinsics.throwNpe();
            }
            // Keeps uptime counting from the earlier start, falling back to the current startTime
            // when no value is stored.
            AppMonitor.startTime = p.getLong(formatKey(Decryptor.decryptString(""), processName), getStartTime());
        }

        try {
            // A failure here is logged as an event with one fixed key and value, then printed;
            // UsageTask below is started outside the try, so its failure propagates.
            new Thread((Runnable) HeartbeatTask.instance).start();
        } catch (Exception e) {
            EventSink2 eventSink = reporter;
            if (eventSink != null) {
                String eventName = Decryptor.decryptString("");
                Map hashMap = new HashMap();
                hashMap.put(Decryptor.decryptString(""), Decryptor.decryptString(""));
                eventSink.logEvent(eventName, hashMap);
            }
            e.printStackTrace();
        }
        new Thread((Runnable) UsageTask.instance).start();
    }

    /**
     * Returns null when the system service is missing, the process list cannot be read or no entry
     * has this pid with a non-empty name.
     */
    public final String findProcessName(Context context) {
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        ActivityManager manager = (ActivityManager) context.getSystemService(Decryptor.decryptString(""));
        if (manager == null) {
            return null;
        }
        List list = (List) null;
        try {
            list = manager.getRunningAppProcesses();
        } catch (Exception ignored) {
        }

        if (list == null) {
            return null;
        }
        for (Object process : list) {
            if (process == null) {
                // A null entry in the list ends the search with an exception instead of being
                // skipped.
                throw new MissingValueException(Decryptor.decryptString(""));
            }
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) process;
            if (runningAppProcessInfo.pid == android.os.Process.myPid() && !TextUtils.isEmpty(runningAppProcessInfo.processName)) {
                String str = runningAppProcessInfo.processName;
                Intrinsics.checkNotNull(str, Decryptor.decryptString(""));
                // Searches from index 0, so the first occurrence of the separator decides the
                // split.
                int indexOf = StringUtils.indexOf((CharSequence) str, Decryptor.decryptString(""), 0, false, 6, null);
                String str2;
                if (indexOf >= 0) {
                    str = runningAppProcessInfo.processName;
                    Intrinsics.checkNotNull(str, Decryptor.decryptString(""));
                    if (str == null) {
                        throw new MissingValueException(Decryptor.decryptString(""));
                    }
                    // Example: if the separator is found at index 7, the text from index 8 to the
                    // end is returned.
                    str2 = str.substring(indexOf + 1);
                    Intrinsics.checkNotNull(str2, Decryptor.decryptString(""));
                } else {
                    // A name without the separator maps to one fixed string.
                    str2 = Decryptor.decryptString("");
                }
                return str2;
            }
        }

        return null;
    }
}
