package app.ads;

import java.util.List;

/**
 * Result of a purchases query: the billing response code and the owned purchases (may be null).
 */
public interface BillingCallback {
    void onResult(int responseCode, List<ParsedPurchase> purchases);
}
