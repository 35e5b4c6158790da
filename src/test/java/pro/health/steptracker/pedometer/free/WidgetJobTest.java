package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.components.LaunchActivity;
import health.steptracker.pedometer.free.widget.MyAppWidget;

/** The home-screen widget, as the widget host places it; a tap opens the app. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobTest {

    @Test
    public void aPlacedWidgetOpensTheAppWhenTapped() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int id = shadowOf(widgets).createWidget(MyAppWidget.class, R.layout.b3);
        View view = shadowOf(widgets).getViewFor(id);
        assertNotNull(view.findViewById(R.id.a49));

        view.findViewById(R.id.a7x).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
    }
}
