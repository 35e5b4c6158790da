package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdTracker;
import app.ads.AppHolder;
import app.ads.DatabaseHelper2;
import app.ads.RefreshKernel;
import app.ads.StepData;
import app.ads.StepRecordAdapter;
import app.ads.StepRecordDao;
import app.components.StepHistoryActivity;
import health.steptracker.pedometer.free.widget.smartrefresh.SRefreshFooter;
import health.steptracker.pedometer.free.widget.smartrefresh.SRefreshHeader;

/** The step history page's pull-to-refresh: the app's header and footer get the layout's kernel, and a load-more through it pages in the older days. */
@RunWith(RobolectricTestRunner.class)
public class StepHistoryRefreshJobTest {

    @Before
    public void storeTwelveDays() {
        DatabaseHelper2.getInstance().init(RuntimeEnvironment.getApplication());
        DatabaseHelper2.getInstance().getLiteOrm().deleteAll(StepData.class);
        AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
                AdTracker.class.getClassLoader(), new Class<?>[] {AdTracker.class}, (proxy, method, args) -> null));
        List<StepData> days = new ArrayList<>();
        for (int day = 1; day <= 12; day++) {
            StepData data = new StepData();
            data.setToday(String.format("202611%02d", day));
            data.setStep(1000 * day);
            days.add(data);
        }
        StepRecordDao.INSTANCE.saveSteps(days);
    }

    private static <T extends View> T child(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return type.cast(group.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RefreshKernel kernelOf(Object part, Class<?> declaring, String field) throws Exception {
        Field f = declaring.getDeclaredField(field);
        f.setAccessible(true);
        return (RefreshKernel) f.get(part);
    }

    @Test
    public void loadMoreThroughTheKernelPagesInTheOlderDays() throws Exception {
        StepHistoryActivity activity = Robolectric.buildActivity(StepHistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup layout = activity.findViewById(R.id.sr_step_history_refresh);
        SRefreshHeader header = child(layout, SRefreshHeader.class);
        SRefreshFooter footer = child(layout, SRefreshFooter.class);
        RefreshKernel kernel = kernelOf(footer, ClassicsFooter.class, "ppf");
        assertTrue(kernelOf(header, ClassicsHeader.class, "ppg") != null);
        assertTrue(kernel.getRefreshLayout() == layout);
        StepRecordAdapter adapter = (StepRecordAdapter) ((RecyclerView) activity.findViewById(R.id.rcy_step_history)).getAdapter();
        assertEquals(10, adapter.getItemCount());

        kernel.requestLoadMore();
        ShadowLooper.idleMainLooper();

        assertEquals(12, adapter.getItemCount());
        assertEquals("20261101", adapter.getStepRecords().get(11).getToday());
    }
}
