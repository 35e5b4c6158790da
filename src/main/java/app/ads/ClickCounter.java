/*
 * Counts external events in two phases driven by onEvent. The first event while idle starts a
 * PhaseTimer, and later events only add to pending. If a tick sees no new event since the previous
 * tick, the counter drops back to idle. Otherwise, when the timer finishes, pending is added to
 * count and a daemon Timer polls every 2 seconds. While counting, each event adds one to count and
 * is reported through onTick. A poll that finds count unchanged returns the counter to idle and
 * calls onFinish.
 */
package app.ads;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 点击计数器：首次点击开始计时，计时结束后进入计数状态，之后每次点击计数加一
 */
public class ClickCounter implements StateMachine.Listener {
    private static final String TAG = "csd";
    private TimerCallback listener;
    private PhaseTimer countdown;
    private long timeoutMillis = 3500;
    private long intervalMillis = 700;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * 状态，0=空闲；1=计时中；2=计数中
     */
    private int state = 0;
    /**
     * 计数
     */
    private int count = 0;
    /**
     * Events seen while timing: added to count when the phase timer finishes, discarded if it
     * stops early.
     */
    private int pending = 0;
    /**
     * Change-detection snapshot with -1 meaning none yet: it holds pending during timing and count
     * during counting.
     */
    private int lastCount = -1;
    private StateMachine stateMachine;

    public ClickCounter() {
        stateMachine = new StateMachine();
        stateMachine.setListener(this);
    }

    public void setListener(TimerCallback listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public StateMachine getStateMachine() {
        return this.stateMachine;
    }

    /**
     * 外部触发一次事件
     * <p>
     * 状态机状态：0=空闲；1=计时中；2=计数中
     */
    @Override
    public synchronized void onEvent() {
        switch (state) {
            case 0: {
                // 触发新计时
                if (listener != null) {
                    listener.onStart();
                }
                countdown = new PhaseTimer(timeoutMillis, intervalMillis);
                countdown.start();
                state = 1;
                break;
            }
            case 1:
                pending++;
                break;
            case 2:
                // 触发计数+1
                this.count++;
                notifyListener();
                break;
        }
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onTick(count);
        }
    }

    /**
     * 重置到 0 状态，并修改计数
     */
    public synchronized void reset(int count) {
        // Runs under the same lock as onEvent and the poll task, so no event or poll can
        // interleave with the reset.
        this.count = count;
        lastCount = -1;
        pending = 0;
        this.state = 0;
        cancelTimers();
    }

    /**
     * 取消所有计时器
     */
    public void cancelTimers() {
        if (countdown != null) {
            countdown.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    class PhaseTimer extends CountdownTimer2 {

        public PhaseTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Compares with the previous tick's snapshot. For example, if pending is 2 at one tick
            // and still 2 at the next, timing ends and nothing is added to count. A start event
            // with no follow-ups ends after two ticks, because -1 first becomes 0 and then
            // matches.
            if (lastCount == pending) {
                // 这 700ms 内没有新的点击，提前结束
                countdown.cancel();
                state = 0;
                lastCount = -1;
                pending = 0;
            } else {
                lastCount = pending;
            }
        }

        @Override
        public void onFinish() {
            countdown.cancel();
            // All events gathered while timing are counted at once when the full span passes.
            count += pending;
            lastCount = -1;
            timer = new Timer(true /* is Daemon */);
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (ClickCounter.this) {
                        // With lastCount at -1, the first run only records a snapshot unless count
                        // is itself -1, so counting usually lasts at least one 2-second period.
                        int count = ClickCounter.this.count;
                        if (lastCount == count) {
                            // 上次记录的 = 本次已读取的计数
                            timer.cancel();
                            state = 0;
                            lastCount = -1;
                            pending = 0;
                            // 就此结束
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else {
                            // 否则，需继续等待
                            lastCount = count;
                        }
                    }
                }
            };
            // 每 2 秒检查一次
            timer.schedule(timerTask, 0, 2 * 1000);

            state = 2;
            pending = 0;
        }
    }
}
