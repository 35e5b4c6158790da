package app.ads;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that hands on one click of a quick series: a click within MIN_INTERVAL of the
 * last one handed on is dropped.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500L;
    private long lastClickTime;

    public abstract void onSingleClick();

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick();
    }
}
