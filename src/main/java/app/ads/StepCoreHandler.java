package app.ads;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The step engine's facade: starts StepCounter for the step service, turns each new total into
 * distance, calories and the day's goal for the service's listener, reports every step milestone
 * (1,000 ... 50,000) once a day, saves the day's record, and answers the rest of the app's
 * questions about today's steps, the goal, the pause state and the day.
 */
public class StepCoreHandler implements StepListener {
    private static final String TAG = "StepCoreHandler";
    /** The goal lives where the goal screens keep it. */
    static final String STEP_STORE = "STEP_KEY_VALUE_SP";
    static final String KEY_GOAL = "default_plan_step";
    static final int DEFAULT_GOAL = 2000;
    private static final String KEY_LAST_ACHIEVE = "step_core_last_achieve";
    private static final String KEY_LAST_ACHIEVE_DAY = "step_core_last_achieve_day";
    /** The step milestones that count as achievements, lowest first. */
    static final int[] ACHIEVE_RANKS = {1000, 2000, 5000, 10000, 20000, 30000, 40000, 50000};
    /** A day's record is saved at most this often while steps come in. */
    private static final long SAVE_INTERVAL_MS = 60 * 1000L;

    private static final StepCoreHandler instance = new StepCoreHandler();

    private Context context;
    private StepEventListener eventListener;
    /** Screens showing today's totals (the home tab), told of every total the service is told of. */
    private final List<StepEventListener> screenListeners = new CopyOnWriteArrayList<>();
    private volatile boolean serviceRunning;
    private volatile boolean recording;
    private int state;
    private float height = 170.0f;
    private float weight = 60.0f;
    private float firstThreshold;
    private float secondThreshold;
    private int paceCounter;
    private int distanceCounter;
    private int operateDate;
    private long lastSaveTime;

    public static StepCoreHandler getInstance() {
        return instance;
    }

    public static StepCoreHandler getCore() {
        return instance;
    }

    private StepCoreHandler() {
    }

    // ---- service side ----

    public void attach(ReceiverService service) {
        if (service != null) {
            context = service.getApplicationContext();
        }
    }

    public void setEventListener(StepEventListener listener) {
        eventListener = listener;
    }

    public void setStepChangeListener(StepChangeListener listener) {
        StepCounter.getInstance().setStepChangeListener(listener);
    }

    public void addListener(StepEventListener listener) {
        if (listener != null && !screenListeners.contains(listener)) {
            screenListeners.add(listener);
        }
    }

    public void removeListener(StepEventListener listener) {
        if (screenListeners.remove(listener)) {
            return;
        }
        if (eventListener == listener) {
            eventListener = null;
        }
        StepCounter.getInstance().setStepChangeListener(null);
    }

    public void setServiceRunning(boolean running) {
        serviceRunning = running;
    }

    public boolean isServiceRunning() {
        return serviceRunning;
    }

    /** Reloads today's count (stored settings and today's record) into StepCounter. */
    public void refresh() {
        openSettings();
        operateDate = today();
        StepCounter.getInstance().restoreState();
        int steps = StepCounter.getInstance().getTotalSteps();
        for (StepEventListener screen : screenListeners) {
            screen.onStepChanged(steps, distanceKm(steps), calories(steps), StepCounter.getInstance().getActiveTime(),
                    getTargetSteps(), StepCounter.getInstance().getSensorType());
        }
    }

    /** Starts the sensors and listens for new totals. */
    public void startCounting() {
        openSettings();
        StepCounter counter = StepCounter.getInstance();
        counter.addStepListener(this);
        counter.setRecordFlag(true);
        recording = true;
        Context ctx = context != null ? context : AppHolder.INSTANCE.getContext();
        try {
            counter.start(ctx);
        } catch (RuntimeException e) {
            // StepCounter names the sensor service with a hidden string; without it no sensor is registered.
            Log.w(TAG, "step sensors not started", e);
        }
    }

