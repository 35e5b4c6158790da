/*
 * Holds a coin exchange's source label and coin count, mapped to JSON fields by Gson.
 */
package app.ads

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ActExchangeCoinBean(
    @field:SerializedName("source")
    var actSource: String,
    @field:SerializedName("coinNum")
    var actCoinNum: Int
): Serializable
