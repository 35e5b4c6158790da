package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppLogger;
import app.components.FeedBackActivity;

/** A category tap opens its explanation; "not helpful" then writes to support (no mail app here: the toast names the address). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAnswersJobTest {

    @Test
    public void categoryOpensItsExplanationAndNotHelpfulWritesToSupport() {
        AppLogger.instance.setReportEnabled(true);
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_feed_back_explain).getVisibility());
        RecyclerView categories = activity.findViewById(R.id.rv_feed_back);
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 2000);
        categories.getChildAt(0).findViewById(R.id.kz).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_feed_back_explain).getVisibility());
        String explanation = ((TextView) activity.findViewById(R.id.tv_feed_back_expline)).getText().toString();
        assertTrue(explanation, explanation.length() > 0);

        activity.findViewById(R.id.feed_back_not_helpful).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(" support@feedback.example"));
    }
}
