/*
 * Static logging gated by one shared level. A message reaches android.util.Log only when the level
 * is at or below the method's threshold: v 0, d 1, i 2, w 3, error 4. Changing the level through
 * the singleton changes the filter for every caller at once. The one-argument forms write under
 * the class's fixed TAG.
 */
package app.ads;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class Logger8 {
    private static final String TAG = Decryptor.decryptString("Sxxf");
    public static final Logger8 INSTANCE = new Logger8();
    /**
     * Starts at 0, so everything is logged until setLevel is called.
     */
    private static int level;

    private Logger8() {
    }

    /**
     * Setting 2 silences v and d, and any value of 5 or above silences every method.
     */
    public final void setLevel(int newLevel) {
        level = newLevel;
    }

    public static final void v(String tag, String msg) {
        // A null tag throws before the level is checked.
        Intrinsics.checkNotNullParameter(tag, Decryptor.decryptString("TARX"));
        if (level <= 0) {
            Log.v(tag, msg);
        }
    }

    public static final void v(String msg) {
        d(TAG, msg);
    }

    public static final void d(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, Decryptor.decryptString("TARX"));
        if (level <= 1) {
            Log.d(tag, msg);
        }
    }

    public static final void d(String msg) {
        i(TAG, msg);
    }

    public static final void i(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, Decryptor.decryptString("TARX"));
        if (level <= 2) {
            Log.i(tag, msg);
        }
    }

    public static final void w(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, Decryptor.decryptString("TARX"));
        if (level <= 3) {
            Log.w(tag, msg);
        }
    }

    // The other call forms in the callers: log and debug are d, info is i.
    public static final void log(String tag, String msg) {
        d(tag, msg);
    }

    public static final void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static final void info(String tag, String msg) {
        i(tag, msg);
    }

    public static final void error(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, Decryptor.decryptString("TARX"));
        if (level <= 4) {
            Log.e(tag, msg);
        }
    }
}
