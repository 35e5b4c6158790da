/*
 * Collects facts about the running process and device: a lowercase device tag built from build
 * properties, the process name and its suffix, and whether this is the main process. It also
 * reports thread, open-descriptor and PSS counts, and CPU times parsed from text files. Process
 * name and suffix are looked up once and cached in static fields, so later calls skip the
 * ActivityManager query. getCpuUsage combines two readings of process and total CPU time taken 360
 * ms apart. getTotalCpuTime stores its parsed fields in one shared CpuTimes object before
 * returning their sum.
 */
package app.ads;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * Utility functions for process information and resource usage.
 */
public final class ProcessInfo {
    public static final ProcessInfo instance = new ProcessInfo();

    /**
     * Shared by every getTotalCpuTime call, which overwrites all seven fields each time, so
     * concurrent callers write into the same object.
     */
    private static CpuTimes cpuTimes = new CpuTimes();

    /**
     * Null until getProcessSuffix computes it; after that it is returned without recomputing.
     */
    private static String cachedSuffix;

    /**
     * Used when the process name splits into fewer than two parts or its second part is empty.
     */
    private static String defaultSuffix = Decryptor.decryptString("");

    /**
     * Empty means not yet resolved; getProcessName repeats the lookup on each call until it finds
     * a name.
     */
    private static String processName = "";

    /**
     * Each build property goes through a regex replacement before joining as
     * manufacturer-model-sdk-host, where sdk is the numeric SDK level. The whole tag is then
     * lowercased with Locale.ENGLISH, so the result does not depend on the device locale.
     */
    public static final String getDeviceTag() {
        String host = Build.HOST;
        Intrinsics.checkNotNull(host, Decryptor.decryptString(""));
        String hostSafe = new Regex(Decryptor.decryptString("")).replace(host, Decryptor.decryptString(""));
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNull(manufacturer, Decryptor.decryptString(""));
        String manufacturerSafe = new Regex(Decryptor.decryptString("")).replace(manufacturer, Decryptor.decryptString(""));
        String model = Build.MODEL;
        Intrinsics.checkNotNull(model, Decryptor.decryptString(""));
        String tag = manufacturerSafe + "-" + (new Regex(Decryptor.decryptString("")).replace(model, Decryptor.decryptString(""))) + "-" + Build.VERSION.SDK_INT + "-" + hostSafe;
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNull(locale, Decryptor.decryptString(""));
        // tag comes from string concatenation and is never null, so the exception branch is not
        // taken.
        if (tag != null) {
            String s = tag.toLowerCase(locale);
            Intrinsics.checkNotNull(s, Decryptor.decryptString(""));
            return s;
        } else {
            throw new MissingValueException(Decryptor.decryptString(""));
        }
    }

    /**
     * Converts through double so fractions survive: 2,500,000 ns gives 2.5 ms. The isNaN calls
     * discard their results and affect nothing.
     */
    public static final double nanosToMillis(long nanos) {
        double value = (double) nanos;
        double divisor = (double) 1000000;
        Double.isNaN(value);
        Double.isNaN(divisor);
        return value / divisor;
    }

