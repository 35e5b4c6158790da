package app.ads;

/**
 * The ad SDK's load-stage event names and the key its code goes under (Analytics4). The names are hidden strings:
 * each stays as the decryptor gives it.
 */
public final class EventNames {
    public static final EventNames Companion = new EventNames();

    private EventNames() {
    }

    public String getCodeKey() {
        return StringDecryptor.decryptString("");
    }

    public String getStartEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getEndEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getErrorEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getSuccessEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getCancelEvent() {
        return StringDecryptor.decryptString("");
    }
}
