/*
 * Keeps the latest step snapshot and writes it to the database on a small thread pool. setRecord
 * replaces the snapshot under the object's monitor. saveAsync queues a task that copies the
 * snapshot under that same monitor, then, holding saveLock, either merges it into the stored row
 * for that date or inserts a new row. syncFromCurrent queues the analytics runnable on the same
 * pool. Call setRecord before saveAsync, because a task that finds an empty date writes nothing.
 */
package app.ads;

import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Async step data saver with deduplication logic.
 */
public final class StepDataSaver {

    /**
     * These snapshot fields are written by setRecord and read by the save task, both while holding
     * this object's monitor, so a task never sees half of one update.
     */
    private String date;
    private int targetSteps;
    private int steps;
    private float weight;
    private float stride;
    private long activeTime;

    /**
     * This lock is separate from the monitor, so setRecord is not blocked while a save queries and
     * writes the database. It also keeps pool threads from merging into the same row at once.
     */
    private final Object saveLock = new Object();

    private Executor executor;

    /**
     * Static accessors let the anonymous save task read the private fields.
     */
    public static final int getSteps(StepDataSaver instance) {
        return instance.steps;
    }

    public static final int getTargetSteps(StepDataSaver instance) {
        return instance.targetSteps;
    }

    public static final float getStride(StepDataSaver instance) {
        return instance.stride;
    }

    public static final float getWeight(StepDataSaver instance) {
        return instance.weight;
    }

    public static final String getDate(StepDataSaver instance) {
        return instance.date;
    }

    public static final long getActiveTime(StepDataSaver instance) {
        return instance.activeTime;
    }

    /**
     * The pool has one core thread, up to five threads and a queue of five; extra threads end
     * after one idle second. A task arriving when the queue is full and five threads are busy goes
     * to the reject handler. Example: with one thread busy and five tasks queued, the next task
     * starts a second thread.
     */
    public StepDataSaver() {
        Executor threadPool = new ThreadPoolExecutor(1, 5, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(5), SingleThreadRejectHandler.INSTANCE);
        this.executor = (Executor) threadPool;
    }

    public final synchronized void setRecord(String date, int targetSteps, int steps,
                                float weight, float stride, long activeTime) {
        this.date = date;
        this.targetSteps = targetSteps;
        this.steps = steps;
        this.weight = weight;
        this.stride = stride;
        this.activeTime = activeTime;

        // Recreates the pool with the second reject handler only when executor is null.
        if (this.executor == null) {
            Executor threadPool = new ThreadPoolExecutor(1, 5, 1L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(5), SecondSingleThreadRejectHandler.INSTANCE);
            this.executor = (Executor) threadPool;
        }
    }

    public final void saveAsync() {
        Executor exec = this.executor;
        if (exec != null) {
            // Values are read when the task runs, not when it is queued, so several queued tasks
            // may all save the newest snapshot.
            exec.execute(new Runnable() {
                @Override
                public final void run() {
                    String dateField;
                    int targetField;
                    int stepsField;
                    float weightField;
                    float strideField;
                    long activeField;
                    synchronized (StepDataSaver.this) {
                        dateField = StepDataSaver.getDate(StepDataSaver.this);
                        targetField = StepDataSaver.getTargetSteps(StepDataSaver.this);
                        stepsField = StepDataSaver.getSteps(StepDataSaver.this);
                        weightField = StepDataSaver.getWeight(StepDataSaver.this);
                        strideField = StepDataSaver.getStride(StepDataSaver.this);
                        activeField = StepDataSaver.getActiveTime(StepDataSaver.this);
                    }
                    if (!TextUtils.isEmpty(dateField)) {
                        StepDataSaver.saveStepRecord(StepDataSaver.this,
                                dateField,
                                targetField,
                                stepsField,
                                weightField,
                                strideField,
                                activeField);
                    }
                }
            });
        }
    }

    /**
     * Queues StepSaveRunnable on the save pool.
     */
    public final void syncFromCurrent() {
        Executor exec = this.executor;
        if (exec != null) {
            exec.execute((Runnable) StepSaveRunnable.INSTANCE);
        }
    }

    /**
     * If a row exists for date, the larger step count is kept (stored 3200 with new 3100 keeps
     * 3200). Calories and distance are recomputed from that count, with distance set to
     * calculateDistanceKm times 1000, and active time and target are overwritten. Otherwise a new
     * row is inserted, unless today's row exists and the new count is at least that row's, above
     * 50 and within 10 of it. Example: with today's row at 1000, a new 1005 is skipped and 1020 is
     * inserted.
     */
    private final void saveOrMerge(String date, int targetSteps, int steps,
                                   float weight, float stride, long activeTime) {
        if (TextUtils.isEmpty(date)) return;

        List<StepData> existing = StepRecordDao.queryByDate(date);
        if (existing != null && !existing.isEmpty()) {
            StepData record = existing.get(0);
            int keptSteps = steps >= record.getStep() ? steps : record.getStep();
            record.setStep(keptSteps);
            record.setActiveTime(activeTime);
            record.setCalories(StepRecordDao.calculateCalories(keptSteps, weight, stride));
            record.setDistance(StepRecordDao.calculateDistanceKm(keptSteps, stride) * 1000);
            record.setTargetSteps(targetSteps);
            DatabaseHelper2.getInstance().update2(record);
        } else {
            List<StepData> todayRecords = StepRecordDao.queryByDate(DateUtils3.todayDate());
            if (todayRecords != null && !todayRecords.isEmpty()) {
                StepData last = todayRecords.get(0);
                if (steps < last.getStep() || steps <= 50 ||
                        Math.abs(steps - last.getStep()) > 10) {
                    insertStep(date, targetSteps, steps, weight, stride, activeTime);
                }
            } else {
                insertStep(date, targetSteps, steps, weight, stride, activeTime);
            }
        }
        LogUtil.d("StepDataAsyncTask", "save step data to db");
    }

    private final void insertStep(String date, int targetSteps, int steps,
                                  float weight, float stride, long activeTime) {
        StepData record = new StepData();
        record.setToday(date);
        record.setStep(steps);
        record.setActiveTime(activeTime);
        record.setCalories(StepRecordDao.calculateCalories(steps, weight, stride));
        record.setDistance(StepRecordDao.calculateDistanceKm(steps, stride) * 1000);
        record.setTargetSteps(targetSteps);
        DatabaseHelper2.getInstance().save2(record);
    }

    /**
     * Entry point for the save task; it holds saveLock for the whole read-modify-write.
     */
    public static final void saveStepRecord(StepDataSaver instance, String date,
                                            int targetSteps, int steps, float weight,
                                            float stride, long activeTime) {
        synchronized (instance.saveLock) {
            instance.saveOrMerge(date, targetSteps, steps, weight, stride, activeTime);
        }
    }
}
