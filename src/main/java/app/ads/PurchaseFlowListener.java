package app.ads;

import java.util.List;

/**
 * Outcome of a purchase flow, fanned out by BiPurchaseManager to its flow listeners.
 */
public interface PurchaseFlowListener {
    void onPurchaseSuccess(String sku, List<ParsedPurchase> purchases);

    void onPurchaseFailed(int responseCode, String sku, boolean isGoogleOverlayVisible);
}
