/*
 * A Purchase subclass whose getPurchaseState reads the raw purchaseState integer straight from the
 * original purchase JSON.
 */
package app.ads;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsedPurchase extends Purchase {

    private JSONObject purchaseJson;

    public ParsedPurchase(String purchaseJson, String signature) throws JSONException {
        super(purchaseJson, signature);
    }

    @Override
    public int getPurchaseState() {
        // The JSON is parsed once and cached; a parse failure leaves it null, so this call returns
        // 0 and the next call parses again.
        if (purchaseJson == null) {
            try {
                purchaseJson = new JSONObject(getOriginalJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return purchaseJson != null ? purchaseJson.optInt("purchaseState", 0) : 0;
    }
}
