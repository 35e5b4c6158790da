package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handler for long press touch point.
 * It listen to touch point first.
 * Then it starts a 500 ms timer; if the touch point has not moved more than a small distance by then,
 * it is a long press.
 * It will invalidate the view when the press point moves out of the bounds.
 **/
public final class LongPressTouchHandler {

    private final int messageWhat;

    private View view;

    private LongPressHandler handler;

    private float density;

    private PointF downPoint;

    private PointF lastPoint;

    private PointF pressPoint;

    private RectF bounds;

    private boolean dirty;

    private boolean hasMoved;

    private boolean longPressed;

    private boolean handled;

    public LongPressTouchHandler(View view) {
        // Message id used to schedule and cancel the long-press timer. Messages with other ids are
        // ignored.
        this.messageWhat = 2;
        this.view = view;
        this.handler = new LongPressHandler();
        // Fallback density used when there is no view or context. It is replaced below by the
        // display density.
        this.density = 2.0f;
        this.downPoint = new PointF();
        this.lastPoint = new PointF();
        this.pressPoint = new PointF();
        this.bounds = new RectF();
        // Starts dirty, so the first reset invalidates the view.
        this.dirty = true;
        View v;
        Context context = (v = this.view) != null ? v.getContext() : null;
        if (context != null) {
            Resources resources = context.getResources();
            Intrinsics.checkNotNull(resources, "ctx.resources");
            this.density = resources.getDisplayMetrics().density;
        }
    }

    /**
     * Returns the current press point, or (-1, -1) after a reset.
     */
    public final PointF getPressPoint() {
        return this.pressPoint;
    }

    /**
     * Returns the bounds; a press point outside its horizontal range triggers a redraw.
     */
    public final RectF getBounds() {
        return this.bounds;
    }

    /**
     * The result mean if the press point has been updated since the last reset.
     */
    public final boolean isDirty() {
        return this.dirty;
    }

    /**
     * Called to Reset dirty flag, point and bounds to default, so that it can reuse.
     */
    public final void reset() {
        boolean wasDirty = this.dirty;
        this.dirty = false;
        // (-1, -1) marks "no press point", and the bounds use the same marker.
        this.pressPoint.set(-1.0F, -1.0F);
        this.bounds.set(-1.0F, -1.0F, -1.0F, -1.0F);
        // Redraws only if a press point was set since the last reset.
        if (wasDirty && this.view != null)
            this.view.invalidate();
    }

    /**
     * Called to Process a touch screen motion event.
     *
     * @param event The motion event.
     * @param bound Rect of the drawing area.
     * @return Whether the current touch sequence is handled, i.e. a long press is active
     * or the touch has just started.
     */
    public final Boolean onTouchEvent(MotionEvent event, Rect bound) {

        Intrinsics.checkNotNullParameter(bound, "bound");
        boolean handled;
        // A null event changes nothing and returns the previous result.
        if (event != null) {
            float x = event.getX(0);
            float y = event.getY(0);
            // Captured before the action runs, so the up or cancel event that ends a long press
            // still reports true.
            boolean beforeChanged = this.longPressed;
            boolean afterChanged;
            switch (event.getAction()) {
                // ACTION_DOWN restarts the timer and records where the touch began. Pointer
                // actions carry index bits and fall to the default.
                case 0:
                    this.startLongPressTimer();
                    this.downPoint.set(x, y);
                    this.lastPoint.set(x, y);
                    afterChanged = true;
                    break;
                case 1:
                    // A tap that neither moved nor became a long press still sets the press point.
                    if (!this.longPressed && !this.hasMoved) {
                        this.updatePressPoint(x, y);
                    }

                    // Hands touch interception back to the ancestors that were blocked when the
                    // long press began.
                    if (this.longPressed) {
                        this.requestParentDisallowIntercept(false);
                    }

                    this.cancelLongPress();
                    afterChanged = false;
                    break;
                case 2:
                    // A move under 1 px on both axes counts as still and keeps the previous
                    // result.
                    boolean hasMovedForSmallDistance =
                            Math.abs(x - this.lastPoint.x) < 1 && Math.abs(y - this.lastPoint.y) < 1;
                    if (hasMovedForSmallDistance) {
                        afterChanged = this.handled;
                    } else {
                        if (this.longPressed) {
                            this.updatePressPoint(x, y);
                        }

                        if (!this.hasMoved) {
                            double moveDistance = this.distance(this.downPoint.x, this.downPoint.y, x, y);
                            // The slop is 3 dp from the down point. For example, at density 2.0 a
                            // move of more than 6 px stops the long press from firing.
                            if (moveDistance > 3 * this.density) {
                                this.hasMoved = true;
                            }
                        }

                        // lastPoint advances only on larger moves, so drifts under 1 px per event
                        // still add up against it.
                        this.lastPoint.x = event.getX(0);
                        this.lastPoint.y = event.getY(0);
                        afterChanged = false;
                    }
                    break;
                case 3:
                    // ACTION_CANCEL falls through to the default after stopping the timer.
                    this.cancelLongPress();
                default:
                    afterChanged = false;
            }
            // True during a long press, on the event that ends one, and on the down event.
            handled = this.longPressed || beforeChanged || afterChanged;
            this.handled = handled;
        } else {
            handled = this.handled;
        }
        return handled;
    }

