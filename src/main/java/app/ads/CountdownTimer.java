/*
 * Counts down from a given number of seconds and reports each second to a listener as "mm:ss", or
 * "hh:mm:ss" while an hour or more remains, then calls onFinished. An RxJava interval drives the
 * ticks, RemainingSecondsMapper turns them into seconds left, and they are delivered on the
 * Android main thread. The running subscription is kept in disposable so that a new start or
 * cancel stops the previous countdown first. The listener is read afresh at each callback, so
 * setting or clearing it takes effect mid-countdown.
 */
package app.ads;

import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownTimer {

    /**
     * Lets the observer built inside start read the current listener at each callback.
     */
    public static final CountdownListener access$getListener$p(CountdownTimer timer) {
        return timer.listener;
    }

    public final void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    private CountdownListener listener;

    private Disposable disposable;

    public final void setListener(CountdownListener onTicker) {
        this.listener = onTicker;
    }

    public final void cancel() {
        // Clearing the listener first means any callback that still runs finds no listener and
        // reports nothing.
        this.listener = null;
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            current.dispose();
        }
    }

    public final void start(long durationInSecond) {
        Disposable current = this.disposable;
        // A previous countdown is always stopped, even when the new duration is rejected just
        // below.
        if (current != null && !current.isDisposed()) {
            current.dispose();
        }

        long durationSecond = durationInSecond;
        // Zero or negative durations start nothing and never call onFinished, so the listener gets
        // no callback at all.
        if (durationInSecond <= 0L) {
            return;
        }

        // interval emits 0, 1, 2 and so on each second, starting at once; take keeps
        // durationSecond + 1 of them, and the mapper turns n into duration - n. For start(3) that
        // gives 3, 2, 1, 0 and then onComplete, so the listener sees four ticks followed by
        // onFinished.
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(durationSecond + 1L)
                .map((Function) (new RemainingSecondsMapper(durationInSecond))).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object it) {
                        // Storing the subscription here, at subscribe time, is what lets cancel
                        // and the next start dispose this countdown.
                        CountdownTimer.this.setDisposable((Disposable) it);
                    }

                }).subscribe(new Observer() {
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }

            public void onNext(Object remainingSeconds) {
                this.updateDisplay(((Number) remainingSeconds).longValue());
            }

            public void updateDisplay(long remainingSecond) {
                // For 3725 seconds: hour = 1, minute = 125 / 60 = 2, second = 5, giving
                // "01:02:05"; for 125 seconds hour is 0, giving "02:05". Hours are not capped, so
                // 360000 seconds gives "100:00:00".
                long hour = remainingSecond / (long) 3600;
                long minute = remainingSecond % (long) 3600 / (long) 60;
                long second = remainingSecond % (long) 60;
                if (hour > 0L) {
                    CountdownListener tickListener = CountdownTimer.access$getListener$p(CountdownTimer.this);
                    if (tickListener != null) {
                        Object[] args = new Object[]{hour, minute, second};
                        String time = String.format("%02d:%02d:%02d", Arrays.copyOf(args, args.length));
                        Intrinsics.checkNotNullExpressionValue((Object) time, "java.lang.String.format(format, *args)");
                        tickListener.onTick(time, remainingSecond);
                    }
                } else {
                    CountdownListener tickListener = CountdownTimer.access$getListener$p(CountdownTimer.this);
                    if (tickListener != null) {
                        Object[] args = new Object[]{minute, second};
                        String time = String.format("%02d:%02d", Arrays.copyOf(args, args.length));
                        Intrinsics.checkNotNullExpressionValue((Object) time, "java.lang.String.format(format, *args)");
                        tickListener.onTick(time, remainingSecond);
                    }
                }

            }

            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // An error only prints its stack trace; onFinished is not called in that case.
                e.printStackTrace();
            }

            public void onComplete() {
                CountdownListener finishListener = CountdownTimer.access$getListener$p(CountdownTimer.this);
                if (finishListener != null) {
                    // Runs after the tick for 0 has been delivered, on the main thread.
                    finishListener.onFinished();
                }
            }
        });
    }

    public interface CountdownListener {
        void onTick(String time, long remainingSecond);

        void onFinished();
    }
}
