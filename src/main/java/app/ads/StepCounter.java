/*
 * Counts today's steps from Android sensors and reports the total, active time in milliseconds and
 * source sensor type to registered listeners. start picks a source: cumulative step-counter
 * readings turned into increments against a stored reference, per-step detector events, or an
 * accelerometer-driven ClickCounter when neither sensor exists or the platform is below API level
 * 19. Each change to the counters is passed to AppSettings next to a date string. restoreState and
 * refreshState use that to rebuild the counters for the current day, or zero them when the date
 * has changed. One shared instance is reached through getInstance.
 */
package app.ads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder idiom: the instance is built when Holder is first loaded by getInstance, and class
 * initialisation makes it one per class loader.
 */
public class StepCounter {
    private static final String TAG = "";
    /**
     * Copy of the stored pause flag. While it is true, counter readings only move the reference
     * forward, and detector and fallback steps are dropped.
     */
    private boolean paused;
    private SensorManager sensorManager;
    private ClickCounter clickCounter;
    /**
     * Running total that counter increments are added to; restoreState and refreshState align it
     * with todayTotalStep.
     */
    private int baseTotalStep;
    /**
     * Total advanced by detector events when a step-counter sensor exists. Counter updates set it
     * back to baseTotalStep, so the counter total replaces detector increments.
     */
    private int day;
    /**
     * Wall-clock time of the latest step in a walking burst, or 0 when no burst is open; gaps
     * between steps in one burst become active time.
     */
    private long startTime;
    /**
     * Active time in milliseconds; restoreState multiplies StepRecord active time by 1000 to fit
     * this unit.
     */
    private long todayActiveTime;

    private List<StepListener> stepListeners;
    private final Object listenerLock = new Object();

    /**
     * Set when a TYPE_STEP_COUNTER sensor is found, while hasStepcounterSensor is set when a
     * TYPE_STEP_DETECTOR sensor is found; neither is cleared anywhere in this class.
     */
    private boolean hasStepdetectorSensor = false;
    private boolean hasStepcounterSensor = false;
    private int todayTotalStep = 0;
    /**
     * Last counter-derived total. The first counted reading after process start restarts from it
     * when the detector counted ahead of the counter.
     */
    private int preDayStep = 0;
    /**
     * The fallback counter's count, kept apart from the total when a hardware sensor also exists.
     */
    private int accelStepCount;
    /**
     * elapsedRealtime of the last counter reading, which marks the start of the duration credited
     * as active time.
     */
    private long lastUpdateTime;
    /**
     * Number of detector events counted today, zeroed on a new day.
     */
    private int saveStepCount;

    public static StepCounter getInstance() {
        return Holder.instance;
    }
    /**
     * Sensor type of the last source registered, or -1 before any. It is static, so it outlives a
     * stop.
     */
    private static int appinstalled = -1;

    private StepCounter() {
    }

    static class Holder {
        private static final StepCounter instance = new StepCounter();
    }

    /**
     * Writes the field and the stored flag together, so isPaused and restoreState see the same
     * value.
     */
    void setPaused(boolean st) {
        this.paused = st;
        AppSettings.setBooleanFlag(st);
    }


    boolean isPaused() {
        paused = AppSettings.getBooleanFlag();
        return paused;
    }


    /**
     * Last raw cumulative step-counter reading. A value of 0 or below means there is no reference
     * yet, so the next reading only becomes the reference and adds no steps.
     */
    private int lastSensorValue;

    /**
     * False until the first counted reading after the process starts, which goes through the
     * one-time path in handleCounterEvent.
     */
    private boolean initialized;

    /**
     * Gates handleMotionEvent; while it is false, counter readings are not passed to StepSplitter.
     */
    private boolean recordFlag = false;

    public void setRecordFlag(boolean signal) {
        recordFlag = signal;
    }

    public int getSensorType() {
        return appinstalled;
    }

    private StepChangeListener stepChangeListener = null;

    void setStepChangeListener(StepChangeListener listener) {
        this.stepChangeListener = listener;
    }

