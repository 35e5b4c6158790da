/*
 * Handles taps on the connect button of the Google Fit guide page. onClick does not act on the tap
 * itself: it builds a join point from the static execution part and passes the listener, the view
 * and that join point to AspectManager.hookViewClick inside a GuideFitSetupTask.
 * onConnectClickAdvice takes those same three values and asks the fragment's permission presenter
 * for Fit permission. It uses request code 1001, which GuideFitFragment.onActivityResult checks.
 */
package health.steptracker.pedometer.free.guide.view.fit;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.AspectManager;
import app.ads.FitPermissionPresenter;
import app.ads.GoogleFitStats;
import app.ads.GuideFitSetupTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import kotlin.jvm.internal.Intrinsics;

public final class GuideFitFragment$ConnectClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer, so every onClick finds it set before the first tap.
     */
    private static JoinPoint.StaticPart methodExecutionPoint = null;
    final GuideFitFragment fragment;

    static {
        initAspectJ();
    }

    GuideFitFragment$ConnectClickListener(GuideFitFragment fragment) {
        this.fragment = fragment;
    }

    private static void initAspectJ() {
        // Describes onClick as an execution taking one View named "it" and returning void, tied to
        // this class.
        JoinPointFactory factory = new JoinPointFactory("GuideFitFragment.kt", GuideFitFragment$ConnectClickListener.class);
        methodExecutionPoint = factory.makeExecution(
                "method-execution",
                factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.guide.view.fit.GuideFitFragment$initActions$1", "android.view.View", "it", "", "void"),
                103);
    }

    public static final void onConnectClickAdvice(GuideFitFragment$ConnectClickListener listener, View view, JoinPoint joinPoint) {
        // The presenter exists only between the fragment's onAttach and onDetach, so a tap outside
        // that window does nothing.
        FitPermissionPresenter presenter = GuideFitFragment.access$getGoogleFitHelper(listener.fragment);
        if (presenter != null) {
            FragmentActivity activity = listener.fragment.getActivity();
            // A detached fragment has no activity; throwNpe fails fast instead of passing null to
            // the presenter.
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            // 1001 must match the code onActivityResult checks, or the permission result is
            // ignored.
            presenter.requestFitPermission((Activity) activity, 1001, GoogleFitStats.PageSource.GUIDE_PAGE);
        }
    }

    // The click is run through the aspect closure, which calls onConnectClickAdvice.
    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeEvent(methodExecutionPoint, this, this, view);
        AspectManager aspectManager = AspectManager.getInstance();
        // Same order as onConnectClickAdvice's parameters: listener, view, join point.
        Object[] args = {this, view, joinPoint};
        aspectManager.hookViewClick(new GuideFitSetupTask(args).linkClosureAndJoinPoint(69648));
    }
}
