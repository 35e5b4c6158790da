package app.ads;

/** The parameter whose value names a remote event (EventTracker7.trackEventAndSendRemote); its name is a hidden string. */
public final class EventKeys {
    public static final EventKeys INSTANCE = new EventKeys();

    private EventKeys() {
    }

    public final String getKey() {
        return StringDecryptor.decryptString("");
    }
}