    private final void updatePressPoint(float x, float y) {
        this.pressPoint.set(x, y);
        this.dirty = true;
        // Invalidates only when x leaves the horizontal range of the bounds. After a reset the
        // bounds are all -1, so any x of 0 or more invalidates.
        if (x > bounds.right || x < bounds.left) {
            View v;
            if ((v = this.view) != null) {
                v.invalidate();
            }
        }
    }

    private final void startLongPressTimer() {
        // Clears any pending timer and the flags first, so at most one long press is pending.
        this.cancelLongPress();
        this.handler.sendEmptyMessageDelayed(this.messageWhat, 500L);
    }

    private final void cancelLongPress() {
        this.handler.removeMessages(this.messageWhat);
        this.longPressed = false;
        this.hasMoved = false;
    }

    private final void onLongPress() {
        // A touch that moved past the slop before the timer fired never becomes a long press.
        if (!this.hasMoved) {
            this.handler.removeMessages(this.messageWhat);
            longPressed = true;
            // Uses the latest recorded point, not the down point.
            this.updatePressPoint(this.lastPoint.x, this.lastPoint.y);
            // Keeps ancestors from intercepting the following moves while the press point is
            // dragged.
            this.requestParentDisallowIntercept(true);
        }

    }

    private final void requestParentDisallowIntercept(boolean disallowIntercept) {
        View v;
        ViewParent p = (v = this.view) != null ? v.getParent() : null;

        // Walks every ancestor, not just the direct parent.
        while (p != null) {
            p.requestDisallowInterceptTouchEvent(disallowIntercept);
            p = p.getParent();
        }

    }

    private final double distance(float x1, float y1, float x2, float y2) {
        float xDelta = x2 - x1;
        float yDelta = y2 - y1;
        float distance = xDelta * xDelta + yDelta * yDelta;
        // Zero distance returns 0 without calling sqrt.
        return distance > 0 ? Math.sqrt(distance) : 0;
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the long press runs on
     * that thread.
     */
    final class LongPressHandler extends Handler {

        public LongPressHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            Integer msgWhat = null;
            if (message != null) {
                msgWhat = message.what;
            }

            // Only the timer message triggers a long press.
            if (msgWhat != null && message.what == LongPressTouchHandler.getMessageWhat(LongPressTouchHandler.this)) {
                dispatchLongPress(LongPressTouchHandler.this);
            }

        }
    }

    public static final int getMessageWhat(LongPressTouchHandler handler) {
        return handler.messageWhat;
    }

    public static final void dispatchLongPress(LongPressTouchHandler handler) {
        handler.onLongPress();
    }
}
