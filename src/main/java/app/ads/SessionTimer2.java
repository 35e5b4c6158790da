/*
 * Keeps one session id for the whole process, taken from the session listener's device id, and
 * reports the session on stop. onStart stores that id and the start time. onStop dispatches a
 * SessionInfo2 built from the stored id. SessionHolder fills the id on demand while it is still
 * unset.
 */
package app.ads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionTimer2 implements EventCallback {
    public static final SessionHolder instance = new SessionHolder(null);
    /**
     * The field is static, so every instance and the holder share one id; it starts empty.
     */
    private static String sessionId = "";

    public static final String getSessionId() {
        return sessionId;
    }

    public static final void setSessionId(String value) {
        sessionId = value;
    }

    @Override
    public void onStart() {
        SessionListener listener = SessionConfig.getListener();
        Intrinsics.checkNotNullExpressionValue(listener, Decryptor.decryptString(""));
        String value = listener.getDeviceId();
        Intrinsics.checkNotNullExpressionValue(value, Decryptor.decryptString(""));
        sessionId = value;
        SessionInfo2.Companion.setStartTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // If onStart has not run, the empty id is what gets sent.
        EventDispatcher.dispatch(Decryptor.decryptString(""), SessionInfo2.Companion.create(sessionId).toMap());
    }

    public static final class SessionHolder {
        private SessionHolder() {
        }

        public SessionHolder(DefaultConstructorMarker marker) {
            this();
        }

        public final String getOrCreateSessionId() {
            // Both the empty string and a second marker string count as unset. Any other value is
            // returned as is, without asking the listener.
            if (Intrinsics.areEqual(getSessionId(), "") || Intrinsics.areEqual(getSessionId(), Decryptor.decryptString(""))) {
                SessionListener listener = SessionConfig.getListener();
                Intrinsics.checkNotNullExpressionValue(listener, Decryptor.decryptString(""));
                String value = listener.getDeviceId();
                Intrinsics.checkNotNullExpressionValue(value, Decryptor.decryptString(""));
                setSessionId(value);
            }

            return getSessionId();
        }
    }
}
