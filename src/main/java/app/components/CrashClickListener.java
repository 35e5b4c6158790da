/*
 * Debug button listener whose action opens CashGiftActivity with the string "test". The static
 * initialiser creates the static join point once, when the class loads, so it exists before any
 * click. Each click adds a per-call join point and passes a ViewActionTaskL holding the listener,
 * view and join point to AspectManager.hookViewClick. handleClick carries the action and reaches
 * the activity through the field set by the constructor.
 */
package app.components;

import android.content.Context;
import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ViewActionTaskL;

public final class CrashClickListener implements View.OnClickListener {
    final DebugTestActivity activity;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("DebugTestActivity.kt", CrashClickListener.class);
        joinPoint = factory
                .makeStaticPart(
                        "method-execution",
                        factory.makeMethodSignature("11", "onClick",
                                "health.steptracker.pedometer.free.debug.view.DebugTestActivity$initListeners$2",
                                "android.view.View", "it", "", "void"), 100);
    }


    CrashClickListener(DebugTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // onClick does no work itself. It wraps this listener, the view and the join point in a
        // task for AspectManager.
        JoinPoint tmpThisJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        hooks.hookViewClick(new ViewActionTaskL(new Object[]{this, view, tmpThisJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Casts the stored activity to Context; the view and join point parameters are not read.
     */
    public static final void handleClick(CrashClickListener t, View view, JoinPoint joinPoint) {
        CashGiftActivity.Companion.start((Context) t.activity, "test");
    }

}
