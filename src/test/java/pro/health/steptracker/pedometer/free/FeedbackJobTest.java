package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AppLogger;
import app.components.FeedBackActivity;
import health.steptracker.pedometer.free.mine.model.bean.FeedBackConsumeItem;

/** J30: the feedback page opens with its categories, and a helpful answer shows the thanks dialog. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Test
    public void helpfulAnswerShowsTheThanksDialog() {
        AppLogger.instance.setReportEnabled(true);
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.setSelectedItem(new FeedBackConsumeItem(R.string.app_name, R.string.app_name, true));
        ((TextView) activity.findViewById(R.id.feed_back_helpful)).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.components.FeedBackDialog);
    }
}
