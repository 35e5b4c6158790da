package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One timed launch step of FuncTimeRecorder: its tag and method, start and end time, and whether consent was given. */
public final class FuncTimeRecord {
    private final String tag;
    private final String methodName;
    private long startTime;
    private long endTime;
    private boolean gdprAccepted;

    public FuncTimeRecord(String tag, String methodName, long startTime, long endTime, boolean gdprAccepted) {
        this.tag = tag;
        this.methodName = methodName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.gdprAccepted = gdprAccepted;
    }

    /** Default-argument form: bits 4, 8 and 16 of {@code mask} leave start time, end time (-1, not yet taken) and consent (false) at their defaults. */
    public FuncTimeRecord(String tag, String methodName, long startTime, long endTime, boolean gdprAccepted, int mask, DefaultConstructorMarker marker) {
        this(tag, methodName, (mask & 4) != 0 ? -1L : startTime, (mask & 8) != 0 ? -1L : endTime, (mask & 16) != 0 ? false : gdprAccepted);
    }

    public String getTag() {
        return tag;
    }

    public String getMethodName() {
        return methodName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isGdprAccepted() {
        return gdprAccepted;
    }

    public void setGdprAccepted(boolean gdprAccepted) {
        this.gdprAccepted = gdprAccepted;
    }
}
