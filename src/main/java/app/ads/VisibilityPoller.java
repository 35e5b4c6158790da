/*
 * A Runnable posted on an ad view's message queue. Each run takes one visibility sample for a
 * ViewabilityTracker and schedules the next run.
 */
package app.ads;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VisibilityPoller implements Runnable {

    /**
     * A weak reference, so a pending poller does not keep a discarded view in memory.
     */
    private WeakReference<View> viewRef;
    private ViewabilityTracker tracker;

    VisibilityPoller(View theView, ViewabilityTracker theTracker) {
        this.viewRef = new WeakReference<>(theView);
        this.tracker = theTracker;
    }

    // Samples the view once and reschedules itself every second while tracking is active.
    @Override
    public void run() {
        View theView = this.viewRef.get();
        // The chain stops for good once the view is collected or the tracker is no longer
        // tracking. A later start must post a new poller.
        if (theView == null || !this.tracker.tracking)
            return;
        boolean isViewVisible;
        ArrayList<ViewSnapshot> overlap = ViewVisibility.findOverlapping(theView);
        isViewVisible = ViewVisibility.isViewVisible(theView);
        this.tracker.update(theView, isViewVisible, overlap);
        // A fresh poller is posted one second after this run ends, so the real period is slightly
        // longer than a second.
        theView.postDelayed(new VisibilityPoller(theView, this.tracker), 1000);
    }
}
