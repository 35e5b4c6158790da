/*
 * Handles the report's enter button. onClick builds a join point and hands a ReportEnterClosure to
 * AspectManager.hookViewClick. The closure's run calls enterAndDismiss, which logs the
 * report-button event and dismisses the dialog.
 */
package app.ads;

import android.view.View;

import app.ads.JoinPoint;

/**
 * Enter button handler; like the close button, it goes through AspectManager.
 */
final class EnterClickListener implements View.OnClickListener {
    /**
     * A static signature built once when the class loads and reused for each click's join point.
     */
    private static JoinPoint.StaticPart signature = null;
    final DailyToReportDialog dialog;

    static {
        JoinPointFactory factory = new JoinPointFactory("DailyToReportDialog.kt", EnterClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.DailyToReportDialog$initListener$2", "android.view.View", "it", "", "void"), 104);
    }

    EnterClickListener(DailyToReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(signature, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        // The order (0 listener, 1 view, 2 join point) matches the casts in
        // ReportEnterClosure.run.
        Object[] state = {this, view, joinPoint};
        hooks.hookViewClick(new ReportEnterClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void enterAndDismiss(EnterClickListener listener, View view, JoinPoint joinPoint) {
        NotificationEventLogger.instance.reportDailyReportButton();
        listener.dialog.dismiss();
    }
}
