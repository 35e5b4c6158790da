package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AppContext3;
import app.ads.AppHolder;
import app.ads.PushNotifier;
import app.ads.SettingsStore;
import app.components.PushMessagingService;
import app.components.WebViewActivity;

/** A link with no custom-tab browser falls back to WebViewActivity; a new FCM token is stored. */
@RunWith(RobolectricTestRunner.class)
public class WebAndTokenJobTest {

    @Test
    public void linkWithNoCustomTabBrowserOpensWebViewActivity() {
        // The web bridge as WebPageController takes it (TabBrowser when none is registered); no browser offers custom tabs here.
        AppHolder.getWebBridgeManager().addScript("http://127.0.0.1/licence.html");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // CustomTabHelper adds the app's package and version under hidden (empty) parameter names.
        assertEquals("http://127.0.0.1/licence.html?=" + RuntimeEnvironment.getApplication().getPackageName() + "&=1",
                started.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void newTokenIsStoredAsPushToken() throws Exception {
        HomeTabJobTest.CounterState settings = new HomeTabJobTest.CounterState();
        settings.set();
        try {
            // The service the manifest declares for com.google.firebase.MESSAGING_EVENT, called as Firebase calls it.
            Robolectric.buildService(PushMessagingService.class).create().get().onNewToken("fcm-token-1");
            assertEquals("fcm-token-1", AppContext3.getToken());
            assertEquals("fcm-token-1", SettingsStore.getInstance().getString(PushNotifier.INSTANCE.getSenderKey(), "none"));
        } finally {
            settings.restore();
        }
    }
}
