/*
 * Keeps process-wide static state that init fills in: the process name, an event sink, a PrefStore
 * and a DailyCounter. It then starts sampling once. Counters are stored under keys made from a
 * category plus the process name. When sampling starts, the counters left by the previous run are
 * sent as one event and then reset, and a background thread running SamplingTask keeps updating
 * them. startTime is taken at class load and is the base for all uptime values.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"StaticFieldLeak"})
public final class ProcessReporter {
    public static final ProcessReporter INSTANCE = new ProcessReporter();
    // Set when the class loads, in elapsedRealtime milliseconds; recordTimes saves it and
    // SamplingTask subtracts it to get uptime.
    private static long startTime = SystemClock.elapsedRealtime();
    private static String processName;
    private static int pid = android.os.Process.myPid();
    private static EventSink2 reportSink;
    private static Context appContext;
    private static PrefStore statsStore;
    private static DailyCounter sessionInfo;
    // Makes the report, reset and thread start happen once per process, even if init runs again.
    private static boolean started;

    private ProcessReporter() {
    }

    // A static accessor that SamplingTask uses to reach the store; the reporter argument is not
    // read.
    public static final PrefStore getStatsStore(ProcessReporter reporter) {
        return statsStore;
    }

    public static final String buildKey(ProcessReporter reporter, String category, String processName) {
        return reporter.formatKey(category, processName);
    }

    public final long getStartTime() {
        return startTime;
    }

    public final String getProcessName() {
        return processName;
    }

    // The fields are assigned before startSampling, which reads statsStore, sessionInfo and
    // appContext.
    public final void init(Context context, EventSink2 eventSink, DailyCounter counter) {
        Intrinsics.checkNotNullParameter(context, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(eventSink, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(counter, StringCipher.decryptString(""));
        processName = getCurrentProcessName(context);
        reportSink = eventSink;
        appContext = context;
        statsStore = new PrefStore(context, StringCipher.decryptString(""));
        sessionInfo = counter;
        startSampling();
    }

    // Built with the default locale. The same category and process name always give the same key,
    // so each process has its own counters.
    private final String formatKey(String category, String processName) {
        String pattern = StringCipher.decryptString("");
        Object[] varArgs = new Object[]{category, processName};
        String key = (String) String.format(pattern, Arrays.copyOf(varArgs, varArgs.length));
        Intrinsics.checkNotNullExpressionValue(key, StringCipher.decryptString(""));
        return key;
    }

    private final void reportCounts(String processName) {
        if (statsStore == null) {
            Intrinsics.throwNpe();
        }
        long count = statsStore.getLong(formatKey(StringCipher.decryptString(""), processName));
        // A zero first counter means nothing was recorded since the last reset, so no event is
        // sent.
        if (count == 0) {
            return;
        }
        HashMap event = new HashMap();
        event.put(StringCipher.decryptString(""), "" + statsStore.getLong(formatKey(StringCipher.decryptString(""), processName)));
        event.put(StringCipher.decryptString(""), "" + statsStore.getLong(formatKey(StringCipher.decryptString(""), processName)));
        event.put(StringCipher.decryptString(""), "" + statsStore.getLong(formatKey(StringCipher.decryptString(""), processName)));
        event.put(StringCipher.decryptString(""), "" + statsStore.getLong(formatKey(StringCipher.decryptString(""), processName)));
        event.put(StringCipher.decryptString(""), "" + android.os.Build.VERSION.SDK_INT);
        event.put(StringCipher.decryptString(""), "" +sessionInfo.getCount());
        if (appContext == null) {
            Intrinsics.throwNpe();
        }
        int result = ContextCompat.checkSelfPermission(appContext, StringCipher.decryptString(""));
        int granted = PackageManager.PERMISSION_GRANTED;
        // Sent as the string "true" or "false".
        boolean permission = result == granted;
        event.put(StringCipher.decryptString(""), "" + permission);
        if (reportSink != null) {
            reportSink.logEvent(StringCipher.decryptString(""), (Map) event);
        }
    }

    private final void recordTimes(String processName) {
        // Runs after reportCounts, so the previous run's values are reported before this writes
        // the new start time and sets three counters to zero.
        if (statsStore != null) {
            statsStore.putLong(formatKey(StringCipher.decryptString(""), processName), startTime);
        }
        if (statsStore != null) {
            statsStore.putLong(formatKey(StringCipher.decryptString(""), processName), 0);
        }
        if (statsStore != null) {
            statsStore.putLong(formatKey(StringCipher.decryptString(""), processName), 0);
        }
        if (statsStore != null) {
            statsStore.putLong(formatKey(StringCipher.decryptString(""), processName), 0);
        }
    }

    private final void startSampling() {
        if (started) {
            return;
        }
        started = true;
        reportCounts(processName);
        recordTimes(processName);

        try {
            // The thread runs the shared SamplingTask, which loops forever.
            Thread thread = new Thread((Runnable) SamplingTask.INSTANCE);
            thread.start();
        } catch (Exception e) {
            if (reportSink != null) {
                String key = StringCipher.decryptString("");
                HashMap event = new HashMap();
                event.put(StringCipher.decryptString(""), StringCipher.decryptString(""));
                reportSink.logEvent(key, (Map) event);
            }

            e.printStackTrace();
        }
    }

    // Finds the running process entry whose pid matches this process and has a non-empty name.
    // Returns the text that starts one character after the first match of the marker, or a fixed
    // string if there is no match. Returns null when the service, the list or a matching entry is
    // missing.
    public final String getCurrentProcessName(Context context) {
        Intrinsics.checkNotNullParameter(context, StringCipher.decryptString(""));
        ActivityManager manager = (ActivityManager) context.getSystemService(StringCipher.decryptString(""));
        if (manager == null) {
            return null;
        }
        List processes = null;
        try {
            // Exceptions from the lookup are swallowed and treated as an empty result.
            processes = manager.getRunningAppProcesses();
        } catch (Exception e) {
        }
        if (processes == null) {
            return null;
        }
        Iterator iterator = processes.iterator();
        ActivityManager.RunningAppProcessInfo process;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            Object next = iterator.next();
            if (next == null) {
                throw new MissingValueException(StringCipher.decryptString(""));
            }
            process = (ActivityManager.RunningAppProcessInfo) next;
        } while (process.pid != android.os.Process.myPid() || TextUtils.isEmpty(process.processName));
        String processName = process.processName;
        Intrinsics.checkNotNullExpressionValue(processName, StringCipher.decryptString(""));
        int idx = StringUtils.indexOf((CharSequence) processName, StringCipher.decryptString(""), 0, false, 6, null);
        if (idx >= 0) {
            processName = process.processName;
            Intrinsics.checkNotNullExpressionValue(processName, StringCipher.decryptString(""));
            // Skips exactly one character from where the match starts; a match at index 3 keeps
            // the text from index 4 on.
            idx++;
            if (processName == null) {
                throw new MissingValueException(StringCipher.decryptString(""));
            }
            processName = processName.substring(idx);
            Intrinsics.checkNotNullExpressionValue(processName, StringCipher.decryptString(""));
        } else {
            processName = StringCipher.decryptString("");
        }
        return processName;
    }
}