    /**
     * Null and already-added listeners are ignored; the list is created on first use.
     */
    void addStepListener(StepListener listener) {
        if (stepListeners == null) {
            stepListeners = new ArrayList<StepListener>();
        }

        synchronized (listenerLock) {
            if (listener != null && !stepListeners.contains(listener)) {
                stepListeners.add(listener);
            }
        }
    }

    public int getTotalSteps() {
        return todayTotalStep;
    }

    public void addActiveTime(long timeIncrement) {
        todayActiveTime += timeIncrement;
    }

    long getActiveTime() {
        return todayActiveTime;
    }

    /**
     * Reloads today's counters when the stored date matches; otherwise zeros them and stores
     * today's date. The total then becomes today's StepRecord total if that exceeds the current
     * total (else 0), and the stored first int can raise it further. For example, a record of 1200
     * and a stored 1500 give 1500, with the record's active time.
     */
    void restoreState() {
        paused = AppSettings.getBooleanFlag();

        String date = DateUtils2.getCurrentDate();

        if (AppSettings.matchesStoredString(date)) {
            lastSensorValue = AppSettings.getIntValue();
            preDayStep = AppSettings.getIntSecond();
            saveStepCount = AppSettings.getIntThird();
            accelStepCount = AppSettings.getIntFourth();
        } else {
            lastSensorValue = 0;
            AppSettings.setIntValue(lastSensorValue);
            resetCounters();
            AppSettings.setStringValue(date);
        }

        StepRecord todayStepRecord = StepRecordManager.findRecordByDate(date);
        if (todayStepRecord != null && todayStepRecord.getTotalStep() > todayTotalStep) {
            todayTotalStep = todayStepRecord.getTotalStep();
            todayActiveTime = todayStepRecord.getActiveTime() * 1000L;
            notifyListeners();
        } else {
            todayTotalStep = 0;
            todayActiveTime = 0;
        }

        int stepOffset = AppSettings.getIntFirst();
        if (stepOffset > todayTotalStep) {
            todayTotalStep = stepOffset;
        }

        // Both bases start from the restored total, so counter and detector increments continue
        // from it instead of from 0.
        baseTotalStep = todayTotalStep;
        day = todayTotalStep;
        if (clickCounter != null) {
            clickCounter.reset(todayTotalStep);
        }

        // Closes any open walking burst and cancels the idle check, so the next detector step
        // starts fresh timing.
        startTime = 0;

        if (handler != null) {
            handler.removeCallbacks(lastUpdateRunnable);
        }
    }

    /**
     * Works like restoreState but leaves the pause flag, the burst timer and the idle check alone.
     * It also keeps the current total when today's record exists but is not larger.
     */
    public void refreshState() {
        String date = DateUtils2.getCurrentDate();

        if (AppSettings.matchesStoredString(date)) {
            lastSensorValue = AppSettings.getIntValue();
            preDayStep = AppSettings.getIntSecond();
            saveStepCount = AppSettings.getIntThird();
            accelStepCount = AppSettings.getIntFourth();
            StepRecord todayStepRecord = StepRecordManager.findRecordByDate(date);
            if (todayStepRecord != null && todayStepRecord.getTotalStep() > todayTotalStep) {
                todayTotalStep = todayStepRecord.getTotalStep();
                todayActiveTime = todayStepRecord.getActiveTime() * 1000L;
                notifyListeners();
            } else if (todayStepRecord == null) {
                todayTotalStep = 0;
                todayActiveTime = 0;
            }
            int stepOffset = AppSettings.getIntFirst();
            if (stepOffset > todayTotalStep) {
                todayTotalStep = stepOffset;
            }
        } else {
            lastSensorValue = 0;
            AppSettings.setIntValue(lastSensorValue);
            resetCounters();
            AppSettings.setStringValue(date);
            // On a new day resetCounters has just zeroed the total, so a fallback counter restarts
            // from 0.
            if (clickCounter != null) {
                clickCounter.reset(todayTotalStep);
            }
        }

        baseTotalStep = todayTotalStep;
        day = todayTotalStep;
    }

    /**
     * Zeros all in-memory daily counters and asks AppSettings to clear its stored copies; callers
     * handle the raw reference themselves.
     */
    private void resetCounters() {
        preDayStep = 0;
        saveStepCount = 0;
        todayTotalStep = 0;
        todayActiveTime = 0;
        accelStepCount = 0;

        AppSettings.clearCounters();
    }

