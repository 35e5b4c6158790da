/*
 * Opens the step-target dialog when the set-goal text is tapped. As with the pause button, onClick
 * only wraps this listener, the view and a JoinPoint into a closure for
 * AspectManager.hookViewClick. handleSetGoalClick logs a home_module_click event tagged with
 * module set_goal and then shows the dialog. The dialog is stored on the owning StepCounterViewV2
 * and created on the first tap, so later taps reuse the same instance.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.content.Context;
import android.view.View;

import app.ads.AppLogger;
import app.ads.AspectManager;
import app.ads.CustomTargetDialog;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StepCounterClosure;

/**
 * Handles the "SET GOAL" text button tap.
 */
public final class SetGoalClickListener implements View.OnClickListener {

    final StepCounterViewV2 counterView;

    SetGoalClickListener(StepCounterViewV2 view) {
        this.counterView = view;
    }

    public static final void handleSetGoalClick(SetGoalClickListener self, View view, JoinPoint joinPoint) {
        AppLogger logger = AppLogger.instance;
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("module", "set_goal");
        logger.logWithExtras("home_module_click", params);

        Context ctx = self.counterView.getContext();
        if (ctx != null) {
            // Created lazily with the card's Context and kept on the card, so each later tap finds
            // it already set.
            if (StepCounterViewV2.getDialog(self.counterView) == null) {
                StepCounterViewV2.setDialog(self.counterView, new CustomTargetDialog(ctx));
            }
            CustomTargetDialog d = StepCounterViewV2.getDialog(self.counterView);
            if (d != null) {
                // Called before show on every tap, including taps that reuse an existing dialog.
                d.loadSavedTarget();
            }
            CustomTargetDialog d2 = StepCounterViewV2.getDialog(self.counterView);
            if (d2 != null) {
                d2.show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = JoinPointFactory.makeJP(joinPointHandle, this, this, view);
        AspectManager.getInstance().hookViewClick(
                new StepCounterClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
    }

    // ---- AspectJ ----
    private static JoinPoint.StaticPart joinPointHandle;

    /**
     * Runs from the static block so joinPointHandle is ready before the first onClick.
     */
    private static void initJoinPoints() {
        JoinPointFactory f = new JoinPointFactory("StepCounterViewV2.kt", SetGoalClickListener.class);
        joinPointHandle = f.makeSJP("method-execution",
                f.makeMethodSig("11", "onClick",
                "health.steptracker.pedometer.free.main.view.widget.StepCounterViewV2$initListeners$2",
                "android.view.View", "it", "", "void"), 107);
    }

    static {
        initJoinPoints();
    }
}
