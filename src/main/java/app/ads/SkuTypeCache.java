/*
 * Remembers each product's SKU type in a KeyValueStore5, keyed by product id.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;

/**
 * 保存skuType的缓存。
 */
class SkuTypeCache {
    private KeyValueStore5 cache;

    public SkuTypeCache(Context context) {
        cache = new KeyValueStore5(context, "bi_sku_type");
    }

    public void saveSkuType(String productId, String type) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        cache.put(productId, type);
    }

    public String getSkuType(String productId) {
        String value = cache.get(productId, "");
        // Only a stored SUBS maps back to SUBS. Missing keys and any other value read as INAPP.
        return TextUtils.equals(value, BillingClient.SkuType.SUBS) ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
    }
}
