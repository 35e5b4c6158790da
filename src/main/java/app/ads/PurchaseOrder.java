package app.ads;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

/**
 * An order from the store as the billing kit keeps it until it can be reported.
 */
public class PurchaseOrder {
    private String orderId;
    private String productId;
    private String originalJson;
    private String signature;
    private String mcc;

    public void copyFrom(Purchase purchase) {
        this.orderId = purchase.getOrderId();
        this.productId = purchase.getSku();
        this.originalJson = purchase.getOriginalJson();
        this.signature = purchase.getSignature();
    }

    public void copyFrom(PurchaseOrder order) {
        this.orderId = order.orderId;
        this.productId = order.productId;
        this.originalJson = order.originalJson;
        this.signature = order.signature;
        this.mcc = order.mcc;
    }

    /** An order without an id, product or receipt cannot be reported. */
    public boolean isValid() {
        return !TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(originalJson);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }
}
