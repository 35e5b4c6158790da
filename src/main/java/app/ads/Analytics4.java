/*
 * Routes lifecycle tracking events to one AnalyticsSender held in a static field. Callers get the
 * lazily created singleton from Companion.getInstance, install a sender with setSender, then call
 * a track method. Each track method stores the code in the caller's map under the EventNames code
 * key and passes that map, with its event name, to the sender's route. A track method called
 * before any sender is installed throws NullPointerException.
 */
package app.ads;

import java.util.Map;

public final class Analytics4 {
    private static AnalyticsSender sender;
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check of
     * Companion.getInstance also sees a fully built object.
     */
    private static volatile Analytics4 instance;
    public static final Companion Companion = new Companion();
    private static final Object lock = new Object();

    private Analytics4() {
    }

    public static final Object getLock() {
        return lock;
    }

    public static final AnalyticsSender getSender() {
        return sender;
    }

    public static final void setInstance(Analytics4 value) {
        instance = value;
    }

    public static final Analytics4 getInstance() {
        return instance;
    }

    /**
     * Writes the static field, so the sender is shared by every caller rather than kept per
     * instance.
     */
    public final void setSender(AnalyticsSender sender) {
        Analytics4.sender = sender;
    }

    /**
     * params must be non-null and writable. Any existing code entry is overwritten, and the sender
     * receives the same map object. The other track methods differ only in the event name.
     */
    public final void trackStart(int code, Map<String, Object> params) {
        if (Analytics4.sender == null) {
            throw new NullPointerException(StringDecryptor.decryptString(""));
        } else {
            params.put(EventNames.Companion.getCodeKey(), code);
            AnalyticsSender current = Analytics4.sender;
            current.route(EventNames.Companion.getStartEvent(), params);
        }
    }

    public final void trackEnd(int code, Map<String, Object> params) {
        if (Analytics4.sender == null) {
            throw new NullPointerException(StringDecryptor.decryptString(""));
        } else {
            params.put(EventNames.Companion.getCodeKey(), code);
            AnalyticsSender current = Analytics4.sender;
            current.route(EventNames.Companion.getEndEvent(), params);
        }
    }

    public final void trackError(int code, Map<String, Object> params) {
        if (Analytics4.sender == null) {
            throw new NullPointerException(StringDecryptor.decryptString(""));
        } else {
            params.put(EventNames.Companion.getCodeKey(), code);
            AnalyticsSender current = Analytics4.sender;
            current.route(EventNames.Companion.getErrorEvent(), params);
        }
    }

    public final void trackSuccess(int code, Map<String, Object> params) {
        if (Analytics4.sender == null) {
            throw new NullPointerException(StringDecryptor.decryptString(""));
        } else {
            params.put(EventNames.Companion.getCodeKey(), code);
            AnalyticsSender current = Analytics4.sender;
            current.route(EventNames.Companion.getSuccessEvent(), params);
        }
    }

    public final void trackCancel(int code, Map<String, Object> params) {
        if (Analytics4.sender == null) {
            throw new NullPointerException(StringDecryptor.decryptString(""));
        } else {
            params.put(EventNames.Companion.getCodeKey(), code);
            AnalyticsSender current = Analytics4.sender;
            current.route(EventNames.Companion.getCancelEvent(), params);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final AnalyticsSender getSender() {
            return Analytics4.getSender();
        }

        /**
         * The outer check skips locking once an instance exists. The inner check, made under the
         * lock, stops two racing threads from each creating one.
         */
        public final Analytics4 getInstance() {
            if (Analytics4.getInstance() == null) {
                synchronized (Analytics4.getLock()) {
                    if (Analytics4.getInstance() == null) {
                        Analytics4.setInstance(new Analytics4());
                    }
                }
            }
            return Analytics4.getInstance();
        }
    }
}
