/*
 * Handles taps on the later text of the Google Fit guide page. It records a later_click action on
 * guide_googlefit_page when the fragment has a tracker, then moves the guide to its next page.
 * onClick hands the tap to AspectManager.hookViewClick in a GuideFitBindTask, in the same way the
 * connect listener does. onLaterClickAdvice holds the work.
 */
package health.steptracker.pedometer.free.guide.view.fit;

import android.view.View;

import app.ads.AspectManager;
import app.ads.EventTracker9;
import app.ads.GuideFitBindTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

public final class GuideFitFragment$LaterClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer before any click can reach onClick.
     */
    private static JoinPoint.StaticPart methodExecutionPoint = null;
    final GuideFitFragment fragment;

    static {
        initAspectJ();
    }

    GuideFitFragment$LaterClickListener(GuideFitFragment fragment) {
        this.fragment = fragment;
    }

    private static void initAspectJ() {
        JoinPointFactory factory = new JoinPointFactory("GuideFitFragment.kt", GuideFitFragment$LaterClickListener.class);
        methodExecutionPoint = factory.makeExecution(
                "method-execution",
                factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.guide.view.fit.GuideFitFragment$initActions$2", "android.view.View", "it", "", "void"),
                110);
    }

    public static final void onLaterClickAdvice(GuideFitFragment$LaterClickListener listener, View view, JoinPoint joinPoint) {
        // With no tracker the event is skipped, but navigation below still runs.
        final EventTracker9 tracker = GuideFitFragment.access$getTracker(listener.fragment);
        if (tracker != null) {
            tracker.trackEvent("guide_googlefit_page", "action", "later_click");
        }
        // Runs whether or not tracking happened, so leaving this page never depends on the
        // tracker.
        GuideFitFragment.access$navigateNext(listener.fragment);
    }

    // The click is run through the aspect closure, which calls onLaterClickAdvice.
    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeEvent(methodExecutionPoint, this, this, view);
        AspectManager aspectManager = AspectManager.getInstance();
        // Same order as onLaterClickAdvice's parameters: listener, view, join point.
        Object[] args = {this, view, joinPoint};
        aspectManager.hookViewClick(new GuideFitBindTask(args).linkClosureAndJoinPoint(69648));
    }
}
