/*
 * Shows the paused-counting totals in a dialog. The OK button and the back key are handled by
 * separate listeners. show registers poster 15 and tracks the popup, and stopCounting removes the
 * poster whose tab id comes from the same 15.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import health.steptracker.pedometer.free.record.view.widget.TradeGothicTypeTextView;

import pro.health.steptracker.pedometer.free.R;

public final class PauseCountingDialog extends android.app.Dialog {
    
    public PauseCountingDialog(android.content.Context context) {
        super(context, R.style.f4);
        setContentView(R.layout.bz);
        ((Button) findViewById(R.id.btn_ok)).setOnClickListener(new PauseCountingDialogClickListener(this));
        setOnKeyListener(new PauseCountingDialogKeyListener());
    }
    
    /**
     * The constructor has already set the layout, so this works before show; it returns the dialog
     * so calls can be chained.
     */
    public final PauseCountingDialog setValues(int totalValue, int avgValue) {
        TradeGothicTypeTextView totalView = (TradeGothicTypeTextView) findViewById(R.id.tv_total_value);
        if (totalView != null) {
            totalView.setText(TextFormats.formatInteger(totalValue));
        }
        TradeGothicTypeTextView avgView = (TradeGothicTypeTextView) findViewById(R.id.tv_avg_value);
        if (avgView != null) {
            avgView.setText(TextFormats.formatInteger(avgValue));
        }
        return this;
    }
    
    @java.lang.Override()
    public void show() {
        super.show();
        PosterLoader.loadPosters$default(PosterLoader.INSTANCE, new Poster[]{Poster.Companion.create(15, true)}, null, null, 6, null);
        Analytics.INSTANCE.trackPopupAppear();
    }
    
    public final void stopCounting() {
        PosterLoader.INSTANCE.removePoster(TabIdHelper.INSTANCE.getTabId(15));
    }
    
}
