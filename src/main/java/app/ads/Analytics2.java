package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;

public final class Analytics2 {
    public static final Analytics2 INSTANCE = new Analytics2();

    private Analytics2() {
    }

    public final void track(String event) {
        Preconditions.checkNotNullParameter(event, Decryptor.decryptString(""));
        AppContext3.INSTANCE.getAdTracker().track(event);
    }

    public final void track(String event, Map<String, Object> params) {
        trackMap(event, params);
    }

    public final void track(String event, Pair<String, ? extends Object>... pairs) {
        trackPairs(event, pairs);
    }

    public final void trackMap(String event, Map<String, Object> params) {
        Preconditions.checkNotNullParameter(event, Decryptor.decryptString(""));
        if (params != null) {
            AppContext3.INSTANCE.getAdTracker().trackMap(event, params);
        }
    }

    public final void trackPairs(String event, Pair<String, ? extends Object>... pairs) {
        Preconditions.checkNotNullParameter(event, Decryptor.decryptString(""));
        Preconditions.checkNotNullParameter(pairs, Decryptor.decryptString(""));
        EventTracker8 tracker = AppContext3.INSTANCE.getAdTracker();
        Map<String, Object> ofPairs = MapBuilder.ofPairs(pairs);
        Map<String, Object> mapSafety = new LinkedHashMap<String, Object>();
        // Keep only entries with non-null values
        for (Map.Entry<String, Object> entry : ofPairs.entrySet()) {
            if (entry.getValue() != null) {
                mapSafety.put(entry.getKey(), entry.getValue());
            }
        }
        Map<String, Object> mapSafety2 = MapBuilder.toMapOrNull(mapSafety);
        if (mapSafety2 == null) {
            throw new MissingValueException(Decryptor.decryptString(""));
        }
        tracker.trackMap(event, CollectionCastKt.asMutableMap(mapSafety2));
    }

    public final void trackNamedCode(String event, Integer code) {
        Preconditions.checkNotNullParameter(event, Decryptor.decryptString(""));
        if (code != null) {
            AppContext3.INSTANCE.getAdTracker().trackNamedCode(event, code.intValue());
        }
    }

    public final void trackNamedValue(String event, String value) {
        Preconditions.checkNotNullParameter(event, Decryptor.decryptString(""));
        if (value != null) {
            AppContext3.INSTANCE.getAdTracker().trackNamedValue(event, value);
        }
    }

    public final void trackCodeMessage(Integer code, String message) {
        if (code != null) {
            AppContext3.INSTANCE.getAdTracker().trackCodeMessage(code.intValue(), message);
        }
    }

    public final void trackCodeMessageExtra(Integer code, String more) {
        if (code != null) {
            EventTracker8.Defaults.trackCodeMessageExtra(AppContext3.INSTANCE.getAdTracker(), code.intValue(), more, null, 4, null);
        }
    }

    public final void traceCodeMessage(Integer code, String message) {
        if (code != null) {
            EventTracker8.Defaults.traceCodeMessage(AppContext3.INSTANCE.getAdTracker(), code.intValue(), message, null, 4, null);
        }
    }

    public final void recordCodeMessage(Integer code, String message) {
        if (code != null) {
            EventTracker8.Defaults.recordCodeMessage(AppContext3.INSTANCE.getAdTracker(), code.intValue(), message, null, 4, null);
        }
    }

    public final void trackValue(String event, String value) {
        Preconditions.checkNotNullParameter(event, Decryptor.decryptString(""));
        Preconditions.checkNotNullParameter(value, Decryptor.decryptString(""));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(Decryptor.decryptString(""), value);
        trackMap(event, linkedHashMap);
    }
}
