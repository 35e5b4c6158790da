/*
 * An AutoSizeFitTextView whose every constructor ends in the three-argument one, which sets a
 * typeface loaded through TypefaceCache from the asset "fonts/font_t.otf".
 */
package health.steptracker.pedometer.free.record.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.ads.TypefaceCache;
import kotlin.jvm.internal.Intrinsics;

public final class TradeGothicAutoTextView extends AutoSizeFitTextView {
    public TradeGothicAutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The typeface is set after super, so it replaces any typeface applied from the
        // attributes.
        this.setTypeface(TypefaceCache.getTypeface(context, "fonts/font_t.otf"));
    }

    public TradeGothicAutoTextView(Context context) {
        // Null attrs and a 0 default style still reach the typeface setup.
        this(context, null, 0);
    }

    public TradeGothicAutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
