package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.litesuits.orm.LiteOrm;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.BmiRepositoryImpl;
import app.ads.DatabaseHelper2;
import app.ads.StatureHistory;
import app.ads.StatureRecord;
import health.steptracker.pedometer.free.record.view.ReportFragment;
import health.steptracker.pedometer.free.record.view.ReportStatureFragment;

/**
 * J15: the report tab's weight page shows no stature while none is stored; a saved stature then shows with its BMI.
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

        // saved as the weight entry saves it: the page hears of the change and shows it
        new BmiRepositoryImpl().save(new StatureRecord(170f, 65f, System.currentTimeMillis(), true, true, 60f));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.findViewById(R.id.a46).getVisibility());
        assertEquals("65.0", ((TextView) page.findViewById(R.id.a44)).getText().toString());
        assertEquals("22.5", ((TextView) page.findViewById(R.id.wx)).getText().toString());

        // the pages leave the event bus as the tab would on leaving
        main.getSupportFragmentManager().beginTransaction().remove(report).commitNow();
    }
}
