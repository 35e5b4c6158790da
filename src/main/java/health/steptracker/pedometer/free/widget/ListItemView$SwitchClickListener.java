/*
 * Forwards clicks on a ListItemView's switch. onClick wraps this listener, the clicked view and a
 * join point built from the class-level signature into a ListItemRefreshTask, and hands that task
 * to AspectManager. handleClick holds the click logic itself. That logic first flips the switch
 * through the outer view's toggleSwitch. Then, if a listener was given, it calls that listener
 * with the outer ListItemView rather than the switch, so callers see the row as the click source.
 */
package health.steptracker.pedometer.free.widget;

import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ListItemRefreshTask;

public final class ListItemView$SwitchClickListener implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoint;

    final View.OnClickListener listener;

    final ListItemView outer;

    ListItemView$SwitchClickListener(ListItemView outer2, View.OnClickListener listener2) {
        this.outer = outer2;
        this.listener = listener2;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("ListItemView.kt", ListItemView$SwitchClickListener.class);
        joinPoint = factory.makeExecution("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.widget.ListItemView$setSwitchOnToggleClickListener$2", "android.view.View", "it", "", "void"), 176);
    }

    static {
        initJoinPoints();
    }

    // Body of onClick, run through the woven click closure.
    public static final void handleClick(ListItemView$SwitchClickListener listItemView, View it, JoinPoint joinPoint2) {
        listItemView.outer.toggleSwitch();
        View.OnClickListener onClickListener = listItemView.listener;
        // A null listener still lets the switch flip; only the callback is skipped.
        if (onClickListener != null) {
            onClickListener.onClick(listItemView.outer);
        }
    }

    @Override
    public final void onClick(View it) {
        JoinPoint getTheJoinPoint = JoinPointFactory.createJoinPoint(joinPoint, this, this, it);
        AspectManager.getInstance().hookViewClick(new ListItemRefreshTask(new Object[]{this, it, getTheJoinPoint}).linkClosureAndJoinPoint(69648));
    }
}
