package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.CommonCusDialog;
import app.ads.LoginSession;
import app.ads.MissingValueException;
import app.components.SettingsActivity;
import health.steptracker.pedometer.free.login.model.bean.TrdUserInfo;

/**
 * A signed-in user's settings show sign-out (signed out, the row is hidden). Its confirm dialog
 * ends while it is built: it sizes itself from the window service, asked for under a hidden name.
 * (Confirming would next check the network, whose service name is hidden too.) The user stays signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSignOutJobTest {

    @Test
    public void signOutRowShowsWhenSignedInAndItsDialogEndsAtTheHiddenWindowServiceName() {
        SettingsActivity signedOut = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, signedOut.findViewById(R.id.tv_logout).getVisibility());

        LoginSession.INSTANCE.saveUserInfo(new TrdUserInfo("google", "u1", "t", "token1", "Ann", "", 1, "a@b.c"));
        LoginSession.INSTANCE.setLoggedIn(true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View logout = activity.findViewById(R.id.tv_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());

        // the confirm dialog sizes itself to the screen width, read from the window service under a hidden name
        try {
            logout.performClick();
            fail("the sign-out dialog was built");
        } catch (MissingValueException end) {
            assertEquals("getScreenWidth", end.getStackTrace()[0].getMethodName());
            assertEquals(CommonCusDialog.class.getName(), end.getStackTrace()[1].getClassName());
        }
        assertTrue(LoginSession.INSTANCE.isLoggedIn());
        assertFalse(activity.isFinishing());
    }
}
