/*
 * Handles taps on the privacy link of the purchase page. onClick builds a join point from the
 * static part and wraps the listener, the view and that join point in a closure for the aspect's
 * hookViewClick. onClickPrivacy holds the click's work: it logs a "privacy" premium-page click and
 * opens the privacy policy URL through the web bridge.
 */
package health.steptracker.pedometer.free.premium;

import android.view.View;

import app.ads.AppHolder;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.PrivacyClickClosure;
import app.ads.PrivacyPolicyUrls;

/** Click handler of the privacy link, routed through the click aspect. */
public final class PrivacyClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer; every onClick builds its join point from it.
     */
    private static JoinPoint.StaticPart joinPoint;
    final PremiumPurchaseFragment fragment;

    PrivacyClickListener(PremiumPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs from the static block, so the static part exists before any onClick can use it.
     */
    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("PremiumPurchaseFragment.kt", PrivacyClickListener.class);
        joinPoint = factory.createJoinPoint("method-execution", factory.createMethodSignature("11", "onClick", "health.steptracker.pedometer.free.premium.PremiumPurchaseFragment$initListener$2", "android.view.View", "it", "", "void"), 78);
    }

    public static final void onClickPrivacy(PrivacyClickListener listener, View view, JoinPoint currentPoint) {
        PremiumPurchaseFragment.trackPremiumClickFor(listener.fragment, "privacy");
        AppHolder.INSTANCE.getWebBridgeManager().loadUrl(PrivacyPolicyUrls.INSTANCE.getPrivacyPolicyUrl());
    }

    static {
        initJoinPoint();
    }

    @Override
    public final void onClick(View view) {
        AspectManager.aspectOf().hookViewClick(new PrivacyClickClosure(new Object[]{this, view, JoinPointFactory.makeJoinPoint(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }
}
