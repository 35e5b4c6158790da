/*
 * Go-to button click handler for FragmentsActEnterView. onClick builds a JoinPoint for itself and
 * the clicked view and hands a FragmentsActEnterTask wrapping them to AspectManager.hookViewClick.
 * handleClick holds the click work: it logs a claim event with the owner's source, then invokes
 * the owner's gotoActClick callback if one is set.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.view.View;

import app.ads.Analytics2;
import app.ads.AspectManager;
import app.ads.FragmentsActEnterTask;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import kotlin.Unit;

/**
 * Click listener for view_go_to. The click work runs in handleClick, which is reached through
 * AspectManager rather than called directly from onClick.
 */
public final class GoToClickListener implements android.view.View.OnClickListener {
    final FragmentsActEnterView owner;
    GoToClickListener(FragmentsActEnterView fragmentsActEnterView ) {
        owner = fragmentsActEnterView;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("FragmentsActEnterView.kt", GoToClickListener.class);
        clickJoinPoint = factory.makeJoinPointSignature("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.main.view.widget.FragmentsActEnterView$initListeners$1", "android.view.View", "it", "", "void"), 38);
    }

    /**
     * Reads source and gotoActClick from the owner at click time, so later setter calls take
     * effect. A null callback leaves only the analytics event.
     */
    public static final void handleClick(GoToClickListener listener, View view, JoinPoint joinPoint) {
        Analytics2.instance.trackEvent("puzzle_claim_bar", TuplesKt.to("action", "claim"), TuplesKt.to("source", listener.owner.getSource()));
        Function0<Unit> gotoActClick = listener.owner.getGotoActClick();
        if (gotoActClick != null) {
            Unit invoke = gotoActClick.invoke();
        }
    }

    /**
     * Filled by the static block when the class loads and shared by every instance.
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
        // The args order (listener, view, join point) matches handleClick's parameters, the same
        // layout CloseClickListener uses.
        hooks.hookViewClick(new FragmentsActEnterTask(args).linkClosureAndJoinPoint(69648));
    }
}
