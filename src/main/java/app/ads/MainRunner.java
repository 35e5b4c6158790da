package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Holds the debug logger the service and activity base classes write to, and runs the routers' tasks on the main thread. */
public class MainRunner {

    public static final DebugLogger logger = new DebugLogger();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** A step a router hands to the main thread. */
    public static class Task implements Runnable {
        @Override
        public void run() {
        }
    }

    /** Runs the task now when on the main thread, else posts it there. */
    protected final void runOnMain(Task task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static final class DebugLogger {
        private static final String TAG = "MainRunner";

        /** True in a debuggable build. */
        public boolean isEnabled() {
            return AppHolder.isDebug();
        }

        public void debug(String message) {
            Log.d(TAG, String.valueOf(message));
        }

        public void debug(String tag, String message) {
            Log.d(tag, String.valueOf(message));
        }

        public void warn(String message) {
            Log.w(TAG, String.valueOf(message));
        }

        public void warn(String tag, String message) {
            Log.w(tag, String.valueOf(message));
        }
    }
}
