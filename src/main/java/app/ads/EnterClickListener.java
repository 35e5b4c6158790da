package app.ads;

import android.view.View;

import app.ads.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Enter button handler; like the close button, it goes through ClickHooks.
 */
final class EnterClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart signature = null;
    final DailyToReportDialog dialog;

    static {
        Factory factory = new Factory("DailyToReportDialog.kt", EnterClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.DailyToReportDialog$initListener$2", "android.view.View", "it", "", "void"), 104);
    }

    EnterClickListener(DailyToReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
        ClickHooks hooks = ClickHooks.getInstance();
        // ReportEnterClosure reads indexes 0, 1 and 2 as listener, view and join point; keep this
        // order.
        Object[] state = {this, view, joinPoint};
        hooks.hookViewClick(new ReportEnterClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Logs the button event, then dismisses; the dismiss callback is not invoked.
     */
    static final void enterAndDismiss(EnterClickListener listener, View view, JoinPoint joinPoint) {
        NotificationEventLogger.instance.reportDailyReportButton();
        listener.dialog.dismiss();
    }
}
