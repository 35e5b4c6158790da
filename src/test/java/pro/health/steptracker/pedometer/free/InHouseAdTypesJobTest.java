package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.ads.AdAdapter;
import app.ads.AdActionHandler;
import app.ads.AdBase;
import app.ads.AdError2;
import app.ads.AdFormat2;
import app.ads.AdLoadListener;
import app.ads.AdNetwork;
import app.ads.AdSource;
import app.ads.ConsentKeys;
import app.ads.NetworkConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-house platform offers its interstitial, banner and native types; each one's adapter asks its
 * in-house request for the slot and, when the slot cannot be read, tells the engine "no ad" with the in-house error.
 */
@RunWith(RobolectricTestRunner.class)
public class InHouseAdTypesJobTest {

    @Test
    public void inHouseTypesReportTheFailedSlotToTheEngine() {
        assertEquals(AdNetwork.cms, ConsentKeys.cms.getPopupType());
        assertEquals(AdFormat2.cms_bn, ConsentKeys.cms.getStripType());
        assertEquals(NetworkConstants.cms, ConsentKeys.cms.getEmbeddedType());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSource[] types = {ConsentKeys.cms.getPopupType(), ConsentKeys.cms.getStripType(), ConsentKeys.cms.getEmbeddedType()};
        for (AdSource type : types) {
            Recorder recorder = new Recorder();
            AdAdapter adapter = type.createLoadImpl(66, "in-house-slot-" + type.getTypeName(), AdActionHandler.Banner);
            adapter.setEventListener(recorder);
            adapter.loadAd(activity, 1);
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(type.getTypeName(), recorder.loaded.isEmpty());
            assertEquals(type.getTypeName(), 1, recorder.noPrice);
            assertEquals(type.getTypeName(), AdError2.ERROR_NO_USABLE_AD.getErrorMessage(), recorder.message);
        }
    }

    private static final class Recorder implements AdLoadListener {
        final List<AdBase> loaded = new ArrayList<>();
        int noPrice;
        String message;

        @Override public void addAd(AdBase ad) { loaded.add(ad); }
        @Override public void addAds(List<? extends AdBase> items) { loaded.addAll(items); }
        @Override public void onError(Throwable error) { }
        @Override public void onFailure(int code) { }
        @Override public void onFailureWithMessage(int code, String message) { }
        @Override public void onErrorMessage(String message) { this.message = message; }
        @Override public void reportEvent(String eventName, int price) { }
        @Override public void onPriceReceived(double price) { }
        @Override public void onPriceDefault() { noPrice++; }
    }
}
