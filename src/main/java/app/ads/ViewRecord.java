package app.ads;

import java.util.ArrayList;

/** One show of an ad as ViewExposureTracker measures it: times relative to the show's event, view size and device state. */
public final class ViewRecord {
    public int recordId;
    public int position;
    public int slotId;
    public String adUnit;
    public String trackingId;
    public long startTime;
    public long startElapsed;
    /** Time already shown before the record began (the event's offset). */
    public long baseMs;
    /** Time at which the ad was attached to its view (the event's elapsed time). */
    public long closeMs;
    public long endMs;
    public int width;
    public int height;
    public int visibleArea;
    public int maxPercent;
    public Long exposureMs = 0L;
    public Long zeroPercentMs = 0L;
    public int interactionCount;
    public final ArrayList<Long> interactionTimes = new ArrayList<>();
    public final ArrayList<Long> resumeTimes = new ArrayList<>();
    public final ArrayList<Long> pauseTimes = new ArrayList<>();
    public boolean viewShown;
    public boolean hasActivity;
    public boolean keyguardLocked;
    public boolean powerInteractive;
    public boolean charging;
    public ViewabilityTracker tracker;
    public String reason;

    public static ViewRecord create(EventRecord source) {
        ViewRecord record = new ViewRecord();
        record.adUnit = source.name;
        record.trackingId = source.id;
        record.slotId = source.code;
        record.startTime = source.startTime;
        record.startElapsed = source.startElapsed;
        record.baseMs = source.offset;
        record.closeMs = source.elapsedTime;
        return record;
    }

    @Override
    public String toString() {
        return "ViewRecord{" + adUnit + ", position=" + position + ", base=" + baseMs + ", attached=" + closeMs + ", end=" + endMs
                + ", size=" + width + "x" + height + ", visible=" + visibleArea + "%, interactions=" + interactionCount + "}";
    }
}
