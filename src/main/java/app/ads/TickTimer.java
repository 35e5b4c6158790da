/*
 * Repeating tick source: a java.util.Timer fires on its own thread, each run posts an empty
 * Message to a MessageHandler, and the handler callback calls the current TickListener. The
 * listener may be swapped or cleared at any time; ticks that arrive while it is null are dropped.
 * start replaces any running schedule, and stop cancels the timer and asks the handler to drop
 * pending messages.
 */
package app.ads;

import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TickTimer {
    public interface TickListener {
        void tickCounting();
    }

    private TickListener listener;
    private boolean running = false;
    private Timer timer;
    private TimerTask timerTask;
    private MessageHandler handler;

    public TickTimer() {
        handler = new MessageHandler(msg -> handleMessage(msg));
    }

    public void clearListener() {
        listener = null;
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    private boolean handleMessage(Message msg) {
        if (msg != null && listener != null) {
            listener.tickCounting();
        }
        return false;
    }

    /**
     * A negative delay or period is ignored and leaves any existing schedule running; otherwise
     * the old timer is stopped first, so only one schedule is live. Times are in milliseconds,
     * e.g. start(0, 1000) ticks at once and then every second.
     */
    public void start(int startAfter, int period) {
        if (startAfter < 0 || period < 0) {
            return;
        }

        stop();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                handler.sendMessage(message);
            }
        };
        timer.schedule(timerTask, startAfter, period);
        running = true;
    }

    /**
     * Also works when nothing is scheduled; it then only clears the handler's messages and the
     * running flag.
     */
    public void stop() {
        if (timer != null && timerTask != null) {
            timerTask.cancel();
            timer.cancel();
            timerTask = null;
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        running = false;
    }
}
