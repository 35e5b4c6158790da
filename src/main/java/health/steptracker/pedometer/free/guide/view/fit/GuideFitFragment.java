/*
 * Guide page that offers to connect Google Fit. onAttach creates a FitPermissionPresenter, gives
 * it the lazily built callback and attaches this fragment and its activity. onDetach detaches the
 * presenter and nulls it, so the click listeners see null outside that window. onViewCreated logs
 * a show event, loads the background and wires the connect and later buttons. A request started
 * with code 1001 returns through onActivityResult, which feeds the same callback: success marks
 * the task, shows a toast, syncs steps and moves on, while failure only shows a toast.
 */
package health.steptracker.pedometer.free.guide.view.fit;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import app.ads.AppHolder;
import app.ads.AppInfo;
import app.ads.AppNavigator;
import app.ads.CashLog;
import app.ads.EventTracker9;
import app.ads.FitPermissionHelper;
import app.ads.FitPermissionPresenter;
import kotlin.jvm.functions.Function0;
import app.ads.GoldAnalytics;
import app.ads.GoogleFitStats;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.ads.NavViewModel;
import kotlin.reflect.KProperty;
import app.ads.TaskEnergyManager;
import app.ads.TipPresenter;

import health.steptracker.pedometer.free.guide.view.BaseGuideFragment;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class GuideFitFragment extends BaseGuideFragment implements FitPermissionPresenter.FitPermissionView {

    /**
     * Reflective reference to the googleFitCallback property; getGoogleFitCallback reads element
     * 0, but the value it returns comes only from the lazy.
     */
    static final KProperty[] knownProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GuideFitFragment.class), "googleFitCallback",
            "getGoogleFitCallback()Lhealth/steptracker/pedometer/free/guide/view/fit/GuideFitFragment$googleFitCallback$2$1;"))};

    public static final Companion companion = new Companion(null);

    /**
     * Maps view id to the View found for it; created on the first lookup and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Non-null only between onAttach and onDetach; the connect listener reads it through
     * access$getGoogleFitHelper.
     */
    private FitPermissionPresenter googleFitHelper;

    /**
     * Builds the callback on first use and then keeps it, so the presenter set in onAttach and
     * onActivityResult share one instance.
     */
    private final Lazy googleFitCallbackLazy;

    public GuideFitFragment() {
        // The callback it builds refers to GuideFitFragment.this, so it reports to this fragment,
        // including its tracker, guide helper and navigation.
        final class GoogleFitCallbackInitializer extends Lambda<FitPermissionHelper.FitPermissionCallback> implements Function0<FitPermissionHelper.FitPermissionCallback> {
            @Override
            public final FitPermissionHelper.FitPermissionCallback invoke() {
                return new FitPermissionHelper.FitPermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // For example, success=false sends {action: googlefit_click, result: fail}
                        // under guide_googlefit_page.
                        EventTracker9 tracker = GuideFitFragment.access$getTracker(GuideFitFragment.this);
                        if (tracker != null) {
                            HashMap<String, Object> extraMap = new HashMap<>();
                            extraMap.put("action", "googlefit_click");
                            extraMap.put("result", success ? "success" : "fail");
                            tracker.trackEvent("guide_googlefit_page", (Map) extraMap);
                        }
                        // The outcome is passed to the guide helper before either branch runs, so
                        // it is set on failure too.
                        GuideFitFragment.access$getGuideHelper(GuideFitFragment.this).setNeedReload(success);
                        if (success) {
                            // On success the order is: mark the task done, toast, sync steps, then
                            // leave the page.
                            TaskEnergyManager.INSTANCE.markRookieGoogleFitDone();
                            TipPresenter toastUtil = TipPresenter.instance;
                            Context context = (Context) AppHolder.app.getContext();
                            String toastText = GuideFitFragment.this.getString(pro.health.steptracker.pedometer.free.R.string.ji);
                            Intrinsics.checkNotNullExpressionValue((Object) toastText, "getString(R.string.guide_gf_login_success)");
                            toastUtil.showToast(context, toastText);
                            // getActivity is null once detached; throwNpe raises a
                            // NullPointerException rather than syncing with null.
                            FragmentActivity activity = GuideFitFragment.this.getActivity();
                            if (activity == null) {
                                Intrinsics.throwNpe();
                            }
                            AppNavigator.syncGoogleFitSteps(activity);
                            GuideFitFragment.access$navigateNext(GuideFitFragment.this);
                        } else {
                            TipPresenter toastUtil2 = TipPresenter.instance;
                            Context context2 = (Context) AppHolder.app.getContext();
                            String toastText2 = GuideFitFragment.this.getString(pro.health.steptracker.pedometer.free.R.string.jh);
                            Intrinsics.checkNotNullExpressionValue((Object) toastText2, "getString(R.string.guide_gf_login_failed)");
                            toastUtil2.showToast(context2, toastText2);
                        }
                        // Runs for both outcomes and records whether the network was available at
                        // that moment.
                        GoldAnalytics.instance.trackGuideGoogleResult(Boolean.valueOf(success), "", Boolean.valueOf(AppInfo.INSTANCE.isNetworkAvailable((Context) AppHolder.app.getContext())));
                    }
                };
            }

            GoogleFitCallbackInitializer() {
                super(0);
            }
        }
        // Kotlin's default lazy mode is synchronized, so concurrent first calls still yield a
        // single callback.
        googleFitCallbackLazy = LazyKt.lazy((Function0) new GoogleFitCallbackInitializer());
    }

    /**
     * Static accessors that let the listener classes and the callback reach this fragment's
     * members.
     */
    public static final NavViewModel access$getGuideHelper(GuideFitFragment fragment) {
        return fragment.getGuideHelper();
    }

    public static final void access$navigateNext(GuideFitFragment fragment) {
        fragment.navigateNext();
    }

    /**
     * Returns null before onAttach and after onDetach.
     */
    public static final FitPermissionPresenter access$getGoogleFitHelper(GuideFitFragment fragment) {
        return fragment.googleFitHelper;
    }

    public static final EventTracker9 access$getTracker(GuideFitFragment fragment) {
        return fragment.getDp();
    }

    /**
     * Skipped when the image view is not found; the same drawable serves as source and
     * placeholder, loaded as a bitmap with fitCenter and without the memory cache.
     */
    private final void loadBackground() {
        ImageView imageView = (ImageView) findCachedView(R.id.imgv_google_fit_bg);
        if (imageView != null) {
            Glide.with(getSafeContext()).load(Integer.valueOf(pro.health.steptracker.pedometer.free.R.drawable.oe)).asBitmap()
                    .fitCenter().skipMemoryCache(true).placeholder(pro.health.steptracker.pedometer.free.R.drawable.oe)
                    .into(imageView);
        }
    }

    /**
     * Called from onViewCreated, after the view exists, so the cached lookups can find both
     * buttons.
     */
    private final void initActions() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.btn_connect_google_fit);
        constraintLayout.setOnClickListener((View.OnClickListener) new GuideFitFragment$ConnectClickListener(this));

        TextView textView = (TextView) findCachedView(R.id.tv_later);
        textView.setOnClickListener((View.OnClickListener) new GuideFitFragment$LaterClickListener(this));
    }

    /**
     * The property read has no effect on the result; the callback always comes from the lazy.
     */
    private final FitPermissionHelper.FitPermissionCallback getGoogleFitCallback() {
        Lazy googleFitCallbackLazy = this.googleFitCallbackLazy;
        KProperty property = knownProperties[0];
        return (FitPermissionHelper.FitPermissionCallback) googleFitCallbackLazy.getValue();
    }

    private final void initPlaceholder() {

    }

    // Looks up views by id once and keeps them for later calls.
    @Override
    public View findCachedView(int id) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A miss, including a stored null, falls back to findViewById on the root view.
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // With no root view nothing is cached, so a later call made once the view exists
                // can still find it.
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        // The map is emptied but kept, so views from a destroyed layout are not returned for the
        // next one.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public boolean isNavigable() {
        // Always true for this page.
        return true;
    }

    @Override
    public int getLayoutId() {
        return pro.health.steptracker.pedometer.free.R.layout.cd;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String loadingMsg) {
        // Only checks that the message is non-null; no loading UI is shown.
        Intrinsics.checkNotNullParameter(loadingMsg, "loadingMsg");
    }

    @Override
    public String getPageKey() {
        // Same key that GuideGenderFragment passes to navigateToPage to jump here.
        return "google_fit";
    }

    @Override
    public void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A new presenter is created on each attach and dropped in onDetach.
        this.googleFitHelper = new FitPermissionPresenter();
        final FitPermissionPresenter googleFitHelper = this.googleFitHelper;
        if (googleFitHelper != null) {
            // Uses the lazily created callback, the same instance onActivityResult calls.
            googleFitHelper.setCallback((FitPermissionHelper.FitPermissionCallback) this.getGoogleFitCallback());
        }
        final FitPermissionPresenter googleFitHelper2 = this.googleFitHelper;
        if (googleFitHelper2 != null) {
            FitPermissionPresenter.FitPermissionView fitView = (FitPermissionPresenter.FitPermissionView) this;
            final FragmentActivity activity = this.getActivity();
            if (activity == null) {
                // attachView needs the activity; throwNpe stops with a NullPointerException
                // instead of passing null.
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
            googleFitHelper2.attachView(fitView, activity);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        final FitPermissionPresenter googleFitHelper = this.googleFitHelper;
        if (googleFitHelper != null) {
            // After detaching, the field is cleared so later clicks do nothing.
            googleFitHelper.detachView(false);
        }
        this.googleFitHelper = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The tracker may be null, in which case the show event is simply skipped.
        final EventTracker9 tracker = this.getDp();
        if (tracker != null) {
            tracker.trackEvent("guide_googlefit_page", "action", "show");
        }

        // The background is loaded first; the click listeners are wired last.
        this.loadBackground();
        this.initPlaceholder();
        this.initActions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the code the connect listener passes is handled; any other result is ignored here.
        if (requestCode == 1001) {
            boolean authSuccess;
            // -1 is Activity.RESULT_OK; any other result code, including cancel (0), counts as
            // failure.
            if (resultCode == -1) {
                authSuccess = true;
            }
            else {
                authSuccess = false;
            }

            CashLog.log("guide_ google fit auth result " + authSuccess);
            // The callback runs before the stats call, so navigation on success has already been
            // requested when the auth result is tracked.
            this.getGoogleFitCallback().onResult(authSuccess);
            GoogleFitStats.instance.trackAuth(authSuccess, "gf_deny_or_cancel", GoogleFitStats.PageSource.GUIDE_PAGE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed layout and are dropped here.
        this.clearViewCache();
    }

    @Override
    public void onSkip() {
        super.onSkip();
        final EventTracker9 tracker = this.getDp();
        if (tracker != null) {
            // The event is logged only when a tracker is present; the skip itself is handled by
            // super.onSkip.
            tracker.trackEvent("guide_googlefit_page", "action", "skip");
        }
    }

    /**
     * Holds no members; the constructor taking the marker just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
