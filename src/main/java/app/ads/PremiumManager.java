/*
 * Tracks premium as a cached status string, loaded lazily from the getKeva2 store under
 * user_premium_status and written back when it changes. Purchase changes go to SkuRegistry first,
 * then the status is recomputed from whichever PremiumSku is owned; an empty or null status means
 * not premium.
 */
package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumManager {
    /**
     * Null means not yet loaded, so setting it to null makes the next getPremiumStatus reload the
     * stored value.
     */
    private static String premiumStatus;
    public static final PremiumManager instance = new PremiumManager();

    private PremiumManager() {
    }

    public final boolean isPremium() {
        return !TextUtils.isEmpty(getPremiumStatus());
    }

    public final String getPremiumStatus() {
        ensureLoaded();
        return premiumStatus;
    }

    public final void ensureLoaded() {
        if (premiumStatus == null) {
            // Stored default "" makes a never-saved user non-premium and leaves the field
            // non-null.
            premiumStatus = AppSettings3.INSTANCE.getKeva2().getString("user_premium_status", "");
        }
    }

    public final void grantPurchases(List<? extends ParsedPurchase> purchases) {
        SkuRegistry.INSTANCE.updatePurchases(purchases, true);
        refreshPremiumStatus();
    }

    public final void revokePurchases(List<? extends ParsedPurchase> purchases) {
        SkuRegistry.INSTANCE.updatePurchases(purchases, false);
        refreshPremiumStatus();
    }

    private final void refreshPremiumStatus() {
        String status = null;
        for (PremiumSku premiumSku : PremiumSku.values()) {
            // With the debug-SKU setting on, only PREMIUM_INAPP_TEST can match; otherwise the
            // first owned SKU in declaration order wins, and none owned gives null.
            if (!AppSettings3.INSTANCE.isUsePremiumDebugSku() || premiumSku == PremiumSku.PREMIUM_INAPP_TEST) {
                if (premiumSku.isOwn()) {
                    status = premiumSku.getPremiumType();
                    break;
                }
            }
        }
        setPremiumStatus(status);
    }

    public final void setPremiumStatus(String newStatus) {
        // TextUtils.equals treats two nulls as equal, so a null result with an unloaded cache
        // writes nothing.
        if (!TextUtils.equals(premiumStatus, newStatus)) {
            premiumStatus = newStatus;
            AppSettings3.INSTANCE.getKeva2().put("user_premium_status", newStatus);
        }
    }

    public final boolean isKnownSku(String sku) {
        if (sku != null) {
            for (PremiumSku premiumSku : PremiumSku.values()) {
                if (Intrinsics.areEqual(premiumSku.getSku(), sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final List<String> getAllSkus() {
        List<String> list = new ArrayList<>();
        for (PremiumSku premiumSku : PremiumSku.values()) {
            list.add(premiumSku.getSku());
        }
        return list;
    }
}
