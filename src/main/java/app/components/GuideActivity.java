/*
 * Runs a navigation-graph guide flow. onCreate stores the launch "from" value and extras in a
 * shared NavViewModel, picks one of two layouts by GuidePrefs.isNeedGuide, and keeps the
 * NavController and NavHostFragment found under R.id.ov. The view model's nav data is observed
 * from onCreate until onDestroy, and a "main" value opens MainActivity with the saved extras and
 * finishes the guide. The Google Fit step uses request code 1001: onGuideSkipped gives the current
 * GoogleFitGuideFragment the lazily built callback, and onActivityResult passes the outcome back
 * into that same callback instance.
 */
package app.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.gyf.immersionbar.ImmersionBar;

import app.ads.AppHolder;
import app.ads.AppVersion;
import app.ads.AppNavigator;
import app.ads.CachedViewActivity;
import app.ads.FitPermissionHelper;
import app.ads.GoldAnalytics;
import app.ads.GoogleFitStats;
import app.ads.GuidePrefs;
import app.ads.NavViewModel;
import app.ads.SkuRegistry;
import app.ads.TaskEnergyManager;
import app.ads.TipPresenter;


import health.steptracker.pedometer.free.common.base.WBaseFragment;
import health.steptracker.pedometer.free.guide.view.GoogleFitGuideFragment;

