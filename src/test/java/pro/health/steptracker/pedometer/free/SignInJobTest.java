package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.LoginSession;
import app.ads.MissingValueException;
import app.ads.SignInArgs;
import health.steptracker.pedometer.free.mine.view.MineFragment;
import login.view.TrdLoginActivity;

/**
 * Signing in from the Me tab's profile row opens the sign-in dialog with the row's source and title. The dialog
 * ends while it is built: it sizes itself from the window service, asked for under a hidden name. (Its buttons would
 * next check the network, whose service name is hidden too.) The sign-in SDK stand-ins and the login API are not
 * reached; the user stays signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    @Test
    public void profileRowOpensTheSignInDialogWhichEndsAtTheHiddenWindowServiceName() {
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment me = new MineFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        ShadowLooper.idleMainLooper();

        me.getView().findViewById(R.id.cb_step_user_info).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TrdLoginActivity.class.getName(), opened.getComponent().getClassName());
        SignInArgs args = (SignInArgs) opened.getSerializableExtra("param");
        assertEquals("me_trigger", args.getSource());
        assertEquals(main.getString(R.string.r8), args.getTitleText());

        // the dialog sizes itself to the screen width, read from the window service under a hidden name
        try {
            Robolectric.buildActivity(TrdLoginActivity.class, opened).setup();
            fail("the sign-in dialog was built");
        } catch (MissingValueException end) {
            assertEquals("getScreenWidth", end.getStackTrace()[0].getMethodName());
        }
        assertFalse(LoginSession.INSTANCE.isLoggedIn());
    }
}
