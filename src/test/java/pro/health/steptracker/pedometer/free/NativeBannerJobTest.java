package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.AdConfig4;
import app.ads.AdPosition;
import app.ads.AdSdk;
import app.ads.AdViewFactory2;
import app.ads.ClientInfo;
import app.ads.ParsedResult;
import app.ads.Product;
import app.ads.ViewLoadListener;

import com.android.cms.ads.view.ad.AdView;
import com.belvivia.ads.banner.NativeBanner300x250;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An in-house native ad, made by the ad view factory, shows its title, text and button once in a screen. */
@RunWith(RobolectricTestRunner.class)
public class NativeBannerJobTest {

    @Test
    public void nativeBannerRendersItsAdWhenAttached() {
        AdSdk.init(RuntimeEnvironment.getApplication(), "test", null);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        ClientInfo info = new ClientInfo();
        info.config = new AdConfig4();
        info.config.height = 250;
        info.policy = AdPosition.BANNER;
        info.connection = new Product();
        info.connection.count = 3;
        info.connection.title = "Step Coach";
        info.connection.description = "Walk more every day";
        info.connection.buttonText = "Install";
        info.connection.icon = new ParsedResult();
        info.connection.icon.url = "";
        info.connection.thumbnail = new ParsedResult();
        info.connection.thumbnail.url = "";
        AdView banner = AdViewFactory2.createAdView(screen, info);
        assertTrue(banner instanceof NativeBanner300x250);

        final boolean[] exposed = {false};
        banner.setViewLoadListener(new ViewLoadListener() {
            @Override
            public void onExpose() {
                exposed[0] = true;
            }
        });
        FrameLayout slot = new FrameLayout(screen);
        screen.setContentView(slot);
        slot.addView(banner);

        assertEquals("Step Coach", ((TextView) banner.findViewById(R.id.txtViewTitle)).getText().toString());
        assertEquals("Walk more every day", ((TextView) banner.findViewById(R.id.txtViewDetail)).getText().toString());
        assertEquals("Install", ((Button) banner.findViewById(R.id.btnAction)).getText().toString());
        assertTrue(exposed[0]);
    }
}
