/*
 * Debug button listener that opens AbMockActivity. The class builds one static join point when it
 * loads. Each click then builds a per-call join point and hands it to AspectManager inside a
 * ViewActionTaskF, so onClick does no work of its own. handleClick holds the action and takes the
 * same three values that onClick packs into the task array: the listener, the view and the join
 * point.
 */
package app.components;

import android.content.Context;
import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ViewActionTaskF;

public final class AbMockClickListener implements View.OnClickListener {
    final DebugTestActivity activity;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("DebugTestActivity.kt", AbMockClickListener.class);
        joinPoint = factory
                .makeStaticPart(
                        "method-execution",
                        factory.makeMethodSignature("11", "onClick",
                                "health.steptracker.pedometer.free.debug.view.DebugTestActivity$initListeners$7",
                                "android.view.View", "it", "", "void"), 136);
    }

    AbMockClickListener(DebugTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The listener is passed as both the executing object and the target, and the clicked view
        // is the only argument.
        JoinPoint tmpThisJoinPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        hooks.hookViewClick(new ViewActionTaskF(new Object[]{this, view, tmpThisJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reads only the listener's activity and uses it as the Context for the start call; the view
     * and joinPoint parameters are not read.
     */
    public static final void handleClick(AbMockClickListener t, View view, JoinPoint joinPoint) {
        AbMockActivity.Companion.start((Context) t.activity);
    }
}
