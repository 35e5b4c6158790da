package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.DatabaseHelper2;
import app.ads.DateUtils3;
import app.ads.DrinkWaterDao;
import app.ads.DrinkWaterManager;
import app.ads.WeightGoalDialog;
import app.components.PopupDialogActivity;
import health.steptracker.pedometer.free.drinkw.model.DrinkWaterBean;
import health.steptracker.pedometer.free.drinkw.view.DrinkWaterTrackerView;
import health.steptracker.pedometer.free.stature.view.widget.StatureWeightView;

/**
 * The home tab's drink card. The first tap, before any goal was chosen, asks for the weight and sets the day's
 * drink goal from it (40 ml a kilogram); the next tap logs a cup of an eighth of that goal and opens the cup popup.
 */
@RunWith(RobolectricTestRunner.class)
public class DrinkWaterJobTest {

    /** The cups are loaded and saved on Rx's io threads; here that work runs on the test's thread. */
    @Before
    public void emptyStore() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DatabaseHelper2.getInstance().init(RuntimeEnvironment.getApplication());
        DatabaseHelper2.getInstance().getLiteOrm().deleteAll(DrinkWaterBean.class);
    }

    @After
    public void ioBack() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        DatabaseHelper2.getInstance().getLiteOrm().deleteAll(DrinkWaterBean.class);
    }

    @Test
    public void firstTapSetsTheGoalFromTheWeightThenATapLogsACupAgainstIt() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // as the home layout holds it
        DrinkWaterTrackerView card = new DrinkWaterTrackerView(home, null);
        home.setContentView(card);
        ShadowLooper.idleMainLooper();
        String today = DateUtils3.getCurrentDate();
        // the empty day got its eight undrunk cups of the default goal
        List<DrinkWaterBean> cups = DrinkWaterDao.queryByDate(today);
        assertEquals(8, cups.size());
        assertTrue(cups.get(0).toString().contains("waterNum=300"));

        card.findViewById(R.id.v_drink_container).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WeightGoalDialog);
        assertEquals(0, DrinkWaterDao.countDrunk(today));
        ((StatureWeightView) dialog.findViewById(R.id.view_drink_scale_weight)).setWeightParas(72.5f, true);
        dialog.findViewById(R.id.tv_weight_save).performClick();
        // the analysis step ends on the timer's first tick, after 2 s
        for (int i = 0; i < 100 && DrinkWaterManager.instance.getDrinkTotalNum() == 2400; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(72 * 40, DrinkWaterManager.instance.getDrinkTotalNum());
        dialog.findViewById(R.id.tv_weight_save).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(DrinkWaterManager.instance.hasShownDrinkGuide());

        card.findViewById(R.id.v_drink_container).performClick();
        ShadowLooper.idleMainLooper();
        Intent popup = shadowOf(home).getNextStartedActivity();
        assertEquals(PopupDialogActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(1, DrinkWaterDao.countDrunk(today));
        DrinkWaterBean first = DrinkWaterDao.queryByDate(today).get(0);
        assertTrue(first.getHasDrunk());
        assertTrue(first.toString().contains("waterNum=360"));
        // a second later the card counts the cup against the goal
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(home.getString(R.string.h9, "360", "2,880"),
                ((TextView) card.findViewById(R.id.yq)).getText().toString());
    }
}
