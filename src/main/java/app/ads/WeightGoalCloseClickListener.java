/*
 * Handles the dialog's close icon. It reports the close for the weight or goal step according to
 * dialog state, then dismisses the dialog whatever the state.
 */
package app.ads;

import android.view.View;


final class WeightGoalCloseClickListener implements View.OnClickListener {
    final WeightGoalDialog dialog;

    WeightGoalCloseClickListener(WeightGoalDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("DrinkWWeightGoalSetDialog.kt", WeightGoalCloseClickListener.class);
        joinPoint = joinPointFactory.createStaticPart("method-execution", joinPointFactory.createMethodSignature("11", "onClick", "health.steptracker.pedometer.free.drinkw.view.DrinkWWeightGoalSetDialog$initListener$2", "android.view.View", "it", "", "void"), 135);
    }

    static final void onGreatClick(WeightGoalCloseClickListener listener, View view, JoinPoint point) {
        // States -1 and 1 report nothing but still dismiss.
        if (WeightGoalDialog.getState(listener.dialog) == 0) {
            DrinkTracker.INSTANCE.trackWeightSetPopup("close");
        } else if (WeightGoalDialog.getState(listener.dialog) == 2) {
            DrinkTracker.INSTANCE.trackIntakePopup("close");
        }

        listener.dialog.dismiss();
    }

    @Override
    public final void onClick(View it) {
        // The tap is routed through a GotItClickClosure passed to AspectManager.hookViewClick
        // rather than handled directly.
        JoinPoint point = JoinPointFactory.makeJoinPoint(WeightGoalCloseClickListener.joinPoint, this, this, it);
        AspectManager aspectManager = AspectManager.getInstance();
        Object[] objectArray = new Object[]{this, it, point};
        aspectManager.hookViewClick((new GotItClickClosure(objectArray)).linkClosureAndJoinPoint(69648));
    }

    /**
     * Must stay above the static block that assigns it; moving it below would reset it to null.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        WeightGoalCloseClickListener.initJoinPoint();
    }


}
