/*
 * Holds the state of the guide flow for one activity: the tab being shown, saved arguments, reload
 * and shown switches, and a LiveData that pushes the next destination to observers. The list of
 * guide tabs is computed once for the whole process when the class loads, from the API level,
 * widget pinning support and campaign checks. The event tracker is built lazily from the current
 * tab. Factory.obtain scopes instances to an activity through ViewModelProviders.
 */
package app.ads;

import android.appwidget.AppWidgetManager;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavViewModel extends BaseViewModel {

    /**
     * Kotlin property metadata for the navData delegate; getNavData reads it while returning the
     * lazy value.
     */
    static final KProperty[] properties = {
        (KProperty) kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavViewModel.class), "navData", "getNavData()Landroidx/lifecycle/MutableLiveData;"
        ))
    };

    public static final Factory factory = new Factory(null);
    public static final Factory Factory = factory;

    /**
     * Fixed at class load, so a campaign that changes later does not alter the list for this
     * process.
     */
    private static final String[] navTabs;

    private NavConfig config;
    /**
     * Built on the first getDp call and then kept, so setCurrentTab must run before that call for
     * the source to be included; a blank tab uses the shared config.
     */
    private final kotlin.Lazy<EventTracker9> lazyDp = LazyKt.lazy((Function0<EventTracker9>) () -> {
        // The guide pages share one tracker, tagged with the page that opened the guide.
        if (StringUtils.isBlank(this.currentTab)) {
            return ServiceConfig3.INSTANCE.getConfig();
        }
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("source", this.currentTab);
        return ServiceConfig3.INSTANCE.createConfig(params);
    });
    private boolean shown = true;
    private Bundle savedArgs;
    private final kotlin.Lazy<MutableLiveData<String>> lazyNavData = LazyKt.lazy((Function0) NavDataInitializer.INSTANCE);
    private String currentTab = "";
    private boolean needReload;
    private String pendingTab = "";
    private String lastTab = "";

    public static final String[] getNavTabs$backing_field() {
        return navTabs;
    }

    static {
        // Pin requests need API 26. With API 26 or higher and pinning supported, neither campaign
        // gives gender, widget, login, and campaign 18 gives gender, bmi, widget, drink_goal,
        // login. Without pinning, or below API 26, the widget tab is dropped; for example, API 24
        // with campaign 8 or 16 gives google_fit, login. Campaign 8 or 16 is checked first, so it
        // wins when both campaigns match.
        if (Build.VERSION.SDK_INT >= 26) {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(AppContext3.INSTANCE.getAppContext());
            Intrinsics.checkNotNullExpressionValue(widgetManager, "AppWidgetManager.getInstance(wwkk.app())");
            navTabs = widgetManager.isRequestPinAppWidgetSupported() ?
                (CampaignHelper.INSTANCE.isCampaign8Or16() ? new String[]{"widget", "google_fit", "login"} :
                    CampaignHelper.INSTANCE.isCampaign18() ? new String[]{"gender", "bmi", "widget", "drink_goal", "login"}
                        : Factory.widgetTabsOf(factory)) :
                (CampaignHelper.INSTANCE.isCampaign8Or16() ? new String[]{"google_fit", "login"} :
                    CampaignHelper.INSTANCE.isCampaign18() ? new String[]{"gender", "bmi", "drink_goal", "login"}
                        : Factory.loginTabsOf(factory));
        } else {
            navTabs = CampaignHelper.INSTANCE.isCampaign8Or16() ? new String[]{"google_fit", "login"} :
                CampaignHelper.INSTANCE.isCampaign18() ? new String[]{"gender", "bmi", "drink_goal", "login"}
                    : Factory.loginTabsOf(factory);
        }
    }

    public final void setCurrentTab(String currentTab) {
        Intrinsics.checkNotNullParameter(currentTab, "<set-?>");
        this.currentTab = currentTab;
    }

    public final String getCurrentTab() {
        return this.currentTab;
    }

    public final Bundle getSavedArgs() {
        return this.savedArgs;
    }

    public final void setSavedArgs(Bundle bundle) {
        this.savedArgs = bundle;
    }

    public final NavConfig getConfig() {
        return this.config;
    }

    public final void setConfig(NavConfig navConfig) {
        this.config = navConfig;
    }

    public final boolean getNeedReload() {
        return this.needReload;
    }

    public final void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    public final boolean isShown() {
        return this.shown;
    }

    public final void setShown(boolean shown) {
        this.shown = shown;
    }

    public final EventTracker9 getDp() {
        return lazyDp.getValue();
    }

    /**
     * setValue must be called on the main thread; observers then receive "main".
     */
    public final void resetToMain() {
        getNavData().setValue("main");
    }

    /**
     * The lazy creates the LiveData on the first call and returns the same one afterwards.
     */
    public final MutableLiveData<String> getNavData() {
        kotlin.Lazy<MutableLiveData<String>> lazy = this.lazyNavData;
        KProperty property = properties[0];
        return lazy.getValue();
    }

    /**
     * Static helper exposing the shared tab list and the activity-scoped lookup. The marker
     * constructor delegates to the private one and is what the outer class calls.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public static final String[] widgetTabsOf(Factory factory) {
            return factory.buildWidgetTabs();
        }

        public static final String[] loginTabsOf(Factory factory) {
            return factory.buildLoginTabs();
        }

        private final String[] buildWidgetTabs() {
            return new String[]{"gender", "widget", "login"};
        }

        private final String[] buildLoginTabs() {
            return new String[]{"gender", "login"};
        }

        public final String[] getNavTabs() {
            return NavViewModel.getNavTabs$backing_field();
        }

        /**
         * Returns the same NavViewModel for the same activity across configuration changes, since
         * ViewModelProviders keeps it in the activity's store.
         */
        public final NavViewModel obtain(FragmentActivity fragmentActivity) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            ViewModel viewModel = ViewModelProviders.of(fragmentActivity).get(NavViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(ac…NavViewModel::class.java)");
            return (NavViewModel) viewModel;
        }
    }
}
