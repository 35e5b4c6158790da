/*
 * Handles taps on the restore button of the purchase page. onClick builds a join point from the
 * static part and wraps the listener, the view and that join point in a closure for the aspect's
 * hookViewClick. onClickRestore holds the click's work: it logs VIP_RESTORE_CLICK and asks the
 * fragment's presenter to restore purchases. The outcome comes back through the fragment's
 * onRestoreResult.
 */
package health.steptracker.pedometer.free.premium;

import android.view.View;

import app.ads.JoinPointFactory;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.PremiumPurchasePresenter;
import app.ads.PremiumPurchaseTwoTask;

/** Click handler of the restore button, routed through the click aspect. */
public final class RestoreClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer; every onClick builds its join point from it.
     */
    private static JoinPoint.StaticPart joinPoint;
    final PremiumPurchaseFragment fragment;

    RestoreClickListener(PremiumPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("PremiumPurchaseFragment.kt", RestoreClickListener.class);
        joinPoint = factory.createJoinPoint("method-execution", factory.createMethodSignature("11", "onClick", "health.steptracker.pedometer.free.premium.PremiumPurchaseFragment$initListener$4", "android.view.View", "it", "", "void"), 98);
    }

    public static final void onClickRestore(RestoreClickListener listener, View view, JoinPoint currentPoint) {
        PremiumPurchaseFragment.analyticsOf(listener.fragment).trackEvent("VIP_RESTORE_CLICK");
        PremiumPurchasePresenter presenterOf = PremiumPurchaseFragment.presenterOf(listener.fragment);
        // The presenter can be null, and then only the click event is logged.
        if (presenterOf != null) {
            presenterOf.restorePurchases();
        }
    }

    static {
        initJoinPoint();
    }

    @Override
    public final void onClick(View view) {
        AspectManager.aspectOf().hookViewClick(new PremiumPurchaseTwoTask(new Object[]{this, view, JoinPointFactory.makeJoinPoint(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }
}
