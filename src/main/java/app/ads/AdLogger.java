/*
 * Wraps Android's Log so that most calls share one class-wide tag, while some overloads take a
 * caller tag and others prefix the message with a task id. Every instance method first passes its
 * arguments to Kotlin's null-parameter check, which throws before anything is logged, so none of
 * them accepts null text. The shared tag is set in the static initializer, around the creation of
 * the singleton. The two static methods forward straight to Logger5.
 */
package app.ads;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class AdLogger {
    public static final AdLogger INSTANCE;
    /**
     * Tag used by every instance overload that takes no tag argument; it is assigned in the static
     * block only.
     */
    private static String tag;

    private AdLogger() {
    }

    public final void info(String  info) {
        Intrinsics.checkNotNullParameter(info, StringDecryptor.decryptString(""));
        Log.i(tag, info);
    }

    public final void debug(String  tagFor) {
        Intrinsics.checkNotNullParameter(tagFor, StringDecryptor.decryptString(""));
        Log.d(tag, tagFor);
    }

    public final void warning( String stuff) {
        Intrinsics.checkNotNullParameter(stuff, StringDecryptor.decryptString(""));
        Log.w(tag, stuff);
    }

    public final void error( String error) {
        Intrinsics.checkNotNullParameter(error, StringDecryptor.decryptString(""));
        Log.e(tag, error);
    }

    /**
     * Unlike the one-argument info, this logs under the caller's tag rather than the shared one.
     */
    public final void info(String _tag,  String message) {
        Intrinsics.checkNotNullParameter(_tag, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, StringDecryptor.decryptString(""));
        Log.i(_tag, message);
    }

    public final void debug(String _tag,  String message) {
        Intrinsics.checkNotNullParameter(_tag, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, StringDecryptor.decryptString(""));
        Log.d(_tag, message);
    }

    /**
     * The task-aware overloads log under the shared tag and route the text through formatMessage
     * so each line carries the task's id.
     */
    public final void info(TaskInfo task,  String message) {
        Intrinsics.checkNotNullParameter(task, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, StringDecryptor.decryptString(""));
        Log.i(tag, formatMessage(task, message));
    }

    public final void warning(TaskInfo task,  String message) {
        Intrinsics.checkNotNullParameter(task, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, StringDecryptor.decryptString(""));
        Log.w(tag, formatMessage(task, message));
    }

    public final void error(TaskInfo task,  String message) {
        Intrinsics.checkNotNullParameter(task, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(message, StringDecryptor.decryptString(""));
        Log.e(tag, formatMessage(task, message));
    }

    /**
     * Builds prefix + id + separator + message, with both fixed pieces from StringDecryptor; for a
     * task with id 7 and message "loaded", the result is prefix, "7", separator, then "loaded".
     */
    private final String formatMessage(TaskInfo task,  String message) {
        return StringDecryptor.decryptString("") + task.getId() + StringDecryptor.decryptString("") + message;
    }

    static {
        // This first value is replaced two lines below, so the later assignment is the tag in
        // force once class initialization ends.
        tag = StringDecryptor.decryptString("");
        INSTANCE = new AdLogger();
        tag = StringDecryptor.decryptString("");
    }

    // The ad views' static forms, kept with Logger5
    public static void printStackTrace(Throwable throwable) {
        Logger5.printStackTrace(throwable);
    }

    public static void debug(Class<?> cls, String message) {
        Logger5.debug(cls, message);
    }
}
