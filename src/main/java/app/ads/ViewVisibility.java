/*
 * Estimates how much of a view is actually on screen. findOverlapping gathers visible views that
 * follow the view, or any of its ancestors, in their parents' child order, and keeps those whose
 * bounds meet the view's. visibleAreaPercent then takes the view's global visible rectangle,
 * subtracts the area those views cover and divides by the view's full size.
 */
package app.ads;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class ViewVisibility {

    public static ArrayList<ViewSnapshot> findOverlapping(View view) {
        ArrayList<ViewSnapshot> siblings = collectSiblings(view);
        ViewSnapshot vs1 = ViewSnapshot.capture(view);
        ArrayList<ViewSnapshot> result = new ArrayList<ViewSnapshot>();
        for (ViewSnapshot item : siblings) {
            Rect r1 = new Rect(item.left, item.top, item.left + item.width, item.top + item.height);
            Rect r2 = new Rect(vs1.left, vs1.top, vs1.left + vs1.width, vs1.top + vs1.height);
            // intersect shrinks r1 to the shared region, so the size tests apply to the overlap.
            // Example: rectangles ending at x 100 and starting at x 99 share a width of 1 px and
            // are left out.
            boolean overlapped = r1.intersect(r2) && r1.height() > 1 && r1.width() > 1;
            if (overlapped) {
                result.add(item);
            }
        }
        return result;
    }

    private static ArrayList<ViewSnapshot> collectSiblings(View view) {
        ArrayList<ViewSnapshot> result = new ArrayList<ViewSnapshot>();
        ViewParent viewParent = view.getParent();
        // A view with no parent, or whose parent is not a ViewGroup, yields an empty list.
        if (viewParent != null && viewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewParent;
            collectAncestorSiblings(view, parent, result);
        }
        return result;
    }

    // Collects visible views drawn above the given view, walking up through all ancestors.
    private static void collectAncestorSiblings(View view, ViewGroup parent, ArrayList<ViewSnapshot> result) {
        // Only children with a larger index are taken, so an index of -1 or the last index adds
        // nothing at this level. The walk still continues upward until a parent is not a
        // ViewGroup.
        int index = parent.indexOfChild(view);
        if (index >= 0 && index < parent.getChildCount() - 1) {
            for (int i = index + 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                boolean visible = isViewVisible(child);
                if (visible) {
                    ViewSnapshot vs2 = ViewSnapshot.capture(child);
                    result.add(vs2);
                }
            }
        }
        ViewParent grandParent = parent.getParent();
        if (grandParent != null && grandParent instanceof ViewGroup) {
            collectAncestorSiblings(parent, (ViewGroup) grandParent, result);
        }
    }

    public static boolean isViewVisible(View view) {
        // isAttachedToWindow exists only from API 19; earlier versions rely on isShown and alpha
        // alone.
        if (Build.VERSION.SDK_INT >= 19) {
            if (!view.isAttachedToWindow()) {
                return false;
            }
        }

        // isShown also fails when any ancestor is not VISIBLE.
        if (!view.isShown()) {
            return false;
        }

        if (view.getAlpha() == 0) {
            return false;
        }

        return true;
    }

    public static int visibleAreaPercent(View view, List<ViewSnapshot> overlapping) {
        Rect rect = new Rect();
        boolean global = view.getGlobalVisibleRect(rect);
        if (global) {
            ArrayList<Rect> rects = new ArrayList<Rect>();
            for (ViewSnapshot item : overlapping) {
                Rect r = new Rect(rect);
                // Each cover is clipped to the visible rectangle, so snapshot coordinates are
                // treated as being in the same screen frame.
                boolean intersect = r.intersect(item.left, item.top, item.left + item.width, item.top + item.height);
                if (intersect) {
                    rects.add(r);
                }
            }
            int overlap = overlapArea(rects);
            // Dividing by the full size means a partly off-screen view scores lower. Example: a
            // fully visible 100x100 view with a 50x100 cover gives (10000 - 5000) * 100 / 10000 =
            // 50.
            int total = view.getWidth() * view.getHeight();
            int availabled = (rect.right - rect.left) * (rect.bottom - rect.top) - overlap;
            int result = availabled * 100 / total;
            return result;
        } else {
            return 0;
        }
    }

    // Sum of the rectangles' areas minus their pairwise intersections.
    public static int overlapArea(ArrayList<Rect> targets) {

        ArrayList<Rect> rects = new ArrayList<Rect>();
        // Fewer than two rectangles produce no pairs. Example: two 10x10 rectangles sharing a 5x10
        // strip give 100 + 100 - 50 = 150.
        for (int i = 0; i < targets.size() - 1; i++) {
            for (int j = i + 1; j < targets.size(); j++) {
                Rect r1 = new Rect(targets.get(i));
                Rect r2 = new Rect(targets.get(j));
                boolean intersect = r1.intersect(r2);
                if (intersect) {
                    rects.add(r1);
                }
            }
        }

        int area = 0;
        for (Rect rect : targets) {
            area += (rect.right - rect.left) * (rect.bottom - rect.top);
        }

        for (Rect rect : rects) {
            area -= (rect.right - rect.left) * (rect.bottom - rect.top);
        }
        return area;
    }

}
