/*
 * SKU price details copied from a Play Billing SkuDetails under Gson field names, plus a local
 * time stamp used to judge freshness.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import com.android.billingclient.api.SkuDetails;

public class SkuRecord {
    @SerializedName("productId")
    private String productId;

    @SerializedName("type")
    private String skuType;

    @SerializedName("price")
    private String price;

    @SerializedName("price_amount_micros")
    private long priceAmountMicros;

    @SerializedName("price_currency_code")
    private String priceCurrencyCode;

    @SerializedName("subscriptionPeriod")
    private String subscriptionPeriod;

    /**
     * Not annotated and not set by fromSkuDetails, so it stays 0 until setRecordTime is called.
     */
    private long recordTime;

    public SkuRecord() {
    }

    /**
     * Fills every field except recordTime from the given details.
     */
    public SkuRecord(SkuDetails detail) {
        fromSkuDetails(detail);
    }

    public void fromSkuDetails(SkuDetails detail) {
        this.productId = detail.getSku();
        this.skuType = detail.getType();
        this.price = detail.getPrice();
        this.priceAmountMicros = detail.getPriceAmountMicros();
        this.priceCurrencyCode = detail.getPriceCurrencyCode();
        this.subscriptionPeriod = detail.getSubscriptionPeriod();
    }

    public String getProductId() {
        return productId;
    }

    public String getSkuType() {
        return skuType;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    /**
     * A record is expired when never stamped, stamped in the future, or older than 600000 ms (ten
     * minutes). For example, a record stamped 11 minutes ago is expired, and one stamped 9 minutes
     * ago is not.
     */
    public boolean isExpired() {
        long currMills = System.currentTimeMillis();
        return recordTime == 0 || recordTime > currMills ||
                (currMills - recordTime) > 10 * 60 * 1000;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }
}
