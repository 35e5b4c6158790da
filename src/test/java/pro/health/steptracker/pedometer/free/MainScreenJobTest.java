package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.ads.ActivationTracker;
import app.ads.AdDataStore;
import app.ads.AdSdkManager;
import app.ads.ConfigModel;
import app.components.ExitProgressActivity;
import health.steptracker.pedometer.free.exit.ExitAppFragment;
import health.steptracker.pedometer.free.record.view.widget.BmiProgressView;

/** The exit screen the main screen opens on leaving (ExitProgressActivity hosting ExitAppFragment). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {
    @Test
    public void exitScreenShowsItsBackgroundThenCloses() {
        ActivityController<ExitProgressActivity> controller =
                Robolectric.buildActivity(ExitProgressActivity.class).setup();
        ExitProgressActivity activity = controller.get();

        // The fragment resumed: its page tracker (registered at app start) timed it without a crash.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof ExitAppFragment);
        assertTrue(shown.isResumed());
        assertNotNull(shown.getView().findViewById(R.id.imgv_exit_bg));
        assertFalse(activity.isFinishing());

        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    /** The exit ad the main screen checks before opening the exit screen: ready once the engine holds its placement's ad. */
    @Test
    public void exitAdIsReadyWhenTheEngineHoldsItsPlacementsAd() throws Exception {
        Field engineField = AdSdkManager.class.getDeclaredField("engineApi");
        engineField.setAccessible(true);
        Object engine = engineField.get(null);
        ConfigModel.ConfigEntry placement = new ConfigModel.ConfigEntry();
        placement.setDavinciId(9201);
        ActivationTracker tracker = ActivationTracker.getInstance();
        try {
            engineField.set(null, Proxy.newProxyInstance(AdDataStore.class.getClassLoader(), new Class<?>[] {AdDataStore.class},
                    (proxy, method, args) -> method.getName().equals("isReady") && Integer.valueOf(9201).equals(args[0])));
            tracker.setPlacement(placement);
            assertTrue(tracker.isReady());
        } finally {
            tracker.setPlacement(null);
            engineField.set(null, engine);
        }
    }

    /** Report tab, stature card: the BMI marker sits between the band edges in proportion (18.5-25 band). */
    @Test
    public void bmiMarkerIsPlacedInProportionWithinItsBand() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BmiProgressView bar = new BmiProgressView(activity);
        activity.setContentView(bar);
        bar.setBmi(21.75f);
        ShadowLooper.idleMainLooper();

        float x3 = bar.findViewById(R.id.v_progress_3).getX();
        float x4 = bar.findViewById(R.id.v_progress_4).getX();
        assertTrue(x4 > x3);

        float half = 18 * activity.getResources().getDisplayMetrics().density / 2f;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bar.findViewById(R.id.lr).getLayoutParams();
        assertEquals((int) (x3 + (x4 - x3) / 6.5f * 3.25f - half), params.getMarginStart());
    }
}
