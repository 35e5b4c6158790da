package app.ads

import java.io.Serializable

/**
 * JsonName maps "source" and "coinNum" to the act-prefixed properties.
 */
data class ActExchangeCoinBean(
    @field:JsonName(name = "source")
    var actSource: String,
    @field:JsonName(name = "coinNum")
    var actCoinNum: Int
): Serializable
