package app.ads;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's step counter listens to the step engine beside the step service. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabStepsTest {

    private static final class Totals implements StepEventListener {
        final List<Integer> steps = new ArrayList<>();

        @Override
        public void onStepChanged(int total, float distance, float calories, long activeTime, int goal, int sensorType) {
            steps.add(total);
        }

        @Override
        public void onStepGoalReached(int total, float distance, float calories, String type,
                                      TaskEnergyItem2 item, TaskEnergyItem2 nextItem) {
        }

        @Override
        public void onAccountSync(String date, int total, long activeTime, int targetSteps) {
        }
    }

    private final Totals service = new Totals();
    private final Totals screen = new Totals();

    @After
    public void tearDown() {
        StepCoreHandler.getInstance().removeListener(screen);
        StepCoreHandler.getInstance().setEventListener(null);
    }

    @Test
    public void screenHearsTotalsUntilItLeavesAndLeavingKeepsTheServiceListening() {
        StepCoreHandler core = StepCoreHandler.getInstance();
        core.setEventListener(service);
        core.addListener(screen);

        core.resume();
        int total = StepCounter.getInstance().getTotalSteps();
        assertEquals(Integer.valueOf(total), screen.steps.get(screen.steps.size() - 1));
        assertEquals(Integer.valueOf(total), service.steps.get(service.steps.size() - 1));

        // the screen goes away: only it stops hearing, the service still gets the totals
        core.removeListener(screen);
        int screenCalls = screen.steps.size();
        int serviceCalls = service.steps.size();
        core.resume();
        assertEquals(screenCalls, screen.steps.size());
        assertEquals(serviceCalls + 1, service.steps.size());
    }
}
