// Stand-in for Crashlytics' CrashlyticsInitProvider (Fabric crashlytics), with its obfuscated inner interface ppp: the check asked whether crash reporting may start for a context.
package com.crashlytics.android;

import android.content.Context;

public class CrashlyticsInitProvider {
    public interface ppp {
        boolean ppp(Context context);
    }
}
