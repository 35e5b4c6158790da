/*
 * Routes leveled log messages either to an installable handler or to the Android system log. The
 * public warn, info, debug and logAtLevel methods, and their flagged forms, all pass through
 * logDefault into log, which applies the level and flag filter. From there each line goes to
 * println, which offers it to the static logHandler before falling back to Log.println. Levels use
 * the same numbers as android.util.Log priorities, from 2 for verbose to 6 for error. All state is
 * static and shared by every caller of the single instance.
 */
package app.ads;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class Logger10 {
    public final static Logger10 instance = new Logger10();

    private static int errorLevel = 6;

    private static int warnLevel = 5;

    private static int infoLevel = 4;

    private static int debugLevel = 3;

    private static int verboseLevel = 2;

    /**
     * Messages below this level are dropped unless their flags pass the mask test in log; it
     * starts at the info level, 4.
     */
    private static int minLevel = infoLevel;

    /**
     * Optional interceptor consulted by println; while it is null every line goes straight to
     * Log.println.
     */
    private static LogHandler logHandler;

    /**
     * Single-bit values; of these only flag8, flag16, flag4096 and flag32768 appear in
     * defaultFlags.
     */
    private static int flag1 = 1;
    private static int flag2 = 2;
    private static int flag4 = 4;
    private static int flag8 = 8;
    private static int flag16 = 16;
    private static int flag32 = 32;
    private static int flag64 = 64;
    private static int flag128 = 128;
    private static int flag256 = 256;
    private static int flag512 = 512;
    private static int flag1024 = 1024;
    private static int flag2048 = 2048;

    private static int flag4096 = 4096;
    private static int flag8192 = 8192;
    private static int flag16384 = 16384;
    private static int flag32768 = 32768;
    private static int flag65536 = 65536;
    private static int flag131072 = 131072;

    private static int allFlags = -1;
    private static int noFlags = 0;

    /**
     * OR-ing with allFlags (-1, every bit set) gives -1 again, so defaultFlags has every bit set
     * and the other terms change nothing.
     */
    private static int defaultFlags = allFlags | flag4096 | flag8 | flag16 | flag32768;

    private Logger10() {
    }

    public final void warnFlagged(int flags, String category, String message) {
        Intrinsics.checkNotNullParameter(category, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, Decryptor.decryptString(""));
        // Passing 16 as the mask makes logDefault drop the throwable, so this path never prints a
        // stack trace.
        logDefault(this, flags, warnLevel, category, message, null, 16, null);
    }

    public final void warn(String category, String message) {
        Intrinsics.checkNotNullParameter(category, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, Decryptor.decryptString(""));
        // defaultFlags is nonzero, so a warn passes the filter in log whatever minLevel is.
        warnFlagged(defaultFlags, category, message);
    }

    public final void infoFlagged(int flags, String category, String message) {
        Intrinsics.checkNotNullParameter(category, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, Decryptor.decryptString(""));
        logDefault(this, flags, infoLevel, category, message, null, 16, null);
    }

    public final void info(String category, String message) {
        Intrinsics.checkNotNullParameter(category, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, Decryptor.decryptString(""));
        infoFlagged(defaultFlags, category, message);
    }

    public final void debugFlagged(int flags, String category, String message) {
        Intrinsics.checkNotNullParameter(category, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, Decryptor.decryptString(""));
        logDefault(this, flags, debugLevel, category, message, null, 16, null);
    }

    public final void debug(String category, String message) {
        Intrinsics.checkNotNullParameter(category, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, Decryptor.decryptString(""));
        // Because defaultFlags is nonzero, debug messages (level 3) are printed even though 3 is
        // below the starting minLevel of 4.
        debugFlagged(defaultFlags, category, message);
    }

    /**
     * Bit 16 of mask replaces the throwable with null; every caller shown passes 16, so t reaches
     * log as null through these wrappers. The last parameter is ignored.
     */
    public static void logDefault(Logger10 logger, int flags, int level, String category, String message, Throwable throwable, int mask, Object unused) {
        logger.log(flags, level, category, message, (mask & 16) != 0 ? null : throwable);
    }

    public final void log(int flags, int level, String category, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(category, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, Decryptor.decryptString(""));
        // A message is dropped only when it is below minLevel and shares no bit with defaultFlags;
        // since defaultFlags is -1, that happens only when flags is 0. Example: debug (3) with
        // flags 0 is dropped, while debug with flags 8 is printed.
        if (level < minLevel && !((flags & defaultFlags) != noFlags)) {
            return;
        }
        println(level, category, message);
        // The stack trace, when present, is written as a second line with the same level and
        // category.
        if (t != null) {
            String traceString = Log.getStackTraceString(t);
            Intrinsics.checkNotNull(traceString, Decryptor.decryptString(""));
            println(level, category, traceString);
        }
    }

    public final void println(int level, String category, String message) {
        Intrinsics.checkNotNullParameter(category, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, Decryptor.decryptString(""));
        // Reading the static into a local once means the null test and the call below use the same
        // handler even if logHandler is reassigned in between.
        LogHandler handler = logHandler;
        if (handler != null) {
            if (handler == null) {
                Intrinsics.throwNpe();
            }
            // A handler that returns true consumes the line; false lets it also reach the system
            // log.
            if (handler.handle(level, category, message)) {
                return;
            }
        }
        Log.println(level, category, message);
    }

    /**
     * Same as the other wrappers but with a caller-chosen level; defaultFlags makes it bypass
     * minLevel.
     */
    public final void logAtLevel(int level, String category, String message) {
        Intrinsics.checkNotNullParameter(category, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, Decryptor.decryptString(""));
        logDefault(this, defaultFlags, level, category, message, null, 16, null);
    }

    /**
     * Hook for intercepting output; priority is the level number, and returning true suppresses
     * the system log write.
     */
    public interface LogHandler {
        boolean handle(int priority, String tag, String message);
    }
}
