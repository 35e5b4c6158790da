/*
 * Receives a billing response code with the SkuDetails list from a details query.
 */
package app.ads;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * SKU Details 响应监听
 */
public interface SkuDetailsCallback {

    void onSkuDetailsResult(int responseCode, List<SkuDetails> skuDetailsList);

}
