/*
 * Close-button click handler for FragmentsActEnterView. onClick bundles itself, the clicked view
 * and a fresh JoinPoint into a FragmentsActEnterCloseTask and hands it to
 * AspectManager.hookViewClick. handleClick holds the close work, which runs the owner's close
 * animation through FragmentsActEnterView.closeView.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.view.View;

import app.ads.AspectManager;
import app.ads.FragmentsActEnterCloseTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

/**
 * Listener for view_close. Like GoToClickListener, it routes through AspectManager before handleClick
 * runs.
 */
public final class CloseClickListener implements android.view.View.OnClickListener {
    final FragmentsActEnterView owner;
    CloseClickListener(FragmentsActEnterView fragmentsActEnterView) {
        owner = fragmentsActEnterView;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("FragmentsActEnterView.kt", CloseClickListener.class);
        clickJoinPoint = factory.makeJoinPointSignature("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.main.view.widget.FragmentsActEnterView$initListeners$2", "android.view.View", "it", "", "void"), 44);
    }

    /**
     * Static, with parameters in the same order as the args array built in onClick, so the task
     * can supply them positionally.
     */
    public static final void handleClick(CloseClickListener listener, View view, JoinPoint joinPoint) {
        FragmentsActEnterView.closeView(listener.owner);
    }

    /**
     * Built once by the static block when the class loads, so it is never null when onClick runs,
     * and every instance shares it.
     */
    private static JoinPoint.JoinPointSignature clickJoinPoint;

    static {
        initJoinPoints();
    }

    @Override
    public final void onClick(View view) {
        // 点击交给切面分发处理
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        Object[] args = {this, view, joinPoint};
        // Nothing is closed directly here; the close happens only when the hook runs the task.
        hooks.hookViewClick(new FragmentsActEnterCloseTask(args).linkClosureAndJoinPoint(69648));
    }
}
