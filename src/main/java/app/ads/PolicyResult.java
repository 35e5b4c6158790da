package app.ads;

import java.util.Locale;

/** What the push policy decided for a push record (PushEventManager), and why it was blocked; reported by ReportSender. */
public enum PolicyResult {
    PASS,
    BLOCK;

    public String getContent() {
        return name().toLowerCase(Locale.US);
    }

    public enum Reason {
        BLOCK_EXPIRE;

        public String getContent() {
            return name().toLowerCase(Locale.US);
        }
    }
}
