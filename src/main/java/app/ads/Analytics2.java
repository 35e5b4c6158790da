/*
 * Forwards analytics events from a single shared instance to the tracker returned by
 * AppHolder.getTracker(), which is looked up again on every call rather than cached. The many
 * overloads and aliases (track, logEvent, trackEvent and the ad-position names) all end up in a
 * few worker methods: trackMap, trackPairs, trackNamedValue, trackNamedCode and the four
 * code/message calls. An optional argument that is null (map, value or code) turns the call into a
 * silent no-op, so nothing reaches the tracker. Event names are null-checked with an exception
 * before the tracker is touched.
 */
package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Analytics2 {
    public static final Analytics2 INSTANCE = new Analytics2();
    /**
     * The same object as INSTANCE, so callers may use either field.
     */
    public static final Analytics2 instance = INSTANCE;

    private Analytics2() {
    }

    /**
     * A null event name throws from the Kotlin null check before the tracker is fetched.
     */
    public final void track(String event) {
        Intrinsics.checkNotNullParameter(event, Decryptor.decryptString(""));
        AppHolder.getTracker().track(event);
    }

    public final void track(String event, Map<String, Object> params) {
        trackMap(event, params);
    }

    public final void track(String event, Pair<String, ? extends Object>... pairs) {
        trackPairs(event, pairs);
    }

    public final void track(String event, String value) {
        trackNamedValue(event, value);
    }

    public final void track(String event, Integer code) {
        trackNamedCode(event, code);
    }

    /**
     * A null map drops the whole event rather than sending it with no parameters.
     */
    public final void trackMap(String event, Map<String, Object> params) {
        Intrinsics.checkNotNullParameter(event, Decryptor.decryptString(""));
        if (params != null) {
            AppHolder.getTracker().trackMap(event, params);
        }
    }

    /**
     * linkedMapOf puts the pairs in order, so a repeated key keeps its first position but takes
     * its last value; null values are then dropped. For example ("a",1),("b",null),("a",2) sends
     * {a=2}.
     */
    public final void trackPairs(String event, Pair<String, ? extends Object>... pairs) {
        Intrinsics.checkNotNullParameter(event, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(pairs, Decryptor.decryptString(""));
        AdTracker tracker = AppHolder.getTracker();
        Map<String, Object> ofPairs = MapsKt.linkedMapOf(pairs);
        Map<String, Object> mapSafety = new LinkedHashMap<String, Object>();
        // Keep only entries with non-null values
        for (Map.Entry<String, Object> entry : ofPairs.entrySet()) {
            if (entry.getValue() != null) {
                mapSafety.put(entry.getKey(), entry.getValue());
            }
        }
        // The tracker is handed this fresh insertion-ordered copy, not the filtered map itself.
        Map<String, Object> mapSafety2 = new LinkedHashMap<>(mapSafety);
        if (mapSafety2 == null) {
            throw new MissingValueException(Decryptor.decryptString(""));
        }
        tracker.trackMap(event, kotlin.jvm.internal.TypeIntrinsics.asMutableMap(mapSafety2));
    }

    /**
     * A null code drops the event; otherwise the code is unboxed to an int.
     */
    public final void trackNamedCode(String event, Integer code) {
        Intrinsics.checkNotNullParameter(event, Decryptor.decryptString(""));
        if (code != null) {
            AppHolder.getTracker().trackNamedCode(event, code.intValue());
        }
    }

    public final void trackNamedValue(String event, String value) {
        Intrinsics.checkNotNullParameter(event, Decryptor.decryptString(""));
        if (value != null) {
            AppHolder.getTracker().trackNamedValue(event, value);
        }
    }

    /**
     * Only the code is checked here; message is passed through even when null.
     */
    public final void trackCodeMessage(Integer code, String message) {
        if (code != null) {
            AppHolder.getTracker().trackCodeMessage(code.intValue(), message);
        }
    }

    /**
     * The tracker's third argument is always null from this method and from the next two.
     */
    public final void trackCodeMessageExtra(Integer code, String more) {
        if (code != null) {
            AppHolder.getTracker().trackCodeMessageExtra(code.intValue(), more, null);
        }
    }

    public final void traceCodeMessage(Integer code, String message) {
        if (code != null) {
            AppHolder.getTracker().traceCodeMessage(code.intValue(), message, null);
        }
    }

    public final void recordCodeMessage(Integer code, String message) {
        if (code != null) {
            AppHolder.getTracker().recordCodeMessage(code.intValue(), message, null);
        }
    }

    /**
     * Wraps value in a single-entry map under one fixed key and routes it through trackMap, so
     * value must be non-null.
     */
    public final void trackValue(String event, String value) {
        Intrinsics.checkNotNullParameter(event, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(value, Decryptor.decryptString(""));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(Decryptor.decryptString(""), value);
        trackMap(event, linkedHashMap);
    }
    /**
     * logEvent overloads mirror track: the bare name, a single value via trackValue, or pairs.
     */
    public final void logEvent(String event) {
        track(event);
    }

    public final void logEvent(String event, String value) {
        trackValue(event, value);
    }

    public final void logEvent(String event, Pair<String, ? extends Object>... pairs) {
        trackPairs(event, pairs);
    }

    public final void trackEvent(String event, Pair<String, ? extends Object>... pairs) {
        trackPairs(event, pairs);
    }

    // The ad managers' names for the position reports above: a show is asked for (should-show),
    // an ad is shown, an ad is clicked.
    public final void logTryShow(Integer position, String requestId) {
        trackCodeMessage(position, requestId);
    }

    public final void logAdDisplayed(Integer position, String requestId) {
        trackCodeMessageExtra(position, requestId);
    }

    /**
     * Clicks go to traceCodeMessage, a different tracker call from shows (trackCodeMessageExtra)
     * and show requests (trackCodeMessage).
     */
    public final void logAdClicked(Integer position, String requestId) {
        traceCodeMessage(position, requestId);
    }

    /**
     * reportStart, reportShow and reportRefresh reuse the same three paths as logTryShow and
     * logAdDisplayed.
     */
    public final void reportStart(Integer position, String requestId) {
        trackCodeMessage(position, requestId);
    }

    public final void reportShow(Integer position, String requestId) {
        trackCodeMessageExtra(position, requestId);
    }

    /** A shown ad was replaced by a fresh one in the same slot: reported as another show. */
    public final void reportRefresh(Integer position, String requestId) {
        trackCodeMessageExtra(position, requestId);
    }
}
