/*
 * Click handler for the lucky-wheel tile, with the same structure as the other games-center
 * listeners. onClick builds a join point from the static part prepared at class load, then hands
 * the listener, view and join point to AspectManager.hookViewClick inside a GamesCenterClosure.
 * handleClick opens NormalWebActivity on OperationManager.getCollectFragmentUrl(1) with the value
 * 2 and the tag "banner_wheel". It then records a "wheel" module click through SignInTracker.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.view.View;

import app.components.NormalWebActivity;
import app.ads.ActionCallback;
import app.ads.AspectManager;
import app.ads.OperationManager;
import app.ads.GamesCenterClosure;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.SignInTracker;

public final class HomeGamesCenterView$LuckyWheelClickListener implements View.OnClickListener {

    /**
     * Assigned once by the static initializer before any instance exists; it is read on every
     * click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final HomeGamesCenterView outer;

    private static void initJoinPoint() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("HomeGamesCenterView.kt", HomeGamesCenterView$LuckyWheelClickListener.class);
        joinPoint = joinPointFactory.createJoinPoint("method-execution", joinPointFactory.createSignature("11", "onClick", "health.steptracker.pedometer.free.main.view.widget.HomeGamesCenterView$initListenersStyle$3", "android.view.View", "it", "", "void"), 120);
    }

    @Override
    public final void onClick(View view) {
        JoinPoint makeJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        Object[] objArr = {this, view, makeJoinPoint};

        // No navigation happens here; the click's effect depends on how hookViewClick runs the
        // closure.
        AspectManager.getInstance().hookViewClick(new GamesCenterClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(HomeGamesCenterView$LuckyWheelClickListener HomeGamesCenterViewLuckyWheelClickListener, View view, JoinPoint closureJoinPoint) {
        // The context comes from the enclosing view held in outer.
        NormalWebActivity.Companion4.start(HomeGamesCenterViewLuckyWheelClickListener.outer.getContext(), OperationManager.INSTANCE.getCollectFragmentUrl(1), 2, "banner_wheel");
        // Tracking runs after the activity start is requested, so it depends on start returning
        // normally.
        SignInTracker.INSTANCE.trackHomeModuleClick("wheel");
    }

    static {
        initJoinPoint();
    }

    HomeGamesCenterView$LuckyWheelClickListener(HomeGamesCenterView homeGamesCenterView) {
        this.outer = homeGamesCenterView;
    }

}
