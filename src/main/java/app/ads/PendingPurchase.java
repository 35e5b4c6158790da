/*
 * A purchase order enriched with SKU price details and a retry counter, serialized to JSON for
 * upload. BiPurchaseService builds one by copying a PurchaseOrder and then a SkuRecord into it.
 * isValid turns false once tryTimes reaches the configured retry count.
 */
package app.ads;

import android.text.TextUtils;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * 票据的详细信息，包括subscription资费信息
 *
 */
public class PendingPurchase extends PurchaseOrder {
    //重试次数
    private int tryTimes = 0;
    //票据的最后修改时间
    private long updateTimeMills;

    private String price;
    private long priceAmountMicros;
    private String priceCurrencyCode;
    private String skuType;
    private String productName;

    public PendingPurchase() {

    }

    /**
     * Serializes this object through JsonConverter; any IOException propagates to the caller.
     */
    public String buildJsonStr() throws IOException {
        return JsonConverter.toJson(this);
    }

    @Override
    public boolean isValid() {
        // For example, with a retry count of 3, tryTimes 0 to 2 pass and 3 fails, on top of the
        // order's own checks.
        return super.isValid() && tryTimes < AppConfig.getInstance().getSender().getRetryCount();
    }

    public void copyFrom(SkuRecord detail) {
        this.price = detail.getPrice();
        this.priceAmountMicros = detail.getPriceAmountMicros();
        this.priceCurrencyCode = detail.getPriceCurrencyCode();
        this.skuType = detail.getSkuType();
        // productName takes the SKU's product id, since SkuRecord carries no separate name.
        this.productName = detail.getProductId();
    }

    public boolean isSubscribed(){
        // Only the exact type string "subs" counts; null or any other type is treated as not
        // subscribed.
        return TextUtils.equals(skuType, "subs");
    }

    public void increaseTryTimes() {
        ++tryTimes;
    }

    public int getTryTimes() {
        return tryTimes;
    }

    public void setTryTimes(int tryTimes) {
        this.tryTimes = tryTimes;
    }

    public long getUpdateTimeMills() {
        return updateTimeMills;
    }

    public void setUpdateTimeMills(long updateTimeMills) {
        this.updateTimeMills = updateTimeMills;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getPriceValue() {
        // micros to units, rounded half up to two decimals
        double amount = priceAmountMicros;
        // 1234567 micros gives 1.234567, which rounds to 1.23 and is returned as "1.23". Because
        // the value goes back through a double, 1500000 yields "1.5", not "1.50".
        return "" + new BigDecimal(amount / 1000000d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
