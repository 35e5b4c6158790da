/*
 * Event-tracking interface with track, trace and record families keyed by a numeric code or a
 * string name, plus clear, reset and flush. The nested Defaults class mimics default arguments:
 * the caller passes a bit mask, and when the bit for the last parameter is set, that argument is
 * replaced with null before the call is delegated. AdIdReporter calls clear before each traceMap.
 */
package app.ads;

import java.util.Map;

public interface StatsTracker {
    void trackCode(int code);

    void trackCodeMessage(int code, String message);

    void trackCodeParams(int code, Map<String, Object> params);

    void trackCodeParamsFull(int code, Map<String, Object> params, String first, String second);

    void trackCodeMessageExtra(int code, String message, String source);

    void trackCodeParamsExtra(int code, Map<String, Object> params, String tag);

    void trackNamedCode(String type, int code);

    void trackNamedValue(String key, String value);

    void trackNamedTriple(String category, String value, String extra);

    void trackNamedMap(String category, String label, Map<String, Object> params);

    void trackMap(String key, Map<String, Object> params);

    void trackFlag(String flag, boolean value);

    void track(String message);

    void traceCodeMessage(int code, String message, String status);

    void traceCodeParams(int code, Map<String, Object> params, String first, String second);

    void traceNamedCode(String type, int code);

    void traceNamedValue(String key, String value);

    void traceMap(String key, Map<String, Object> params);

    void trace(String message);

    void recordCodeMessage(int code, String message, String status);

    void recordCodeParams(int code, Map<String, Object> params, String first, String second);

    void recordMap(String key, Map<String, Object> params);

    void recordPair(String key, String value);

    void clear();

    void reset();

    void flush();

    // Default-argument helpers: a set mask bit replaces the last argument with null.
    final class Defaults {
        /**
         * Bits count the parameters after the tracker: code 1, message 2, status 4. Example: mask
         * 4 passes null as status, while mask 3 leaves it unchanged.
         */
        public static void trackCodeMessageExtra$default(StatsTracker tracker, int code, String message, String status, int mask, Object handler) {
            // A non-null handler throws UnsupportedOperationException before anything is
            // delegated; the same check opens every helper.
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecryptor.decryptString(""));
            }
            tracker.trackCodeMessageExtra(code, message, (mask & 4) != 0 ? null : status);
        }

        /**
         * Here bit 8 marks the fourth parameter. Example: mask 12 nulls second, and first is still
         * passed even though bit 4 is set.
         */
        public static void trackCodeParamsFull$default(StatsTracker tracker, int code, Map params, String first, String second, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecryptor.decryptString(""));
            }
            tracker.trackCodeParamsFull(code, params, first, (mask & 8) != 0 ? null : second);
        }

        /**
         * Same rule as trackCodeMessageExtra$default: bit 4 nulls status.
         */
        public static void traceCodeMessage$default(StatsTracker tracker, int code, String message, String status, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecryptor.decryptString(""));
            }
            tracker.traceCodeMessage(code, message, (mask & 4) != 0 ? null : status);
        }

        /**
         * Same rule as trackCodeParamsFull$default: only bit 8 nulls second.
         */
        public static void traceCodeParams$default(StatsTracker tracker, int code, Map params, String first, String second, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecryptor.decryptString(""));
            }
            tracker.traceCodeParams(code, params, first, (mask & 8) != 0 ? null : second);
        }

        /**
         * Bit 4 replaces status with null before recordCodeMessage is called.
         */
        public static void recordCodeMessage$default(StatsTracker tracker, int code, String message, String status, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecryptor.decryptString(""));
            }
            tracker.recordCodeMessage(code, message, (mask & 4) != 0 ? null : status);
        }

        /**
         * Bit 8 replaces second with null; params is passed as a raw Map.
         */
        public static void recordCodeParams$default(StatsTracker tracker, int code, Map params, String first, String second, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecryptor.decryptString(""));
            }
            tracker.recordCodeParams(code, params, first, (mask & 8) != 0 ? null : second);
        }

    }
}
