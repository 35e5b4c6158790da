/*
 * Selection callbacks for the debug month wheel that log positions and recolour the selected and
 * unselected TextView items. Children that are not TextViews are skipped, although the selected
 * position is still logged.
 */
package app.components;

import android.view.View;
import android.widget.TextView;

import app.ads.CenterSnapRecycler;
import app.ads.Logger;
import app.ads.ReportAdapter;

public final class WheelItemListener implements CenterSnapRecycler.OnItemSelectedListener {
    WheelItemListener() {
    }

    @Override
    public void onItemPositionSelected(View selectedChild, int position) {
        // The position is logged before the type check, so it is recorded even for a child that is
        // not a TextView.
        Logger.log("DebugTestActivity onItemSelected " + position);
        if (selectedChild instanceof TextView) {
            Logger.log("DebugTestActivity onItemSelected " + ((TextView) selectedChild).getText());
            ReportAdapter.styler.applyColor((TextView) selectedChild, true);
        }
    }

    @Override
    public void onItemSelected(View unselectedChild) {
        if (unselectedChild instanceof TextView) {
            Logger.log("DebugTestActivity onItemUnSelected " + ((TextView) unselectedChild).getText());
            ReportAdapter.styler.applyColor((TextView) unselectedChild, false);
        }
    }
}
