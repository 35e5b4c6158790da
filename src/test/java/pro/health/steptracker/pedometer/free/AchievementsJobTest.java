package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.litesuits.orm.LiteOrm;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.ads.DatabaseHelper2;
import app.ads.StepData;
import app.ads.StepRecordDao;
import app.components.AchieveGainedActivity;
import health.steptracker.pedometer.free.main.view.widget.AchieveAnimationView;
import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean;
import health.steptracker.pedometer.free.mine.model.bean.AchieveStatisticBean;

import static org.robolectric.Shadows.shadowOf;

/**
 * The achievements page counts what the stored days earned: nothing for an empty store; three days in a row and
 * 8,848 m walked in all earn the first combo and the first distance achievement.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementsJobTest {

    /** The list is built on Rx's io threads; here that work runs on the test's thread. */
    @Before
    public void emptyStore() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DatabaseHelper2.getInstance().init(RuntimeEnvironment.getApplication());
        clear();
    }

    @After
    public void clearStore() {
        clear();
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    private static void clear() {
        LiteOrm orm = DatabaseHelper2.getInstance().getLiteOrm();
        orm.deleteAll(StepData.class);
        orm.deleteAll(AchieveGainedBean.class);
        orm.deleteAll(AchieveStatisticBean.class);
    }

    /** Opens the page as the Me tab's row does and returns the earned count it shows. */
    private static String earned() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        AchieveGainedActivity.launcher.start(me, "entry");
        Intent opened = shadowOf(me).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(AchieveGainedActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("26", ((TextView) page.findViewById(R.id.tv_total_achieve)).getText().toString());
        return ((TextView) page.findViewById(R.id.tv_gained_achieve)).getText().toString();
    }

    @Test
    public void threeDaysAndEightThousandEightHundredFortyEightMetresEarnTheFirstComboAndDistance() {
        assertEquals("0", earned());

        List<StepData> days = new ArrayList<>();
        for (int day = 1; day <= 3; day++) {
            StepData data = new StepData();
            data.setToday(String.format("202611%02d", day));
            data.setStep(4000);
            data.setDistance(day == 3 ? 2948f : 2950f);
            days.add(data);
        }
        StepRecordDao.INSTANCE.saveSteps(days);
        assertEquals("2", earned());
    }

    /** Confirming the "unlocked" popup while its glow still grows leaves it hidden, not spinning on off screen. */
    @Test
    public void popupConfirmedBeforeItsGlowEndsStaysHidden() {
        // frames come only as the clock moves, as the glow keeps turning while shown
        ShadowChoreographer.setPaused(true);
        try {
            Activity screen = Robolectric.buildActivity(Activity.class).setup().visible().get();
            AchieveAnimationView popup = new AchieveAnimationView(screen);
            popup.show(null, 0);
            // the confirm button shows once the icon reaches the centre (about 1.1 s); the glow grows 500 ms more
            for (int step = 0; step < 13; step++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            popup.findViewById(R.id.tv_confirm_ads).performClick();
            for (int step = 0; step < 10; step++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertTrue(popup.isHidden());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }
}