    public final String getProcessName(Context context) {
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        // The lookup runs only while the cached name is empty; an exception during the query is
        // swallowed and leaves it empty, so the next call tries again.
        if (TextUtils.isEmpty(processName)) {
            int pid = android.os.Process.myPid();
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Decryptor.decryptString(""));
                if (am != null) {
                    // The loop does not stop at a match, so if several entries share the pid, the
                    // last one wins.
                    for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                        if (info.pid == pid) {
                            String name = info.processName;
                            Intrinsics.checkNotNull(name, Decryptor.decryptString(""));
                            processName = name;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * Threads can be counted only for the current process; any other pid yields 0.
     */
    public final int getThreadCount(int pid) {
        if (pid == android.os.Process.myPid()) {
            return countThreads();
        }
        return 0;
    }

    private final int countThreads() {
        // Counts live threads by the size of the map returned by Thread.getAllStackTraces.
        return Thread.getAllStackTraces().size();
    }

    /**
     * Returns the total PSS of the given pid as reported by Debug.MemoryInfo, in kilobytes. An
     * empty or null result gives 0, and a null system service throws.
     */
    public static final int getProcessPss(Context context, int pid) {
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        Object systemService = context.getSystemService(Decryptor.decryptString(""));
        if (systemService != null) {
            ActivityManager activityManager = (ActivityManager) systemService;
            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{pid});
            if (memoryInfo != null && memoryInfo.length != 0) {
                Debug.MemoryInfo info = memoryInfo[0];
                Intrinsics.checkNotNull(info, Decryptor.decryptString(""));
                return info.getTotalPss();
            }
            return 0;
        }
        throw new MissingValueException(Decryptor.decryptString(""));
    }

    public static final String getProcessSuffix(Context context) {
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        // If the process name can't be resolved, returns an empty string without caching, so a
        // later call retries.
        if (cachedSuffix == null) {
            String name = instance.getProcessName(context);
            if (TextUtils.isEmpty(name)) {
                return "";
            }
            if (name == null) {
                Intrinsics.throwNpe();
            }
            // Splits with limit 0, then the loop below keeps the list up to its last non-empty
            // part. Example: parts [x, y, "", ""] become [x, y].
            List<String> parts = new Regex(Decryptor.decryptString("")).split(name, 0);
            // drop trailing empty parts
            List trimmed = null;
            if (!parts.isEmpty()) {
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        // After previous(), nextIndex is the index of the element just returned,
                        // so take(index + 1) keeps that element and everything before it.
                        trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (trimmed == null) {
                trimmed = CollectionsKt.emptyList();
            }
            Collection result = (Collection) trimmed;
            if (result == null) {
                throw new MissingValueException(Decryptor.decryptString(""));
            }
            Object[] array = result.toArray(new String[0]);
            if (array == null) {
                throw new MissingValueException(Decryptor.decryptString(""));
            }
            String[] nameComponents = (String[]) array;
            String postfix = "";
            // The part at index 1 becomes the suffix and further parts are ignored. A name with
            // one part, or an empty second part, falls back to defaultSuffix.
            if (nameComponents.length > 1) {
                postfix = nameComponents[1];
            }
            cachedSuffix = TextUtils.isEmpty(postfix) ? defaultSuffix : postfix;
        }
        String str = cachedSuffix;
        if (str == null) {
            Intrinsics.throwNpe();
        }
        return str;
    }

    /**
     * Counts entries in the directory whose path is formatted from pid; a missing path, a
     * non-directory or an unreadable listing yields 0.
     */
    public static final int getOpenFdCount(int pid) {
        String format = String.format(Decryptor.decryptString(""), new Object[]{Integer.valueOf(pid)});
        Intrinsics.checkNotNull(format, Decryptor.decryptString(""));
        File fdsDir = new File(format);
        if (!fdsDir.exists() || !fdsDir.isDirectory()) {
            return 0;
        }
        String[] listFiles = fdsDir.list();
        return listFiles != null ? listFiles.length : 0;
    }

    /**
     * The main process is the one whose name yields exactly one part after splitting and trimming
     * trailing empties; an unresolved name returns false. Example: a name the regex does not split
     * gives one part and true, while a name that splits into two parts gives false.
     */
    public static final boolean isMainProcess(Context context) {
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        String appName = instance.getProcessName(context);
        if (TextUtils.isEmpty(appName)) {
            return false;
        }
        Intrinsics.checkNotNull(appName, Decryptor.decryptString(""));
        List<String> parts = new Regex(Decryptor.decryptString("")).split(appName, 0);
        // drop trailing empty parts
        List trimmed = null;
        if (!parts.isEmpty()) {
            ListIterator<String> iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        if (trimmed == null) {
            trimmed = CollectionsKt.emptyList();
        }
        Collection collection = (Collection) trimmed;
        if (collection == null) {
            throw new MissingValueException(Decryptor.decryptString(""));
        }
        Object[] array = collection.toArray(new String[0]);
        if (array != null) {
            if (((String[]) array).length != 1) {
                return false;
            }
            return true;
        }
        throw new MissingValueException(Decryptor.decryptString(""));
    }

    private ProcessInfo() {
    }

    /**
     * Plain multiplication: 3 ms gives 3,000,000 ns.
     */
    public static final long millisToNanos(long millis) {
        return millis * 1000000;
    }

    /**
     * Reads one line from a file named from the current pid, splits it on single spaces and sums
     * the numeric fields at indices 13 to 16. An IOException is printed and then the null array
     * throws. A line with fewer than 17 fields throws ArrayIndexOutOfBoundsException, and a
     * non-numeric field throws NumberFormatException.
     */
    public static final long getProcessCpuTime() {
        String[] processCpuInfo = null;
        try {
            int pid = android.os.Process.myPid();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(Decryptor.decryptString("") + pid + Decryptor.decryptString(""))), 1000);
            String load = bufferedReader.readLine();
            bufferedReader.close();
            Intrinsics.checkNotNull(load, Decryptor.decryptString(""));
            // Splitting on a single space turns runs of spaces into empty parts that keep their
            // positions, so the indices below count those empties too.
            List<String> parts = new Regex(" ").split(load, 0);
            // drop trailing empty parts
            List trimmed = null;
            if (!parts.isEmpty()) {
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (trimmed == null) {
                trimmed = CollectionsKt.emptyList();
            }
            Collection collection = (Collection) trimmed;
            if (collection != null) {
                Object[] array = collection.toArray(new String[0]);
                if (array != null) {
                    processCpuInfo = (String[]) array;
                } else {
                    throw new MissingValueException(Decryptor.decryptString(""));
                }
            } else {
                throw new MissingValueException(Decryptor.decryptString(""));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (processCpuInfo == null) {
            Intrinsics.throwNpe();
        }
        return Long.parseLong(processCpuInfo[13]) + Long.parseLong(processCpuInfo[14]) + Long.parseLong(processCpuInfo[15]) + Long.parseLong(processCpuInfo[16]);
    }

    /**
     * Samples total and process CPU time, sleeps 360 ms, samples again, and returns the process
     * share of the total change as a percentage. Example: process time rising by 9 while total
     * rises by 36 gives 100 * 9 / 36 = 25.0. Any exception, including an interrupted sleep, yields
     * 0; equal total readings give NaN or infinity from float division rather than an exception.
     */
    public static final float getCpuUsage() {
        float cpuUsage = 0.0f;
        try {
            float cpuTime = getTotalCpuTime();
            float appTime = getProcessCpuTime();
            Thread.sleep(360);
            float totalTime = getTotalCpuTime();
            cpuUsage = 100 * (getProcessCpuTime() - appTime) / (totalTime - cpuTime);
        } catch (Exception e) {
        }
        return cpuUsage;
    }

    /**
     * Reads the first line of a fixed file, splits it on single spaces and parses tokens 2 through
     * 8 into the shared cpuTimes, returning their sum. Token 1 is skipped, so the counters must
     * start at index 2. Exceptions while reading are swallowed, after which the null token array
     * throws.
     */
    public static final long getTotalCpuTime() {
        String[] toks = null;
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(Decryptor.decryptString(""))), 1000);
            String load = bufferedReader.readLine();
            bufferedReader.close();
            Intrinsics.checkNotNull(load, Decryptor.decryptString(""));
            List<String> parts = new Regex(" ").split(load, 0);
            // drop trailing empty parts
            List trimmed = null;
            if (!parts.isEmpty()) {
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (trimmed == null) {
                trimmed = CollectionsKt.emptyList();
            }
            Collection collection = (Collection) trimmed;
            if (collection != null) {
                Object[] array = collection.toArray(new String[0]);
                if (array != null) {
                    toks = (String[]) array;
                } else {
                    throw new MissingValueException(Decryptor.decryptString(""));
                }
            } else {
                throw new MissingValueException(Decryptor.decryptString(""));
            }
        } catch (Exception e) {
        }
        // Writes go into the shared static instance, so the fields hold this call's reading only
        // until the next call overwrites them.
        CpuTimes times = cpuTimes;
        if (toks == null) {
            Intrinsics.throwNpe();
        }
        times.setUser(Long.parseLong(toks[2]));
        times.setNice(Long.parseLong(toks[3]));
        times.setSystem(Long.parseLong(toks[4]));
        times.setIdle(Long.parseLong(toks[5]));
        times.setIoWait(Long.parseLong(toks[6]));
        times.setIrq(Long.parseLong(toks[7]));
        times.setSoftIrq(Long.parseLong(toks[8]));
        return cpuTimes.getTotal();
    }

    /**
     * Holds the seven counters from one total-CPU reading; the setters only assign and getTotal
     * adds them up.
     */
    public static final class CpuTimes {
        private long user;
        private long nice;
        private long system;
        private long idle;
        private long ioWait;
        private long irq;
        private long softIrq;

        public CpuTimes() {
        }

        public final void setUser(long value) {
            this.user = value;
        }

        public final void setNice(long value) {
            this.nice = value;
        }

        public final void setSystem(long value) {
            this.system = value;
        }

        public final void setIdle(long value) {
            this.idle = value;
        }

        public final void setIoWait(long value) {
            this.ioWait = value;
        }

        public final void setIrq(long value) {
            this.irq = value;
        }

        public final void setSoftIrq(long value) {
            this.softIrq = value;
        }

        /**
         * Sum of all seven fields, idle and ioWait included, so it counts all time, busy or not.
         */
        public final long getTotal() {
            return (((this.user + this.nice + this.system + this.idle) + this.ioWait) + this.irq) + this.softIrq;
        }
    }

    /**
     * Second name for the same object as instance.
     */
    public static final ProcessInfo INSTANCE = instance;
}
