/*
 * Static logging gate: warn and debug write through android.util.Log only while enabled is true,
 * and enabled starts false. Tags come from buildTag.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

public class Logger5 {
    private static boolean enabled = false;
    private static String tag = null;

    public static void warn(String subTag, String message) {
        if (enabled) {
            Log.w(buildTag(subTag), message);
        }
    }

    public static void debug(Class<?> cls, String message) {
        // Uses the class's simple name as the sub-tag.
        debug(cls.getSimpleName(), message);
    }

    public static void debug(String message) {
        // An empty sub-tag makes buildTag return the bare base tag.
        debug("", message);
    }

    public static void debug(String subTag, String message) {
        if (enabled) {
            Log.d(buildTag(subTag), message);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    private static String buildTag(String subTag) {
        if (TextUtils.isEmpty(subTag)) {
            // TextUtils.isEmpty covers null as well as an empty string.
            return tag;
        } else {
            Object[] args = new Object[]{tag, subTag};
            // Otherwise the base tag and sub-tag are combined through a format string with two
            // arguments.
            return String.format(StringDecryptor.decryptString(""), args);
        }
    }

    public static void printStackTrace(Throwable throwable) {
        if (enabled && throwable != null) {
            throwable.printStackTrace();
        }

    }
}
