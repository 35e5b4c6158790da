/*
 * Records one ad view's exposure, from creation to a single analytics report. The constructor
 * derives a ViewRecord from the EventRecord, and bindView keeps the view weakly. resume and
 * recordInteraction append timestamps measured on the record's own clock. finish runs at most
 * once: it stamps the end time, samples view size, visibility and device state, starts a
 * ViewabilityTracker and schedules a five-minute expiry. The report is then sent by release or by
 * that expiry, whichever comes first, and a static map keyed by trackingId carries timings from
 * earlier instances into it.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ViewExposureTracker {
    public static final String TAG = Decryptor.d("");
    /**
     * Weak, so the tracker does not keep a detached view alive; finish skips view sampling once
     * the view has been collected.
     */
    private WeakReference<View> viewRef;
    private int position;
    private EventRecord source;
    private ViewRecord record;

    /**
     * Set as finish's last step; it makes finish one-shot and must be true before release will
     * report.
     */
    private boolean recorded = false;
    /**
     * Set by whichever of release or the expiry message reports first, so the record is reported
     * at most once.
     */
    private boolean closed = false;

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the tracker; that thread must have one.
     */
    private Handler timeoutHandler;

    /**
     * Holds the endMs of the most recent marked record that went through finish, shared by all
     * instances.
     */
    public static long lastDuration;
    /**
     * Shared by all instances and keyed by trackingId; the first constructor creates it.
     */
    private static ConcurrentHashMap<String, TimingStats> cache;

    /**
     * Lets only this instance's first recordInteraction write startMs into the cache.
     */
    private boolean hasInteracted = false;
    /**
     * These three hold the cache values for this trackingId as they were before this instance's
     * finish overwrote them, and stay zero when there was no earlier entry.
     */
    private long previousFirstTime = 0;
    private long previousSecondTime = 0;
    private long previousTotal = 0;

    public ViewExposureTracker(int position, EventRecord source) {
        this.position = position;
        this.source = source;
        // Null when source is null, which turns resume, finish, recordInteraction and reporting
        // into no-ops.
        this.record = createRecord(this.source);
        DebugLog.logDebug(Decryptor.d(""), Decryptor.d("") + recordId());
        timeoutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Fired when the record was not released in time; reports it as expired.
                    case 1001:
                        DebugLog.logDebug(Decryptor.d(""), Decryptor.d("") + position + Decryptor.d("") + closed);
                        // release removes the pending message, but this check still keeps a second
                        // report from happening.
                        if(closed == false) {
                            closed = true;
                            reportState(true);
                        }
                        break;
                }
            }
        };

        if(cache == null) {
            cache = new ConcurrentHashMap<String, TimingStats>();
        }

    }

    public void bindView(View view) {
        DebugLog.logDebug(TAG, Decryptor.d("") + recordId());
        this.viewRef = new WeakReference<View>(view);
    }

    public void resume() {
        // The record is null for a null source and after release.
        if(this.record == null){
            return;
        }

        // Timestamps are kept relative to the record's base time.
        this.record.resumeTimes.add(SystemClock.elapsedRealtime() - this.record.startElapsed + this.record.baseMs);
        DebugLog.logDebug(TAG, Decryptor.d("") + recordId());
    }

    public void finish() {
        if(recorded || this.record == null){
            return;
        }

        // Removing first leaves a single pending expiry; after 300000 ms it runs reportState(true)
        // unless release came first.
        timeoutHandler.removeMessages(1001);
        timeoutHandler.sendEmptyMessageDelayed(1001, 5 * 60 * 1000);

        this.record.position = position;
        this.record.recordId = this.record.hashCode();
        // Example: startElapsed 10000, baseMs 500 and a current time of 12500 give endMs 3000.
        this.record.endMs = SystemClock.elapsedRealtime() - this.record.startElapsed + this.record.baseMs;

        if (isMarked()) {
            lastDuration = this.record.endMs;
        }

        if(viewRef != null) {
            final View view = viewRef.get();
            if(view != null) {
                this.record.viewShown = DeviceState.isViewShown(view);
                // The tracker is created only while the view is still reachable; reportState later
                // stops it and reads its figures.
                ViewabilityTracker tracker = ViewabilityTracker.create(position, this.record.adUnit, this.record.trackingId);
                tracker.start(view);
                this.record.tracker = tracker;

                ViewArea area = ViewArea.capture(view);
                if(area.width == 0 && area.height == 0) {
                    // The view is not laid out yet; measure it again shortly.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewArea area = ViewArea.capture(view);
                            // This reads the field when the runnable runs, 300 ms later; release
                            // may have cleared it by then, and the measurement is then dropped.
                            if (record != null) {
                                record.width = area.width;
                                record.height = area.height;
                                record.visibleArea = ViewArea.visiblePercent(view);
                            }
                        }
                    }, 300);
                } else {
                    this.record.width = area.width;
                    this.record.height = area.height;
                    this.record.visibleArea = ViewArea.visiblePercent(view);
                }
            }
        }

        this.record.hasActivity = AnalyticsManager.getInstance().hasCurrentActivity();

        // Without the application, the three device flags keep their defaults.
        if (AnalyticsManager.application != null) {
            this.record.keyguardLocked = DeviceState.isKeyguardLocked(AnalyticsManager.application);
            this.record.powerInteractive = DeviceState.isPowerInteractive(AnalyticsManager.application);
            this.record.charging = DeviceState.isCharging(AnalyticsManager.application);
        }

        String trackingId = this.record.trackingId;
        if(trackingId != null){
            TimingStats ts = null;
            // Example: an earlier instance with the same trackingId stored baseMs 1000, so this
            // record's baseMs of 4000 logs a difference of 3000. The previous values are copied
            // before the entry is overwritten, and startMs is left alone because only
            // recordInteraction sets it.
            if(cache.containsKey(trackingId)){
                ts = cache.get(trackingId);
                previousFirstTime = ts.exposureMs;
                previousSecondTime = ts.durationMs;
                previousTotal = ts.startMs;
            } else {
                ts = new TimingStats();
            }
            ts.exposureMs = this.record.baseMs;
            ts.durationMs = this.record.endMs;
            cache.put(trackingId, ts);

            DebugLog.logDebug(TAG, Decryptor.d("") + (this.record.baseMs - previousFirstTime));
            DebugLog.logDebug(TAG, Decryptor.d("") + (this.record.endMs - previousSecondTime));
        }

        DebugLog.logDebug(TAG, Decryptor.d("") + recordId());
        DebugLog.logDebug(TAG, Decryptor.d("") + this.record.toString());

        this.recorded = true;
    }

    public void recordInteraction() {
        if(this.record == null){
            return;
        }
        // Each interaction also appends a timestamp to pauseTimes; the two values come from
        // separate clock reads.
        this.record.interactionCount += 1;
        this.record.interactionTimes.add(SystemClock.elapsedRealtime() - this.record.startElapsed + this.record.baseMs);

        this.record.pauseTimes.add(SystemClock.elapsedRealtime() - this.record.startElapsed + this.record.baseMs);

        // firstValue yields the earliest interaction; the list cannot be empty here.
        Long interactionTimes = firstValue(this.record.interactionTimes);

        if(!hasInteracted) {
            String trackingId = this.record.trackingId;
            // The entry exists only if finish has run for this trackingId, in this or an earlier
            // instance. hasInteracted is set even when nothing is stored, so later interactions do
            // not retry.
            if(trackingId != null && cache.containsKey(trackingId)){
                TimingStats ts = cache.get(trackingId);
                ts.startMs = interactionTimes;
                cache.put(trackingId, ts);
            }
            this.hasInteracted = true;
        }

        DebugLog.logDebug(TAG, Decryptor.d("") + recordId());
        DebugLog.logDebug(TAG, Decryptor.d("") + (interactionTimes - previousTotal) + Decryptor.d("") + this.record.interactionCount);
        DebugLog.logDebug(TAG, Decryptor.d("") + this.record.toString());
    }

    public void release() {
        DebugLog.logDebug(TAG, Decryptor.d("") + recordId());

        // A release before finish changes nothing, so a later finish can still schedule the expiry
        // and a later release can report.
        if(closed || !recorded){
            return;
        }
        closed = true;
        timeoutHandler.removeMessages(1001);
        reportState(false);

        // Clearing the record makes later resume, finish and recordInteraction calls return at
        // once.
        source = null;
        record = null;
    }

    private ViewRecord createRecord(EventRecord source) {
        if(source == null){
            return null;
        }
        return ViewRecord.create(source);
    }

    /**
     * expired is true when called from the expiry message and false when called from release.
     */
    private void reportState(boolean expired) {
        if(this.record == null){
            return;
        }

        DebugLog.logDebug(TAG, Decryptor.d("") + position + Decryptor.d("") + expired);
        DebugLog.logDebug(TAG, Decryptor.d("") + (this.record.closeMs - this.record.baseMs));
        DebugLog.logDebug(TAG, Decryptor.d("") + (this.record.endMs - this.record.closeMs));
        // firstValue gives 0 for an empty list, so these logged differences use 0 when no resume,
        // pause or interaction happened.
        DebugLog.logDebug(TAG, Decryptor.d("") + (firstValue(this.record.interactionTimes) - this.record.endMs));

        Long firstResumeTime = firstValue(this.record.resumeTimes);
        DebugLog.logDebug(TAG, Decryptor.d("") + (firstResumeTime - this.record.closeMs));

        Long firstPauseTime = firstValue(this.record.pauseTimes);
        DebugLog.logDebug(TAG, Decryptor.d("") + (firstPauseTime - firstResumeTime));

        // The tracker's figures replace the record's maxPercent, exposureMs and zeroPercentMs;
        // without a tracker those keep their earlier values.
        if(this.record.tracker != null) {
            this.record.tracker.stop();
            this.record.maxPercent = this.record.tracker.maxPercent();
            this.record.exposureMs = this.record.tracker.getExposureMs();
            this.record.zeroPercentMs = this.record.tracker.getZeroPercentMs();

            DebugLog.logDebug(TAG, Decryptor.d("") + this.record.visibleArea);
            DebugLog.logDebug(TAG, Decryptor.d("") + this.record.maxPercent);
            DebugLog.logDebug(TAG, Decryptor.d("") + this.record.exposureMs);
            DebugLog.logDebug(TAG, Decryptor.d("") + this.record.zeroPercentMs);
        }

        // For a marked record, an entry in sessionDurations keyed by endMs replaces exposureMs and
        // is removed, so each stored duration is used once.
        if (this.isMarked() && AnalyticsManager.sessionDurations != null && AnalyticsManager.sessionDurations.containsKey(this.record.endMs)) {
            this.record.exposureMs = AnalyticsManager.sessionDurations.remove(this.record.endMs);
            DebugLog.logDebug(TAG, Decryptor.d("") + this.record.exposureMs);
        }

        if (!expired) {
            this.record.reason = Decryptor.d("");
        } else {
            this.record.reason = Decryptor.d("");
        }

        reportRecord(this.record);

        DebugLog.logDebug(TAG, Decryptor.d(""));
    }

    /**
     * Flattens the record into one map and sends it as a single analytics event. List fields are
     * reduced to their first entry, or 0 when empty, and the previous values from the trackingId
     * cache travel with it.
     */
    private void reportRecord(ViewRecord record) {
        if(record == null){
            return;
        }

        HashMap<String, Object> fields = new HashMap<String, Object>();
        fields.put(Decryptor.d(""), record.recordId);
        fields.put(Decryptor.d(""), record.position);
        fields.put(Decryptor.d(""), record.adUnit);
        fields.put(Decryptor.d(""), record.startTime);
        fields.put(Decryptor.d(""), record.trackingId);
        fields.put(Decryptor.d(""), record.slotId);
        fields.put(Decryptor.d(""), record.baseMs);
        fields.put(Decryptor.d(""), record.closeMs);
        fields.put(Decryptor.d(""), record.endMs);
        fields.put(Decryptor.d(""), record.width);
        fields.put(Decryptor.d(""), record.height);
        fields.put(Decryptor.d(""), record.visibleArea);
        fields.put(Decryptor.d(""), record.exposureMs);
        fields.put(Decryptor.d(""), record.zeroPercentMs);
        fields.put(Decryptor.d(""), record.maxPercent);

        fields.put(Decryptor.d(""), previousFirstTime);
        fields.put(Decryptor.d(""), previousSecondTime);
        fields.put(Decryptor.d(""), previousTotal);

        fields.put(Decryptor.d(""), record.interactionCount);
        fields.put(Decryptor.d(""), firstValue(record.interactionTimes));
        fields.put(Decryptor.d(""), firstValue(record.resumeTimes));
        fields.put(Decryptor.d(""), firstValue(record.pauseTimes));

        fields.put(Decryptor.d(""), record.viewShown);
        fields.put(Decryptor.d(""), record.hasActivity);
        fields.put(Decryptor.d(""), record.keyguardLocked);
        fields.put(Decryptor.d(""), record.powerInteractive);
        fields.put(Decryptor.d(""), record.charging);

        fields.put(Decryptor.d(""), Decryptor.d(""));
        fields.put(Decryptor.d(""), record.reason);

        DebugLog.logDebug(TAG, Decryptor.d("") + previousFirstTime + Decryptor.d("") + previousSecondTime + Decryptor.d("") + previousTotal);
        DebugLog.logDebug(TAG, Decryptor.d("") + record.toString());

        AnalyticsManager.getInstance().trackEvent(Decryptor.d(""), fields);
    }

    /**
     * Example: [1200, 3400] gives 1200, and null or [] gives 0.
     */
    private Long firstValue(ArrayList<Long> values) {
        if (values != null && values.size() > 0) {
            return values.get(0);
        }
        return (long)0;
    }

    /**
     * Returns null when the record is null, that is, after release or with a null source.
     */
    private String recordId() {
        return this.record != null ? this.record.adUnit + Decryptor.d("") + Integer.valueOf(this.record.hashCode()).toString() + Decryptor.d("") : null;
    }

    /**
     * Requires a non-null record; both callers check for one first.
     */
    private boolean isMarked() {
        return (this.record.adUnit != null && this.record.adUnit.contains(Decryptor.d("")));
    }

}
