package app.ads;

public final class TrackerConfig extends AdStats {
    public static final TrackerConfig INSTANCE = new TrackerConfig();

    /** When each splash step happened (ms), by step name. */
    private final java.util.HashMap<String, Long> timestamps = new java.util.HashMap<>();
    /** Set once the splash has finished waiting for its ad. */
    private boolean finished;
    /** Set once the launch report has been sent. */
    private boolean reported;

    private TrackerConfig() {
    }

    /** The splash placement's engine id, as the enter material sets it. */
    public void setDavinciId(Integer davinciId) {
        setDavinciId(davinciId != null ? String.valueOf(davinciId) : null);
    }

    public java.util.HashMap<String, Long> getTimestamps() {
        return timestamps;
    }

    /** How many splash steps have been timed so far. */
    public int getCount() {
        return timestamps.size();
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    static {
        INSTANCE.setDavinciId(StringDecryptor.decryptString(""));
    }
}
