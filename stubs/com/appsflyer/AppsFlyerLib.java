// Stand-in for AppsFlyer's AppsFlyerLib (af-android-sdk 5.x): tracking starts locally; the attribution server cannot be reached, so the conversion request fails and the listener hears onConversionDataFail.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private boolean tracking;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        this.devKey = key;
        this.conversionListener = listener;
        return this;
    }

    public void startTracking(Context context, String key) {
        final AppsFlyerConversionListener listener;
        synchronized (this) {
            if (key != null) {
                devKey = key;
            }
            if (devKey == null || devKey.isEmpty()) {
                Log.w(TAG, "ERROR: AppsFlyer dev key is missing, tracking not started");
                return;
            }
            if (tracking) {
                return;
            }
            tracking = true;
            listener = conversionListener;
        }
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConversionDataFail("conversion data request failed: the attribution server is not reachable");
                }
            });
        }
    }

    public synchronized void unregisterConversionListener() {
        conversionListener = null;
    }

    public void updateServerUninstallToken(Context context, String token) {
        Log.d(TAG, "uninstall token not sent: the server is not reachable");
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (!tracking) {
            Log.w(TAG, "trackEvent before startTracking: " + eventName);
            return;
        }
        Log.d(TAG, "event " + eventName + " " + eventValues);
    }
}
