/*
 * Click listener shared by every LoadingView through the single INSTANCE. The static block builds
 * the join-point signature before creating that instance. Each onClick wraps this listener, the
 * view and a new join point into a LoadingClickClosure for AspectManager.
 */
package health.steptracker.pedometer.free.widget;

import android.view.View;

import app.ads.AspectManager;
import app.ads.LoadingClickClosure;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

public final class LoadingView$1 implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoint;
    public static final LoadingView$1 INSTANCE;

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("LoadingView.kt", LoadingView$1.class);
        joinPoint = factory.makeExecution("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.widget.LoadingView$2", "android.view.View", "it", "", "void"), 45);
    }

    static {
        initJoinPoints();
        // Created after initJoinPoints so joinPoint is set before any onClick can run.
        INSTANCE = new LoadingView$1();
    }

    LoadingView$1() {
    }

    // Swallows clicks so they do not reach the views below.
    public static final void handleClick(LoadingView$1 loadingView, View it, JoinPoint joinPoint2) {
    }

    @Override
    public final void onClick(View it) {
        JoinPoint getTheJoinPoint = JoinPointFactory.createJoinPoint(joinPoint, this, this, it);
        AspectManager.getInstance().hookViewClick(new LoadingClickClosure(new Object[]{this, it, getTheJoinPoint}).linkClosureAndJoinPoint(69648));
    }
}