import pro.health.steptracker.pedometer.free.R;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class GuideActivity extends CachedViewActivity implements GoogleFitGuideFragment.GoogleFitPageCall {
    /**
     * Property references for the two lazy delegates; getters read index 0 beside
     * guideNavViewModel$delegate and index 1 beside googleFitCallback$delegate, so the order must
     * stay in step with them.
     */
    static final KProperty[] delegates = {(KProperty) kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GuideActivity.class), "guideNavViewModel",
            "getGuideNavViewModel()Lhealth/steptracker/pedometer/free/guide/model/GuideNavViewModel;")),
            (KProperty) kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GuideActivity.class), "mOnGFAuthCallback",
            "getMOnGFAuthCallback()Lhealth/steptracker/pedometer/free/guide/model/GoogleFitSyncHandler$Callback;"))};
    public static final Companion companion = new Companion(null);
    /**
     * Same instance as companion, reachable under either name.
     */
    public static final Companion Companion = companion;

    /**
     * Assigned in onCreate; getNavController throws if it is read before then.
     */
    private NavController navController;
    private NavHostFragment navHostFragment;
    /**
     * Built on first access through NavViewModel.factory for this activity, then reused.
     */
    private final Lazy guideNavViewModel$delegate = LazyKt.lazy((Function0) new GuideNavViewModelProvider());
    /**
     * One shared instance, so the removeObserver call in onDestroy removes exactly the observer
     * registered in onCreate.
     */
    private final Observer<String> navigationObserver = new NavigationObserver();
    /**
     * Created once, so the callback given to the fragment in onGuideSkipped is the same one
     * onActivityResult calls.
     */
    private final Lazy googleFitCallback$delegate = LazyKt.lazy((Function0) new GoogleFitCallbackProvider());
    /**
     * Created on the first findCachedView call.
     */
    private HashMap viewCache11;

    /**
     * Static access to the lazy view model, used by the inner observer.
     */
    public static final NavViewModel getGuideNavViewModelFor(GuideActivity guideActivity) {
        return guideActivity.hasMatchingActivity();
    }

    private final class GuideNavViewModelProvider extends Lambda<NavViewModel> implements Function0<NavViewModel> {
        GuideNavViewModelProvider() {
            super(0);
        }

        @Override
        public final NavViewModel invoke() {
            return NavViewModel.factory.obtain((FragmentActivity) GuideActivity.this);
        }
    }

    private final class NavigationObserver implements Observer<String> {
        @Override
        public final void onChanged(String t) {
            handleTarget(t);
        }

        /**
         * Only "main" acts; any other target, or null, is ignored.
         */
        public final void handleTarget(String target) {
            if (Intrinsics.areEqual((Object) target, (Object) "main")) {
                GuideActivity $this$startActivity$iv = GuideActivity.this;
                Intent intent$iv$iv = new Intent((Context) $this$startActivity$iv, MainActivity.class);
                Bundle savedArgs$iv$iv = GuideActivity.getGuideNavViewModelFor(GuideActivity.this).getSavedArgs();
                // Saved args are null when the guide was started without extras; then MainActivity
                // gets a bare intent.
                if (savedArgs$iv$iv != null) {
                    intent$iv$iv.putExtras(savedArgs$iv$iv);
                }
                $this$startActivity$iv.startActivity(intent$iv$iv);
                // Finishing removes the guide, so MainActivity does not sit above it.
                GuideActivity.this.finish();
            }
        }
    }

    private final class GoogleFitCallbackProvider extends Lambda<FitPermissionHelper.FitPermissionCallback> implements Function0<FitPermissionHelper.FitPermissionCallback> {
        GoogleFitCallbackProvider() {
            super(0);
        }

        @Override
        public final FitPermissionHelper.FitPermissionCallback invoke() {
            return new FitPermissionHelper.FitPermissionCallback() {
                @Override
                public void onResult(boolean result) {
                    // On success the Google Fit task is marked done, a toast is shown, steps are
                    // synced and the graph moves to R.id.w1; on failure only a different toast
                    // appears.
                    if (result) {
                        TaskEnergyManager.INSTANCE.markRookieGoogleFitDone();
                        TipPresenter.instance.showToast((Context) AppHolder.INSTANCE.getContext(), GuideActivity.this.getString(R.string.ji));
                        AppNavigator.syncGoogleFitSteps(GuideActivity.this);
                        GuideActivity.getNavController(GuideActivity.this).navigate(R.id.w1);
                    } else {
                        TipPresenter.instance.showToast((Context) AppHolder.INSTANCE.getContext(), GuideActivity.this.getString(R.string.jh));
                    }
                    // Logged for both outcomes, with the empty string as the second argument and
                    // the current network state.
                    GoldAnalytics.instance.trackGuideGoogleResult(Boolean.valueOf(result), "", Boolean.valueOf(AppVersion.INSTANCE.isNetworkAvailable((Context) AppHolder.INSTANCE.getContext())));
                }
            };
        }
    }

    /**
     * Returns the lazily created NavViewModel, not an activity lookup.
     */
    private final NavViewModel hasMatchingActivity() {
        Lazy lazy = this.guideNavViewModel$delegate;
        KProperty property2 = delegates[0];
        return (NavViewModel) lazy.getValue();
    }

    public static final NavController getNavController(GuideActivity guideActivity) {
        NavController it = guideActivity.navController;
        // Throws UninitializedPropertyAccessException when onCreate has not yet set the
        // controller.
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
        }
        return it;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String from = getIntent().getStringExtra("from");
        // A missing "from" extra becomes the empty string, so the view model never receives null
        // here.
        hasMatchingActivity().setCurrentTab(from == null ? "" : from);
        Intent intent = getIntent();
        // Extras are kept so the "main" navigation can forward them to MainActivity.
        hasMatchingActivity().setSavedArgs(intent != null ? intent.getExtras() : null);
        boolean needGuide = GuidePrefs.INSTANCE.isNeedGuide();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        Intrinsics.checkNotNullExpressionValue(immersionBar, "this");
        immersionBar.transparentStatusBar();
        immersionBar.init();
        // Both layouts must contain the R.id.ov nav host, because the lookups below depend on it.
        if (needGuide) {
            setContentView(R.layout.an);
        } else {
            setContentView(R.layout.ao);
        }
        NavController navControllerFindNavController = ActivityKt.findNavController(this, R.id.ov);
        this.navController = navControllerFindNavController;

        Fragment fragmentFindFragmentById = getSupportFragmentManager().findFragmentById(R.id.ov);
        // A null result is kept as null; getCurrentFragment treats that as no current page.
        this.navHostFragment = (NavHostFragment) fragmentFindFragmentById;
        SkuRegistry.INSTANCE.cancelQuery();
        // Despite its name, this registers navigationObserver on the view model's nav data.
        syncFirebaseToken();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer explicitly, in addition to the lifecycle cleanup.
        removeNavigationObserver();
    }

    /**
     * Returns the nav host's primary navigation fragment only when it is a WBaseFragment,
     * otherwise null.
     */
    private final WBaseFragment getCurrentFragment() {
        FragmentManager fm;
        Fragment currentFragment;
        Fragment primaryNavigationFragment;
        NavHostFragment navHostFragment = this.navHostFragment;
        if (navHostFragment != null && (fm = navHostFragment.getChildFragmentManager()) != null && (primaryNavigationFragment = fm.getPrimaryNavigationFragment()) != null) {
            currentFragment = primaryNavigationFragment;
        } else {
            currentFragment = null;
        }
        return (WBaseFragment) (!(currentFragment instanceof WBaseFragment) ? null : currentFragment);
    }

    @Override
    public void onGuideSkipped() {
        WBaseFragment currentFragment = getCurrentFragment();
        // Only acts on the Google Fit page; request code 1001 is the one onActivityResult checks.
        if (currentFragment != null && (currentFragment instanceof GoogleFitGuideFragment)) {
            ((GoogleFitGuideFragment) currentFragment).attachToPresenter((Activity) this, 1001, getGoogleFitCallback());
        }
    }

    private final void syncFirebaseToken() {
        // Observed with this activity as lifecycle owner, so values arrive only while it is
        // active.
        NavViewModel.factory.obtain((FragmentActivity) this).getNavData().observe((LifecycleOwner) this, this.navigationObserver);
    }

    private final void removeNavigationObserver() {
        NavViewModel.factory.obtain((FragmentActivity) this).getNavData().removeObserver(this.navigationObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // -1 is Activity.RESULT_OK; cancel (0) or any other code counts as a denial.
            boolean ok = resultCode == -1;
            getGoogleFitCallback().onResult(ok);
            // The "gf_deny_or_cancel" label is sent for both outcomes, tagged as coming from the
            // guide page.
            GoogleFitStats.instance.trackAuth(ok, "gf_deny_or_cancel", GoogleFitStats.PageSource.GUIDE_PAGE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the guide cannot be left with it
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the permission callback on first use and returns the same instance afterwards.
     */
    private final FitPermissionHelper.FitPermissionCallback getGoogleFitCallback() {
        Lazy lazy = this.googleFitCallback$delegate;
        KProperty property2 = delegates[1];
        return (FitPermissionHelper.FitPermissionCallback) lazy.getValue();
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache11 == null) {
            this.viewCache11 = new HashMap();
        }
        // A hit skips findViewById. A stored null reads back as null, so views not found are
        // looked up again on the next call.
        View cachedView = (View) this.viewCache11.get(id);
        if (cachedView == null) {
            cachedView = findViewById(id);
            this.viewCache11.put(id, cachedView);
        }
        return cachedView;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Opens the guide with the launch extras; onCreate reads "from" and keeps the extras as
         * the guide's saved args.
         */
        public final void start(Context context, String from, Bundle extras) {
            // Any extras are copied first, then "from" is written, so the from argument overrides
            // a "from" key inside extras.
            Intent intent = new Intent(context, GuideActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.putExtra("from", from);
            context.startActivity(intent);
        }
    }
}
