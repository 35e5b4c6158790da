package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.LiteOrm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdTracker;
import app.ads.AppHolder;
import app.ads.DatabaseHelper2;
import app.ads.StepData;
import app.ads.StepRecordAdapter;
import app.ads.StepRecordDao;
import app.components.StepHistoryActivity;

/** The step history page lists the stored days, newest first, a page of ten at a time. */
@RunWith(RobolectricTestRunner.class)
public class StepHistoryJobTest {

    @Before
    public void emptyStore() {
        DatabaseHelper2.getInstance().init(RuntimeEnvironment.getApplication());
        LiteOrm orm = DatabaseHelper2.getInstance().getLiteOrm();
        orm.deleteAll(StepData.class);
        // The page reports its show to the ad tracker, which AdManager2 registers; nothing starts that yet.
        AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
                AdTracker.class.getClassLoader(), new Class<?>[] {AdTracker.class}, (proxy, method, args) -> null));
    }

    private static StepRecordAdapter openHistory() {
        StepHistoryActivity activity = Robolectric.buildActivity(StepHistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rcy_step_history);
        return (StepRecordAdapter) list.getAdapter();
    }

    @Test
    public void historyListsStoredDaysNewestFirstOnePageAtATime() {
        List<StepData> days = new ArrayList<>();
        for (int day = 1; day <= 12; day++) {
            StepData data = new StepData();
            data.setToday(String.format("202611%02d", day));
            data.setStep(1000 * day);
            days.add(data);
        }
        StepRecordDao.INSTANCE.saveSteps(days);

        StepRecordAdapter adapter = openHistory();
        assertEquals(10, adapter.getItemCount());
        assertEquals("20261112", adapter.getStepRecords().get(0).getToday());
        assertEquals(12000, adapter.getStepRecords().get(0).getStep());
        assertEquals("20261103", adapter.getStepRecords().get(9).getToday());
    }

    @Test
    public void emptyStoreShowsAnEmptyList() {
        StepRecordAdapter adapter = openHistory();
        assertEquals(0, adapter.getItemCount());
    }
}
