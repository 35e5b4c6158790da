/*
 * Static helpers that decide whether a touch lands on something that can scroll vertically. Each
 * dispatcher checks one view, then follows the child under the touch point, shifting a copy of the
 * event into that child's coordinates, until it reaches a view that decides the answer or a leaf.
 * isPointInChild, transformPointToChild and isPointInView do the hit test, and the canScroll
 * methods do the per-view check.
 */
package app.ads;

import android.graphics.PointF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class TouchHelper {

    public TouchHelper() {
    }

    /**
     * Returns false as soon as a visible view on the touch path can scroll up, and true when the
     * path ends without one. That happens at a non-group view, a null event or a group with no
     * child under the point.
     */
    public static boolean dispatchTouchUp(View view, MotionEvent motionevent) {
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE)
            return false;
        if (!(view instanceof ViewGroup) || motionevent == null) {
            return true;
        } else {
            ViewGroup viewgroup = (ViewGroup)view;
            int i = viewgroup.getChildCount();
            PointF pointf = new PointF();
            // Scans from the last child down, so the child drawn on top wins when children
            // overlap.
            for (; i > 0; i--) {
                View view1 = viewgroup.getChildAt(i - 1);
                if (isPointInChild(viewgroup, view1, motionevent.getX(), motionevent.getY(), pointf)) {
                    // The event is copied before shifting, so the caller's event keeps its own
                    // coordinates.
                    motionevent = MotionEvent.obtain(motionevent);
                    motionevent.offsetLocation(pointf.x, pointf.y);
                    return dispatchTouchUp(view1, motionevent);
                }
            }

            return true;
        }
    }

    /**
     * True only when a visible view on the path can scroll up but not down. It scans children from
     * index 0, the opposite order of dispatchTouchUp.
     */
    public static boolean dispatchTouchBoth(View view, MotionEvent motionevent) {
        if (!canScrollDown(view) && canScrollUp(view) && view.getVisibility() == View.VISIBLE)
            return true;
        if (!(view instanceof ViewGroup) || motionevent == null) {
            return false;
        } else {
            ViewGroup viewgroup = (ViewGroup)view;
            int i = viewgroup.getChildCount();
            PointF pointf = new PointF();
            int j = 0;
            while (j < i) {
                View view1 = viewgroup.getChildAt(j);
                if (isPointInChild(viewgroup, view1, motionevent.getX(), motionevent.getY(), pointf)) {
                    motionevent = MotionEvent.obtain(motionevent);
                    motionevent.offsetLocation(pointf.x, pointf.y);
                    return dispatchTouchBoth(view1, motionevent);
                }
                j++;
            }
        }
        return false;
    }

    /**
     * True when a visible view on the path can scroll down, otherwise false. Like
     * dispatchTouchBoth, it takes the first matching child by index.
     */
    public static boolean dispatchTouchDown(View view, MotionEvent motionevent) {
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE)
            return true;
        if (!(view instanceof ViewGroup) || motionevent == null) {
            return false;
        } else {
            ViewGroup viewgroup = (ViewGroup)view;
            int i = viewgroup.getChildCount();
            PointF pointf = new PointF();
            int j = 0;
            while (j < i) {
                View view1 = viewgroup.getChildAt(j);
                if (isPointInChild(viewgroup, view1, motionevent.getX(), motionevent.getY(), pointf)) {
                    motionevent = MotionEvent.obtain(motionevent);
                    motionevent.offsetLocation(pointf.x, pointf.y);
                    return dispatchTouchDown(view1, motionevent);
                }
                j++;
            }
        }
        return false;
    }

    /**
     * From API 14 this is canScrollVertically(-1), meaning the content can still move towards its
     * top.
     */
    public static boolean canScrollUp(View view) {
        boolean flag = true;
        // Fallback for API levels without View.canScrollVertically
        if (Build.VERSION.SDK_INT < 14) {
            // A list with children can scroll up if an item above the first visible one exists or
            // the first child is clipped above the top padding. An empty list cannot.
            if (view instanceof AbsListView) {
                AbsListView abslistview = (AbsListView)view;
                if (abslistview.getChildCount() > 0)
                    if (abslistview.getFirstVisiblePosition() > 0 || abslistview.getChildAt(0).getTop() < abslistview.getPaddingTop())
                        return flag;
                flag = false;
                return flag;
            }
            if (view.getScrollY() > 0)
                return true;
            return false;
        }
        return view.canScrollVertically(-1);
    }

    /**
     * Mirror of canScrollUp; from API 14 it uses direction 1, towards the bottom.
     */
    public static boolean canScrollDown(View view) {
        boolean flag = true;
        // Fallback for API levels without View.canScrollVertically
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                AbsListView abslistview = (AbsListView)view;
                if (abslistview.getChildCount() > 0)
                    if (abslistview.getLastVisiblePosition() < abslistview.getChildCount() - 1 || abslistview.getChildAt(abslistview.getChildCount() - 1).getBottom() > abslistview.getPaddingBottom())
                        return flag;
                flag = false;
                return flag;
            }
            if (view.getScrollY() < 0)
                return true;
            return false;
        }
        return view.canScrollVertically(1);
    }

    /**
     * The point is in the view's own coordinates, and the slop widens the box on every side. Left
     * and top edges count as inside, right and bottom as outside: with width 100 and slop 0, x 0
     * hits and x 100 misses.
     */
    public static boolean isPointInView(View view, float f, float f1, float f2) {
        float f3 = -f2;
        float f4 = view.getWidth();
        float f5 = view.getHeight();
        return f >= f3 && f1 >= f3 && f < f4 + f2 && f1 < f5 + f2;
    }

    /**
     * Invisible children never match. On a hit, pointf gets the offset from parent space to child
     * space, which the dispatchers add to the event.
     */
    public static boolean isPointInChild(ViewGroup viewgroup, View view, float f, float f1, PointF pointf) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        } else {
            float af[] = {
                    f, f1
            };
            transformPointToChild(viewgroup, view, af);
            boolean flag = isPointInView(view, af[0], af[1], 0.0F);
            if (flag && pointf != null)
                pointf.set(af[0] - f, af[1] - f1);
            return flag;
        }
    }

    /**
     * Adds the parent's scroll and subtracts the child's position. Example: a touch at y 300 with
     * parent scrollY 50 and child top 200 becomes y 150 in the child.
     */
    public static void transformPointToChild(ViewGroup viewgroup, View view, float af[]) {
        af[0] = af[0] + (float)(viewgroup.getScrollX() - view.getLeft());
        af[1] = af[1] + (float)(viewgroup.getScrollY() - view.getTop());
    }
}
