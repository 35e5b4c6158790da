/*
 * Sends analytics events to Firebase Analytics through a process-wide singleton.
 * Companion.getInstance builds the tracker once, using double-checked locking on the volatile
 * instance field. logEvent then turns a parameter map into a Bundle of strings, cleans the event
 * name with sanitizeEventName and logs the event. In debug builds it also echoes the name and map
 * to Logcat.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker2 {
    private FirebaseAnalytics firebaseAnalytics;

    private AnalyticsTracker2(Context context) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(analytics, StringDecoder.decryptString(""));
        this.firebaseAnalytics = analytics;
    }

    public final void logEvent(String eventName, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(eventName, StringDecoder.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringDecoder.decryptString(""));
        Bundle bundle = new Bundle();
        Iterator entryIterator = params.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            String key = (String)entry.getKey();
            Object value = entry.getValue();
            // Entries with an empty key or a null value are dropped, and every other value is sent
            // as its toString(). For example, {level=3, note=null} becomes a Bundle holding only
            // level="3".
            if (!TextUtils.isEmpty(key) && value != null) {
                bundle.putString(key, value.toString());
            }
        }

        this.firebaseAnalytics.logEvent(this.sanitizeEventName(eventName), bundle);
        if (AppHolder.INSTANCE.isDebug()) {
            // The debug log prints the name as it was passed in, not the sanitized name that was
            // sent.
            Log.i(StringDecoder.decryptString(""), StringDecoder.decryptString("") + eventName + ' ' + params);
        }

    }

    // Strips a leading prefix, caps the length at 40 and replaces characters in the event name
    private final String sanitizeEventName(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return "";
        } else {
            // Only one leading character is removed, whatever the length of the matched prefix.
            // This happens before the 40-character cap, so a 41-character name that carries the
            // prefix is sent whole at 40 characters.
            if (StringUtils.startsWith(eventName, StringDecoder.decryptString(""), false, 2, (Object)null)) {
                eventName = eventName.substring(1);
                Intrinsics.checkNotNullExpressionValue(eventName, StringDecoder.decryptString(""));
            }

            if (eventName.length() > 40) {
                eventName = eventName.substring(0, 40);
                Intrinsics.checkNotNullExpressionValue(eventName, StringDecoder.decryptString(""));
            }

            // Every occurrence of one StringDecoder string is replaced by another,
            // case-sensitively, after truncation. A replacement of a different length can
            // therefore move the result away from 40 characters.
            return StringUtils.replace(eventName, StringDecoder.decryptString(""), StringDecoder.decryptString(""), false, 4, (Object)null);
        }
    }

    public AnalyticsTracker2(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AnalyticsTracker2 getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
            // The first Context passed in wins: once the instance exists, later calls return it
            // and ignore their argument. The volatile read outside the lock keeps the common path
            // lock-free, and the second read inside the lock stops two threads from both
            // constructing a tracker.
            AnalyticsTracker2 _instance = AnalyticsTracker2.getInstance();
            if (_instance == null) {
                synchronized (this) {
                    _instance = AnalyticsTracker2.getInstance();
                    if (_instance == null) {
                        _instance = new AnalyticsTracker2(context, (DefaultConstructorMarker)null);
                        AnalyticsTracker2.setInstance(_instance);
                    }
                }
            }

            return _instance;
        }
    }

    public static final AnalyticsTracker2 getInstance() {
        return instance;
    }

    public static final void setInstance(AnalyticsTracker2 tracker) {
        instance = tracker;
    }

    private static volatile AnalyticsTracker2 instance;
    public static final AnalyticsTracker2.Companion Companion = new AnalyticsTracker2.Companion((DefaultConstructorMarker)null);
}
