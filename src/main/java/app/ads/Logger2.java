/*
 * Writes Android log lines tagged with the calling class, line and method, which it finds by
 * walking the current thread's stack. The public level methods feed logFormatted. It returns at
 * once when logging is disabled, builds the tag, argument text and caller location through
 * resolveCaller and formatArgs, and passes the joined message to logChunked. logChunked splits
 * long messages, and logByLevel picks the matching Log method. The enabled flag and the tag choice
 * are static, so they are shared by all callers.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class Logger2 {
    public static final String nullValue = StringDecryptor.decryptString("");
    private static final String tagPrefix = StringDecryptor.decryptString("");
    private static final String entryLabel = StringDecryptor.decryptString("");
    private static final String nullLabel = StringDecryptor.decryptString("");
    private static final String defaultTag = StringDecryptor.decryptString("");
    private static final String classSuffix = StringDecryptor.decryptString("");
    private static String fallbackTag;
    /**
     * Read once from a system property when the class loads.
     */
    public static final String propertyValue = System.getProperty(StringDecryptor.decryptString(""));
    /**
     * When true, an empty tag is replaced by defaultTag; when false, every tag is replaced by
     * fallbackTag.
     */
    private static boolean useDefaultTag = true;
    /**
     * Checked first in logFormatted, so disabling also skips the stack walk and all string
     * building.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }

    public static void debug(String target, Object... others) {
        logFormatted(2, target, others);
    }

    public static void info(String target, Object... others) {
        logFormatted(3, target, others);
    }

    public static void error(String target, Object... others) {
        logFormatted(5, target, others);
    }

    // Levels: 1 verbose, 2 debug, 3 info, 4 warn, 5 error, 6 assert
    private static void logFormatted(int type, String name, Object... others) {
        if (!enabled) {
            return;
        }
        // resolveCaller always returns three entries in this order: tag, formatted arguments,
        // caller location.
        String[] data = resolveCaller(name, others);
        String tag = data[0];
        String args = data[1];
        String place = data[2];
        // Only levels 1 through 6 are logged; any other number is dropped without output.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // The location text comes before the arguments in the logged message.
                logChunked(type, tag, place + args);
                break;
        }
    }

    // Splits long messages into pieces of 4000 characters
    private static void logChunked(int type, String tag, String longStr) {
        // Example: a 9500-character message gives chunkCount 2, so 0–4000 and 4000–8000 are
        // logged, then the remainder 8000–9500. A message of exactly 8000 characters ends with one
        // empty piece.
        int chunkCount = longStr.length() / 4000;
        if (chunkCount > 0) {
            // index stays 0, so piece i always starts at i * 4000.
            int index = 0;
            int step = 4000;
            for (int i = 0; i < chunkCount; i++) {
                int start = i * step + index;
                int end = start + step;
                logByLevel(type, tag, longStr.substring(start, end));
            }
            logByLevel(type,tag,longStr.substring(step * chunkCount + index, longStr.length()));
        } else {
            // Messages shorter than 4000 characters go out in a single call.
            logByLevel(type, tag, longStr);
        }
    }

    private static void logByLevel(int type,String tag, String longStr) {
        switch (type) {
            case 1:
                Log.v(tag, longStr);
                break;

            case 2:
                Log.d(tag, longStr);
                break;

            case 3:
                Log.i(tag, longStr);
                break;

            case 4:
                Log.w(tag, longStr);
                break;

            case 5:
                Log.e(tag, longStr);
                break;

            case 6:
                Log.wtf(tag, longStr);
                break;

        }
    }

    private static String[] resolveCaller(String target, Object... others) {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        int stackOffset = 5;

        // The scan starts at frame 5 and takes the first frame whose file name does not contain
        // the given string. If no frame qualifies, it falls back to frame 5.
        for (int i = 5; i < elements.length; i++) {
            StackTraceElement e = elements[i];
            if (!e.getFileName().contains(StringDecryptor.decryptString(""))) {
                stackOffset = i;
                break;
            }
        }
        StackTraceElement caller = elements[stackOffset];
        String className = caller.getClassName();
        // Only the last section of the split class name is kept, with classSuffix appended. A
        // second split then keeps only the first part of that name.
        String[] classSections = className.split(StringDecryptor.decryptString(""));
        int classLength = classSections.length;
        if (classLength > 0) {
            className = classSections[classLength - 1] + classSuffix;
        }
        if (className.contains(StringDecryptor.decryptString(""))) {
            className = className.split(StringDecryptor.decryptString(""))[0] + classSuffix;
        }
        String methodName = caller.getMethodName();
        int line = caller.getLineNumber();
        // Negative line numbers mean the line is unknown or the frame is native; they are shown as
        // 0.
        if (line < 0) {
            line = 0;
        }
        // Capitalizes the first letter of the method name, so run becomes Run.
        methodName = methodName.substring(0, 1).toUpperCase(Locale.US) + methodName.substring(1);
        // A null tag takes the short class name. With useDefaultTag set, a tag that is still empty
        // then becomes defaultTag.
        if (target == null) {
            target = className;
        }
        if (useDefaultTag && TextUtils.isEmpty(target)) {
            target = defaultTag;
        } else if (!useDefaultTag) {
            target = fallbackTag;
        }
        // An explicitly null varargs array gives nullValue and is not formatted.
        String argStr = others == null ? nullValue : formatArgs(others);
        // The location text is the short class name, line number and method name, joined by fixed
        // separator strings.
        String stackStr = StringDecryptor.decryptString("") +
                className + StringDecryptor.decryptString("") + line + StringDecryptor.decryptString("") + methodName + StringDecryptor.decryptString("");
        return new String[]{target, argStr, stackStr};
    }

    private static String formatArgs(Object... args) {
        int length = args.length;
        // With two or more arguments, the text starts with a newline and each argument gets its
        // own line, labelled with its index. Null entries print nullLabel instead of their value.
        if (length > 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n");
            for (int i = 0; i < args.length; i++) {
                Object o = args[i];
                if (o == null) {
                    sb.append(entryLabel);
                    sb.append(StringDecryptor.decryptString(""));
                    sb.append(i);
                    sb.append(StringDecryptor.decryptString(""));
                    sb.append(StringDecryptor.decryptString(""));
                    sb.append(nullLabel);
                    sb.append("\n");
                } else {
                    sb.append(entryLabel);
                    sb.append(StringDecryptor.decryptString(""));
                    sb.append(i);
                    sb.append(StringDecryptor.decryptString(""));
                    sb.append(StringDecryptor.decryptString(""));
                    sb.append(o.toString());
                    sb.append("\n");
                }
            }
            return sb.toString();
        } else {
            // A single argument is printed on its own, with no label and no leading newline.
            Object o = args[0];
            return o == null ? nullLabel : o.toString();
        }
    }

}
