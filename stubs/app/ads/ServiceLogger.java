// Stand-in for Google Play services measurement's logger (its error channel, and its wrapper for logged package names).
package app.ads;

import android.util.Log;

import java.util.Arrays;

public final class ServiceLogger {
    private static final String TAG = "Measurement";

    private final Channel error = new Channel(Log.ERROR);

    public Channel error() {
        return error;
    }

    /** A logged value that names a package: shown as it is, quoted. */
    public static Object wrapArg(String value) {
        return value == null ? null : "'" + value + "'";
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... args) {
            Log.println(priority, TAG, args.length == 0 ? message : message + " " + Arrays.toString(args));
        }
    }
}
