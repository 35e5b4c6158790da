/*
 * Recolors wheel items as the centre changes: the item leaving the centre gets the plain color and
 * the new centre item gets the highlight, while views that are not TextViews are skipped.
 */
package health.steptracker.pedometer.free.record.view;

import android.view.View;
import android.widget.TextView;

import app.ads.CenterSnapRecycler;
import app.ads.ReportAdapter;

/**
 * 转轮数字表面移动的
 *
 */
public final class WheelHighlightListener implements CenterSnapRecycler.OnCenterChangedListener {
    /**
     * Holds no state, so setupTimeWheel can create a new one for every wheel it builds.
     */
    WheelHighlightListener() {
    }

    @Override
    public void onCenterChanged(View hide, View show) {
        if (hide instanceof TextView) {
            ReportAdapter.ItemStyler.applyColor((TextView) hide, false);
        }
        if (show instanceof TextView) {
            ReportAdapter.ItemStyler.applyColor((TextView) show, true);
        }
    }
}
