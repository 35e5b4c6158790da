package app.ads;

import java.util.Map;

public interface AdTracker {
    void clear();

    void track(String tag);

    void trackMap(String tag, Map<String,Object> map);

    void trackNamedCode(String tag, int intval);

    void trackNamedValue(String key, String val);

    void trackNamedMap(String tag, String val, Map<String,Object> values);

    void trackNamedTriple(String key, String val, String extra);

    void trackFlag(String key, boolean enabled);

    void traceMap(String key, Map<String,Object> values);

    void traceNamedCode(String key, int intval);

    void traceNamedValue(String key, String val);

    void recordMap(String key, Map<String,Object> values);

    void trackCode(int code);

    void trackCodeParams(int code, Map<String,Object> params);

    void trackCodeMessage(int code, String msg);

    void trackCodeParamsExtra(int code, Map<String,Object> params, String extra);

    void trackCodeMessageExtra(int code, String msg, String extra);

    void trackCodeParamsFull(int code, Map<String,Object> params, String msg, String extra);

    void traceCodeMessage(int code, String msg, String extra);

    void traceCodeParams(int code, Map<String,Object> params, String msg, String extra);

    void recordCodeMessage(int code, String msg, String extra);

    void recordCodeParams(int code, Map<String,Object> params, String msg, String extra);

    void reset();

    void flush();

    void trace(String arg);

    void recordPair(String key, String val);

    /** An event with its params, as the splash sends them: the tracked (sent) map event. */
    default void sendEvent(String name, Map<String, Object> params) {
        traceMap(name, params);
    }

    /** The launch report: recorded and sent to the server. */
    default void sendReport(String name, Map<String, Object> params) {
        recordMap(name, params);
    }

    /** The callers' default-argument forms: a set bit in mask leaves that argument to its default (null). */
    Defaults defaults = new Defaults();

    final class Defaults {
        private static String pick(String value, int mask, int bit) {
            return (mask & bit) != 0 ? null : value;
        }

        public void trackCodeParamsFull(AdTracker tracker, int code, Map<String, Object> params, String msg, String extra, int mask, Object marker) {
            tracker.trackCodeParamsFull(code, params, pick(msg, mask, 4), pick(extra, mask, 8));
        }

        public void traceCodeParams(AdTracker tracker, int code, Map<String, Object> params, String msg, String extra, int mask, Object marker) {
            tracker.traceCodeParams(code, params, pick(msg, mask, 4), pick(extra, mask, 8));
        }

        public void recordCodeParams(AdTracker tracker, int code, Map<String, Object> params, String msg, String extra, int mask, Object marker) {
            tracker.recordCodeParams(code, params, pick(msg, mask, 4), pick(extra, mask, 8));
        }

        /** The show-start report: the four-argument form the tracker holds besides shown and closed. */
        public void reportCodeParams(AdTracker tracker, int code, Map<String, Object> params, String msg, String extra, int mask, Object marker) {
            tracker.traceCodeParams(code, params, pick(msg, mask, 4), pick(extra, mask, 8));
        }

        public void trackCodeParamsFull(AdTracker tracker, int code, String msg, String extra, int mask, Object marker) {
            tracker.trackCodeMessageExtra(code, pick(msg, mask, 2), pick(extra, mask, 4));
        }

        public void traceCodeParams(AdTracker tracker, int code, String msg, String extra, int mask, Object marker) {
            tracker.traceCodeMessage(code, pick(msg, mask, 2), pick(extra, mask, 4));
        }

        public void recordCodeParams(AdTracker tracker, int code, String msg, String extra, int mask, Object marker) {
            tracker.recordCodeMessage(code, pick(msg, mask, 2), pick(extra, mask, 4));
        }
    }
}
