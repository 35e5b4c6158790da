package app.ads;

/**
 * Analytics event names used across the app. The names are hidden strings: each stays as the
 * decryptor gives it.
 */
public final class StringConstants {
    public static final StringConstants INSTANCE = new StringConstants();
    public static final StringConstants Companion = INSTANCE;

    private StringConstants() {
    }

    public String getActivationEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getSuccessEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getFailureEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getAdIdReportEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getAdIdUnavailableEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getClickActionEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getInAppEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getLinkOpenedEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getNotificationShownEvent() {
        return StringDecryptor.decryptString("");
    }

    public String getText20() {
        return StringDecryptor.decryptString("");
    }

    public String getText32() {
        return StringDecryptor.decryptString("");
    }

    public String getText33() {
        return StringDecryptor.decryptString("");
    }

    public String getText35() {
        return StringDecryptor.decryptString("");
    }

    public String getText52() {
        return StringDecryptor.decryptString("");
    }
}
