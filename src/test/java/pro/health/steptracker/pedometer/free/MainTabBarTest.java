package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ads.NavTabFactory;
import health.steptracker.pedometer.free.widget.navTabLayout.NavigationTabItemView;
import health.steptracker.pedometer.free.widget.navTabLayout.NavigationTabLayout;

/** The main screen's tab bar as MainActivity sets it up (NavTabFactory pages, a delegate). */
@RunWith(RobolectricTestRunner.class)
public class MainTabBarTest {
    @Test
    public void fourTabsAndATapReachesTheDelegate() {
        Context context = RuntimeEnvironment.getApplication();
        NavigationTabLayout bar = new NavigationTabLayout(context);
        bar.setPages(new NavTabFactory(context).createTabs());
        final List<String> taps = new ArrayList<>();
        bar.setDelegate(new NavigationTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelected(NavigationTabLayout.TabItem page, boolean tap) {
                taps.add(page.getIndex() + ":" + tap);
            }
        });
        bar.selectTab(0);

        assertEquals(4, bar.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(i, ((NavigationTabItemView) bar.getChildAt(i)).getItem().getIndex());
        }
        assertTrue(((NavigationTabItemView) bar.getChildAt(0)).isChecked());

        bar.getChildAt(2).performClick();
        bar.getChildAt(0).performClick();
        assertEquals("[2:false, 0:true]", taps.toString());

        bar.selectTab(2);
        assertFalse(((NavigationTabItemView) bar.getChildAt(0)).isChecked());
        assertTrue(((NavigationTabItemView) bar.getChildAt(2)).isChecked());
    }
}
