/*
 * Forwards clicks on a whole ListItemView row. The static initializer builds the join-point
 * signature, onClick pairs it with this listener and the clicked view in a ListItemViewTask for
 * AspectManager, and handleClick carries the click logic. Unlike the switch listener beside it,
 * handleClick does not toggle the switch. It only calls the wrapped listener, passing the outer
 * ListItemView, when one is set.
 */
package health.steptracker.pedometer.free.widget;

import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ListItemViewTask;

public final class ListItemView$ToggleClickListener implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoint;

    final View.OnClickListener listener;

    final ListItemView outer;

    /**
     * Keeps the outer row so handleClick can pass it, not the clicked view, to the listener.
     */
    ListItemView$ToggleClickListener(ListItemView outer2, View.OnClickListener listener2) {
        this.outer = outer2;
        this.listener = listener2;
    }

    /**
     * Builds the signature once, at class load. Every onClick then passes it to AspectManager along
     * with the clicked view.
     */
    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("ListItemView.kt", ListItemView$ToggleClickListener.class);
        joinPoint = factory.makeExecution("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.widget.ListItemView$setSwitchOnToggleClickListener$1", "android.view.View", "it", "", "void"), 173);
    }

    static {
        initJoinPoints();
    }

    // Body of onClick, run through the woven click closure.
    public static final void handleClick(ListItemView$ToggleClickListener listItemView, View it, JoinPoint joinPoint2) {
        View.OnClickListener onClickListener = listItemView.listener;
        // With a null listener a row click does nothing here.
        if (onClickListener != null) {
            onClickListener.onClick(listItemView.outer);
        }
    }

    @Override
    public final void onClick(View it) {
        JoinPoint getTheJoinPoint = JoinPointFactory.createJoinPoint(joinPoint, this, this, it);
        AspectManager.getInstance().hookViewClick(new ListItemViewTask(new Object[]{this, it, getTheJoinPoint}).linkClosureAndJoinPoint(69648));

    }
}
