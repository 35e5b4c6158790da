/*
 * Click handler for the flying-knife tile of the games center. The join-point static part is built
 * once in the static initializer. onClick binds it to this listener and the clicked view, packs
 * the listener, view and join point into an array, wraps that in a HomeGamesCenterTask, and passes
 * the task to AspectManager.hookViewClick. handleClick takes those same three values: it logs a
 * "home_module_click" event tagged "flying_knife_banner", then starts NormalWebActivity with the
 * context of the enclosing HomeGamesCenterView.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.view.View;

import app.components.NormalWebActivity;
import app.ads.ActionCallback;
import app.ads.AppLogger;
import app.ads.AspectManager;
import app.ads.OperationManager;
import app.ads.HomeGamesCenterTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

import java.util.HashMap;

public final class HomeGamesCenterView$FlyingKnifeClickListener implements View.OnClickListener {

    /**
     * Set by initJoinPoint from the static initializer, so it is already assigned before any
     * instance can receive a click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Enclosing games-center view; only its context is used, to start the web activity.
     */
    final HomeGamesCenterView outer;

    private static void initJoinPoint() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("HomeGamesCenterView.kt", HomeGamesCenterView$FlyingKnifeClickListener.class);
        joinPoint = joinPointFactory.createJoinPoint("method-execution", joinPointFactory.createSignature("11", "onClick", "health.steptracker.pedometer.free.main.view.widget.HomeGamesCenterView$initListenersStyle$1", "android.view.View", "it", "", "void"), 97);
    }

    @Override
    public final void onClick(View view) {
        // The listener is passed as both the executing object and the target, and the clicked view
        // as the single argument.
        JoinPoint makeJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        Object[] objArr = {this, view, makeJoinPoint};

        // onClick itself neither logs nor navigates; what follows the click depends on what
        // hookViewClick does with the task.
        AspectManager.getInstance().hookViewClick(new HomeGamesCenterTask(objArr).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(HomeGamesCenterView$FlyingKnifeClickListener HomeGamesCenterViewFlyingKnifeClickListener, View view, JoinPoint closureJoinPoint) {
        AppLogger appLogger = AppLogger.INSTANCE;
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("module", "flying_knife_banner");
        appLogger.logWithExtras("home_module_click", extras);
        // The URL comes from OperationManager.getSwordWheelUrl("home") and is passed along with
        // the value 5 and the tag "flying_knife".
        NormalWebActivity.Companion4.start(HomeGamesCenterViewFlyingKnifeClickListener.outer.getContext(), OperationManager.INSTANCE.getSwordWheelUrl("home"), 5, "flying_knife");
    }

    static {
        initJoinPoint();
    }

    HomeGamesCenterView$FlyingKnifeClickListener(HomeGamesCenterView homeGamesCenterView) {
        this.outer = homeGamesCenterView;
    }

}
