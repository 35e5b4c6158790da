package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.ads.AdConfig4;
import app.ads.AdSdk;
import app.ads.ClientInfo;
import app.ads.Product;
import app.ads.UrlOpener;

import com.android.cms.ads.activity.WebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-house ad page's back arrow: its tap runs through the click hook's closure and leaves the page. */
@RunWith(RobolectricTestRunner.class)
public class AdPageBackArrowTest {

    @Test
    public void backArrowTapLeavesTheAdPage() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdk.init(app, "test", null);
        ClientInfo info = new ClientInfo();
        info.config = new AdConfig4();
        info.connection = new Product();
        info.token = "slot-1";
        UrlOpener.openUrl("http://localhost/landing", info);
        Intent started = shadowOf(app).getNextStartedActivity();

        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, started).setup().get();
        assertTrue(page.findViewById(R.id.imgViewBack).performClick());
        assertTrue(page.isFinishing());
    }
}
