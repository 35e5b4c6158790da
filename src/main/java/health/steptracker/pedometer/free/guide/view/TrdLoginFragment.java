/*
 * Runs the guide's sign-in page, with Facebook, Google and later buttons. Clicks go through a
 * click hook into onButtonClick, which tracks the tap, checks the network and asks AppNavigator
 * for a sign-in prompt. The prompt carries the current tab from a lazily obtained NavViewModel. An
 * EventBus subscription made in onAttach turns each SIGN_IN event into a success toast followed by
 * navigateAfterLogin. That method clears the need-guide flag, then either posts NavigateRunnable
 * for premium users or navigates to R.id.vx. The later button reaches navigateAfterLogin directly,
 * without signing in.
 */
package health.steptracker.pedometer.free.guide.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import app.ads.AppHolder;
import app.ads.AppVersion;
import app.ads.AppLogger;
import app.ads.AppNavigator;
import app.ads.AppSettings3;
import app.ads.AspectManager;
import app.ads.BasePresenter;
import app.ads.ComMsgEvent;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import app.ads.EventBus;
import app.ads.EventRegistrar;
import app.ads.EventTracker9;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import app.ads.GoldAnalytics;
import app.ads.GuidePrefs;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.ads.Logger8;
import app.ads.LoginPresenter;
import app.ads.LoginTracker;
import app.ads.NavViewModel;
import app.ads.SignInArgs;
import app.ads.SocialPlatform;
import app.ads.TipPresenter;
import app.ads.TrdLoginBindTask;

import health.steptracker.pedometer.free.common.base.mvpbase.BMvpFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;

import pro.health.steptracker.pedometer.free.R;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import io.reactivex.Observable;

