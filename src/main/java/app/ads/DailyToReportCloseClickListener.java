/*
 * Handles the daily-report close icon. onClick wraps the listener, the view and a join point into
 * a ReportCloseClosure and hands it to AspectManager.hookViewClick. The closure's run calls
 * closeAndDismiss, which logs a "close" event and dismisses the dialog.
 */
package app.ads;

import android.view.View;

import app.ads.JoinPoint;

/**
 * Close button handler; the click passes through AspectManager before closeAndDismiss runs.
 */
final class DailyToReportCloseClickListener implements View.OnClickListener {
    /**
     * Built once by the static block below and shared by every instance; each click's join point
     * is made from it.
     */
    private static JoinPoint.StaticPart signature = null;
    final DailyToReportDialog dialog;

    static {
        JoinPointFactory factory = new JoinPointFactory("DailyToReportDialog.kt", DailyToReportCloseClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.DailyToReportDialog$initListener$1", "android.view.View", "it", "", "void"), 100);
    }

    DailyToReportCloseClickListener(DailyToReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(signature, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        // The slot order (0 listener, 1 view, 2 join point) must match the casts in
        // ReportCloseClosure.run.
        Object[] state = {this, view, joinPoint};
        hooks.hookViewClick(new ReportCloseClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void closeAndDismiss(DailyToReportCloseClickListener listener, View view, JoinPoint joinPoint) {
        NotificationEventLogger.instance.reportDailyReportClose("close");
        listener.dialog.dismiss();
    }
}
