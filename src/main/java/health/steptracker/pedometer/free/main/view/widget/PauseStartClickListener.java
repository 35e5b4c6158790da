/*
 * Toggles step counting between paused and running when the pause/start image is tapped. onClick
 * does not do the work itself: it builds a JoinPoint from the static handle created in the class
 * initializer, then passes a closure holding this listener, the view and that JoinPoint to
 * AspectManager.hookViewClick. The toggle itself lives in handlePauseStartClick, which reads and
 * writes the shared paused flag on StepCoreHandler and reads the owning card's last steps and
 * goal.
 */
package health.steptracker.pedometer.free.main.view.widget;

import pro.health.steptracker.pedometer.free.R;
import android.view.View;
import android.widget.ImageView;

import app.ads.Analytics;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StepCounterTapClosure;
import app.ads.StepCoreHandler;

import app.components.PopupDialogActivity;

/**
 * Handles the pause/start toggle button.
 */
public final class PauseStartClickListener implements View.OnClickListener {

    /**
     * Owning card; it supplies the cached image, the Context, and the steps and goal shown in the
     * pause popup.
     */
    final StepCounterViewV2 counterView;

    PauseStartClickListener(StepCounterViewV2 view) {
        this.counterView = view;
    }

    public static final void handlePauseStartClick(PauseStartClickListener self, View view, JoinPoint joinPoint) {
        StepCoreHandler handler = StepCoreHandler.getInstance();
        boolean wasPaused = handler.isPaused();

        // Toggle UI immediately
        ImageView imgv = (ImageView) self.counterView.findCachedView(R.id.imgv_step_pause_start);
        if (imgv != null) {
            // Selected mirrors the new running state. Going from paused (wasPaused true) to
            // running sets selected true, which matches StepCounterViewV2.updatePauseState, where
            // selected means not paused.
            imgv.setSelected(wasPaused);
        }

        StepCoreHandler.getInstance().setPaused(!wasPaused);

        if (wasPaused) {
            Analytics.INSTANCE.trackTouch("Start");
        } else {
            // Pausing opens the step popup with the values last given to
            // StepCounterViewV2.updateStats. With no Context, neither the popup nor the Pause
            // event happens, although the flag has already flipped above.
            if (self.counterView.getContext() != null) {
                PopupDialogActivity.Launcher.startStepPopup(
                        self.counterView.getContext(),
                        StepCounterViewV2.getSteps(self.counterView),
                        StepCounterViewV2.getGoal(self.counterView));
                Analytics.INSTANCE.trackTouch("Pause");
            }
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = JoinPointFactory.makeJP(joinPointHandle, this, this, view);
        AspectManager.getInstance().hookViewClick(
                new StepCounterTapClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
    }

    // ---- AspectJ ----
    private static JoinPoint.StaticPart joinPointHandle;

    /**
     * Runs once from the static block, so joinPointHandle is set before any onClick reads it.
     */
    private static void initJoinPoints() {
        JoinPointFactory f = new JoinPointFactory("StepCounterViewV2.kt", PauseStartClickListener.class);
        joinPointHandle = f.makeSJP("method-execution",
                f.makeMethodSig("11", "onClick",
                "health.steptracker.pedometer.free.main.view.widget.StepCounterViewV2$initListeners$1",
                "android.view.View", "it", "", "void"), 94);
    }

    static {
        initJoinPoints();
    }
}
