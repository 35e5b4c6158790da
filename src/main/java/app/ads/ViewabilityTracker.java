/*
 * Tracks how long and how much of an ad view is visible. It sends an analytics event on each
 * change and a summary when tracking stops. create adds a tracker to a static list. start keeps
 * the view weakly and schedules a VisibilityPoller, which calls update about once a second. update
 * and setHidden first add the elapsed time to a total, then call report when visibility, hidden
 * state or percent has changed. stop ends polling, removes the tracker from the list, adds the
 * last interval and sends counters, the highest sampled percent and both time totals. Events go
 * out only while AnalyticsManager has a reporter.
 */
package app.ads;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

public class ViewabilityTracker {

    public static final String DEFAULT_TAG =
            StringCipher.decryptString("");

    /**
     * Holds every tracker from create until its stop removes it. setAllHidden reaches all trackers
     * through this list.
     */
    private static ArrayList<ViewabilityTracker> instances = new ArrayList<>();

    private int slotId;

    private String adUnit;

    private String format;

    private String trackingId;

    private WeakReference<View> viewRef;

    /**
     * Starting as in view at 100 percent means the time between start and the first poll counts as
     * exposure.
     */
    private boolean inView = true;

    private boolean hidden = false;

    private int lastPercent = 100;

    /**
     * A set, so repeated percent values are kept once. maxPercent reads the highest of them.
     */
    private HashSet<Integer> percentSamples = new HashSet<>();

    private ArrayList<ViewSnapshot> snapshots = new ArrayList<>();

    /**
     * VisibilityPoller checks this on every run. Setting it to false ends the polling chain.
     */
    boolean tracking = false;

    /**
     * While true, accumulate adds time to neither total but still moves lastTick forward.
     */
    boolean paused = false;

    /**
     * These three counters grow once per report call made in the matching state, not once per
     * episode.
     */
    private int notVisibleCount = 0;

    private int hiddenCount = 0;

    private int zeroPercentCount = 0;

    private long lastTick = 0;

    private long exposureMs = 0;

    private long zeroPercentMs = 0;

    private ViewabilityTracker(int slotId, String adUnit, String format) {
        this.slotId = slotId;
        this.adUnit = adUnit;
        this.format = format;
        StringBuilder input = new StringBuilder();
        input.append(this.slotId);
        input.append(StringCipher.decryptString(""));
        input.append(this.format);
        input.append(' ');
        input.append(System.currentTimeMillis());
        // The id combines slot id, a separator, format and the current time in milliseconds. Two
        // trackers for the same slot and format differ unless they were created in the same
        // millisecond.
        this.trackingId = ContextUtils.INSTANCE.digestToHex(input.toString().getBytes());
    }

    public void start(View view) {
        this.viewRef = new WeakReference<>(view);
        // Resetting the tick here keeps the time between create and start out of both totals.
        this.lastTick = SystemClock.elapsedRealtime();
        this.tracking = true;
        // The view must be non-null. The first sample is taken about one second after start.
        view.postDelayed(new VisibilityPoller(view, this), 1000);
    }

    public void stop() {
        // Clearing the flag first makes any pending poller return without rescheduling.
        this.tracking = false;
        instances.remove(this);
        // Runs before the event is built, so the final interval is included in the reported
        // totals.
        this.accumulate();
        if (AnalyticsManager.getInstance().getReporter() != null) {
            HashMap<String, Object> event = new HashMap<>();
            event.put(StringCipher.decryptString(""), this.trackingId);
            event.put(StringCipher.decryptString(""), this.slotId);
            event.put(StringCipher.decryptString(""), this.adUnit);
            event.put(StringCipher.decryptString(""), this.format);
            event.put(StringCipher.decryptString(""), this.notVisibleCount);
            event.put(StringCipher.decryptString(""), this.hiddenCount);
            event.put(StringCipher.decryptString(""), this.zeroPercentCount);
            event.put(StringCipher.decryptString(""), this.maxPercent());
            event.put(StringCipher.decryptString(""), this.exposureMs);
            event.put(StringCipher.decryptString(""), this.zeroPercentMs);
            AnalyticsManager.getInstance().getReporter().trackEvent(StringCipher.decryptString(""), StringCipher.decryptString(""), event);
        }
    }

    public static void setAllHidden(boolean value) {
        // Loops over a copy from getAll rather than over the static list itself.
        List<ViewabilityTracker> list = ViewabilityTracker.getAll();
        for (ViewabilityTracker tracker : list) {
            tracker.setHidden(value);
        }
    }

