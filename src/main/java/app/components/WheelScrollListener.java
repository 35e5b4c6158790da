/*
 * Recolours wheel items while the centre moves: the child leaving the centre is un-highlighted and
 * the new centre is highlighted. Either argument that is null or not a TextView is skipped,
 * because instanceof is false for it.
 */
package app.components;

import android.view.View;
import android.widget.TextView;

import app.ads.CenterSnapRecycler;
import app.ads.ReportAdapter;

public final class WheelScrollListener implements CenterSnapRecycler.OnCenterChangedListener {
    WheelScrollListener() {
    }

    @Override
    public void onCenterChanged(View unselectedChild, View centeredChild) {
        if (unselectedChild instanceof TextView) {
            ReportAdapter.styler.applyColor((TextView) unselectedChild, false);
        }
        if (centeredChild instanceof TextView) {
            ReportAdapter.styler.applyColor((TextView) centeredChild, true);
        }
    }
}
