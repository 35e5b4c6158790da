package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.HostConfig;
import app.components.ActivationScreen;

/** The debug host editor saves the host typed in, which the app's server calls then use. */
@RunWith(RobolectricTestRunner.class)
public class HostEditorJobTest {

    @Test
    public void editedHostIsSaved() {
        ActivationScreen screen = Robolectric.buildActivity(ActivationScreen.class).setup().get();
        ListView rows = (ListView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        EditText host = findEditText(input.getWindow().getDecorView());
        host.setText(" 127.0.0.1:8080 ");
        input.findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("127.0.0.1:8080", HostConfig.INSTANCE.getApiHost());
    }

    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
