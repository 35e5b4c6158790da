/*
 * Converts Play Billing purchases to ParsedPurchase objects, optionally dropping any whose
 * signature does not verify against the public key.
 */
package app.ads;

import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PurchaseUtils {

    static List<ParsedPurchase> toRecords(List<Purchase> purchaseList, String publicKey, boolean needCheckSign){
        // Null or empty input gives null, while a non-empty list whose purchases are all rejected
        // gives an empty list, so callers must handle both.
        if (purchaseList == null || purchaseList.isEmpty()) return null;

        List<ParsedPurchase> purchaseRecords = new ArrayList<>();
        for (Purchase purchase : purchaseList) {
            try {
                if (needCheckSign && !verifyPurchase(publicKey, purchase)) {
                    continue;
                }

                purchaseRecords.add(new ParsedPurchase(purchase.getOriginalJson(), purchase.getSignature()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return purchaseRecords;
    }

    /**
     * Checks the purchase signature against the given public key.
     */
    public static boolean verifyPurchase(String publicKey, Purchase purchase) {
        try {
            return SignatureVerifier.verify(publicKey, purchase.getOriginalJson(), purchase.getSignature());
        } catch (IOException e) {
            // An IOException during verification counts as a failed check.
            return false;
        }
    }
}