    private void setHidden(boolean value) {
        // Charges the time so far under the old hidden state before the flag changes. A call with
        // an unchanged value only accumulates and sends no report.
        this.accumulate();
        if (this.hidden != value) {
            this.hidden = value;
            this.report();
        }
    }

    void update(View view, boolean visible, ArrayList<ViewSnapshot> overlap) {
        this.accumulate();
        boolean changed = false;
        if (this.inView != visible) {
            this.inView = visible;
            changed = true;
        }
        if (this.inView) {
            int visiblePercent = ViewVisibility.visibleAreaPercent(view, overlap);
            // Values of 99 or more are always sampled, so a near-full view is recorded even when
            // the change is too small to report.
            if (visiblePercent >= 99) {
                this.percentSamples.add(visiblePercent);
            }
            // A change of more than one point updates lastPercent and forces a report. For
            // example, going from 100 to 99 only adds a sample, but going from 100 to 60 sets
            // lastPercent to 60 and reports.
            if (Math.abs(visiblePercent - this.lastPercent) > 1) {
                this.lastPercent = visiblePercent;
                this.percentSamples.add(visiblePercent);
                changed = true;
            }
            // Out of view, lastPercent and the snapshots keep their last in-view values.
            this.snapshots = new ArrayList<>(overlap);
        }
        if (changed) {
            this.report();
        }
    }

    // Adds the time since the last tick to the visible or the zero-percent total.
    private void accumulate() {
        // With lastTick 1000, a current time of 4000 and lastPercent 60 while in view and not
        // hidden, exposureMs grows by 3000. The same interval at 0 percent goes to zeroPercentMs.
        // A negative percent, pause, hidden state or out-of-view state adds nothing.
        if (!this.paused && this.inView && !this.hidden && this.lastPercent > 0) {
            this.exposureMs += SystemClock.elapsedRealtime() - this.lastTick;
        } else if (!this.paused && this.inView && !this.hidden && this.lastPercent == 0) {
            this.zeroPercentMs += SystemClock.elapsedRealtime() - this.lastTick;
        }
        this.lastTick = SystemClock.elapsedRealtime();
    }

    private void report() {
        View view = (View) this.viewRef.get();
        // A view that has been garbage-collected counts as not visible.
        if (view == null || !this.inView)
            ++this.notVisibleCount;
        if (this.hidden)
            ++this.hiddenCount;
        if (this.inView && this.lastPercent == 0)
            ++this.zeroPercentCount;
        if (AnalyticsManager.getInstance().getReporter() != null) {
            HashMap<String, Object> event = new HashMap<>();
            event.put(StringCipher.decryptString(""), this.trackingId);
            event.put(StringCipher.decryptString(""), this.slotId);
            event.put(StringCipher.decryptString(""), this.adUnit);
            event.put(StringCipher.decryptString(""), this.format);
            event.put(StringCipher.decryptString(""), this.lastPercent);
            event.put(StringCipher.decryptString(""), !this.inView);
            event.put(StringCipher.decryptString(""), this.hidden);
            // The flag tells whether any overlapping views were captured. The views themselves are
            // sent as one JSON array string.
            event.put(StringCipher.decryptString(""), !this.snapshots.isEmpty());
            JSONArray list = new JSONArray();
            for (ViewSnapshot snapshot : this.snapshots)
                list.put(snapshot.toJson());
            event.put(StringCipher.decryptString(""), list.toString());
            AnalyticsManager.getInstance().getReporter().trackEvent(StringCipher.decryptString(""), StringCipher.decryptString(""), event);
        }
    }

    public int maxPercent() {
        // With samples {60, 99, 100} this returns 100. With no samples it returns -1.
        if (this.percentSamples != null && this.percentSamples.size() > 0)
            return Collections.max(this.percentSamples);
        return -1;
    }

    public Long getExposureMs() {
        return this.exposureMs;
    }

    public Long getZeroPercentMs() {
        return this.zeroPercentMs;
    }

    public static ViewabilityTracker create(int slotId, String adUnit, String format) {
        ViewabilityTracker r = new ViewabilityTracker(slotId, adUnit, format);
        ViewabilityTracker.instances.add(r);
        return r;
    }

    private static List<ViewabilityTracker> getAll() {
        // Returns a copy, so callers can loop while trackers are added or removed.
        return new ArrayList<>(ViewabilityTracker.instances);
    }

}
