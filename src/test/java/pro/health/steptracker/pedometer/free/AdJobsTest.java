package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdConfig4;
import app.ads.AdError2;
import app.ads.AdParser;
import app.ads.AdResponseParser2;
import app.ads.AdSdk;
import app.ads.ClientInfo;
import app.ads.DelegatingListener;
import app.ads.PrefsStore3;
import app.ads.Product;
import app.ads.ResultException;
import app.ads.UrlOpener;
import app.ads.ValueReporter;

import com.android.cms.ads.activity.WebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The in-house ad layer as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    private static ClientInfo clickedAd() {
        ClientInfo info = new ClientInfo();
        info.config = new AdConfig4();
        info.connection = new Product();
        info.token = "slot-1";
        return info;
    }

    @Test
    public void adClickOpensWebPageActivityAndBackLeavesIt() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdk.init(app, "test", null);

        // no external app takes the link, so the click lands on the in-house web page
        UrlOpener.openUrl("http://localhost/landing", clickedAd());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebPageActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<WebPageActivity> controller = Robolectric.buildActivity(WebPageActivity.class, started).setup();
        WebPageActivity page = controller.get();
        assertNotNull(page.findViewById(R.id.imgViewClose));
        // back with no page history in the web view leaves the ad page
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void unreadableVideoAdAnswerFailsAsParseError() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdk.init(app, "test", null);
        AdParser parser = new AdParser("http://localhost/vast", new PrefsStore3(app), new AdConfig4());
        try {
            parser.parse("<not xml");
            fail("an unreadable answer gives no ad");
        } catch (ResultException e) {
            // no wrapper was followed, so it is the plain parse error, not a wrapper error
            assertEquals(AdError2.ERROR_PARSE_VIDEOAD_ERROR, e.getResult());
        }
    }

    @Test
    public void unreadableSlotAnswerFailsAsParseError() {
        try {
            new AdResponseParser2("slot-1", "req-1").parseResponse("not json");
            fail("an unreadable answer gives no bundle");
        } catch (ResultException e) {
            assertEquals(AdError2.ERROR_PARSE_ERROR, e.getResult());
        }
    }

    @Test
    public void delegatingListenerPassesReportsOnToItsDelegate() {
        final List<String> seen = new ArrayList<>();
        DelegatingListener listener = new DelegatingListener(new ValueReporter() {
            @Override
            public void reportValue(float value, String label) {
                seen.add(label + "=" + value);
            }

            @Override
            public void report() {
                seen.add("report");
            }
        });
        listener.reportValue(2.5f, "USD");
        listener.report();
        assertEquals("[USD=2.5, report]", seen.toString());
    }
}
