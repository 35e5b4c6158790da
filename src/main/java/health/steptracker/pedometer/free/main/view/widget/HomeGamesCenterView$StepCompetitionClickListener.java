/*
 * Click handler for the step-competition tile. onClick binds the join-point static part, prepared
 * once at class load, to this listener and the clicked view. It passes the three values to
 * AspectManager.hookViewClick inside a GamesCenterItemClosure. Unlike the other three tiles,
 * handleClick opens CompActivity rather than a web page, passing the source tag "Mainclick". It
 * then records a "challenge" module click through SignInTracker.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.view.View;

import app.components.CompActivity;
import app.ads.ActionCallback;
import app.ads.AspectManager;
import app.ads.GamesCenterItemClosure;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.SignInTracker;

public final class HomeGamesCenterView$StepCompetitionClickListener implements View.OnClickListener {

    /**
     * Filled by the static initializer, so onClick never sees it unassigned.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final HomeGamesCenterView outer;

    private static void initJoinPoint() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("HomeGamesCenterView.kt", HomeGamesCenterView$StepCompetitionClickListener.class);
        joinPoint = joinPointFactory.createJoinPoint("method-execution", joinPointFactory.createSignature("11", "onClick", "health.steptracker.pedometer.free.main.view.widget.HomeGamesCenterView$initListenersStyle$4", "android.view.View", "it", "", "void"), 129);
    }

    @Override
    public final void onClick(View view) {
        JoinPoint makeJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        Object[] objArr = {this, view, makeJoinPoint};

        // No activity starts here; what happens depends on hookViewClick's handling of the
        // closure.
        AspectManager.getInstance().hookViewClick(new GamesCenterItemClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(HomeGamesCenterView$StepCompetitionClickListener HomeGamesCenterViewStepCompetitionClickListener, View view, JoinPoint closureJoinPoint) {
        // Uses the enclosing HomeGamesCenterView's context to start the activity.
        CompActivity.Companion.start(HomeGamesCenterViewStepCompetitionClickListener.outer.getContext(), "Mainclick");
        SignInTracker.INSTANCE.trackHomeModuleClick("challenge");
    }

    static {
        initJoinPoint();
    }

    HomeGamesCenterView$StepCompetitionClickListener(HomeGamesCenterView homeGamesCenterView) {
        this.outer = homeGamesCenterView;
    }

}
