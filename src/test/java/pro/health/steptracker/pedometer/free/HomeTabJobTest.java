package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.AppSettings;
import app.ads.EventBus;
import app.ads.KeyValueStore4;
import app.ads.MissingValueException;
import app.ads.SettingsStore;
import app.ads.StepCoreHandler;
import app.ads.TextFormats;
import app.components.MainActivity;
import health.steptracker.pedometer.free.drinkw.view.DrinkWaterTrackerView;
import health.steptracker.pedometer.free.main.view.MainV2Fragment;
import health.steptracker.pedometer.free.widget.CircleProgressBar;

/**
 * The home tab, as MainActivity's pager opens it. Its step card shows the stored goal and today's count (0: the
 * counter's stored day is compared with today's date, whose pattern is hidden, so the day never matches and the count
 * restarts), the drink card its eight cups; the card's first update then ends at the distance unit, which asks
 * SimCountryReader for the telephony service under a hidden name. The step counter's own stored state (not paused, a
 * day) is set first: its keys are all the same hidden "", so without it the reads meet whatever another part stored
 * there last (the event pipeline stores a long), and end in a ClassCastException instead.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobTest {

    private final CounterState counter = new CounterState();

    /** The step counter's own stored state (not paused, a day), set before the home tab opens and put back after. */
    public static final class CounterState {
        private static final String[] CACHES = {"longCache", "intCache", "stringCache", "booleanCache"};
        private final Map<String, Object> saved = new HashMap<>();

        private static Map<String, Object> cache(String field) throws Exception {
            Field f = SettingsStore.class.getDeclaredField(field);
            f.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) f.get(SettingsStore.getInstance());
            return map;
        }

        public void set() throws Exception {
            for (String field : CACHES) {
                if (cache(field).containsKey("")) {
                    saved.put(field, cache(field).get(""));
                }
            }
            StepCoreHandler.getInstance().setPaused(false);
            AppSettings.setStringValue("");
        }

        public void restore() throws Exception {
            for (String field : CACHES) {
                if (saved.containsKey(field)) {
                    cache(field).put("", saved.get(field));
                } else {
                    cache(field).remove("");
                }
            }
        }
    }

    /** MainActivity's home tab as the pager builds it; its first step update ends at SimCountryReader's hidden name. */
    static MainV2Fragment openHomeTab(ActivityController<MainActivity> main) {
        try {
            main.setup();
            fail("the home tab's step card was filled");
        } catch (MissingValueException end) {
            assertEquals("getSimOperator", end.getStackTrace()[0].getMethodName());
        }
        for (Fragment page : main.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof MainV2Fragment) {
                return (MainV2Fragment) page;
            }
        }
        throw new AssertionError("no home tab");
    }

    @Before
    public void counterState() throws Exception {
        counter.set();
    }

    @After
    public void restoreCounterState() throws Exception {
        counter.restore();
    }

    private static void stepsFromTheCounter(int total) {
        try {
            StepCoreHandler.getInstance().onStepsUpdated(total, 0L, 0);
            fail("the step card was filled");
        } catch (MissingValueException end) {
            assertEquals("getSimOperator", end.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void homeTabShowsTheStoredGoalAndTheDrinkCupsThenEndsAtTheHiddenTelephonyServiceName() {
        // the goal as the set-goal dialog stores it
        KeyValueStore4.getStore("STEP_KEY_VALUE_SP").putInt("default_plan_step", 6000);

        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, new Intent(ScreenDump.app(), MainActivity.class));
        MainV2Fragment home = openHomeTab(main);
        View tab = home.getView();
        assertEquals(main.get().getString(R.string.th, "6,000"),
                ((TextView) tab.findViewById(R.id.tv_step_goal)).getText().toString());
        assertEquals(TextFormats.formatThousands("0", false), ((TextView) tab.findViewById(R.id.tv_steps_count)).getText().toString());
        DrinkWaterTrackerView drink = tab.findViewById(R.id.view_main_drink_water);
        assertEquals(View.VISIBLE, drink.getVisibility());
        assertNotNull(drink.findViewById(R.id.a89));

        // goal progress: a new total from the step counter fills the ring in proportion, and at the goal the cup lights
        // up (each update then ends at the same name)
        CircleProgressBar ring = tab.findViewById(R.id.step_view_progress);
        assertEquals(0, ring.getProgress());
        stepsFromTheCounter(1500);
        assertEquals(25, ring.getProgress());
        assertFalse(tab.findViewById(R.id.iv_goal_cup).isSelected());
        stepsFromTheCounter(7000);
        assertEquals(100, ring.getProgress());
        assertTrue(tab.findViewById(R.id.iv_goal_cup).isSelected());

        // The screen stopped while being built and can't be paused (the tab would be set up again): what its
        // onDestroy and the tab's would undo is undone here.
        StepCoreHandler.getInstance().removeListener(home);
        EventBus.INSTANCE.unregister(main.get());
    }
}
