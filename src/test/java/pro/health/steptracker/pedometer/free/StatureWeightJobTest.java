package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.BmiRepositoryImpl;
import app.components.StatureWeightActivity;
import health.steptracker.pedometer.free.stature.view.widget.StatureWeightView;

/** A later weight entry of the day saves the weight set on its ruler as the latest stature record, then closes. */
@RunWith(RobolectricTestRunner.class)
public class StatureWeightJobTest {

    @Test
    public void recordSavesTheWeightAsTheLatestStature() throws Exception {
        // Today's stature task is already done, so saving opens no reward popup (that one reads the remote
        // settings SettingsStore3 registers, not yet built).
        app.ads.TaskEnergyManager.INSTANCE.saveStatureDoneDate(app.ads.DateUtils3.getToday());
        ScreenDump s = new ScreenDump();
        Activity me = s.start(new Intent(ScreenDump.app(), Activity.class));
        StatureWeightActivity.launcher.start(me);
        s.settle(0);
        Activity entry = s.current();
        ((StatureWeightView) entry.findViewById(R.id.view_stature_weight)).setWeightParas(72.5f, true);

        s.tap("btn_record");
        for (int i = 0; i < 100 && new BmiRepositoryImpl().getLatest().getWeightInKg() != 72.5f; i++) {
            Thread.sleep(20);
            s.settle(0);
        }
        assertEquals(72.5f, new BmiRepositoryImpl().getLatest().getWeightInKg(), 0.01f);
        assertEquals(true, entry.isFinishing());
    }
}
