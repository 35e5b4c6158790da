/*
 * Singleton holding two StringDecoder strings that DeepLinkRouter2 uses as event parameter keys:
 * the first for failure events, the second for success events. It also offers a helper that builds
 * a one-entry map.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EventParams {

    public static final EventParams INSTANCE;
    private static String firstValue;
    private static String secondValue;

    public final String getFirstValue() {
        return firstValue;
    }

    public final String getSecondValue() {
        return secondValue;
    }

    /**
     * Both arguments are null-checked, and a fresh mutable HashMap holding exactly one entry is
     * returned.
     */
    public final Map<String, Object> createMap(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decryptString(""));
        Intrinsics.checkNotNullParameter(value, StringDecoder.decryptString(""));
        Map map = (Map)(new HashMap());
        map.put(key, value);
        return map;
    }

    private EventParams() {
    }

    static {
        firstValue = StringDecoder.decryptString("");
        secondValue = StringDecoder.decryptString("");
        INSTANCE = new EventParams();
        firstValue = StringDecoder.decryptString("");
        secondValue = StringDecoder.decryptString("");
    }
}
