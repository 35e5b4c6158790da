/*
 * Countdown on the main thread that reports each remaining second to a listener and then signals
 * completion. setSeconds sets the length, start restarts from that length and ticks at once, and
 * stop cancels any pending tick.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

public class Countdown {

    public interface CountdownListener {
        void onTick(int seconds);
        void onFinish();
    }

    private Handler handler;
    private int totalSeconds;
    private int remaining;
    private CountdownListener listener;

    public Countdown() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Set the listener before calling start, because the first tick calls it immediately. With
     * zero seconds, onFinish fires at once.
     */
    public void start() {
        remaining = totalSeconds;
        if (totalSeconds > 0) {
            handler.removeCallbacks(tick);
        }
        tick.run();
    }

    public void setSeconds(int seconds) {
        totalSeconds = seconds;
        remaining = totalSeconds;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void stop() {
        if (totalSeconds > 0) {
            totalSeconds = 0;
            remaining = 0;
            handler.removeCallbacks(tick);
        }
    }

    // Reports the remaining seconds once per second until zero, then finishes.
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With 3 seconds the listener gets 3 at once, 2 after one second and 1 after two, then
            // onFinish a second later when remaining reaches 0.
            if (remaining <= 0) {
                listener.onFinish();
            } else {
                handler.postDelayed(this, 1000);
                listener.onTick(remaining--);
            }

        }
    };

}
