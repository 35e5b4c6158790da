package app.ads;

/** The push server policy's verdict on a pushed event (ReportSender.sendRecord): passed or blocked, and why. */
public enum PolicyResult {
    PASS,
    BLOCK;

    public String getContent() {
        return name().toLowerCase(java.util.Locale.US);
    }

    public enum PolicyReason {
        BLOCK_EXPIRE;

        public String getContent() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }
}
