package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.litesuits.orm.LiteOrm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ads.DatabaseHelper2;
import app.ads.ReportCallbacks;
import app.ads.StatureHistory;
import app.ads.StatureRecord;
import app.ads.StatureReportPresenter;
import app.ads.TaskEnergyManager;
import app.components.StatureReportActivity;
import health.steptracker.pedometer.free.record.view.ReportFragment;
import health.steptracker.pedometer.free.record.view.ReportStatureFragment;
import health.steptracker.pedometer.free.stature.view.widget.StatureHeightView;
import health.steptracker.pedometer.free.stature.view.widget.StatureWeightView;

/**
 * The report tab's weight page shows no stature while none is stored; a stature saved from the stature page
 * (its three pickers all on screen) then shows with its BMI.
 * The tab is hosted alone (MainActivity's pager stops at the home tab's hidden telephony service name); its steps
 * page's distance card stops at the same name, the weight page does not.
 */
@RunWith(RobolectricTestRunner.class)
public class StatureReportJobTest {

    /** The stature is read and saved on Rx's io threads; here that work runs on the test's thread. */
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
        orm.deleteAll(StatureRecord.class);
        orm.deleteAll(StatureHistory.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's window
    public void weightPageShowsNothingUntilAStatureIsSavedThenItsBmi() throws Exception {
        // a bare host activity (ScreenDump would also start the step service, whose counter state outlives the test)
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReportFragment report = new ReportFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, report).commitNow();
        ShadowLooper.idleMainLooper();
        ((ViewPager) report.getView().findViewById(R.id.viewpager_trend)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();

        ReportStatureFragment weight = null;
        for (Fragment page : report.getChildFragmentManager().getFragments()) {
            if (page instanceof ReportStatureFragment) {
                weight = (ReportStatureFragment) page;
            }
        }
        assertNotNull(weight);
        View page = weight.getView();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.a46).getVisibility());

        // saved from the stature page, whose three pickers are all on screen: the page hears of the change and shows it
        TaskEnergyManager.INSTANCE.markRookieStatureDone(); // as the save marks it: the pickers keep the unit given
        StatureReportActivity entry = Robolectric.buildActivity(StatureReportActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        for (int id : new int[] {R.id.view_stature_height, R.id.view_stature_target_weight, R.id.view_stature_weight}) {
            View picker = entry.findViewById(id);
            Rect seen = new Rect();
            assertTrue(picker.getGlobalVisibleRect(seen) && seen.height() == picker.getHeight());
        }
        ((StatureHeightView) entry.findViewById(R.id.view_stature_height)).setHeightParas(170, true);
        ((StatureWeightView) entry.findViewById(R.id.view_stature_weight)).setWeightParas(65f, true);
        entry.findViewById(R.id.btn_record).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.findViewById(R.id.a46).getVisibility());
        assertEquals("65.0", ((TextView) page.findViewById(R.id.a44)).getText().toString());
        assertEquals("22.5", ((TextView) page.findViewById(R.id.wx)).getText().toString());

        // the pages leave the event bus as the tab would on leaving
        main.getSupportFragmentManager().beginTransaction().remove(report).commitNow();
    }

    @Test
    public void bmiHistoryOverTheAutumnClockChangeShowsEachDayOnce() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York")); // 3 Nov 2024 has 25 hours
        try {
            for (String day : new String[] {"20241102", "20241104"}) {
                StatureHistory stored = new StatureHistory();
                stored.setDate_name(day);
                stored.setBmi(22.5f);
                DatabaseHelper2.getInstance().getLiteOrm().save(stored);
            }
            List<String> days = new ArrayList<>();
            StatureReportPresenter presenter = new StatureReportPresenter();
            presenter.attachView(new ReportCallbacks.ReportLoadedListener() {
                @Override public void onReportLoaded(StatureRecord record, List<? extends StatureHistory> list) {
                    for (StatureHistory day : list) days.add(day.getDate_name());
                }
                @Override public void hideLoading() { }
                @Override public void showLoading(String message) { }
            }, RuntimeEnvironment.getApplication());
            presenter.release();
            ShadowLooper.idleMainLooper();
            assertEquals(Arrays.asList("20241102", "20241103", "20241104"), days);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
