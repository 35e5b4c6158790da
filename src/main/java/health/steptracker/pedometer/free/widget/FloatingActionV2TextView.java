/*
 * A variant of the floating text view that inflates a different inner layout and keeps all the
 * visibility and floating behaviour of its parent.
 */
package health.steptracker.pedometer.free.widget;

import android.content.Context;
import android.util.AttributeSet;

import pro.health.steptracker.pedometer.free.R;

public final class FloatingActionV2TextView extends FloatingActionTextView {
    /**
     * Read by the parent constructor, so it returns a constant instead of using any field of this
     * class.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.ei;
    }

    public FloatingActionV2TextView(Context context) {
        this(context, null);
    }

    public FloatingActionV2TextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionV2TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
