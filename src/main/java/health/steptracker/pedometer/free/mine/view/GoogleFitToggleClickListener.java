/*
 * Handles the confirm button of the Google Fit dialog that MineFragment shows when Fit is already
 * authorized. onClick wraps each tap in a join point built from a static part prepared once at
 * class load. It hands the join point, with the listener and the view, to
 * AspectManager.hookViewClick. The static handleClick takes those same three values and does the
 * work. With no network it only shows a toast; otherwise it shows the fragment's loading state,
 * calls FitPermissionHelper.requestAuthorization, and in the callback hides the loading state and
 * resets the switch.
 */
package health.steptracker.pedometer.free.mine.view;

import android.content.Context;
import android.view.View;

import app.ads.AppHolder;
import app.ads.AppInfo;
import app.ads.AppVersion;
import app.ads.AspectManager;
import app.ads.FitPermissionHelper;
import app.ads.FragmentTask;
import app.ads.GoldAnalytics;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.TipPresenter;

import health.steptracker.pedometer.free.widget.ListItemView;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class GoogleFitToggleClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and shared by every instance and every click; each join point
     * created in onClick refers to it.
     */
    private static JoinPoint.StaticPart joinPointInfo;
    /**
     * The owning fragment; handleClick reaches its loading indicator, strings, context and cached
     * Google Fit row through it.
     */
    final MineFragment fragment;

    GoogleFitToggleClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View it) {
        JoinPoint joinPointMakeJP = JoinPointFactory.createJoinPoint(joinPointInfo, this, this, it);
        // The listener, the view and the join point are packed in that order, which matches
        // handleClick's parameter order.
        AspectManager.getInstance().hookViewClick(new FragmentTask(new Object[]{this, it, joinPointMakeJP}).linkClosureAndJoinPoint(69648));
    }

    static {
        JoinPointFactory joinPointFactory = new JoinPointFactory("MineFragment.kt", GoogleFitToggleClickListener.class);
        joinPointInfo = joinPointFactory.makeMethodExecution("method-execution", joinPointFactory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.mine.view.MineFragment$showCommonDialog$1", "android.view.View", "it", "", "void"), 294);
    }

    public static final void handleClick(final GoogleFitToggleClickListener googleFitToggleClickListener, View view, JoinPoint joinPoint) {
        // The network is checked before any loading state is shown, so an offline tap leaves
        // nothing that needs hiding.
        if (!AppVersion.INSTANCE.isNetworkAvailable((Context) AppHolder.INSTANCE.getAppContext())) {
            TipPresenter toastUtil = TipPresenter.instance;
            Context appContext = (Context) AppHolder.INSTANCE.getAppContext();
            String string = googleFitToggleClickListener.fragment.getString(R.string.or);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.network_error)");
            toastUtil.showToast(appContext, string);
            return;
        }
        // The callback below is the only place that hides this loading state, so it stays up until
        // FitPermissionHelper reports back.
        googleFitToggleClickListener.fragment.showLoading("");
        FitPermissionHelper.INSTANCE.requestAuthorization(googleFitToggleClickListener.fragment.getContext(), new FitPermissionHelper.FitPermissionCallback() {
            @Override
            public void onResult(boolean z) {
                // The switch is set from isAuthorized rather than from z, so it shows the
                // authorization state as it stands after the request, whatever the callback
                // reports.
                googleFitToggleClickListener.fragment.hideLoading();
                ((ListItemView) googleFitToggleClickListener.fragment.findCachedView(R.id.cb_gfit)).setSwitchChecked(FitPermissionHelper.INSTANCE.isAuthorized(googleFitToggleClickListener.fragment.getContext()));
                // Result tracking passes "off" when z is true and "on" when it is false, then the
                // network state read at callback time, z itself and "close" as the action.
                GoldAnalytics.INSTANCE.trackMeGoogleResult(z ? "off" : "on", Boolean.valueOf(AppVersion.INSTANCE.isNetworkAvailable((Context) AppHolder.INSTANCE.getAppContext())), z, "close");
            }
        });
    }
}
