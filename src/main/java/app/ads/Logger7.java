/*
 * Level-filtered wrapper over android.util.Log that writes every message under one fixed tag. Each
 * method prints only when the configured level is at or below its own priority, and puts the
 * caller's tag in front of the formatted text.
 */
package app.ads;

import android.util.Log;

public class Logger7 {

    private static String TAG = Decryptor.decryptString("");
    /**
     * Defaults to Log.ERROR, so only error output appears until setLevel lowers it; for example,
     * setLevel(Log.DEBUG) also lets debug, info and warn through.
     */
    private static int level = Log.ERROR;

    static void setLevel(int level) {
        Logger7.level = level;
    }

    static void verbose(String log, String format, Object... args) {
        if (level <= Log.VERBOSE) {
            Log.v(TAG, format(log, format, args));
        }
    }

    public static void debug(String log, String format, Object... args) {
        if (level <= Log.DEBUG) {
            Log.d(TAG, format(log, format, args));
        }
    }

    static void info(String log, String format, Object... args) {
        if (level <= Log.INFO) {
            Log.i(TAG, format(log, format, args));
        }
    }

    public static void warn(String log, String format, Object... args) {
        if (level <= Log.WARN) {
            Log.w(TAG, format(log, format, args));
        }
    }

    static void error(String log, String format, Object... args) {
        if (level <= Log.ERROR) {
            Log.e(TAG, format(log, format, args));
        }
    }

    public static void logException(Exception throwable) {
        if (throwable == null) return;
        Logger7.error(Decryptor.decryptString(""), throwable.getMessage());
        // The stack trace goes to standard error only when SyncController.debug is set.
        if (SyncController.debug) {
            throwable.printStackTrace();
        }
    }

    private static String format(String log, String format, Object... args) {
        // Formatting is applied only when arguments are given, so a message with no arguments is
        // printed as is. If String.format throws, the exception is logged and the unformatted text
        // is used.
        if (args != null && args.length > 0) {
            try {
                format = String.format(format, args);
            } catch (Exception e) {
                logException(e);
            }
        }
        return log + Decryptor.decryptString("") + format;
    }

}
