/*
 * Holds the app's in-memory billing state: details of known SKUs keyed by SKU id, and the set of
 * SKUs currently held. querySubscriptionDetails asks the billing service about the premium
 * subscription list and wraps the caller's callback in CachingSkuDetailsCallback, so successful
 * results fill skuDetailsMap before the caller sees them. updatePurchases refreshes purchasedSkus
 * and isPurchased reads it. Both collections are static and shared by every caller.
 */
package app.ads;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SkuRegistry {
    
    public static final SkuRegistry INSTANCE = new SkuRegistry();
    private static final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * LinkedHashSet drops duplicate SKUs while keeping insertion order.
     */
    private static final Set<String> purchasedSkus = new LinkedHashSet<>();
    
    private SkuRegistry() {}
    
    public final boolean isPurchased(String sku) {
        Preconditions.checkNotNullParameter(sku, "sku");
        return purchasedSkus.contains(sku);
    }
    
    private final List<String> getSubscriptionSkus() {
        return PremiumSku.Companion.getPremiumSkuList();
    }
    
    private final void querySkuDetails(String type, List<String> skus, SkuDetailsCallback 
    callback) {
        BillingKit.getService().querySkuDetails(type, skus, new SkuRegistry.CachingSkuDetailsCallback(
            callback));
    }
    
    public final void querySubscriptionDetails(SkuDetailsCallback callback) {
        querySkuDetails("subs", getSubscriptionSkus(), callback);
    }
    
    public final void cancelQuery() {
        BillingKit.getService().queryPurchases((BillingCallback)null);
    }
    
    /**
     * With clear false the new SKUs are only added and nothing is removed; pass true to replace
     * the set. A null list counts as empty, so updatePurchases(null, true) empties it apart from
     * any mock entry.
     */
    public final void updatePurchases(List<? extends ParsedPurchase> purchases, boolean clear) {
        List<String> currentSkus = (List)(new ArrayList());
        if (purchases != null) {
            for (ParsedPurchase purchase : purchases) {
                String sku = purchase.getSku();
                Preconditions.checkNotNullExpressionValue(sku, "it.sku");
                currentSkus.add(sku);
            }
        }
        
        if (clear) {
            purchasedSkus.clear();
        }
        
        // In mock VIP mode the test in-app SKU is added after any clear, so isPurchased reports it
        // as held.
        if (AppSettings3.INSTANCE.isMockVip()) {
            purchasedSkus.add(PremiumSku.PREMIUM_INAPP_TEST.getSku());
        }
        
        purchasedSkus.addAll((Collection)currentSkus);
    }
    
    public final void cacheSkuDetailsList(List<? extends SkuDetails> list) {
        if (list != null) {
            for (SkuDetails details : list) {
                INSTANCE.cacheSkuDetail(details);
            }
        }
        
    }
    
    public final void cacheSkuDetail(SkuDetails details) {
        if (details != null) {
            Map<String, SkuDetails> detailsMap = skuDetailsMap;
            String sku = details.getSku();
            Preconditions.checkNotNullExpressionValue(sku, "it.sku");
            // A later detail for the same SKU replaces the earlier one.
            SkuDetails previous = detailsMap.put(sku, details);
        }
        
    }
    
    /** Caches successfully loaded details, then forwards the result to the wrapped callback. */
    public static final class CachingSkuDetailsCallback implements SkuDetailsCallback {
        private final SkuDetailsCallback callback;
        
        CachingSkuDetailsCallback(SkuDetailsCallback callback) {
            this.callback = callback;
        }
        
        @Override
        public void onSkuDetailsResult(int code, List<SkuDetails> list) {
            // Only a code of 0 with a non-empty list is cached; failures and empty lists are still
            // forwarded unchanged.
            boolean hasData = code == 0 && list != null && !list.isEmpty();
            if (hasData) {
                INSTANCE.cacheSkuDetailsList(list);
            }
            
            SkuDetailsCallback next = this.callback;
            if (next != null) {
                next.onSkuDetailsResult(code, list);
            }
            
        }
    }
}
