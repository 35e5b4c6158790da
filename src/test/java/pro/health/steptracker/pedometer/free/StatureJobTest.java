package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.Region2;
import app.ads.RegionManager;
import app.ads.StatureRecord;
import app.ads.TaskEnergyManager;
import health.steptracker.pedometer.free.stature.view.widget.StatureWeightView;

/** A stature record's BMI, and the weight picker's unit switch keeping the same weight. */
@RunWith(RobolectricTestRunner.class)
public class StatureJobTest {

    @Test
    public void bmiIsWeightOverHeightSquaredToOneDecimal() {
        StatureRecord record = new StatureRecord(170f, 65f, System.currentTimeMillis(), true, true, -1f);
        assertEquals(22.5f, record.getBmi(), 0.0001f);
    }

    @Test
    public void switchingTheWeightUnitKeepsTheWeightInKilograms() {
        // Once a stature has been saved the picker keeps the unit it is given.
        TaskEnergyManager.INSTANCE.markRookieStatureDone();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatureWeightView picker = new StatureWeightView(activity, null);
        activity.setContentView(picker);
        picker.setWeightParas(65f, true);
        assertTrue(picker.getCurrentUnit());

        picker.findViewById(R.id.lv_unit_change_bg).performClick();

        assertFalse(picker.getCurrentUnit());
        assertEquals(143.3f, picker.getCurWeight(), 0.1f);
        assertEquals(65f, picker.getCurrentWeight(), 0.01f);
    }

    @Test
    public void aUsUserBeforeTheFirstStatureSwitchesPoundsBackToKilograms() {
        // No stature saved yet: in the US the picker shows pounds, whatever unit it is given.
        assertEquals(Region2.US, RegionManager.getRegion2(false));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatureWeightView picker = new StatureWeightView(activity, null);
        activity.setContentView(picker);
        picker.setWeightParas(65f, true);
        assertFalse(picker.getCurrentUnit());

        picker.findViewById(R.id.lv_unit_change_bg).performClick();

        assertTrue(picker.getCurrentUnit());
        assertEquals(65f, picker.getCurrentWeight(), 0.1f);
    }
}
