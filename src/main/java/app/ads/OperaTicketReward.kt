/*
 * Two Gson-mapped reward flags, availability and newly opened, kept Serializable with a toString
 * listing both values.
 */
package app.ads

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OperaTicketReward(
    @field:SerializedName("available")
    var available: Boolean,
    @field:SerializedName("new_open")
    var newOpen: Boolean,
): Serializable {
    override fun toString(): String = "OperaTicketRewardRes(available=$available, newOpen=$newOpen)"
}
