package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AdChoices icon of a native ad: its tap goes through the click aspect to its own closure and opens the link. */
@RunWith(RobolectricTestRunner.class)
public class AdChoicesClickTest {

  @Test
  public void aTapOnTheAdChoicesIconOpensItsLink() {
    Application app = RuntimeEnvironment.getApplication();
    View icon = new View(app);
    icon.setOnClickListener(new AdChoicesClickListener("https://example.org/adchoices", app));
    icon.performClick();
    assertEquals("https://example.org/adchoices", shadowOf(app).getNextStartedActivity().getDataString());
  }
}
