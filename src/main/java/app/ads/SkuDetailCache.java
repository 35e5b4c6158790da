/*
 * Persists SkuRecord objects as JSON in a KeyValueStore5 for SKU details, keyed by product id.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

class SkuDetailCache {
    private KeyValueStore5 cache;

    public SkuDetailCache(Context context) {
        cache = new KeyValueStore5(context, "bi_sku_detail");
    }

    /**
     * Stamps the current time on the record before saving. Null records or empty ids are ignored,
     * and serialization errors are only printed.
     */
    public void saveSkuDetail(SkuRecord skuRecord) {
        if (skuRecord == null || TextUtils.isEmpty(skuRecord.getProductId())) {
            return;
        }
        try {
            skuRecord.setRecordTime(System.currentTimeMillis());
            cache.put(skuRecord.getProductId(), JsonConverter.toJson(skuRecord));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public SkuRecord loadSkuDetail(String productId) {
        String value = cache.get(productId, "");
        if (value != null) {
            try {
                // Any parse failure is printed and yields null.
                return JsonConverter.fromJson(value, SkuRecord.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
