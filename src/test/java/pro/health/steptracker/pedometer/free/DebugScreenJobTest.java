package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.StepCoreHandler;
import app.components.DebugTestActivity;

/** The debug screen inserts steps into the step counter. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreenJobTest {

    @Test
    public void insertsStepsIntoTheStepCounter() {
        DebugTestActivity activity = Robolectric.buildActivity(DebugTestActivity.class).setup().get();
        int before = StepCoreHandler.getInstance().getCurrentSteps();
        ((EditText) activity.findViewById(R.id.edit_tv_steps)).setText(String.valueOf(before + 1234));
        activity.findViewById(R.id.btn_insert_steps).performClick();
        assertEquals(before + 1234, StepCoreHandler.getInstance().getCurrentSteps());
    }
}
