/*
 * Declares the outbound tracking calls: exceptions, user id, app version, events with and without
 * a value, screen name, and timings. The nested helper class gives three of them default arguments
 * in the Kotlin bridge style. A bit mask picks which trailing arguments are replaced with null
 * before the real method is called.
 */
package app.ads;

public interface EventSink {
    void trackException(String description);

    void setUserId(String userId);

    void setAppVersion(String version);

    void trackEvent(String category, String action, String label);

    void trackEventWithValue(String category, String action, String label, String value);

    void setScreenName(String screen);

    void trackTiming(String category, String name, String duration, String label);

    /**
     * Default-argument helpers: bits of {@code i} mark arguments that are replaced by null.
     */
    final class EventSinkDefaults {
        /**
         * A non-null obj throws before any argument is touched. Bit 2 clears action, bit 4 clears
         * label and bit 8 clears value, while category is always passed as given. For example, i =
         * 12 sends category and action unchanged with label and value null.
         */
        public static void trackEventWithValue(EventSink eventSink, String category, String action, String label, String value, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecryptor.decryptString(""));
            }
            if ((i & 2) != 0) {
                action = null;
            }
            if ((i & 4) != 0) {
                label = null;
            }
            if ((i & 8) != 0) {
                value = null;
            }
            eventSink.trackEventWithValue(category, action, label, value);
        }

        /**
         * Same scheme as above: bit 2 clears name, bit 4 clears duration and bit 8 clears label.
         */
        public static void trackTiming(EventSink eventSink, String category, String name, String duration, String label, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecryptor.decryptString(""));
            }
            if ((i & 2) != 0) {
                name = null;
            }
            if ((i & 4) != 0) {
                duration = null;
            }
            if ((i & 8) != 0) {
                label = null;
            }
            eventSink.trackTiming(category, name, duration, label);
        }

        /**
         * Only bit 4 is honoured here, clearing label; category and action always pass through.
         */
        public static void trackEvent(EventSink eventSink, String category, String action, String label, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecryptor.decryptString(""));
            }
            if ((i & 4) != 0) {
                label = null;
            }
            eventSink.trackEvent(category, action, label);
        }
    }
}