public final class TrdLoginFragment extends BMvpFragment implements View.OnClickListener {
    /**
     * Kotlin lazy: GuideNavViewModelFactory runs only on first use, and that first use must happen
     * while an activity is attached.
     */
    private final Lazy guideNavViewModelLazy = LazyKt.lazy((Function0) new GuideNavViewModelFactory());
    /**
     * Holds one property reference, filled in the class initializer after initJoinPoints.
     */
    static final KProperty[] propertyDelegates;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, which builds a new LoginPresenter on every call.
        return newPresenter();
    }

    public LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView(@NotNull View root) {
        // Fails at once if a null root is passed in.
        Intrinsics.checkNotNullParameter(root, "view");
        // If getView isn't set yet, each lookup returns null and the null checks skip these texts
        // silently.
        TextView titleView = (TextView) findCachedView(R.id.title);
        if (titleView != null) {
            titleView.setText(getString(R.string.jv));
        }
        TextView descView = (TextView) findCachedView(R.id.desc);
        if (descView != null) {
            descView.setText(getString(R.string.ju));
        }

        View tabDataCenterView = findCachedView(R.id.tabDataCenter);
        if (tabDataCenterView != null) {
            // Here only tabLoginCenter gets fu. The data and fit tabs both get fv, the reverse of
            // the height page.
            tabDataCenterView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.fv));
        }
        View tabGFitCenterView = findCachedView(R.id.tabGFitCenter);
        if (tabGFitCenterView != null) {
            tabGFitCenterView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.fv));
        }
        View tabLoginCenterView = findCachedView(R.id.tabLoginCenter);
        if (tabLoginCenterView != null) {
            tabLoginCenterView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.fu));
        }

        // Tracks under "fb", the same key the later button reports.
        GoldAnalytics.instance.trackGuidePageAppear("fb");
    }

    @Override
    public void initData() {
        // All three buttons share this fragment as listener, and onButtonClick tells them apart by
        // id.
        View loginFacebook = findCachedView(R.id.btn_login_fb);
        if (loginFacebook != null) {
            loginFacebook.setOnClickListener(this);
        }
        View loginGoogle = findCachedView(R.id.btn_login_google);
        if (loginGoogle != null) {
            loginGoogle.setOnClickListener(this);
        }
        TextView laterLogin = (TextView) findCachedView(R.id.btnLater);
        if (laterLogin != null) {
            laterLogin.setOnClickListener(this);
        }
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onViewDestroyed() {
    }

    /* XML -> ID */
    @Override
    public int getLayoutId() {
        // Layout cj must contain every id that findCachedView asks for, or the matching steps are
        // skipped.
        return R.layout.cj;
    }

    /** ---- Guide ---- */
    private NavViewModel getGuideNavViewModel3() {
        Lazy lazy = this.guideNavViewModelLazy;
        KProperty property = propertyDelegates[0];
        // The first call runs GuideNavViewModelFactory. Later calls return the same model.
        return (NavViewModel) lazy.getValue();
    }

    private final void navigateAfterLogin() {
        // Each guard re-reads getActivity. Navigation runs only when the activity exists and is
        // neither finishing nor destroyed, so a SIGN_IN arriving after the page has gone does
        // nothing.
        if (this.getActivity() != null) {
            FragmentActivity activity = this.getActivity();
            if (activity == null || !activity.isFinishing()) {
                activity = this.getActivity();
                if (activity == null || !activity.isDestroyed()) {
                    // The flag is cleared before either branch, so premium and non-premium paths
                    // both clear it.
                    GuidePrefs.instance.setNeedGuide(false);
                    if (AppSettings3.INSTANCE.isPremium()) {
                        activity = this.getActivity();
                        if (activity != null) {
                            // runOnUiThread runs the task at once on the main thread and posts it
                            // from any other thread, so the event subscriber's thread doesn't
                            // matter.
                            activity.runOnUiThread((Runnable) (new NavigateRunnable(activity)));
                        }
                    } else {
                        try {
                            // Non-premium path. An unreachable R.id.vx throws
                            // IllegalArgumentException, which is only printed.
                            FragmentKt.findNavController(this).navigate(R.id.vx);
                        } catch (IllegalArgumentException exception) {
                            exception.printStackTrace();
                        }
                    }

                }
            }
        }
    }

    /** ------ Action ------ */
    private final void onFacebookLoginSuccess() {
        // Shows the success toast on the application context and then leaves the page.
        // onLoginSuccess calls this for every SIGN_IN event, whichever button started the sign-in.
        TipPresenter toastUtil = TipPresenter.instance;
        Context applicationContext = this.requireContext().getApplicationContext();
        String message = AppHolder.INSTANCE.app().getString(R.string.vr);
        Intrinsics.checkNotNullExpressionValue(message, "wwkk.app().getString(R.s…d_login_facebook_success)");
        toastUtil.showToast(applicationContext, message);
        this.navigateAfterLogin();
    }

    /** ---- Click ---- */
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * Called once from the class initializer, so onClickStaticPart is set before any click builds
     * a join point.
     */
    private static void initJoinPoints() {
        final JoinPointFactory factory =
                new JoinPointFactory("TrdLoginFragment.kt", TrdLoginFragment.class);
        onClickStaticPart = factory.makeStaticPart("method-execution",
            factory.makeMethodSignature(
                    "1", "onClick", "health.steptracker.pedometer.free.guide.view.TrdLoginFragment", "android.view.View", "v", "", "void"), 108);
    }
    // Actual click handling, run by the woven click closure.
    public static final void onButtonClick(final TrdLoginFragment fragment, final View v, final JoinPoint joinPoint) {
        // A null view or any other id does nothing. btnLater tracks a "later" touch and leaves the
        // guide without signing in.
        Integer viewId = (v != null) ? v.getId() : null;
        if (viewId == null || viewId != R.id.btnLater) {
            if (viewId != null && viewId == R.id.btn_login_fb) {
                // The tap is tracked before the network check, so it counts even when offline.
                // Reading the current tab needs an attached activity the first time the lazy model
                // is used.
                LoginTracker.INSTANCE.trackLoginPageClick((EventTracker9) AppLogger.instance, fragment.getGuideNavViewModel3().getCurrentTab(), SocialPlatform.FACEBOOK);
                if (!AppVersion.INSTANCE.isNetworkAvailable(fragment.requireContext())) {
                    // Offline: shows a toast from R.string.or and opens no prompt.
                    TipPresenter.instance.showToast(fragment.requireContext().getApplicationContext(),
                            fragment.requireContext().getString(R.string.or));
                } else {
                    // Online: the prompt gets the activity plus SignInArgs holding the current tab
                    // and the platform.
                    AppNavigator.INSTANCE.showPrompt(fragment.getActivity(), new SignInArgs(fragment.getGuideNavViewModel3().getCurrentTab(), SocialPlatform.FACEBOOK));
                }
            } else if (viewId != null && viewId == R.id.btn_login_google) {
                // Same flow as the Facebook button, with SocialPlatform.GOOGLE.
                LoginTracker.INSTANCE.trackLoginPageClick((EventTracker9) AppLogger.instance, fragment.getGuideNavViewModel3().getCurrentTab(), SocialPlatform.GOOGLE);
                if (!AppVersion.INSTANCE.isNetworkAvailable(fragment.requireContext())) {
                    TipPresenter.instance.showToast(fragment.requireContext().getApplicationContext(),
                            fragment.requireContext().getString(R.string.or));
                } else {
                    AppNavigator.INSTANCE.showPrompt(fragment.getActivity(), new SignInArgs(fragment.getGuideNavViewModel3().getCurrentTab(), SocialPlatform.GOOGLE));
                }
            }
        } else {
            // Here tracking comes before navigation, the reverse of the height page's later
            // button.
            GoldAnalytics.instance.trackGuideLaterTouch("fb");
            fragment.navigateAfterLogin();
        }
    }
    // Routes the click through the click hook before onButtonClick runs.
    @Override
    public void onClick(View v) {
        final JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, v);
        // The bind task gets fragment, view and join point in that order.
        AspectManager.getInstance().hookViewClick(new TrdLoginBindTask(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /** The Facebook button's click, as its click closure (GuideLoginBindTask) runs it: the page's own click body. */
    public static final class FacebookClickListener implements View.OnClickListener {
        final TrdLoginFragment fragment;

        FacebookClickListener(TrdLoginFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * joinPoint is passed on, but onButtonClick never reads it, so the null from onClick is
         * harmless.
         */
        public static final void onClick_aroundBody0(FacebookClickListener listener, View v, JoinPoint joinPoint) {
            onButtonClick(listener.fragment, v, joinPoint);
        }

        @Override
        public void onClick(View v) {
            // Calls the shared body directly with a null join point, without going through the
            // click hook.
            onClick_aroundBody0(this, v, null);
        }
    }

    /** The Google button's click, as its click closure (GuideLoginEventTask) runs it. */
    public static final class GoogleClickListener implements View.OnClickListener {
        final TrdLoginFragment fragment;

        GoogleClickListener(TrdLoginFragment fragment) {
            this.fragment = fragment;
        }

        public static final void onClick_aroundBody0(GoogleClickListener listener, View v, JoinPoint joinPoint) {
            onButtonClick(listener.fragment, v, joinPoint);
        }

        @Override
        public void onClick(View v) {
            // The shared body dispatches on the view's id, not on this listener's type, so it
            // reacts to whichever button it is set on.
            onClick_aroundBody0(this, v, null);
        }
    }

    /** The "later" button's click, as its click closure (GuideLoginSetupTask) runs it. */
    public static final class LaterClickListener implements View.OnClickListener {
        final TrdLoginFragment fragment;

        LaterClickListener(TrdLoginFragment fragment) {
            this.fragment = fragment;
        }

        public static final void onClick_aroundBody0(LaterClickListener listener, View v, JoinPoint joinPoint) {
            onButtonClick(listener.fragment, v, joinPoint);
        }

        @Override
        public void onClick(View v) {
            onClick_aroundBody0(this, v, null);
        }
    }

    /**
     * Maps layout id to the View found for it. It is created on the first lookup and emptied in
     * clearViewCache.
     */
    private HashMap viewCache38;
    @Override
    public void clearViewCache() {
        if (viewCache38 != null) {
            viewCache38.clear();
        }
    }
    @Override
    public View findCachedView(int resId) {
        if (viewCache38 == null) {
            viewCache38 = new HashMap();
        }
        View view = (View) viewCache38.get(resId);
        // A stored null is searched again on the next call. With no root view, null is returned
        // and nothing is cached.
        if (view == null) {
            View view1 = getView();
            if (view1 == null)
                return null;
            view = view1.findViewById(resId);
            viewCache38.put(resId, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so no cached view outlives the hierarchy it came from.
        clearViewCache();
    }


    /* 生命周期 */
    @Override
    public void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Only ComMsgEvent items from the shared subject reach the consumer below.
        Observable rx = EventBus.INSTANCE.getSubject().ofType(ComMsgEvent.class);
        Intrinsics.checkNotNullExpressionValue(rx, "rxBus.ofType(T::class.java)");
        Disposable di = rx.subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                // The cast holds because ofType filtered the stream above.
                onEvent((ComMsgEvent) o);
            }

            public final void onEvent(ComMsgEvent event) {
                TrdLoginFragment fragment = TrdLoginFragment.this;
                if (event != null) {
                    // Only SIGN_IN leads anywhere. Other values and null are ignored.
                    switch (event) {
                        case SIGN_IN:
                            Logger8.d("guide_ loginSuccess");
                            TrdLoginFragment.onLoginSuccess(fragment);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(di, "RxBus.observe<ComMsgEven…          }\n            }");
        // The disposable is given to EventRegistrar together with this fragment. onDetach calls
        // EventBus.unregister with the same fragment.
        EventRegistrar.register(di, this);
        Logger8.d("guide_ onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.INSTANCE.unregister(this);
        Logger8.d("guide_ detach");
    }

    /**
     * A public no-argument constructor, which Android needs to recreate the fragment.
     */
    public TrdLoginFragment() {
    }

    public static final void onLoginSuccess(TrdLoginFragment fragment) {
        // Static entry point used by the event subscriber. It forwards straight to the success
        // path.
        fragment.onFacebookLoginSuccess();
    }

    static {
        initJoinPoints();
        // The single reference names guideNavViewModel and its getter signature.
        propertyDelegates = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrdLoginFragment.class), "guideNavViewModel", "getGuideNavViewModel()Lhealth/steptracker/pedometer/free/guide/model/GuideNavViewModel;"))};
    }

    /**
     * Obtains the nav view model for the host activity. A null activity goes to
     * Intrinsics.throwNpe, so it must only run while attached.
     */
    final class GuideNavViewModelFactory extends Lambda implements Function0 {

        @Override
        public final NavViewModel invoke() {
            NavViewModel.Factory factory = NavViewModel.factory;
            FragmentActivity activity = TrdLoginFragment.this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
            // Runs at most once per fragment because the lazy caches its result, so a later change
            // of activity isn't picked up.
            return factory.obtain(activity);
        }

        GuideNavViewModelFactory() {
            // Arity 0, matching Function0.
            super(0);
        }
    }
}
