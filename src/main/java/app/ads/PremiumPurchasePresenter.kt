/*
 * Connects a premium-purchase screen to BillingManager: it loads product prices, launches
 * purchases and restores owned items. Each outcome is logged through EventTracker9 and passed to
 * the attached view when that view implements PremiumView. attachView creates the billing manager
 * and wires its two callbacks, and detachView releases it. Every public action goes through the
 * nullable manager, so calls made before attach do nothing. Price results flow from
 * mSkuDetailsCallback through findSkuDetails and buildProduct into a TargetRecord list, with a
 * fixed fallback when no price is found.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.android.billingclient.api.SkuDetails

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

class PremiumPurchasePresenter(val dataProvider: EventTracker9) :
    BasePresenter<BaseView>() {

    private var mBillingManager: BillingManager? = null

    override fun attachView(view: BaseView, context: Context) {
        super.attachView(view, context)
        mBillingManager = BillingManager(mSkuDetailsCallback)
        mBillingManager!!.setPurchaseListener(mPurchaseListener)
        mBillingManager!!.onDestroy()
    }

    override fun detachView(release: Boolean) {
        super.detachView(release)
        mBillingManager?.release()
    }

    fun loadProducts() {
        mBillingManager?.querySkuDetails()
    }

    /**
     * A null sku is ignored. Otherwise a SkuDetails is built from a minimal JSON object holding
     * only productId and type, such as {"productId": <sku>, "type": <skuType>}, rather than taken
     * from a queried result.
     */
    fun launchPurchase(activity: Activity, sku: PremiumSku?) {
        if (sku != null) {
            val params = JSONObject().put("productId", sku.sku)
                .put("type", sku.skuType).toString()
            mBillingManager?.launchPurchase(
                activity, SkuDetails(params),
                sku.skuType, "p:premium"
            )
        }
    }

    /**
     * The owned callback is installed before the query so the answer reaches it. The view is told
     * an item is owned only when the in-app list is non-empty, and subscriptions in subs do not
     * affect that. Only the first in-app entry is logged as the product.
     */
    fun restorePurchases() {
        mBillingManager?.setOwnedCallback { success, subs, inapps ->
            val params: MutableMap<String, Any> = HashMap()
            params["result"] = success
            if (!inapps.isNullOrEmpty()) {
                params["product"] = inapps[0]
            }
            dataProvider.logEvent("VIP_RESTORE_RESULT", params)

            val productView2 = view2
            productView2?.onRestoreResult(!inapps.isNullOrEmpty())
        }
        mBillingManager?.queryOwnedSkus(PremiumManager.instance.getAllSkus())
    }

    /**
     * Fallback used when no monthly price was loaded: a single monthly entry with a fixed price
     * label.
     */
    private fun createDefaultProducts(): List<TargetRecord> {
        val item = TargetRecord()
        item.title = "$9.99"
        item.content = PremiumSku.PREMIUM_MONTH
        val arr = arrayOf(item)
        return arr.asList()
    }

    /**
     * Maps only the monthly sku and the in-app test sku to a TargetRecord titled with the
     * formatted price; any other sku, or null details, gives null.
     */
    private fun buildProduct(details: SkuDetails?): TargetRecord? {
        val price = PriceFormatter.format(details, 0f, 0f).text
        var item: TargetRecord? = null
        if (details?.sku == PremiumSku.PREMIUM_MONTH.sku) {
            item = TargetRecord()
            item.title = price
            item.content = PremiumSku.PREMIUM_MONTH
        } else if (details?.sku == PremiumSku.PREMIUM_INAPP_TEST.sku) {
            item = TargetRecord()
            item.title = price
            item.content = PremiumSku.PREMIUM_INAPP_TEST
        }
        return item
    }

    /**
     * Returns the first entry whose sku matches. TextUtils.equals treats two nulls as equal, and a
     * null list yields null.
     */
    private fun findSkuDetails(sku: String?, details: List<SkuDetails>?): SkuDetails? {
        if (details != null) {
            for (det in details) {
                if (TextUtils.equals(sku, det.sku)) {
                    return det
                }
            }
        }
        return null
    }

    // The attached view only receives purchase callbacks when it implements PremiumView
    private val view2: PremiumView?
        get() {
            return view as? PremiumView
        }

    /**
     * Only the monthly sku is looked up, so the list holds either that one entry or the fallback.
     * The view still receives the query's success flag unchanged, even when the fallback is used.
     */
    private val mSkuDetailsCallback =
        BillingManager.SkuDetailsCallback { success, type, details ->
            val products: MutableList<TargetRecord> = ArrayList()

            var sd = findSkuDetails(PremiumSku.PREMIUM_MONTH.sku, details)
            if (sd != null) {
                val item = buildProduct(sd)
                if (item != null) {
                    products.add(item)
                }
            }

            if (products.size < 1) {
                products.addAll(createDefaultProducts())
            }

            val productView = view2
            productView?.onProductsLoaded(success, products)
        }

    private val mPurchaseListener: BillingManager.PurchaseListener =
        object : BillingManager.PurchaseListener {
            override fun onPurchased(sku: String?) {
                reportPurchaseResult(sku, "success", "")
                val productView = view2
                productView?.onPurchaseSuccess(sku!!)
            }

            override fun onPurchaseFailed(sku: String?, ex: BillingResult2) {
                reportPurchaseResult(sku, "fail", ex.message)
                val productView = view2
                productView?.onPurchaseError(sku!!, ex)
            }

            // Cancellation is only logged; the view is not told.
            override fun onPurchaseCancelled(sku: String?) {
                super.onPurchaseCancelled(sku)
                reportPurchaseResult(sku, "cancel", "")
            }

            // Logs one VIP_PURCHASE_RESULT event. A null sku is recorded as an empty product, and
            // msg is added only when an error text is present.
            private fun reportPurchaseResult(sku: String?, result: String, error: String?) {
                val params: MutableMap<String, Any> = HashMap()
                params["product"] = sku ?: ""
                params["result"] = result
                if (error != null) {
                    params["msg"] = error
                }
                dataProvider.logEvent("VIP_PURCHASE_RESULT", params)
            }
        }

    /**
     * Callbacks the purchase screen must implement to receive results; onRestoreResult gets true
     * only when an in-app item is owned.
     */
    interface PremiumView : BaseView {
        fun onPurchaseSuccess(sku: String?)
        fun onPurchaseError(sku: String?, ex: BillingResult2?)
        fun onRestoreResult(isOwned: Boolean)
        fun onProductsLoaded(success: Boolean, products: List<TargetRecord>?)
    }
}
