package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardavio.android.armada.shimmer.ArmadaGleamView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.ShimmerAnimator;

/** The ad's call-to-action gleam: ShimmerAnimator waits until the view has its size before it sweeps. */
@RunWith(RobolectricTestRunner.class)
public class ShimmerGleamTest {

    @Test
    public void gleamStartsOnceTheViewIsLaidOut() {
        ArmadaGleamView view = new ArmadaGleamView(RuntimeEnvironment.getApplication());
        new ShimmerAnimator().start(view);
        assertFalse(view.isShimmering());

        view.layout(0, 0, 240, 48);
        assertTrue(view.isShimmering());
    }
}
