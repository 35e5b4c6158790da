/*
 * Click listener for the completion dialog's confirm button. Each click is packed into a JoinPoint
 * and a HabitsPlanItemTask that carries the listener, view and join point, and the task is passed
 * to AspectManager.hookViewClick. The static onConfirmClick holds the dialog-side work: it sets
 * the clicked flag, reports analytics, calls the callback and dismisses.
 */
package app.ads;

import app.ads.HabitsPlanCallbacks.Callback2;
import android.view.View;


final class HabitCompleteClickListener implements View.OnClickListener {
    /**
     * Filled once by initJoinPoints from the static initializer, so it is set before any instance
     * can receive a click.
     */
    private static JoinPoint.StaticPart joinPointInfo = null;
    final HabitCompleteDialog dialog;

    HabitCompleteClickListener(HabitCompleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // the click is handed to the aspect, which then runs onConfirmClick
        JoinPoint joinPoint = JoinPointFactory.ppp(joinPointInfo, this, this, view);
        AspectManager.getInstance().hookViewClick((new HabitsPlanItemTask(new Object[] {this, view, joinPoint})).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("HabitsCompleteNewDialog.kt", HabitCompleteClickListener.class);
        joinPointInfo = factory.ppp("method-execution", factory.ppp("11", "onClick", "health.steptracker.pedometer.free.wmhabits.view.widget.HabitsCompleteNewDialog$setListeners$2", "android.view.View", "it", "", "void"), 53);
    }

    /**
     * The clicked flag is set first because dismiss() at the end fires the dialog's dismiss
     * listener, which reports a "close" only while the flag is false; setting it later would log
     * both a click and a close. A null callback is skipped, but the dialog is still dismissed.
     */
    static void onConfirmClick(HabitCompleteClickListener listener, View view, JoinPoint joinPoint) {
        HabitCompleteDialog.setClicked(listener.dialog, true);
        HabitsAnalytics.reportPlanDonePopup("click", HabitCompleteDialog.getSource(listener.dialog), HabitCompleteDialog.getCount(listener.dialog));
        Callback2 callback = HabitCompleteDialog.getListener(listener.dialog);
        if (callback != null) {
            callback.onComplete();
        }

        listener.dialog.dismiss();
    }

    static {
        initJoinPoints();
    }
}
