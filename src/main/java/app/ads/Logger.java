package app.ads;

/** The app's debug log (page, step and purchase steps); written through CashLog, only in debuggable builds. */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String message) {
        d(TAG, message);
    }

    /** The log line of a task that holds a context (the roll-over task). */
    public static void log(android.content.Context context, String message) {
        d(TAG, message);
    }

    public static void log(android.content.Context context, String message, Throwable error) {
        d(TAG, message + ": " + error);
    }

    public static void d(String tag, String message) {
        CashLog.log(tag, message);
    }

    public static void debug(String message) {
        d(TAG, message);
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void info(String message) {
        info(TAG, message);
    }

    public static void info(String tag, String message) {
        CashLog.logInfo(tag, message);
    }
}
