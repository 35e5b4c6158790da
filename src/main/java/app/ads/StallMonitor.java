/*
 * Watches for stalls that the StallTracker reports and turns the qualifying ones into event
 * reports. A single instance is created when the class loads. init hands it to StallTracker as the
 * TraceSink, together with a config that points at a per-app report directory. Captured stacks
 * arrive through recordStack and are checked on the IO pool. Each scope has its own threshold; a
 * stall that reaches it becomes a report map, which is printed in debug mode and then passed to
 * the event sink, up to a fixed count. A main-thread idle timer stops tracking when resetIdleTimer
 * is not called in time, and resumeMonitoring restarts it.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import pro.health.steptracker.pedometer.free.R;

public final class StallMonitor implements TraceSink {
    /**
     * Null until the first init call; isInitialized reports on this field alone, so it gates the
     * idle timer and resume.
     */
    private static StallTracker.StallConfig stallConfig;
    /**
     * Static and shared. Its getEvents list supplies the package substrings that mark frames as
     * app code, and logEvent receives each report.
     */
    private static EventSink2 sink;
    private static final String tag;
    private static final String errorTag;
    private static final String traceTag;
    private static final String reportTag;
    private static String configTag;
    private static String deviceKey;
    private static String reportKey;
    private static String contextKey;
    private static String stallTypeKey;
    private static String thresholdKey;
    private static String stackKey;
    private static String timestampKey;
    private static String topClassKey;
    private static String topLineKey;
    private static String callerClassKey;
    private static String callerLineKey;
    private static String appNameKey;
    public static final Provider provider;
    /**
     * Second-tier package substrings used by matchesWildcard when no sink package matches. The
     * subclass makes contains and remove return false for non-String arguments.
     */
    private static final HashSet<String> wildcardPackages;
    private static int maxEntries;
    private static double traceThreshold;
    private static double freezeThreshold;
    private static double rootThreshold;
    private static double apiThreshold;
    private static long idleDelay;
    private static long maxReports;
    /**
     * Holder for the double-checked creation below; singleton keeps the result, and getInstance
     * returns singleton.
     */
    private static StallMonitor instance;
    private static final StallMonitor singleton;
    /**
     * Counts every dispatched report, including those past the cap, and is never reset in this
     * class.
     */
    private int reportCount;
    /**
     * True between a start or resume and the next stop; it keeps stop and resume from running
     * twice.
     */
    private boolean running;
    private Context appContext;
    /**
     * Bound to the main looper and used only to schedule timeoutTask.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Map<String, Object>> reports = new ArrayList<>();
    /**
     * Cancels any queued copy of itself and then stops tracking. It is posted by resetIdleTimer,
     * so it fires only after idleDelay passes with no reset.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            StallMonitor.getHandler(StallMonitor.this).removeCallbacks(this);
            StallMonitor.stopMonitoring(StallMonitor.this);
        }
    };

    static {
        // Defaults: at most 100 reports are sent; API stalls are reported from 500, ROOT stalls
        // from 2000 and FREEZE stalls from 5000; the full stack is traced above 2000; the idle
        // stop comes after 10000 ms.
        maxReports = 100L;
        traceThreshold = 2000.0d;
        freezeThreshold = 5000.0d;
        maxEntries = 100;
        apiThreshold = 500.0d;
        idleDelay = 10000L;
        rootThreshold = 2000.0d;
        tag = StringCipher.decryptString("");
        errorTag = StringCipher.decryptString("");
        traceTag = StringCipher.decryptString("");
        reportTag = StringCipher.decryptString("");
        configTag = StringCipher.decryptString("");
        deviceKey = StringCipher.decryptString("");
        reportKey = StringCipher.decryptString("");
        contextKey = StringCipher.decryptString("");
        stallTypeKey = StringCipher.decryptString("");
        thresholdKey = StringCipher.decryptString("");
        stackKey = StringCipher.decryptString("");
        timestampKey = StringCipher.decryptString("");
        topClassKey = StringCipher.decryptString("");
        topLineKey = StringCipher.decryptString("");
        callerClassKey = StringCipher.decryptString("");
        callerLineKey = StringCipher.decryptString("");
        appNameKey = StringCipher.decryptString("");
        provider = new Provider(null);
        wildcardPackages = new HashSet<String>() {
            @Override
            public final boolean contains(Object obj) {
                if (obj instanceof String) {
                    return contains((String) obj);
                }
                return false;
            }

            public boolean contains(String key) {
                return super.contains(key);
            }

            // size() calls this and this calls super.size(), so the two overrides do not recurse
            // into each other.
            public int getSize() {
                return super.size();
            }

            @Override
            public final boolean remove(Object obj) {
                if (obj instanceof String) {
                    return remove((String) obj);
                }
                return false;
            }

            public boolean remove(String key) {
                return super.remove(key);
            }

            @Override
            public final int size() {
                return getSize();
            }
        };
        maxEntries = 100;
        traceThreshold = 2000.0d;
        freezeThreshold = 5000.0d;
        rootThreshold = 2000.0d;
        apiThreshold = 500.0d;
        idleDelay = 10000L;
        maxReports = 100L;
        configTag = StringCipher.decryptString("");
        deviceKey = StringCipher.decryptString("");
        reportKey = StringCipher.decryptString("");
        contextKey = StringCipher.decryptString("");
        stallTypeKey = StringCipher.decryptString("");
        thresholdKey = StringCipher.decryptString("");
        stackKey = StringCipher.decryptString("");
        timestampKey = StringCipher.decryptString("");
        topClassKey = StringCipher.decryptString("");
        topLineKey = StringCipher.decryptString("");
        callerClassKey = StringCipher.decryptString("");
        callerLineKey = StringCipher.decryptString("");
        appNameKey = StringCipher.decryptString("");
        // Create the shared instance under the provider's lock (double-checked).
        StallMonitor stallMonitor = instance;
        if (stallMonitor == null) {
            synchronized (provider) {
                stallMonitor = instance;
                if (stallMonitor == null) {
                    stallMonitor = new StallMonitor();
                    instance = stallMonitor;
                }
            }
        }
        // getInstance returns this value, so each caller gets the same object, created during
        // class initialisation.
        singleton = stallMonitor;
    }

    private StallMonitor() {
    }

    public static final class Provider {
        private Provider() {
        }

        public Provider(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Same object as StallMonitor.getInstance().
         */
        public final StallMonitor getMonitor() {
            return StallMonitor.getInstance();
        }

        /**
         * Builds a device identifier from manufacturer, model, SDK level and build host. Each part
         * except the SDK level is first passed through its own regex replacement, then the parts
         * are joined with hyphens and lowercased. For example, cleaned parts "Maker", "Phone", 30
         * and "host" give "maker-phone-30-host".
         */
        public final String getDeviceKey() {
            String host = Build.HOST;
            Intrinsics.checkNotNull((Object) host, StringCipher.decryptString(""));
            CharSequence hostSequence = host;
            String hostPattern = StringCipher.decryptString("");
            String cleanHost = new Regex(hostPattern).replace(hostSequence, StringCipher.decryptString(""));
            String manufacturer = Build.MANUFACTURER;
            Intrinsics.checkNotNull((Object) manufacturer, StringCipher.decryptString(""));
            CharSequence manufacturerSequence = manufacturer;
            String manufacturerPattern = StringCipher.decryptString("");
            String cleanManufacturer = new Regex(manufacturerPattern).replace(manufacturerSequence, StringCipher.decryptString(""));
            String model = Build.MODEL;
            Intrinsics.checkNotNull((Object) model, StringCipher.decryptString(""));
            CharSequence modelSequence = model;
            String modelPattern = StringCipher.decryptString("");
            String combined = cleanManufacturer + "-" + new Regex(modelPattern).replace(modelSequence, StringCipher.decryptString("")) + "-" + Build.VERSION.SDK_INT + "-"
                    + cleanHost;
            // The fixed English locale makes lowercasing independent of the device language.
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNull(locale, StringCipher.decryptString(""));
            if (combined == null) {
                throw new MissingValueException(StringCipher.decryptString(""));
            }
            String lowerCase = combined.toLowerCase(locale);
            Intrinsics.checkNotNull((Object) lowerCase, StringCipher.decryptString(""));
            return lowerCase;
        }
    }

    public static final StallMonitor getInstance() {
        return singleton;
    }

    /**
     * Static bridges that let the anonymous Runnables reach this instance's handler and private
     * methods.
     */
    public static final Handler getHandler(StallMonitor monitor) {
        return monitor.handler;
    }

    public static final void runStallCheck(StallMonitor monitor, long timeMs, StallTracker.Scope scope, StackTraceElement[] elements, double interval) {
        monitor.checkStall(timeMs, scope, elements, interval);
    }

    public static final void stopMonitoring(StallMonitor monitor) {
        monitor.stopMonitoring();
    }

    /**
     * Needs appContext, so it can only run after init has set it. Uses a subdirectory of the app's
     * files directory named after LogTags' SDK version, and creates it with a single mkdir when it
     * is missing.
     */
    private final File getReportDir() {
        Context context = this.appContext;
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNull(applicationContext, StringCipher.decryptString(""));
        File base = applicationContext.getFilesDir();
        String dirName = LogTags.INSTANCE.getSdkVersion();
        File dir = new File(base, dirName);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * Stores the application context and sink, builds the config once, registers this object with
     * StallTracker, and then starts tracking and marks it running. Calling init again reuses the
     * first config but re-registers with the tracker and starts again.
     */
    public final void init(Context context, EventSink2 eventSink) {
        Intrinsics.checkNotNullParameter(context, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(eventSink, StringCipher.decryptString(""));
        this.appContext = context.getApplicationContext();
        sink = eventSink;
        if (sink == null) {
            installEmptyReporter();
        }
        // Built only on the first init. Later calls keep the first report path and maxEntries even
        // if the context changes.
        if (stallConfig == null) {
            StallTracker.StallConfig builder = StallTracker.StallConfig.getInstance();
            String path = getReportDir().getAbsolutePath();
            Intrinsics.checkNotNull((Object) path, StringCipher.decryptString(""));
            stallConfig = builder.withPath(path).setMaxEntries(maxEntries);
            // Config and threshold details are logged only when the debug flags are initialized.
            if (DebugFlags.Companion.getInstance().isInitialized()) {
                String format = StringCipher.decryptString("");
                Object[] objArr = {stallConfig};
                String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNull((Object) format2, StringCipher.decryptString(""));
                Logger10.instance.info(tag, format2);
                String format3 = StringCipher.decryptString("");
                Object[] objArr2 = {rootThreshold, apiThreshold};
                String format4 = String.format(format3, Arrays.copyOf(objArr2, objArr2.length));
                Intrinsics.checkNotNull((Object) format4, StringCipher.decryptString(""));
                Logger10.instance.info(tag, format4);
            }
        }
        StallTracker tracker = StallTracker.INSTANCE;
        if (this.appContext == null) {
            Intrinsics.throwNpe();
        }
        StallTracker.StallConfig config = stallConfig;
        if (config == null) {
            Intrinsics.throwNpe();
        }
        if (sink == null) {
            Intrinsics.throwNpe();
        }
        // Passing this as the callback target is what routes recordStack, recordTime, recordEnd,
        // setDepth and setDepthLabel back into this class.
        tracker.init(this.appContext, config, sink, this, DebugFlags.Companion.getInstance().isInitialized());
        startMonitoring();
        this.running = true;
        Logger10.instance.info(tag, StringCipher.decryptString(""));
    }

    private final void installEmptyReporter() {
        sink = new EmptyReporter();
    }

    public final boolean isInitialized() {
        return stallConfig != null;
    }

    private final void startMonitoring() {
        // Cancelling a pending idle timeout first keeps a timer from an earlier session from
        // stopping the new one right away.
        this.handler.removeCallbacks(this.timeoutTask);
        // Same monitor lock as stop and resume, so start, stop and resume calls on the config do
        // not interleave.
        synchronized (this) {
            StallTracker.StallConfig.start();
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Each call pushes the stop back by a full idleDelay. With calls at 0 ms and 4000 ms, the stop
     * runs at 14000 ms. It does nothing before init or while stopped, so a stopped monitor stays
     * stopped until resumeMonitoring.
     */
    public final void resetIdleTimer() {
        if (isInitialized() && this.running) {
            this.handler.removeCallbacks(this.timeoutTask);
            this.handler.postDelayed(this.timeoutTask, idleDelay);
        }
    }

    private final void stopMonitoring() {
        // An early return when already stopped keeps repeated timeouts from calling stop again.
        if (!this.running) {
            return;
        }
        synchronized (this) {
            Logger10.instance.info(tag, StringCipher.decryptString(""));
            StallTracker.StallConfig.stop();
            this.running = false;
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void resumeMonitoring() {
        // The pending timeout is cancelled even when no resume happens, so this call also cancels
        // an armed idle stop.
        this.handler.removeCallbacks(this.timeoutTask);
        if (isInitialized() && !this.running) {
            synchronized (this) {
                Logger10.instance.info(tag, StringCipher.decryptString(""));
                StallTracker.StallConfig.resume();
                this.running = true;
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public void setDepthLabel(int depth, String label) {
        Intrinsics.checkNotNullParameter(label, StringCipher.decryptString(""));
        // The depth doubles as the log level; depths up to 4 go under tag and deeper ones under
        // errorTag.
        if (DebugFlags.Companion.getInstance().isInitialized()) {
            Logger10.instance.logAtLevel(depth, depth <= 4 ? tag : errorTag, label);
        }
    }

    @Override
    public void recordStack(long timeMs, StallTracker.Scope scope, StackTraceElement[] elements, double interval) {
        Intrinsics.checkNotNullParameter(scope, StringCipher.decryptString(""));
        // Stacks with fewer than two frames are dropped because buildReport reads the first two
        // frames directly. The check runs on the IO pool so that the thread reporting the stall is
        // not kept busy.
        if (elements != null && elements.length >= 2) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    StallMonitor.runStallCheck(StallMonitor.this, timeMs, scope, elements, interval);
                }
            }, BackgroundExecutor.Pool.IO);
        }
    }

    private final void checkStall(long timeMs, StallTracker.Scope scope, StackTraceElement[] elements, double interval) {
        // The debug trace and the report are decided separately. The full stack is printed only
        // for FREEZE or NORMAL scopes strictly above traceThreshold, while reporting needs the
        // scope's own threshold, inclusive. For example, API at 600 is reported but not traced;
        // FREEZE at 3000 is traced but not reported; ROOT at 2000 is reported but not traced.
        // NORMAL never produces a report.
        if (DebugFlags.Companion.getInstance().isInitialized() && interval > traceThreshold && (scope == StallTracker.Scope.FREEZE || scope == StallTracker.Scope.NORMAL)) {
            String format = StringCipher.decryptString("");
            Object[] objArr = {timeMs, scope.name(), interval};
            String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNull((Object) format2, StringCipher.decryptString(""));
            Logger10.instance.debug(traceTag, format2);
            for (StackTraceElement element : elements) {
                String format3 = StringCipher.decryptString("");
                Object[] objArr2 = {element.getClassName(), element.getMethodName(), element.getLineNumber()};
                String format4 = String.format(format3, Arrays.copyOf(objArr2, objArr2.length));
                Intrinsics.checkNotNull((Object) format4, StringCipher.decryptString(""));
                Logger10.instance.debug(traceTag, format4);
            }
        }
        if ((interval >= apiThreshold && scope == StallTracker.Scope.API) || (interval >= rootThreshold && scope == StallTracker.Scope.ROOT) || (interval >= freezeThreshold && scope == StallTracker.Scope.FREEZE)) {
            if (DebugFlags.Companion.getInstance().isInitialized()) {
                String format5 = StringCipher.decryptString("");
                Object[] objArr3 = {timeMs, scope.name(), interval};
                String format6 = String.format(format5, Arrays.copyOf(objArr3, objArr3.length));
                Intrinsics.checkNotNull((Object) format6, StringCipher.decryptString(""));
                Logger10.instance.warn(reportTag, format6);
            }
            sendReport(timeMs, scope, elements, interval);
        }
    }

    @Override
    public void recordTime(long timeMillis) {
        // Debug-only logging of the time value; recordEnd and setDepth below follow the same
        // pattern.
        if (DebugFlags.Companion.getInstance().isInitialized()) {
            String format = StringCipher.decryptString("") + timeMillis;
            Object[] objArr = new Object[0];
            String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNull((Object) format2, StringCipher.decryptString(""));
            Logger10.instance.debug(tag, format2);
        }
    }

    @Override
    public void recordEnd(long timeMillis) {
        if (DebugFlags.Companion.getInstance().isInitialized()) {
            String format = StringCipher.decryptString("") + timeMillis;
            Object[] objArr = new Object[0];
            String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNull((Object) format2, StringCipher.decryptString(""));
            Logger10.instance.debug(tag, format2);
        }
    }

    @Override
    public void setDepth(int depth) {
        if (DebugFlags.Companion.getInstance().isInitialized()) {
            String format = StringCipher.decryptString("");
            Object[] objArr = {depth};
            String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNull((Object) format2, StringCipher.decryptString(""));
            Logger10.instance.info(tag, format2);
        }
    }

    private final void sendReport(long timeMs, StallTracker.Scope scope, StackTraceElement[] elements, double interval) {
        Context context = this.appContext;
        if (context == null) {
            Intrinsics.throwNpe();
        }
        // Reports are built and sent only from the main process; other processes return here.
        if (!ProcessInfo.isMainProcess(context)) {
            return;
        }
        dispatchReport(buildReport(timeMs, scope, elements, interval));
    }

    /**
     * Collects stack text until three frames outside the sink's packages have been seen. For the
     * frames app, sys, app, sys, sys, app, the count runs 0,1,1,2,3,3, so the first four frames
     * are kept. With an empty package list, such as from EmptyReporter, only the first two frames
     * are kept.
     */
    private final Map<String, Object> buildReport(long timeMs, StallTracker.Scope scope, StackTraceElement[] elements, double interval) {
        List<String> pkgNames;
        StackTraceElement top = elements[0];
        StackTraceElement caller = elements[1];
        StringBuilder sb = new StringBuilder();
        int appDepth = 0;
        for (StackTraceElement frame : elements) {
            String cls = frame.getClassName();
            boolean isApp = false;
            // The package list is fetched again from the sink for every frame.
            EventSink2 eventSink = sink;
            if (eventSink != null) {
                pkgNames = eventSink.getEvents();
            } else {
                pkgNames = null;
            }
            if (pkgNames != null && !pkgNames.isEmpty()) {
                Iterator<String> it = pkgNames.iterator();
                while (it.hasNext()) {
                    String pkg = it.next();
                    Intrinsics.checkNotNull((Object) cls, StringCipher.decryptString(""));
                    // The first package found as a substring of the class name marks the frame as
                    // app code.
                    if (StringUtils.contains(cls, pkg, false, 2, null)) {
                        isApp = true;
                        break;
                    }
                }
            }
            // Count frames outside the app's own packages.
            if (!isApp) {
                appDepth++;
            }
            // Once the count reaches 3, no later frame is appended, even app frames.
            if (appDepth < 3) {
                String display = StringCipher.decryptString("");
                Object[] objArr = {frame.getClassName(), frame.getMethodName(), frame.getLineNumber()};
                String format = String.format(display, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNull((Object) format, StringCipher.decryptString(""));
                sb.append(format);
            }
        }
        Map map = new HashMap();
        map.put(stallTypeKey, scope.name());
        map.put(timestampKey, timeMs);
        // The interval is truncated, not rounded, so 2512.9 is stored as "2512".
        map.put(thresholdKey, String.valueOf((int) interval));
        String localVal = StringCipher.decryptString("");
        Object[] objArr2 = {top.getClassName(), top.getMethodName()};
        String format2 = String.format(localVal, Arrays.copyOf(objArr2, objArr2.length));
        Intrinsics.checkNotNull((Object) format2, StringCipher.decryptString(""));
        map.put(topClassKey, format2);
        map.put(topLineKey, String.valueOf(top.getLineNumber()));
        String localVal2 = StringCipher.decryptString("");
        Object[] objArr3 = {caller.getClassName(), caller.getMethodName()};
        String format3 = String.format(localVal2, Arrays.copyOf(objArr3, objArr3.length));
        Intrinsics.checkNotNull((Object) format3, StringCipher.decryptString(""));
        map.put(callerClassKey, format3);
        map.put(callerLineKey, String.valueOf(caller.getLineNumber()));
        String sb2 = sb.toString();
        Intrinsics.checkNotNull((Object) sb2, StringCipher.decryptString(""));
        map.put(stackKey, sb2);
        Context context = this.appContext;
        if (context == null) {
            Intrinsics.throwNpe();
        }
        map.put(contextKey, ProcessInfo.getProcessSuffix(context));
        // The device key is rebuilt from Build fields for every report.
        map.put(deviceKey, provider.getDeviceKey());
        if (this.appContext == null) {
            Intrinsics.throwNpe();
        }
        String appName = this.appContext.getResources().getString(R.string.app_name);
        Intrinsics.checkNotNull((Object) appName, StringCipher.decryptString(""));
        map.put(appNameKey, appName);
        return map;
    }

    /**
     * In debug mode, prints every field except the stack, then prints the stack one trimmed line
     * at a time. After that, hands the report to the sink while fewer than maxReports reports have
     * been dispatched.
     */
    private final void dispatchReport(Map<String, ? extends Object> report) {
        if (DebugFlags.Companion.getInstance().isInitialized()) {
            HashMap<String, Object> reportPrint = new HashMap<>(report);
            reportPrint.remove(stackKey);
            String format = StringCipher.decryptString("");
            Object[] objArr = {this.reportCount};
            String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNull((Object) format2, StringCipher.decryptString(""));
            Logger10.instance.debug(reportTag, format2);
            for (Map.Entry<String, Object> next : reportPrint.entrySet()) {
                String key = next.getKey();
                Object obj = next.getValue();
                String format3 = StringCipher.decryptString("");
                Object[] objArr2 = {key, obj};
                String format4 = String.format(format3, Arrays.copyOf(objArr2, objArr2.length));
                Intrinsics.checkNotNull((Object) format4, StringCipher.decryptString(""));
                Logger10.instance.debug(reportTag, format4);
            }
            Logger10.instance.debug(reportTag, StringCipher.decryptString(""));
            CharSequence stackText = String.valueOf(report.get(stackKey));
            // A limit of 0 means no limit; empty pieces are kept, so a trailing newline leaves
            // empty lines at the end that are removed next.
            List<String> lines = new Regex("\n").split(stackText, 0);
            // Drop trailing empty lines.
            List<String> keptLines = null;
            if (!lines.isEmpty()) {
                // Walks backwards to the last non-empty line. For "a","b","","", previous()
                // returns index 1 for "b", nextIndex() is then 1, and take(2) keeps "a","b". When
                // every line is empty, nothing is taken and the empty list below is used.
                ListIterator<String> iterator = lines.listIterator(lines.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        keptLines = CollectionsKt.take(lines, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (keptLines == null) {
                keptLines = CollectionsKt.emptyList();
            }
            Collection<String> collection = keptLines;
            if (collection == null) {
                throw new MissingValueException(StringCipher.decryptString(""));
            }
            Object[] lineArray = collection.toArray(new String[0]);
            if (lineArray == null) {
                throw new MissingValueException(StringCipher.decryptString(""));
            }
            for (String line : (String[]) lineArray) {
                String format7 = StringCipher.decryptString("");
                Object[] objArr5 = new Object[1];
                // Trim characters <= ' ' from both ends of the line.
                CharSequence lineSequence = line;
                // Trace for " ab ": start moves to 1, end moves from 3 to 2, end++ makes 3, and
                // subSequence(1,3) is "ab". An all-blank or empty line ends with start equal to
                // end and becomes "".
                int end = lineSequence.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean isBlank = lineSequence.charAt(startFound ? end : start) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
                end++;
                objArr5[0] = lineSequence.subSequence(start, end).toString();
                String format8 = String.format(format7, Arrays.copyOf(objArr5, objArr5.length));
                Intrinsics.checkNotNull((Object) format8, StringCipher.decryptString(""));
                Logger10.instance.debug(reportTag, format8);
            }
            Logger10.instance.debug(reportTag, StringCipher.decryptString(""));
        }
        // The comparison uses the count before the increment, so reports 0 through 99 are sent.
        // The counter keeps growing for later reports, which are dropped.
        if (this.reportCount++ < maxReports) {
            EventSink2 eventSink = sink;
            if (eventSink != null) {
                eventSink.logEvent(reportKey, report);
            }
        }
    }

    @Override
    public StallTracker.FrameKind classifyFrame(StackTraceElement element) {
        List<String> pkgNames;
        if (element == null) {
            return StallTracker.FrameKind.SYSTEM;
        }
        String cls = element.getClassName();
        EventSink2 eventSink = sink;
        if (eventSink != null) {
            pkgNames = eventSink.getEvents();
        } else {
            pkgNames = null;
        }
        if (pkgNames != null && !pkgNames.isEmpty()) {
            for (String pkg : pkgNames) {
                Intrinsics.checkNotNull((Object) cls, StringCipher.decryptString(""));
                if (StringUtils.contains(cls, pkg, false, 2, null)) {
                    return StallTracker.FrameKind.INAPP;
                }
            }
        }
        return matchesWildcard(element) ? StallTracker.FrameKind.INAPP_WILDCARD : StallTracker.FrameKind.SYSTEM;
    }

    /**
     * Returns true on the first package found as a substring of the class name, and false when
     * none match or the set is empty.
     */
    private final boolean matchesWildcard(StackTraceElement element) {
        String cls = element.getClassName();
        Iterator<String> it = wildcardPackages.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            String pkg = it.next();
            Intrinsics.checkNotNull((Object) cls, StringCipher.decryptString(""));
            Intrinsics.checkNotNull((Object) pkg, StringCipher.decryptString(""));
            if (StringUtils.contains(cls, pkg, false, 2, null)) {
                return true;
            }
        }
    }
}
