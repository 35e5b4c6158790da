/*
 * An AppCompatTextView that always uses the typeface TypefaceCache returns for the asset
 * "fonts/font_t.otf". The one- and two-argument constructors pass defaults down to the
 * three-argument constructor, where the typeface is set.
 */
package health.steptracker.pedometer.free.record.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ads.TypefaceCache;
import kotlin.jvm.internal.Intrinsics;

public class TradeGothicTypeTextView extends AppCompatTextView {
    public TradeGothicTypeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Because the typeface is set after super, a typeface from XML attributes is replaced.
        this.setTypeface(TypefaceCache.getTypeface(context, "fonts/font_t.otf"));
    }

    public TradeGothicTypeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeGothicTypeTextView(Context context) {
        // Chains through the two-argument constructor to the three-argument one, so the font is
        // applied only once.
        this(context, null);
    }
}
