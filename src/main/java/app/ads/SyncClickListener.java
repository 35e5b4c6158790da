/*
 * Handles the report's sync row by packing the listener, the view and a join point into a
 * SecondaryClickClosure for AspectManager.hookViewClick. invokeCallback runs the dialog's
 * dismissCallback if one is set, so the action depends on whatever setDismissCallback supplied.
 * After release the callback is null and the click does nothing.
 */
package app.ads;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ads.JoinPoint;

/**
 * Click handler for the sync row. The click passes through AspectManager; invokeCallback does the
 * actual work.
 */
final class SyncClickListener implements View.OnClickListener {
    /**
     * Built once by the static block below when the class loads.
     */
    private static JoinPoint.StaticPart signature = null;
    final DailyToReportDialog dialog;

    static {
        JoinPointFactory factory = new JoinPointFactory("DailyToReportDialog.kt", SyncClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.DailyToReportDialog$initListener$5", "android.view.View", "it", "", "void"), 119);
    }

    SyncClickListener(DailyToReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(signature, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        Object[] state = {this, view, joinPoint};
        hooks.hookViewClick(new SecondaryClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reads the callback at click time, so a callback set after the dialog was built still
     * applies.
     */
    static final void invokeCallback(SyncClickListener listener, View view, JoinPoint joinPoint) {
        Function0<Unit> callback = listener.dialog.getDismissCallback();
        if (callback != null) {
            callback.invoke();
        }

    }
}