    /** StepCounter keeps its sensor base and counts in SettingsStore, which exists once opened with a context. */
    private void openSettings() {
        Context ctx = context != null ? context : AppHolder.INSTANCE.getContext();
        if (ctx != null) {
            SettingsStore.Companion.getOrCreate(ctx);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /** Stops recording and saves the day as it stands. */
    public void release() {
        recording = false;
        serviceRunning = false;
        saveRecord(StepCounter.getInstance().getTotalSteps(), StepCounter.getInstance().getActiveTime());
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /** Back to counting: the listener gets the current totals again. */
    public void resume() {
        state = 0;
        publish(StepCounter.getInstance().getTotalSteps(), StepCounter.getInstance().getActiveTime(),
                StepCounter.getInstance().getSensorType());
    }

    public void setThresholds(float first, float second) {
        firstThreshold = first;
        secondThreshold = second;
    }

    public void setCounters(int paces, int distance) {
        paceCounter = paces;
        distanceCounter = distance;
    }

    public boolean isRecorded(String date) {
        return StepRecordManager.findRecordByDate(date) != null;
    }

    /** Sets the day's total and active time (ms) from another source, if higher than the count. */
    public void setBaseline(int steps, long activeTime) {
        StepCounter.getInstance().applyRestoredSteps(steps, activeTime);
    }

    public void updateSteps(int steps, long activeTime) {
        StepCounter.getInstance().applyRestoredSteps(steps, activeTime);
    }

    /** Today's active time in ms (500 ms a counted step). */
    public long getBaseTime() {
        return StepCounter.getInstance().getActiveTime();
    }

    public void updateStature(float heightInCm, float weightInKg) {
        if (heightInCm > 0) {
            height = heightInCm;
        }
        if (weightInKg > 0) {
            weight = weightInKg;
        }
    }

    // ---- today's steps ----

    public int getStepCount() {
        return StepCounter.getInstance().getTotalSteps();
    }

    public int getSteps() {
        return getStepCount();
    }

    public int steps() {
        return getStepCount();
    }

    public int getCurrentSteps() {
        return getStepCount();
    }

    public int getDailySteps() {
        return getStepCount();
    }

    public int getTodaySteps() {
        return getStepCount();
    }

    // ---- the goal ----

    public int getTargetSteps() {
        return KeyValueStore4.getStore(STEP_STORE).getInt(KEY_GOAL, DEFAULT_GOAL);
    }

    public int getGoalSteps() {
        return getTargetSteps();
    }

    public int getStepGoal() {
        return getTargetSteps();
    }

    /** A new goal (the callers store it themselves): today's goal in the weekly targets and the listener follow. */
    public void updateTarget(int oldGoal, int newGoal) {
        if (newGoal <= 0 || oldGoal == newGoal) {
            return;
        }
        StepRecordManager.setTargetStep(DateUtils2.getDayOfWeek(), newGoal);
        StepEventListener listener = eventListener;
        if (listener != null) {
            int steps = getStepCount();
            listener.onStepChanged(steps, distanceKm(steps), calories(steps), getBaseTime(), newGoal,
                    StepCounter.getInstance().getSensorType());
        }
    }

    public void updateStep(int oldGoal, int newGoal) {
        updateTarget(oldGoal, newGoal);
    }

    // ---- pause, day, achievements ----

    public boolean isPaused() {
        return StepCounter.getInstance().isPaused();
    }

    public void setPaused(boolean paused) {
        StepCounter.getInstance().setPaused(paused);
    }

    /** Today's steps: the habit plans pass it on as the day's step count (the walk items' progress). */
    public int getOperateDate() {
        return getStepCount();
    }

    /** The highest milestone reached today, 0 before the first. */
    public int getLastAchieve() {
        KeyValueStore4 store = KeyValueStore4.getStore(STEP_STORE);
        if (store.getInt(KEY_LAST_ACHIEVE_DAY, 0) != today()) {
            return 0;
        }
        return store.getInt(KEY_LAST_ACHIEVE, 0);
    }

    /** A widget was placed: send it today's numbers. */
    public void onWidgetEnabled() {
        resume();
    }

    @Override
    public void onStepsUpdated(int steps, long activeTime, int sensorType) {
        int day = today();
        if (operateDate != 0 && day != operateDate) {
            // a new day: the old day's record is kept under its own date, StepCounter starts from 0
            saveRecord(steps, activeTime, String.valueOf(operateDate));
            operateDate = day;
            StepCounter.getInstance().refreshState();
            steps = StepCounter.getInstance().getTotalSteps();
            activeTime = StepCounter.getInstance().getActiveTime();
        }
        operateDate = day;
        publish(steps, activeTime, sensorType);
        checkAchievement(steps);
        long now = System.currentTimeMillis();
        if (now - lastSaveTime >= SAVE_INTERVAL_MS) {
            saveRecord(steps, activeTime);
        }
    }

    private void publish(int steps, long activeTime, int sensorType) {
        StepEventListener listener = eventListener;
        if (listener != null) {
            listener.onStepChanged(steps, distanceKm(steps), calories(steps), activeTime, getTargetSteps(), sensorType);
        }
        for (StepEventListener screen : screenListeners) {
            screen.onStepChanged(steps, distanceKm(steps), calories(steps), activeTime, getTargetSteps(), sensorType);
        }
    }

    /** Reports the highest milestone the steps have passed if it is above today's last one. */
    void checkAchievement(int steps) {
        int reached = 0;
        int next = 0;
        for (int rank : ACHIEVE_RANKS) {
            if (steps >= rank) {
                reached = rank;
            } else {
                next = rank;
                break;
            }
        }
        if (reached == 0 || reached <= getLastAchieve()) {
            return;
        }
        StepEventListener listener = eventListener;
        if (listener != null) {
            TaskEnergyItem2 item = new TaskEnergyItem2();
            item.setRank(reached);
            TaskEnergyItem2 nextItem = null;
            if (next != 0) {
                nextItem = new TaskEnergyItem2();
                nextItem.setRank(next);
            }
            listener.onStepGoalReached(steps, distanceKm(steps), calories(steps),
                    String.valueOf(StepCounter.getInstance().getSensorType()), item, nextItem);
        }
        KeyValueStore4 store = KeyValueStore4.getStore(STEP_STORE);
        store.putInt(KEY_LAST_ACHIEVE_DAY, today());
        store.putInt(KEY_LAST_ACHIEVE, reached);
    }

    private void saveRecord(int steps, long activeTime) {
        saveRecord(steps, activeTime, todayCode());
    }

    private void saveRecord(int steps, long activeTime, String date) {
        lastSaveTime = System.currentTimeMillis();
        int target = getTargetSteps();
        StepRecordManager.saveDailyRecord(steps, calories(steps), distanceKm(steps), activeTime / 1000L, date, target);
        StepEventListener listener = eventListener;
        if (listener != null) {
            listener.onAccountSync(date, steps, activeTime, target);
        }
    }

    private float distanceKm(int steps) {
        return DateUtils2.calculateDistance(height, steps);
    }

    private float calories(int steps) {
        return DateUtils2.calculateCalories(distanceKm(steps), weight);
    }

    private static int today() {
        return Integer.parseInt(todayCode());
    }

    /** Today as yyyyMMdd. */
    static String todayCode() {
        return new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
    }
}
