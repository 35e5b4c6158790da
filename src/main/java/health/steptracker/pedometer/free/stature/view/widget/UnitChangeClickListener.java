/*
 * Click handler for the unit-toggle row of StatureUnitChangeView. onClickAroundBody holds the
 * toggle: it flips the view's leftSelected flag, redraws through updateState with metricUnit
 * unchanged, and reports the new leftSelected value to onUnitChange. onClick does not run that
 * body directly. It builds a JoinPoint from the static part prepared when the class loads and
 * hands this listener, the view and the join point to AspectManager.hookViewClick inside a
 * StatureUnitChangeTask.
 */
package health.steptracker.pedometer.free.stature.view.widget;

import kotlin.Unit;

import android.view.View;

import app.ads.JoinPointFactory;
import kotlin.jvm.functions.Function1;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.StatureUnitChangeTask;

public final class UnitChangeClickListener implements View.OnClickListener {
    /**
     * Built once in the static block, then reused by onClick for every click.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;
    final StatureUnitChangeView statureView;

    static {
        initFactory();
    }

    /**
     * Package-private, so only code in this package, such as StatureUnitChangeView.initListeners,
     * can create one.
     */
    UnitChangeClickListener(StatureUnitChangeView statureUnitChangeView) {
        this.statureView = statureUnitChangeView;
    }

    private static void initFactory() {
        JoinPointFactory joinPointFactory2 = new JoinPointFactory("StatureUnitChangeView.kt", UnitChangeClickListener.class);
        joinPointFactory = joinPointFactory2.createStaticPart("method-execution", joinPointFactory2.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.stature.view.widget.StatureUnitChangeView$initListeners$1", "android.view.View", "it", "", "void"), 35);
    }

    public static final void onClickAroundBody(UnitChangeClickListener unitChangeClickListener, View view, JoinPoint joinPoint) {
        StatureUnitChangeView statureUnitChangeView = unitChangeClickListener.statureView;
        // Reads and then writes through the access methods because leftSelected is private; true
        // becomes false, and the next call turns it back.
        StatureUnitChangeView.access$setLeftSelected$p(statureUnitChangeView, !StatureUnitChangeView.access$isLeftSelected$p(statureUnitChangeView));
        StatureUnitChangeView statureUnitChangeView2 = unitChangeClickListener.statureView;
        // leftSelected is read again after the flip, so updateState and the callback both see the
        // new value.
        statureUnitChangeView2.updateState(StatureUnitChangeView.access$isMetricUnit$p(statureUnitChangeView2), StatureUnitChangeView.access$isLeftSelected$p(unitChangeClickListener.statureView));
        Function1<Boolean, Unit> onUnitChange = unitChangeClickListener.statureView.getOnUnitChange();
        // The callback is null when none was set; the redraw above still happens.
        if (onUnitChange != null) {
            onUnitChange.invoke(Boolean.valueOf(StatureUnitChangeView.access$isLeftSelected$p(unitChangeClickListener.statureView)));
        }
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointFactory, this, this, view);
        AspectManager clickHooks = AspectManager.getInstance();
        // Packs the same three values that onClickAroundBody takes, in its parameter order.
        Object[] args = {this, view, joinPoint};
        clickHooks.hookViewClick(new StatureUnitChangeTask(args).linkClosureAndJoinPoint(69648));
    }
}
