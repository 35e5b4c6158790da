/*
 * Debug button listener shared as a single static instance, since it keeps no activity reference.
 * The static initialiser builds the join point first and then the instance, so the join point is
 * set before the instance exists. Each click creates a per-call join point and passes it with the
 * listener and view to AspectManager in a ViewActionTaskA.
 */
package app.components;

import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ViewActionTaskA;

public final class EnergyDialogClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    public static final EnergyDialogClickListener instance;

    static {
        initJoinPoint();
        instance = new EnergyDialogClickListener();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("DebugTestActivity.kt", EnergyDialogClickListener.class);
        joinPoint = factory
                .makeStaticPart(
                        "method-execution",
                        factory.makeMethodSignature("11", "onClick",
                                "health.steptracker.pedometer.free.debug.view.DebugTestActivity$initListeners$4",
                                "android.view.View", "it", "", "void"), 125);
    }

    EnergyDialogClickListener() {
    }

    @Override
    public final void onClick(View view) {
        // The singleton is recorded as both the executing object and the target, and the clicked
        // view is the single argument.
        JoinPoint tmpThisJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        hooks.hookViewClick(new ViewActionTaskA(new Object[]{this, view, tmpThisJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(EnergyDialogClickListener t, View view, JoinPoint joinPoint) {
    }
}
