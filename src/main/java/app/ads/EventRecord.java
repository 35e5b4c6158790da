package app.ads;

/** One timed SDK event (EventReporter.createEvent/completeEvent): what ran, when, for how long and with what result. */
public class EventRecord {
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
}
