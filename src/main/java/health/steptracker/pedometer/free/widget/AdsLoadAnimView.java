package health.steptracker.pedometer.free.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading animation shown while a full-screen ad is being fetched: visible and turning between startAnim and
 * stopAnim, hidden otherwise.
 */
public class AdsLoadAnimView extends FrameLayout {
    private final ProgressBar spinner;

    public AdsLoadAnimView(Context context) {
        this(context, null);
    }

    public AdsLoadAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(spinner, params);
        setVisibility(GONE);
    }

    public void startAnim() {
        setVisibility(VISIBLE);
        spinner.setVisibility(VISIBLE);
    }

    public void stopAnim() {
        spinner.setVisibility(GONE);
        setVisibility(GONE);
    }
}
