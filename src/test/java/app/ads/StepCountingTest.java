package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import pro.health.steptracker.pedometer.free.HomeTabJobTest;

/** Step counting: the step-counter sensor's base and increments, and the daily step milestones. */
@RunWith(RobolectricTestRunner.class)
public class StepCountingTest {

    private final List<Integer> totals = new ArrayList<>();
    private final List<Integer> goals = new ArrayList<>();
    private final List<Integer> milestones = new ArrayList<>();
    private final List<Integer> nextMilestones = new ArrayList<>();

    private final StepEventListener listener = new StepEventListener() {
        @Override
        public void onStepChanged(int steps, float distance, float calories, long activeTime, int goal, int sensorType) {
            totals.add(steps);
            goals.add(goal);
        }

        @Override
        public void onStepGoalReached(int steps, float distance, float calories, String type,
                                      TaskEnergyItem2 item, TaskEnergyItem2 nextItem) {
            milestones.add(item.getRank());
            nextMilestones.add(nextItem != null ? nextItem.getRank() : 0);
        }

        @Override
        public void onAccountSync(String date, int steps, long activeTime, int targetSteps) {
        }
    };

    /** The counter's stored state shares the hidden key "" with every other setting: counting leaves it true, which
     *  the next StepCounter.restoreState reads as "paused" (HomeTabJobTest says more); it is put back after. */
    private final HomeTabJobTest.CounterState counter = new HomeTabJobTest.CounterState();

    @Before
    public void setUp() throws Exception {
        counter.set();
        StepCoreHandler.getInstance().setEventListener(listener);
        StepCoreHandler.getInstance().startCounting();
    }

    @After
    public void restoreCounterState() throws Exception {
        counter.restore();
    }

    /** Hands the step counter one step-counter reading (the step-process tests use it too). */
    public static void sensorReading(int value) throws Exception {
        // StepCounter registers this listener with the sensor service, whose name is a hidden string,
        // so the test hands it the step-counter events directly.
        Field f = StepCounter.class.getDeclaredField("stepDetectorListener");
        f.setAccessible(true);
        SensorEventListener l = (SensorEventListener) f.get(StepCounter.getInstance());
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
                .setValues(new float[] {value})
                .setTimestamp(System.nanoTime())
                .build();
        l.onSensorChanged(event);
    }

    @Test
    public void stepCounterReadingsCountFromTheFirstReadingAndPassMilestonesOnce() throws Exception {
        int start = StepCounter.getInstance().getTotalSteps();
        // the first reading is only the base: the sensor's count since boot is not today's steps
        sensorReading(5000);
        assertEquals(start, StepCounter.getInstance().getTotalSteps());

        sensorReading(5600);
        assertEquals(start + 600, StepCounter.getInstance().getTotalSteps());
        assertEquals(Integer.valueOf(start + 600), totals.get(totals.size() - 1));

        // past 1,000 steps: the 1,000 milestone is reported once, with 2,000 as the next
        sensorReading(5600 + 1000 - start - 600 + 50);
        assertEquals(1050, StepCoreHandler.getInstance().getStepCount());
        assertEquals(1, milestones.size());
        assertEquals(Integer.valueOf(1000), milestones.get(0));
        assertEquals(Integer.valueOf(2000), nextMilestones.get(0));
        assertEquals(1000, StepCoreHandler.getInstance().getLastAchieve());

        sensorReading(5600 + 1000 - start - 600 + 400);
        assertEquals(1, milestones.size());

        // straight past 2,000 and 5,000: only the highest milestone passed is reported
        sensorReading(5600 + 1000 - start - 600 + 4100);
        assertEquals(5100, StepCoreHandler.getInstance().getStepCount());
        assertEquals(2, milestones.size());
        assertEquals(Integer.valueOf(5000), milestones.get(1));
        assertEquals(Integer.valueOf(10000), nextMilestones.get(1));
    }

    @Test
    public void aLowerReadingRebasesWithoutCounting() throws Exception {
        sensorReading(800);
        sensorReading(900);
        int before = StepCounter.getInstance().getTotalSteps();
        // the phone restarted: its step counter starts again near 0
        sensorReading(20);
        assertEquals(before, StepCounter.getInstance().getTotalSteps());
        sensorReading(70);
        assertEquals(before + 50, StepCounter.getInstance().getTotalSteps());
    }

    @Test
    public void aNewDayStartsItsActiveTimeFromNothing() throws Exception {
        // the sensor base this test leaves is put back, so the next reading of another test is a base again
        Field base = StepCounter.class.getDeclaredField("lastSensorValue");
        base.setAccessible(true);
        int savedBase = base.getInt(StepCounter.getInstance());
        try {
            sensorReading(800);
            sensorReading(900);
            assertTrue(StepCounter.getInstance().getActiveTime() > 0);
            // midnight passed while counting: the service last worked on yesterday
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            Field date = StepCoreHandler.class.getDeclaredField("operateDate");
            date.setAccessible(true);
            date.setInt(StepCoreHandler.getInstance(),
                    Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(yesterday.getTime())));
            sensorReading(950);
            assertEquals(0, StepCounter.getInstance().getTotalSteps());
            assertEquals(0L, StepCounter.getInstance().getActiveTime());
        } finally {
            base.setInt(StepCounter.getInstance(), savedBase);
        }
    }

    @Test
    public void aNewGoalReachesTheServiceAtOnce() {
        KeyValueStore4.getStore("STEP_KEY_VALUE_SP").putInt("default_plan_step", 8000);
        assertEquals(8000, StepCoreHandler.getInstance().getTargetSteps());
        StepCoreHandler.getInstance().updateTarget(8000, 9000);
        assertEquals(Integer.valueOf(9000), goals.get(goals.size() - 1));
        // the same goal again changes nothing
        int calls = goals.size();
        StepCoreHandler.getInstance().updateTarget(9000, 9000);
        assertEquals(calls, goals.size());
    }

    /** Milestones order by their steps: two of the same steps are equal, so a sorted set holds one and finds it. */
    @Test
    public void milestonesOfTheSameStepsAreEqualInASortedSet() {
        TaskEnergyItem2 reached = new TaskEnergyItem2();
        reached.setRank(1000);
        TaskEnergyItem2 again = new TaskEnergyItem2();
        again.setRank(1000);
        TreeSet<TaskEnergyItem2> sorted = new TreeSet<>(Arrays.asList(reached, again));
        assertEquals(1, sorted.size());
        assertTrue(sorted.contains(reached));
    }
}
