package app.ads;

/** One timed SDK event (a load, a show): EventReporter creates, completes and submits it; the ad keeps it for its exposure timing. */
public final class EventRecord {
    public String id;
    public String name;
    public int type;
    public int code;
    public String label;
    public String tag;
    public int value;
    public long startTime;
    public long startElapsed;
    public long duration;
    public int count;
    public String hashes;
    public int result;
    public String message;
    public String extra;
    /** Time already shown before this record was attached, added to the elapsed time. */
    public long offset;
    public long elapsedTime;
}
