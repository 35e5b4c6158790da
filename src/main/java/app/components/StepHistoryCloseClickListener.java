package app.components;

import android.view.View;

import app.ads.NavLaunchTask;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ReportTracker;

/**
 * Close button listener; each click is passed through the click hook, which then runs handleClick.
 */
public final class StepHistoryCloseClickListener implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoints = null;
    final StepHistoryActivity activity;

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPoints, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        NavLaunchTask closure = new NavLaunchTask(new Object[]{this, view, joinPoint});
        hooks.hookViewClick(closure.linkClosureAndJoinPoint(69648));
    }

    StepHistoryCloseClickListener(StepHistoryActivity activity) {
        this.activity = activity;
    }

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("StepReportHistoryActivity.kt", StepHistoryCloseClickListener.class);
        joinPoints = factory.makeStaticPart("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.record.view.StepReportHistoryActivity$initListeners$1", "android.view.View", "it", "", "void"), 56);
    }

    public static final void handleClick(StepHistoryCloseClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.finishPage();
        ReportTracker.INSTANCE.reportHistoryClose("Close");
    }
}
