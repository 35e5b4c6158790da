package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AppLogger;
import app.ads.FeedbackHelpfulDialog;
import app.components.FeedBackActivity;
import health.steptracker.pedometer.free.mine.model.bean.FeedBackConsumeItem;

/**
 * A helpful answer shows the thanks dialog, whose button closes the page. The dialog sizes itself from the
 * window service, asked for under a hidden name (""): the test gives that name the window service.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Test
    public void helpfulAnswerShowsTheThanksDialogWhoseButtonClosesThePage() {
        AppLogger.instance.setReportEnabled(true);
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.setSelectedItem(new FeedBackConsumeItem(R.string.app_name, R.string.app_name, true));
        Application app = RuntimeEnvironment.getApplication();
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
        try {
            ((TextView) activity.findViewById(R.id.feed_back_helpful)).performClick();
        } finally {
            context.removeSystemService("");
        }
        ShadowLooper.idleMainLooper();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks instanceof FeedbackHelpfulDialog && thanks.isShowing());
        thanks.findViewById(R.id.tv_feed_back_helpful).performClick();
        assertTrue(activity.isFinishing());
    }
}
