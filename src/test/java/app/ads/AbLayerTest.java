package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The A/B layer: an experiment's value comes from the forced (mock) group, else remote config, else its default. */
@RunWith(RobolectricTestRunner.class)
public class AbLayerTest {
    private static final String DIV = AbExperiment.CashGiftV3Div.getDiv();

    @Before
    public void setUp() {
        AppHolder.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Throwable {
        AbTestManager.instance.setGroup(DIV, -1);
    }

    @Test
    public void untriggeredExperimentReadsItsDefault() {
        assertFalse(AbExperiment.CashGiftV3Div.getParamBoolValue("enable_cash_gift_v3"));
        assertEquals("false", AbExperiment.CashGiftV3Div.getParamStringValue("enable_cash_gift_v3"));
        assertEquals("", AbMocker.INSTANCE.getParam("NO_SUCH_DIV", "enable_cash_gift_v3"));
    }

    @Test
    public void forcedGroupGivesThatGroupsValueUntilCleared() throws Throwable {
        AbTestManager.instance.setGroup(DIV, 1);
        assertEquals(1, AbTestManager.instance.getGroup(DIV));
        assertTrue(AbExperiment.CashGiftV3Div.getParamBoolValue("enable_cash_gift_v3"));

        AbTestManager.instance.setGroup(DIV, -1);
        assertEquals(-1, AbTestManager.instance.getGroup(DIV));
        assertFalse(AbExperiment.CashGiftV3Div.getParamBoolValue("enable_cash_gift_v3"));
    }

    @Test
    public void theMockPagesGroupChoiceForcesThatGroup() throws Throwable {
        app.components.AbMockActivity page = org.robolectric.Robolectric.buildActivity(app.components.AbMockActivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        int row = AbExperiment.CashGiftV3Div.ordinal();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, AbTestManager.instance.getGroup(DIV));
    }

    @Test
    public void triggeredExperimentWithoutRemoteValueKeepsDefault() {
        AbExperiment.CashGiftV3Div.trigger();
        assertTrue(ExpBeanStore.instance.getBean(DIV).isTriggered());
        assertFalse(AbExperiment.CashGiftV3Div.getParamBoolValue("enable_cash_gift_v3"));
    }
}
