package app.ads;

import android.content.Context;
import android.util.Log;

/** The ads' event log: records reported jumps (tag and text) once set up with the app context. */
public class LogManager {
    private static final String TAG = "AdLog";
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void log(String tag, String message) {
        if (appContext != null) {
            Log.i(TAG, tag + ": " + message);
        }
    }
}
