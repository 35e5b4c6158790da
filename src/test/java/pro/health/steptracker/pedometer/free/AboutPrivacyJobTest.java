package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.components.AboutPrivacyActivity;
import app.components.PrivacySettingsActivity;
import app.components.WebViewActivity;

/** The Me tab's privacy page opens the privacy policy in WebViewActivity and the privacy settings. */
@RunWith(RobolectricTestRunner.class)
public class AboutPrivacyJobTest {

    @Test
    public void policyRowOpensThePolicyPageAndSettingsRowTheSettings() {
        AboutPrivacyActivity activity = Robolectric.buildActivity(AboutPrivacyActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        rows.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://cdn.appvendor.example/default/webpage/privacyPolicy/index.html",
                page.getStringExtra(WebViewActivity.EXTRA_URL));

        View settings = rows.getChildAt(2);
        settings.performClick();
        assertEquals(PrivacySettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