    /**
     * stop runs first so that a repeated start does not register listeners twice. Step sensor
     * types exist from API level 19; below that only the accelerometer path is used.
     */
    public void start(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(StringDecryptor.decryptString(""));
        }
        stop();
        sensorManager = (SensorManager) context.getSystemService(StringDecryptor.decryptString(""));
        startTime = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            registerSensors();
        } else {
            registerFallbackSensor();
        }

    }

    /**
     * The step-counter sensor feeds stepDetectorListener and the step-detector sensor feeds
     * stepCounterListener. When both exist, both run, and counter readings reset day to the
     * counter total. With neither, the accelerometer fallback is used.
     */
    private void registerSensors() {

        Sensor stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (stepCounterSensor != null || detectorSensor != null) {
            if (stepCounterSensor != null) {
                Log.d(TAG, StringDecryptor.decryptString(""));
                hasStepdetectorSensor = true;
                appinstalled = Sensor.TYPE_STEP_COUNTER;
                sensorManager.registerListener(stepDetectorListener, stepCounterSensor, SensorManager.SENSOR_DELAY_UI);
            }
            if (detectorSensor != null) {
                hasStepcounterSensor = true;
                Log.d(TAG, StringDecryptor.decryptString(""));
                sensorManager.registerListener(stepCounterListener, detectorSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
        if (!hasStepdetectorSensor && !hasStepcounterSensor) {
            registerFallbackSensor();
        }
        Log.d(TAG, StringDecryptor.decryptString(""));
    }

    /**
     * Builds a ClickCounter whose state machine listens to the accelerometer. It starts from
     * accelStepCount when a hardware step sensor exists and from today's total otherwise.
     */
    private void registerFallbackSensor() {
        Log.d(TAG, StringDecryptor.decryptString(""));
        clickCounter = new ClickCounter();
        if (hasStepdetectorSensor || hasStepcounterSensor) {
            clickCounter.reset(accelStepCount);
        } else {
            clickCounter.reset(todayTotalStep);
        }

        Sensor stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        appinstalled = Sensor.TYPE_ACCELEROMETER;
        // The registerListener result, false when the sensor could not be enabled, only chooses
        // which log line is written.
        boolean accelProvidesTimestamps = sensorManager.registerListener(clickCounter.getStateMachine(), stepSensor, SensorManager.SENSOR_DELAY_UI);

        clickCounter.setListener(new TimerCallback() {
            @Override
            public void onTick(int step) {
                if (paused) {
                    return;
                }
                // Without hardware step sensors, the fallback count becomes the day's total. While
                // a burst is open between onStart and onFinish, the gap since the previous tick
                // becomes active time. With hardware sensors, its count is only kept separately.
                if (!hasStepdetectorSensor && !hasStepcounterSensor) {
                    todayTotalStep = step;

                    if (startTime != 0) {
                        long timeDiff = System.currentTimeMillis() - startTime;
                        if (timeDiff > 0) {
                            todayActiveTime += timeDiff;
                        }
                        startTime = System.currentTimeMillis();
                    }
                    AppSettings.setIntFirst(todayTotalStep);
                    notifyListeners();
                } else {
                    accelStepCount = step;
                    AppSettings.setIntFourth(accelStepCount);
                }
            }

            @Override
            public void onStart() {
                Log.d(TAG, StringDecryptor.decryptString(""));
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onFinish() {
                Log.d(TAG, StringDecryptor.decryptString(""));
                startTime = 0;
            }
        });

        if (accelProvidesTimestamps) {
            Log.d(TAG, StringDecryptor.decryptString(""));
        } else {
            Log.d(TAG, StringDecryptor.decryptString(""));
        }
    }


    /**
     * Receives TYPE_STEP_COUNTER events: the raw reading is first turned into increments, then
     * offered to handleMotionEvent.
     */
    private SensorEventListener stepDetectorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            Log.d(TAG, StringDecryptor.decryptString(""));
            if (event == null || event.sensor == null) {
                return;
            }
            if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                Log.d(TAG, StringDecryptor.decryptString("") + todayTotalStep);
                handleCounterEvent(event);
                handleMotionEvent(event);
                Log.d(TAG, StringDecryptor.decryptString("") + todayTotalStep);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };


    /**
     * Receives TYPE_STEP_DETECTOR events, one per detected step.
     */
    private SensorEventListener stepCounterListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event == null || event.sensor == null) {
                return;
            }
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                Log.d(TAG, StringDecryptor.decryptString("") + todayTotalStep);
                handleStepDetectorEvent(event);
                Log.d(TAG, StringDecryptor.decryptString("") + todayTotalStep);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };


    /**
     * The reading is the step count since boot, truncated to int. While paused, the reference just
     * follows it, so paused steps are never counted. For example, with a reference of 5000 and a
     * pause lasting until 5020, a later reading of 5030 adds 10.
     */
    private void handleCounterEvent(SensorEvent event) {

        if (event == null || event.values == null) {
            return;
        }

        if (event.values.length <= 0) {
            return;
        }

        int stepInfo = (int) event.values[0];

        if (paused) {
            lastSensorValue = stepInfo;
            AppSettings.setIntValue(lastSensorValue);
            return;
        }
        // No reference yet: store this reading and count nothing.
        if (lastSensorValue <= 0) {
            lastSensorValue = stepInfo;
            lastUpdateTime = SystemClock.elapsedRealtime();
            AppSettings.setIntValue(lastSensorValue);
            return;
        } else {

            // One-time path for the first counted reading after process start.
            if (!initialized) {
                initialized = true;

                // If the enabled flag is false because the detector counted ahead, and a detector
                // sensor exists, the counter total restarts from preDayStep, the last
                // counter-derived total.
                if (!AppSettings.getBooleanEnabled() && hasStepcounterSensor) {
                    baseTotalStep = preDayStep;
                }

                // A reading below the reference means the cumulative count restarted, e.g. after a
                // reboot. With a reference of 8000, a reading of 120 becomes the new reference and
                // no steps are added.
                if (stepInfo < lastSensorValue) {
                    lastSensorValue = stepInfo;
                    return;
                }

                // Each step is credited 500 ms of active time: with a reference of 1000, a reading
                // of 1040 adds 40 steps and 20000 ms.
                int incrementalSteps = stepInfo - lastSensorValue;
                baseTotalStep += incrementalSteps;
                todayActiveTime += incrementalSteps * 500;
                lastUpdateTime = SystemClock.elapsedRealtime();

                lastSensorValue = stepInfo;
                preDayStep = todayTotalStep = baseTotalStep;
                AppSettings.setIntFirst(todayTotalStep);
                AppSettings.setIntSecond(baseTotalStep);
                notifyListeners();

                AppSettings.setIntValue(lastSensorValue);
                return;
            }
            handleCounterValue(stepInfo);
            return;
        }

    }

    /**
     * Adds the increment since the reference. Active time is the real gap since the last reading
     * when that gap is between 0 and 30 s, and 500 ms per step otherwise. So 12 steps after 8 s
     * add 8000 ms, and 12 steps after 45 s add 6000 ms. A zero or negative increment adds nothing
     * but still moves the reference.
     */
    private void handleCounterValue(int stepInfo) {
        int stepIncrement = stepInfo - lastSensorValue;
        int previousTotalSteps = todayTotalStep;

        if (stepIncrement > 0) {
            if (lastUpdateTime <= 0) {
                lastUpdateTime = SystemClock.elapsedRealtime();
            }
            long duration = SystemClock.elapsedRealtime() - lastUpdateTime;
            if (duration < 30 * 1000L && duration > 0) {
                todayActiveTime += duration;
            } else {
                todayActiveTime += 500 * stepIncrement;
            }
            baseTotalStep += stepIncrement;
            day = todayTotalStep = baseTotalStep;

            preDayStep = day;
            AppSettings.setIntFirst(todayTotalStep);
            AppSettings.setIntSecond(baseTotalStep);

            notifyListeners();
        }

        lastUpdateTime = SystemClock.elapsedRealtime();
        lastSensorValue = stepInfo;
        AppSettings.setIntValue(lastSensorValue);

        // Marks the counter total as current. Until a detector step clears the flag, a restarted
        // process keeps baseTotalStep on its first counted reading.
        AppSettings.setBooleanEnabled(true);
    }

    /**
     * Runs only when recordFlag is set. It keeps a stored pair of raw reading and wall-clock time,
     * and asks StepSplitter for a total over the span from that pair to now. A result above
     * today's total adds the difference as steps at 500 ms each. stepChangeListener hears the
     * outcome either way, and the pair always moves to the current reading.
     */
    private void handleMotionEvent(SensorEvent event) {
        Log.d(TAG, StringDecryptor.decryptString("") + todayTotalStep);
        if (!recordFlag) {
            Log.d(TAG, StringDecryptor.decryptString(""));
            return;
        }
        if (event == null || event.values == null) {
            Log.d(TAG, StringDecryptor.decryptString(""));
            return;
        }
        if (event.values.length <= 0) {
            Log.d(TAG, StringDecryptor.decryptString(""));
            return;
        }
        int endTimeSteps = (int) event.values[0];
        // While paused the pair moves forward, so paused steps never enter a span.
        if (paused) {
            Log.d(TAG, StringDecryptor.decryptString(""));
            AppSettings.setIntOffset(endTimeSteps);
            AppSettings.setLongValue(System.currentTimeMillis());
            return;
        }
        // No stored reading yet: remember the current one as the starting point
        if (AppSettings.getLongValue() == -1 || AppSettings.getIntOffset() == -1) {
            AppSettings.setIntOffset(endTimeSteps);
            AppSettings.setLongValue(System.currentTimeMillis());
            Log.d(TAG, StringDecryptor.decryptString(""));
            return;
        }

        // This local startTime is the stored pair's time, not the burst field.
        long startTime = AppSettings.getLongValue();
        long endTime = System.currentTimeMillis();
        int startTimeSteps = AppSettings.getIntOffset();
        int realDistributedSteps = StepSplitter.distributeSteps(startTime, endTime, startTimeSteps, endTimeSteps, todayTotalStep);
        Log.d(TAG, StringDecryptor.decryptString("") + startTime);
        Log.d(TAG, StringDecryptor.decryptString("") + endTime);
        Log.d(TAG, StringDecryptor.decryptString("") + startTimeSteps);
        Log.d(TAG, StringDecryptor.decryptString("") + endTimeSteps);
        Log.d(TAG, StringDecryptor.decryptString("") + realDistributedSteps + StringDecryptor.decryptString("") + todayTotalStep);

        int previousTotalSteps = todayTotalStep;
        if (realDistributedSteps > todayTotalStep) {
            int incrementalSteps = realDistributedSteps - todayTotalStep;
            todayActiveTime += 500 * incrementalSteps;
            baseTotalStep += incrementalSteps;
            day = todayTotalStep = baseTotalStep;
            preDayStep = day;

            AppSettings.setIntFirst(todayTotalStep);
            AppSettings.setIntSecond(baseTotalStep);

            notifyListeners();
            Log.d(TAG, StringDecryptor.decryptString(""));

            if (stepChangeListener != null) {
                stepChangeListener.onStepChanged(startTime, endTime, startTimeSteps, endTimeSteps,
                        realDistributedSteps, previousTotalSteps, StringDecryptor.decryptString(""));
            }
        } else {
            if (stepChangeListener != null) {
                stepChangeListener.onStepChanged(startTime, endTime, startTimeSteps, endTimeSteps,
                        realDistributedSteps, previousTotalSteps, StringDecryptor.decryptString(""));
            }
        }

        AppSettings.setIntOffset(endTimeSteps);
        AppSettings.setLongValue(System.currentTimeMillis());
    }


    /**
     * Values below 1 and paused periods are ignored. A step with no open burst opens one and
     * schedules the idle check with a snapshot of the total. A later step adds the gap since the
     * previous step to active time only when that gap is under idleTimeout. For example, steps at
     * 0, 800 and 1500 ms add 1500 ms, while a 4000 ms gap adds nothing.
     */
    private void handleStepDetectorEvent(SensorEvent event) {

        if (event == null || event.values == null) {
            return;
        }

        if (event.values.length <= 0) {
            return;
        }
        double stepInfo = event.values[0];
        if (stepInfo < 1) {
            return;
        }
        if (paused) {
            return;
        }
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            lastUpdateTime2 = todayTotalStep;
            handler.postDelayed(lastUpdateRunnable, idleTimeout);
        } else {

            long timeDiff = System.currentTimeMillis() - startTime;
            if (timeDiff > 0 && timeDiff < idleTimeout) {
                todayActiveTime += timeDiff;
            }
            startTime = System.currentTimeMillis();
        }

        if (stepInfo >= 1) {
            // With a step-counter sensor present, the detector advances day and clears the enabled
            // flag, marking that it counted ahead of the counter; otherwise it advances the total
            // directly.
            if (hasStepdetectorSensor) {
                day++;
                todayTotalStep = day;
                AppSettings.setBooleanEnabled(false);
                notifyListeners();

                AppSettings.setIntFirst(todayTotalStep);
                Log.d(TAG, StringDecryptor.decryptString("") + todayTotalStep);
            } else {
                todayTotalStep++;
                notifyListeners();

                AppSettings.setIntFirst(todayTotalStep);
                Log.d(TAG, StringDecryptor.decryptString("") + todayTotalStep);
            }
            saveStepCount++;
            AppSettings.setIntThird(saveStepCount);

        }
    }

    /**
     * Total seen at the last idle check.
     */
    private int lastUpdateTime2;
    /**
     * Both the idle-check period and the largest step gap counted as active time, in milliseconds.
     */
    private long idleTimeout = 3000L;
    // Stops active-time tracking once no new steps arrive within the idle timeout
    private Runnable lastUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // If no step arrived since the last check, the burst ends and the next step starts new
            // timing; otherwise a new snapshot is taken and the check runs again.
            if (lastUpdateTime2 == todayTotalStep) {
                startTime = 0;
            } else {
                lastUpdateTime2 = todayTotalStep;
                handler.postDelayed(this, idleTimeout);
            }
        }
    };
    private TaskHandler handler = new TaskHandler();


    /**
     * Each listener gets the total, active time in ms and source sensor type. Iteration holds
     * listenerLock, so addStepListener cannot change the list meanwhile.
     */
    private void notifyListeners() {
        if (stepListeners != null) {
            synchronized (listenerLock) {
                for (StepListener listener : stepListeners) {
                    listener.onStepsUpdated(todayTotalStep, todayActiveTime, appinstalled);
                }
            }
        }
    }

    /**
     * With a manager set, unregisters the hardware listeners for the sensors it reports. Where a
     * fallback counter exists, it also cancels the counter's timers and removes its accelerometer
     * listener. It then drops the manager and clears all pending handler work.
     */
    private void stop() {
        if (sensorManager != null) {
            Sensor stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            if (detectorSensor != null) {
                sensorManager.unregisterListener(stepCounterListener);
            }
            if (stepSensor != null) {
                sensorManager.unregisterListener(stepDetectorListener);
            }

            if (stepSensor == null && detectorSensor == null) {
                if (clickCounter != null) {
                    clickCounter.cancelTimers();
                    sensorManager.unregisterListener(clickCounter.getStateMachine());
                }
            }

            if (stepSensor != null || detectorSensor != null) {
                if (clickCounter != null) {
                    clickCounter.cancelTimers();
                    sensorManager.unregisterListener(clickCounter.getStateMachine());
                }
            }

            sensorManager = null;
        }
        if (clickCounter != null) {
            clickCounter.cancelTimers();
            clickCounter.clearListener();
        }

        if (handler != null) {
            handler.removeCallbacks(lastUpdateRunnable);
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Only ever raises the total. A current 300 with a restored 250 leaves everything as is; a
     * restored 400 sets total and base to 400 and replaces the active time.
     */
    void applyRestoredSteps(int info_step, long info_activetime) {

        if (todayTotalStep < info_step) {

            baseTotalStep = info_step;
            todayTotalStep = baseTotalStep;

            todayActiveTime = info_activetime;
            notifyListeners();
        }
    }

    /**
     * Sets the total outright, which can lower it, and adds 100000 ms of active time on each call.
     */
    public void addSteps(int steps) {
        baseTotalStep = steps;
        todayTotalStep = baseTotalStep;
        todayActiveTime += 100000;
        notifyListeners();
    }
}
