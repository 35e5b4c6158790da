/*
 * Counts down whole seconds on the main thread and calls the listener's onFinish once the count
 * reaches zero. setDuration sets the length, start runs the first tick at once and each later tick
 * a second apart, and reset cancels pending ticks and restores the full count.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

public class CountdownTimer3 {
    private Listener listener;
    private Handler handler;
    private int totalSeconds;
    private int remainingSeconds;
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // With 3 seconds, the ticks at 0, 1 and 2 s leave 2, 1 and 0, and the tick at 3 s
            // calls onFinish; a listener must be set by then.
            if (remainingSeconds <= 0) {
                listener.onFinish();
            } else {
                handler.postDelayed(this, 1000);
                remainingSeconds--;
            }
        }
    };

    public CountdownTimer3() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void start() {
        // A zero or negative duration makes start do nothing, so onFinish never runs.
        if (totalSeconds > 0) {
            remainingSeconds = totalSeconds;
            // Dropping any pending tick keeps a restart from running two chains at once.
            handler.removeCallbacks(tickRunnable);
            tickRunnable.run();
        }
    }

    public void setDuration(int seconds) {
        totalSeconds = seconds;
        remainingSeconds = totalSeconds;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void reset() {
        remainingSeconds = totalSeconds;
        handler.removeCallbacks(tickRunnable);
    }

    public interface Listener {
        void onFinish();
    }
}
