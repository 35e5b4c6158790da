/*
 * Lists the premium products with their SKU, SKU type and premium type, and asks SkuRegistry
 * whether each is purchased. The fields are mutable on shared enum constants, so a setter changes
 * the value for every caller in the process.
 */
package app.ads;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PremiumSku {
    PREMIUM_MONTH("premium_month_1", "subs", "premium_month_1"),
    PREMIUM_INAPP_TEST("test_premium", "inapp", "test_premium");

    public static final PremiumSkuCompanion Companion = new PremiumSkuCompanion((DefaultConstructorMarker)null);

    private String sku;
    private String skuType;
    private String premiumType;

    PremiumSku(String sku, String skuType, String premiumType) {
        this.sku = sku;
        this.skuType = skuType;
        this.premiumType = premiumType;
    }

    public final String getSku() {
        return this.sku;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final String getSkuType() {
        return this.skuType;
    }

    public final void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public final String getPremiumType() {
        return this.premiumType;
    }

    public final void setPremiumType(String premiumType) {
        this.premiumType = premiumType;
    }

    public final boolean isOwn() {
        return SkuRegistry.INSTANCE.isPurchased(this.sku);
    }

    public static final class PremiumSkuCompanion {
        private PremiumSkuCompanion() {
        }

        public PremiumSkuCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<String> getPremiumSkuList() {
            // Only the monthly subscription is listed. Its id is read at call time, so setSku on
            // PREMIUM_MONTH changes the returned id, and the in-app test product is never
            // included.
            return CollectionsKt.listOf(PremiumSku.PREMIUM_MONTH.getSku());
        }
    }
}
