/*
 * Routes analytics events to up to three sinks: ReportSdk when localEnabled is set,
 * AnalyticsTracker2 when remoteEnabled is set, and AppsFlyer when debugLogging is set. The track
 * methods check those static flags and fan out, while sendEvent, sendIntEvent, trackBooleanEvent
 * and sendMapEvent go only to ReportSdk regardless of flags. Before a map reaches ReportSdk or
 * AnalyticsTracker2, addCommonParams fills it in place with user, device, version, country, OS
 * level, a fresh UUID and, when available, session data. The only tracker is built in the static
 * initializer, and its constructor initializes ReportSdk, so loading the class sets ReportSdk up.
 */
package app.ads;

import android.content.Context;
import android.os.Build;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventTracker7 {
    public static final Companion Companion = new Companion(null);
    private static volatile EventTracker7 instance;
    /**
     * Local and remote sending start on and debugLogging starts off; nothing in this class changes
     * these flags.
     */
    private static boolean localEnabled = true;
    private static boolean remoteEnabled = true;
    private static boolean debugLogging;
    /**
     * Fixed at class load; getInstance and Companion.getInstance both return this object.
     */
    private static final EventTracker7 sharedInstance;

    static {
        // Creates the tracker while the class initializes and keeps it in sharedInstance, so no
        // later call ever constructs another.
        EventTracker7 tracker = instance;
        if (tracker == null) {
            synchronized (Companion) {
                tracker = instance;
                if (tracker == null) {
                    tracker = new EventTracker7();
                    instance = tracker;
                }
            }
        }
        sharedInstance = tracker;
    }

    /**
     * Construction initializes ReportSdk with SessionTracker, before any event can be reported.
     */
    private EventTracker7() {
        ReportSdk.init(SessionTracker.INSTANCE);
    }

    public static final EventTracker7 getInstance() {
        return sharedInstance;
    }

    /**
     * The int is sent as its decimal text, for example 5 becomes "5", then follows trackEvent's
     * routing.
     */
    public final void trackIntEvent(String eventName, int value) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        trackEvent(eventName, String.valueOf(value));
    }

    /**
     * Sinks run in order with no catch, so an exception from the local send, such as getAppKey's
     * IllegalArgumentException when no dp type is configured, propagates and skips the remote and
     * AppsFlyer sends.
     */
    public final void trackEvent(String eventName, String value) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        if (localEnabled) {
            sendKeyedEvent(eventName, value);
        }
        if (remoteEnabled) {
            trackRemoteEvent(eventName, value);
        }
        if (debugLogging) {
            trackStringEvent(eventName, value);
        }
    }

    /**
     * The same map goes to every sink and is mutated in place, so callers must pass a mutable map.
     * The local and remote sends each call addCommonParams, so AppsFlyer receives the map with
     * common params and the UUID from the later call.
     */
    public final void trackMapEvent(String eventName, Map<String, Object> params) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        if (localEnabled) {
            sendLocalEvent(eventName, params);
        }
        if (remoteEnabled) {
            trackRemoteMap(eventName, params);
        }
        if (debugLogging) {
            trackAppsFlyerEvent(eventName, params);
        }
    }

    /**
     * Ignores the flags and prints and drops any exception. ReportSdk receives eventName in the
     * first slot, which other paths fill with getAppKey, and key in the second.
     */
    public final void trackEventWithValue(String eventName, String key, String value) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        try {
            sendEventWithValue(eventName, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same routing as trackEventWithValue, but the caller's map is reported and gains common
     * params in place.
     */
    public final void trackEventWithValues(String eventName, String key, Map<String, Object> params) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        try {
            sendEventWithValues(eventName, key, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent to ReportSdk only, whatever localEnabled holds.
     */
    public final void sendIntEvent(String eventName, int value) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        sendEvent(eventName, String.valueOf(value));
    }

    /**
     * The boolean travels as the text "true" or "false".
     */
    public final void trackBooleanEvent(String eventName, boolean value) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        sendEvent(eventName, String.valueOf(value));
    }

    public final void sendEvent(String eventName, String value) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        sendKeyedEvent(eventName, value);
    }

    /**
     * Local only and unconditional; the caller's map gains common params in place.
     */
    public final void sendMapEvent(String eventName, Map<String, Object> params) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        sendLocalEvent(eventName, params);
    }

    /**
     * The local send gets the full map and its exceptions propagate. The remote event name joins
     * eventName, a constant separator and the map's value under EventKeys' key, so a missing value
     * appends "null". Remote and AppsFlyer receive only a constant value, and their failures are
     * printed and dropped.
     */
    public final void trackEventAndSendRemote(String eventName, Map<String, Object> params) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        if (localEnabled) {
            sendLocalEvent(eventName, params);
        }
        try {
            String fullName = eventName + StringDecryptor.decryptString("") + params.get(EventKeys.INSTANCE.getKey());
            if (remoteEnabled) {
                trackRemoteEvent(fullName, StringDecryptor.decryptString(""));
            }
            if (debugLogging) {
                trackStringEvent(eventName, StringDecryptor.decryptString(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Companion.getAppKey throws when the config lacks a dp type, and the log call comes after the
     * report, so neither the report nor the log happens in that case.
     */
    private final void sendLocalEvent(String eventName, Map<String, Object> params) {
        addCommonParams(params);
        ReportSdk.report(Companion.getAppKey(), eventName, params);
        AppHolder.INSTANCE.log(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + eventName + ' ' + params);
    }

    /**
     * Wraps the single value in a new map under a fixed key before common params are added.
     */
    private final void sendEventWithValue(String eventName, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecryptor.decryptString(""), value);
        addCommonParams(params);
        ReportSdk.report(eventName, key, params);
        AppHolder.INSTANCE.log(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + eventName + ' ' + key + ' ' + params);
    }

    private final void sendEventWithValues(String eventName, String key, Map<String, Object> params) {
        addCommonParams(params);
        ReportSdk.report(eventName, key, params);
        AppHolder.INSTANCE.log(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + eventName + ' ' + key + ' ' + params);
    }

    /**
     * Builds the map like sendEventWithValue but reports under the app key, with eventName in the
     * second slot.
     */
    private final void sendKeyedEvent(String eventName, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecryptor.decryptString(""), value);
        addCommonParams(params);
        ReportSdk.report(Companion.getAppKey(), eventName, params);
        AppHolder.INSTANCE.log(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + eventName + ' ' + params);
    }

    /**
     * Mutates the given map; later puts overwrite any caller values under the same keys.
     */
    private final void addCommonParams(Map<String, Object> params) {
        String userId = AppHolder.INSTANCE.getConfig().getUserId();
        // A null or empty user id leaves the key out rather than sending a blank value.
        if (userId != null && userId.length() > 0) {
            params.put(StringDecryptor.decryptString(""), userId);
        }
        String deviceId = StringDecryptor.decryptString("");
        String gAdvertisingId = AppHolder.INSTANCE.getDeviceId();
        // A missing device id is sent as an empty string, so this key is always present; country
        // at the same step works the same way.
        if (gAdvertisingId == null) {
            gAdvertisingId = "";
        }
        params.put(deviceId, gAdvertisingId);
        params.put(StringDecryptor.decryptString(""), AppHolder.INSTANCE.getSdkInfo().getVersionName());
        params.put(StringDecryptor.decryptString(""), AppHolder.INSTANCE.getSdkInfo().getBuildNumber());
        String versionCode = StringDecryptor.decryptString("");
        AppVersion appVersion = AppVersion.INSTANCE;
        Context applicationContext = AppHolder.INSTANCE.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decryptString(""));
        // The version code is stored as text, for example 42 becomes "42".
        params.put(versionCode, "" + String.valueOf(appVersion.getVersionCode(applicationContext)));
        // The value is one of two constant strings, chosen by AppHolder.isDebug.
        params.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(AppHolder.INSTANCE.isDebug() ? "" : ""));
        String countryCode = StringDecryptor.decryptString("");
        String country = AppHolder.INSTANCE.getConfig().getCountry();
        if (country == null) {
            country = "";
        }
        params.put(countryCode, country);
        params.put(StringDecryptor.decryptString(""), "" + String.valueOf(Build.VERSION.SDK_INT));
        String sessionId = StringDecryptor.decryptString("");
        // A new random UUID on every call, so calling this twice on one map replaces the first id.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue((Object) uuid, StringDecryptor.decryptString(""));
        params.put(sessionId, uuid);
        // The session entries are skipped when the map already holds the checked key, and also
        // until SessionConfig is initialized.
        if (!params.containsKey(StringDecryptor.decryptString(""))) {
            if (SessionConfig.isInitialized()) {
                params.put(StringDecryptor.decryptString(""), String.valueOf(SessionConfig.get().getElapsedDays()));
                String sessionDeviceIdKey = StringDecryptor.decryptString("");
                String sessionDeviceId = SessionConfig.get().getDeviceId();
                // A null session device id falls back to a constant string, so this key is never
                // null.
                if (sessionDeviceId == null) {
                    sessionDeviceId = StringDecryptor.decryptString("");
                }
                params.put(sessionDeviceIdKey, sessionDeviceId);
            }
        }
    }

    /**
     * Logs to AnalyticsTracker2 without checking remoteEnabled; trackEvent checks the flag before
     * calling here.
     */
    public final void trackRemoteEvent(String eventName, String value) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecryptor.decryptString(""), value);
        addCommonParams(params);
        AnalyticsTracker2.Companion trackerCompanion = AnalyticsTracker2.Companion;
        Context applicationContext = AppHolder.INSTANCE.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decryptString(""));
        trackerCompanion.getInstance(applicationContext).logEvent(eventName, params);
    }

    /**
     * Adds common params to the caller's map in place before logging it remotely.
     */
    public final void trackRemoteMap(String eventName, Map<String, Object> value) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        addCommonParams(value);
        AnalyticsTracker2.Companion trackerCompanion = AnalyticsTracker2.Companion;
        Context applicationContext = AppHolder.INSTANCE.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decryptString(""));
        trackerCompanion.getInstance(applicationContext).logEvent(eventName, value);
    }

    /**
     * Wraps the value in a one-entry map. Unlike the ReportSdk and AnalyticsTracker2 paths,
     * AppsFlyer gets no common params from this path.
     */
    public final void trackStringEvent(String eventName, String value) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecryptor.decryptString(""), value);
        trackAppsFlyerEvent(eventName, params);
    }

    /**
     * Logs first, then passes the map unchanged to AppsFlyerLib with AppHolder's context.
     */
    public final void trackAppsFlyerEvent(String eventName, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
        AppHolder.INSTANCE.log(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + eventName + ' ' + params);
        AppsFlyerLib.getInstance().trackEvent((Context) AppHolder.INSTANCE.getContext(), eventName, (Map) params);
    }

    /**
     * Only switches ReportSdk on; the static flags are not touched.
     */
    public final void enable() {
        ReportSdk.setActive(true);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EventTracker7 getInstance() {
            return EventTracker7.getInstance();
        }

        /**
         * Requires both the dp config and its dp type to be non-null, otherwise it throws
         * IllegalArgumentException, which aborts any local send that needs the app key.
         */
        public final String getAppKey() {
            ConfigModel.DpConfig dpConfig = AppHolder.INSTANCE.getConfig().getDpConfig();
            if (dpConfig != null) {
                String dpType = dpConfig.getDpType();
                if (dpType != null) {
                    return dpType;
                }
            }
            throw new IllegalArgumentException(StringDecryptor.decryptString(""));
        }
    }
}
