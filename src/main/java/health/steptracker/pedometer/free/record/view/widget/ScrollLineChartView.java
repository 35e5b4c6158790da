/*
 * A LineChart that shares touch gestures with scrolling ancestors. On touch down it stops every
 * ancestor from intercepting. The first move whose |dx| and |dy| differ locks the drag as
 * horizontal or vertical. A horizontal drag keeps the events in the chart, while a vertical one
 * lets the ancestors intercept again, and from then on the chart's own handler gets no events. Up
 * or cancel releases the ancestors and resets the state for the next gesture.
 */
package health.steptracker.pedometer.free.record.view.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.LineChart;
import kotlin.jvm.internal.Intrinsics;


public final class ScrollLineChartView extends LineChart {
    /**
     * Holds idleDragState (0), horizontalState (1) or verticalState (2).
     */
    private int dragState;
    private final int horizontalState;
    private final int verticalState;
    /**
     * This field is never assigned, so it stays 0 and the idle state is 0.
     */
    private int idleDragState;
    /**
     * True while the drag direction is still undecided.
     */
    private boolean waitWrite;
    /**
     * Position of the previous event, used to get per-event deltas.
     */
    private final PointF lastTouchPoint = new PointF();

    public ScrollLineChartView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.horizontalState = 1;
        this.verticalState = 2;
        this.dragState = this.idleDragState;
        this.waitWrite = true;
    }

    public ScrollLineChartView(Context context) {
        this(context, null, 0);
    }

    public ScrollLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final int getDragState() {
        return this.dragState;
    }

    public final void setDragState(int dragState) {
        this.dragState = dragState;
    }

    /**
     * Setting this back to true lets the next move decide the direction again.
     */
    public final void setWaitWrite(boolean waitWrite) {
        this.waitWrite = waitWrite;
    }

    private final void handleDragMove(float x, float y) {
        float dx = x - this.lastTouchPoint.x;
        float dy = y - this.lastTouchPoint.y;
        // Once a direction is chosen, waitWrite is false and later moves no longer change it until
        // resetDragState runs.
        if (this.waitWrite && (dx != 0.0F || dy != 0.0F)) {
            float change = Math.abs(dx) - Math.abs(dy);
            // Equal magnitudes, such as dx 3 and dy −3, leave the direction undecided until a
            // later move.
            if (change != 0.0F) {
                this.waitWrite = false;
                // dx 10 and dy 4 give change 6, so the drag locks horizontal and the ancestors
                // stay blocked.
                if (change > 0) {
                    this.dragState = this.horizontalState;
                } else {
                    this.dragState = this.verticalState;
                    // A vertical drag re-enables interception so a scrolling parent can take over
                    // the gesture.
                    this.requestParentTouchIntercept(false);
                }
            }
        }
    }

    private final void resetDragState() {
        this.dragState = this.idleDragState;
        this.waitWrite = true;
    }

    private final void requestParentTouchIntercept(boolean disallow) {
        // Walks the whole ancestor chain, not just the direct parent, so nested scrolling
        // containers all get the flag.
        for (ViewParent parent = this.getParent(); parent != null; parent = parent.getParent()) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int preDragState = this.dragState;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            // ACTION_DOWN records the start point and blocks interception for the whole gesture.
            case 0:
                this.lastTouchPoint.set(x, y);
                this.requestParentTouchIntercept(true);
                break;
            // ACTION_UP and ACTION_CANCEL (3) both release the ancestors and reset the state.
            case 1:
                this.requestParentTouchIntercept(false);
                this.resetDragState();
                break;
            case 2:
                this.handleDragMove(x, y);
                // The point is updated after handleDragMove so that each delta covers only one
                // event.
                this.lastTouchPoint.set(x, y);
                break;
            case 3:
                this.requestParentTouchIntercept(false);
                this.resetDragState();
        }

        // Both states are checked: on the move that turns vertical, dragState blocks it, and on
        // the up after a vertical drag, preDragState still blocks it although the state was reset;
        // the chart sees the event only when neither is vertical.
        if (this.dragState != this.verticalState && preDragState != this.verticalState) {
            super.onTouchEvent(event);
            return true;
        } else {
            return false;
        }
    }
}
