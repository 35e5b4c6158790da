/*
 * Counts down toward a deadline on the Looper of the thread that constructs it, calling onTick at
 * roughly fixed intervals and onFinish once time runs out. start records the deadline and posts
 * the first message, and each handled message schedules the next one. cancel removes pending
 * messages and sets a flag that stops further scheduling.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountdownTimer2 {

    private final long millisInFuture;

    private final long countdownInterval;
    private boolean cancelled = false;

    private long finishTime;

    public CountdownTimer2(long millisInFuture, long countdownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Locks the same monitor as start, so the first message cannot run before start has
            // cleared cancelled.
            synchronized (CountdownTimer2.this) {
                final long millisLeft = finishTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();

                } else if (millisLeft < countdownInterval) {

                    sendMessageDelayed(obtainMessage(1), millisLeft);

                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();

                    onTick(millisLeft);

                    long delay;

                    // Subtracts the time spent in onTick. For example, with an interval of 1000
                    // and an onTick taking 2300 ms the delay starts at -1300, and the loop raises
                    // it to 700.
                    delay = lastTickStart + countdownInterval - SystemClock.elapsedRealtime();
                    while (delay < 0) {
                        delay += countdownInterval;
                    }
                    if (!cancelled) {
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            }
        }
    };

    public final void cancel() {

        handler.removeMessages(1);

        cancelled = true;
    }

    public synchronized final CountdownTimer2 start() {
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }

        finishTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        cancelled = false;
        return this;
    }


    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);
}
