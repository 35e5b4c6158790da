package app.ads;

import android.view.View;

import app.ads.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close button handler; the click passes through ClickHooks before closeAndDismiss runs.
 */
final class DailyToReportCloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart signature = null;
    final DailyToReportDialog dialog;

    static {
        Factory factory = new Factory("DailyToReportDialog.kt", DailyToReportCloseClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.DailyToReportDialog$initListener$1", "android.view.View", "it", "", "void"), 100);
    }

    DailyToReportCloseClickListener(DailyToReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
        ClickHooks hooks = ClickHooks.getInstance();
        // Keep this order: ReportCloseClosure reads listener, view and join point from indexes 0,
        // 1 and 2.
        Object[] state = {this, view, joinPoint};
        hooks.hookViewClick(new ReportCloseClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * The event is logged before dismissing. The dismiss callback is not invoked.
     */
    static final void closeAndDismiss(DailyToReportCloseClickListener listener, View view, JoinPoint joinPoint) {
        NotificationEventLogger.instance.reportDailyReportClose("close");
        listener.dialog.dismiss();
    }
}
