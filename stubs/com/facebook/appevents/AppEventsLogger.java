// Stand-in for Facebook's AppEventsLogger (facebook-core): events are logged locally; there is no Graph API to flush them to.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    private final String packageName;

    private AppEventsLogger(Context context) {
        this.packageName = context.getPackageName();
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName) {
        Log.d("AppEvents", packageName + ": " + eventName);
    }
}
