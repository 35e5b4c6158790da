package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.components.NormalWebActivity;
import app.components.PopupActivity;

/**
 * The plan-complete gift popup plays its card's frame animation, turns to the opened card, and its check
 * button opens the fragments page.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPopupJobTest {

    /** The popup's background keeps rotating while shown; frames come only as the clock moves. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void framesBack() {
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void giftCardOpensThenCheckLeadsToTheFragmentsPage() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PopupActivity.Launcher.startGiftPopup(home);
        Intent opened = shadowOf(home).getNextStartedActivity();
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, opened).setup().visible().get();
        // the activity's window attaches on the next frame, the gift view's window on the one after
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);

        // the gift view is laid over the window once the activity's window is attached
        Field f = PopupActivity.class.getDeclaredField("giftView");
        f.setAccessible(true);
        View gift = (View) f.get(popup);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertTrue(gift.isAttachedToWindow());
        TextView title = gift.findViewById(R.id.tv_act_fragments_title);
        assertEquals(popup.getString(R.string.cm), title.getText().toString());

        // after the card's frames the title turns to the opened card's
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals(popup.getString(R.string.cl), title.getText().toString());

        gift.findViewById(R.id.tv_gift_check).performClick();
        Intent page = shadowOf(popup).getNextStartedActivity();
        assertEquals(NormalWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void anAchievementPopupWithoutItsAchievementOpens() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PopupActivity.Launcher.startAchievement(home, null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, opened).setup().visible().get();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertTrue(popup.getWindow().getDecorView().isAttachedToWindow());
    }
}
