/*
 * Holds the values for one report set by configure. submitReport derives distance and calories on
 * the calling thread, then hands the save to a background executor that calls
 * StepRecordManager.saveDailyRecord.
 */
package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadedReporter {
    private String tag;
    private float startValue;
    private float endValue;
    private long duration;
    private int type;
    private Executor executor;
    private int interval;

    public ThreadedReporter() {
        this.startValue = 0.0f;
        this.endValue = 0.0f;
        this.executor = null;
        this.initExecutor();
    }

    private void initExecutor() {
        if (this.executor == null) {
            // At most 5 tasks wait. Once the 1 core thread is busy and the queue is full, up to 4
            // more threads start and end after 1 second idle. Beyond that, the handler runs each
            // task on a fresh thread.
            LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(5);
            RejectedExecutionHandler handler = (runnable, executor) -> runOnNewThread(runnable, executor);
            this.executor = new ThreadPoolExecutor( 1, 5, 1L, TimeUnit.SECONDS, workQueue, handler);
        }
    }

    /**
     * Each rejected task gets its own newly created thread, which ends when the task finishes.
     */
    private static void runOnNewThread(Runnable r, ThreadPoolExecutor executor) {
        new Thread(r).start();
    }

    public void configure(float endValue, float startValue, int type, long duration, String tag, int interval) {
        this.initExecutor();
        this.type = type;
        this.startValue = startValue;
        this.endValue = endValue;
        this.duration = duration;
        this.tag = tag;
        this.interval = interval;
    }

    public void submitReport() {
        if (this.executor != null) {
            float distance = DateUtils2.calculateDistance(this.startValue, this.type);
            final float calories = DateUtils2.calculateCalories(this.endValue, distance);
            // A non-positive interval falls back to AppSettings.getIntCount() and then to 2000,
            // and the result stays in the field for later calls.
            if (this.interval <= 0) {
                this.interval = AppSettings.getIntCount();
                if (this.interval <= 0) {
                    this.interval = 2000;
                }
            }
            // Only calories and distance are captured now; type, duration, tag and interval are
            // read from the fields when the task runs.
            this.executor.execute(() -> reportValues(calories, distance));
        }
    }

    private void reportValues(float calories, float distance) {
        StepRecordManager.saveDailyRecord(this.type, calories, distance, this.duration, this.tag, this.interval);
    }
}
