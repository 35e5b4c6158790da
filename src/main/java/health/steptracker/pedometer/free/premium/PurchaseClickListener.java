/*
 * Handles taps on the pay button of the purchase page. onClick builds a join point from the static
 * part and wraps the listener, the view and that join point in a closure for the aspect's
 * hookViewClick. onClickPurchase holds the click's work. For a user who is not yet premium, it
 * logs VIP_PURCHASE_CLICK with the selected product's SKU and starts the fragment's purchase flow.
 * For a user who is already premium, it posts a navigation reset to main on the UI thread.
 */
package health.steptracker.pedometer.free.premium;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.AppSettings3;
import app.ads.AspectManager;
import app.ads.EventTracker9;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.PremiumPurchaseOneTask;
import app.ads.PremiumSku;
import app.ads.TargetRecord;

import org.json.JSONException;

/** Click handler of the pay button, routed through the click aspect. */
public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer; every onClick builds its join point from it.
     */
    private static JoinPoint.StaticPart joinPoint;
    final PremiumPurchaseFragment fragment;

    PurchaseClickListener(PremiumPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("PremiumPurchaseFragment.kt", PurchaseClickListener.class);
        joinPoint = factory.createJoinPoint("method-execution", factory.createMethodSignature("11", "onClick", "health.steptracker.pedometer.free.premium.PremiumPurchaseFragment$initListener$3", "android.view.View", "it", "", "void"), 82);
    }

    public static final void onClickPurchase(PurchaseClickListener listener, View view, JoinPoint currentPoint) throws JSONException {
        if (!AppSettings3.INSTANCE.isPremium()) {
            PremiumSku productSku;
            String product;
            EventTracker9 analyticsOf = PremiumPurchaseFragment.analyticsOf(listener.fragment);
            TargetRecord targetSelectedProduct = PremiumPurchaseFragment.selectedProductOf(listener.fragment);
            // The product is null when no product has loaded or the product has no content; the
            // event is still tracked, with a null value.
            if (targetSelectedProduct != null && (productSku = targetSelectedProduct.getContent()) != null) {
                product = productSku.getSku();
            } else {
                product = null;
            }
            analyticsOf.trackEvent("VIP_PURCHASE_CLICK", "product", product);
            PremiumPurchaseFragment.launchPurchase(listener.fragment);
            // Returning here keeps the already-premium branch from also running after a purchase
            // is launched.
            return;
        }
        FragmentActivity activity = listener.fragment.getActivity();
        // A detached fragment has no activity, so the tap does nothing.
        if (activity != null) {
            activity.runOnUiThread(new AlreadyPremiumRunnable(activity));
        }
    }

    static {
        initJoinPoint();
    }

    @Override
    public final void onClick(View view) {
        AspectManager.aspectOf().hookViewClick(new PremiumPurchaseOneTask(new Object[]{this, view, JoinPointFactory.makeJoinPoint(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }
}
