/*
 * Handles uncaught exceptions by reporting them through EventTracker and then chaining to the
 * handler that was the default when this instance was built. A background-thread crash whose stack
 * frames match one class-name pattern and none match a second is reported and absorbed, up to
 * maxRetries times per instance. Each absorbed crash blocks four ConsentKeys, and the first one
 * also registers activity callbacks that report resume and pause events. An OutOfMemoryError gets
 * an extra report with session and memory data, and buildCrashInfo supplies the shared device and
 * throwable fields.
 */
package app.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Looper;
import android.os.SystemClock;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static final Companion companion = new Companion(null);
    /**
     * Shared by all instances: how many matching background crashes one instance absorbs before
     * letting them through.
     */
    private static int maxRetries = 10;
    private final Context appContext;
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private final EventTracker reporter;
    /**
     * Number of crashes this instance has absorbed so far; it is also sent with each report and
     * set as the SessionTracker mode.
     */
    private int retryCount;

    public CrashReporter(Context context, EventTracker reporter) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(reporter, StringDecryptor.decryptString(""));
        this.reporter = reporter;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNull(applicationContext, StringDecryptor.decryptString(""));
        this.appContext = applicationContext;
        // The default handler is read once here, so a handler installed later is not chained to.
        // The null check makes construction fail when no default handler is set.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Intrinsics.checkNotNull(defaultUncaughtExceptionHandler, StringDecryptor.decryptString(""));
        this.defaultHandler = defaultUncaughtExceptionHandler;
    }

    /**
     * Static bridges let the anonymous lifecycle callbacks reach private members.
     */
    public static final EventTracker getReporter(CrashReporter crashReporter) {
        return crashReporter.reporter;
    }

    public static final Map buildActivityInfo(CrashReporter crashReporter, Activity activity, String action) {
        return crashReporter.buildActivityInfo(activity, action);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Intrinsics.checkNotNullParameter(thread, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(throwable, StringDecryptor.decryptString(""));
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNull(mainLooper, StringDecryptor.decryptString(""));
        Thread mainThread = mainLooper.getThread();
        long threadId = thread.getId();
        Intrinsics.checkNotNull(mainThread, StringDecryptor.decryptString(""));
        // Only throwables on a thread other than the main one that are not OutOfMemoryError can be
        // absorbed. Main-thread crashes and out-of-memory errors always reach the default handler.
        if (threadId != mainThread.getId() && !Checks.areClassesEqual(throwable.getClass(), OutOfMemoryError.class)) {
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            boolean isSdkThread = false;
            boolean isParentThread = false;
            // Every frame is scanned. Any frame matching the first pattern sets isSdkThread;
            // because of the else, a frame counts for the second pattern only when it did not
            // match the first.
            for (StackTraceElement it : stackTrace) {
                Intrinsics.checkNotNull(it, StringDecryptor.decryptString(""));
                String className = it.getClassName();
                Intrinsics.checkNotNull(className, StringDecryptor.decryptString(""));
                if (StringUtils.contains(className, StringDecryptor.decryptString(""), false, 2, (Object) null)) {
                    isSdkThread = true;
                } else if (StringUtils.contains(className, StringDecryptor.decryptString(""), false, 2, (Object) null)) {
                    isParentThread = true;
                }
            }
            if (isSdkThread && !isParentThread) {
                // Example with maxRetries at 10: the first ten matching crashes raise retryCount
                // from 1 to 10 and return here. The eleventh sees 10, is reported with the flag
                // false, and falls through to the generic report and the default handler.
                if (this.retryCount < maxRetries) {
                    this.retryCount++;
                    // Blocks the ad network keys on every absorbed crash, but adds the lifecycle
                    // callbacks only once.
                    registerLifecycleCallbacks();
                    SessionTracker.INSTANCE.setMode(this.retryCount);
                    Map crashInfo = buildCrashInfo(thread, throwable);
                    crashInfo.put(StringDecryptor.decryptString(""), SessionTracker.INSTANCE.getSessionKey());
                    crashInfo.put(StringDecryptor.decryptString(""), Integer.valueOf(this.retryCount));
                    crashInfo.put(StringDecryptor.decryptString(""), Boolean.valueOf(true));
                    this.reporter.trackError(StringDecryptor.decryptString(""), crashInfo);
                    // The crash is swallowed here instead of being passed to the default handler
                    return;
                }
                // Past the limit, the crash gets this flagged report and then the generic report
                // below as well, so two events are tracked for it.
                Map crashInfo2 = buildCrashInfo(thread, throwable);
                crashInfo2.put(StringDecryptor.decryptString(""), SessionTracker.INSTANCE.getSessionKey());
                crashInfo2.put(StringDecryptor.decryptString(""), Integer.valueOf(this.retryCount));
                crashInfo2.put(StringDecryptor.decryptString(""), Boolean.valueOf(false));
                this.reporter.trackError(StringDecryptor.decryptString(""), crashInfo2);
            }
        } else if (Checks.areClassesEqual(throwable.getClass(), OutOfMemoryError.class)) {
            reportOutOfMemory(thread, throwable);
        }
        // Reached by every path that does not return above: non-matching background crashes,
        // main-thread crashes and out-of-memory errors. The default handler then takes over, which
        // on Android normally ends the process.
        this.reporter.trackError(StringDecryptor.decryptString(""), buildCrashInfo(thread, throwable));
        this.defaultHandler.uncaughtException(thread, throwable);
    }

    /**
     * Collects the manufacturer, model, OS release, throwable class name, thread name, full
     * printed stack trace and the process's elapsed CPU time in milliseconds, under keys from
     * StringDecryptor. Callers add their own fields to the returned mutable map.
     */
    private final Map<String, Object> buildCrashInfo(Thread thread, Throwable throwable) {
        Map<String, Object> info = new HashMap<>();
        String decryptString = StringDecryptor.decryptString("");
        String str = Build.MANUFACTURER;
        Intrinsics.checkNotNull(str, StringDecryptor.decryptString(""));
        info.put(decryptString, str);
        String decryptString2 = StringDecryptor.decryptString("");
        String str2 = Build.MODEL;
        Intrinsics.checkNotNull(str2, StringDecryptor.decryptString(""));
        info.put(decryptString2, str2);
        String decryptString3 = StringDecryptor.decryptString("");
        String str3 = Build.VERSION.RELEASE;
        Intrinsics.checkNotNull(str3, StringDecryptor.decryptString(""));
        info.put(decryptString3, str3);
        String decryptString4 = StringDecryptor.decryptString("");
        String name = throwable.getClass().getName();
        Intrinsics.checkNotNull(name, StringDecryptor.decryptString(""));
        info.put(decryptString4, name);
        String decryptString5 = StringDecryptor.decryptString("");
        String name2 = thread.getName();
        Intrinsics.checkNotNull(name2, StringDecryptor.decryptString(""));
        info.put(decryptString5, name2);
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter((Writer) sw));
        String decryptString6 = StringDecryptor.decryptString("");
        String stringWriter = sw.toString();
        Intrinsics.checkNotNull(stringWriter, StringDecryptor.decryptString(""));
        info.put(decryptString6, stringWriter);
        info.put(StringDecryptor.decryptString(""), Long.valueOf(android.os.Process.getElapsedCpuTime()));
        return info;
    }

    /**
     * Builds the lifecycle report: activity class name, session key, current retryCount and the
     * action string passed by the callback.
     */
    private final Map<String, Object> buildActivityInfo(Activity activity, String action) {
        Map<String, Object> info = new HashMap<>();
        String decryptString = StringDecryptor.decryptString("");
        String name = activity.getClass().getName();
        Intrinsics.checkNotNull(name, StringDecryptor.decryptString(""));
        info.put(decryptString, name);
        info.put(StringDecryptor.decryptString(""), SessionTracker.INSTANCE.getSessionKey());
        info.put(StringDecryptor.decryptString(""), Integer.valueOf(this.retryCount));
        info.put(StringDecryptor.decryptString(""), action);
        return info;
    }

    private final void registerLifecycleCallbacks() {
        ConsentKeys.am.block();
        ConsentKeys.mp.block();
        ConsentKeys.alv.block();
        ConsentKeys.ADMOB.block();
        // The null check stops a second registration on later retries. If the application context
        // is not an Application, no callbacks are registered.
        if (this.lifecycleCallbacks == null && (this.appContext instanceof Application)) {
            this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                }

                // Only resume and pause are reported; the other callbacks just check that the
                // activity argument is not null.
                @Override
                public void onActivityResumed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                    CrashReporter.getReporter(CrashReporter.this).trackError(StringDecryptor.decryptString(""), CrashReporter.buildActivityInfo(CrashReporter.this, activity, StringDecryptor.decryptString("")));
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                    CrashReporter.getReporter(CrashReporter.this).trackError(StringDecryptor.decryptString(""), CrashReporter.buildActivityInfo(CrashReporter.this, activity, StringDecryptor.decryptString("")));
                }
            };
            ((Application) this.appContext).registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
    }

    private final void reportOutOfMemory(Thread thread, Throwable throwable) {
        Map crashInfo = buildCrashInfo(thread, throwable);
        int sessionState = SessionTracker.INSTANCE.getMode();
        crashInfo.put(StringDecryptor.decryptString(""), Integer.valueOf(sessionState));
        long startTime = SessionTracker.INSTANCE.getLastStartTime();
        // Milliseconds since SessionTracker's last start time, or -1 when that time is 0 or less.
        // For example, a start at 1,000 ms and a crash at 61,000 ms elapsed gives 60,000.
        long duration = startTime > 0 ? SystemClock.elapsedRealtime() - startTime : -1;
        crashInfo.put(StringDecryptor.decryptString(""), Long.valueOf(duration));
        int pid = android.os.Process.myPid();
        Object systemService = this.appContext.getSystemService(StringDecryptor.decryptString(""));
        // A null service throws here, before the memory lookup and before the report is tracked.
        if (systemService == null) {
            throw new MissingValueException(StringDecryptor.decryptString(""));
        }
        ActivityManager am = (ActivityManager) systemService;
        if (am != null) {
            Debug.MemoryInfo[] processMemoryInfo = am.getProcessMemoryInfo(new int[]{pid});
            // getTotalPss is in kilobytes. It is added only when the system returned memory info
            // for this process id.
            if (processMemoryInfo.length > 0) {
                Debug.MemoryInfo memoryInfo = processMemoryInfo[0];
                Intrinsics.checkNotNull(memoryInfo, StringDecryptor.decryptString(""));
                int pss = memoryInfo.getTotalPss();
                crashInfo.put(StringDecryptor.decryptString(""), Integer.valueOf(pss));
            }
        }
        this.reporter.trackError(StringDecryptor.decryptString(""), crashInfo);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
