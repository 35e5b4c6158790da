package app.ads

import com.android.billingclient.api.SkuDetails
import java.util.Currency

/**
 * A product's price label. With [divideBy] > 0 the price is shown per part (e.g. a month's price per week);
 * with 0 < [offRatio] < 1 it is shown as the price before that discount. Both 0 give the store's own label.
 */
object PriceFormatter {
    class PriceText(val text: String)

    fun format(details: SkuDetails?, divideBy: Float, offRatio: Float): PriceText {
        if (details == null) return PriceText("")
        if (divideBy <= 0f && (offRatio <= 0f || offRatio >= 1f)) return PriceText(details.price ?: "")
        var amount = details.priceAmountMicros / 1_000_000.0
        if (divideBy > 0f) amount /= divideBy
        if (offRatio > 0f && offRatio < 1f) amount /= (1 - offRatio)
        val symbol = try {
            Currency.getInstance(details.priceCurrencyCode).symbol
        } catch (e: Exception) {
            details.priceCurrencyCode ?: ""
        }
        return PriceText(symbol + String.format(java.util.Locale.US, "%.2f", amount))
    }
}
