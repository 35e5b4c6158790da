package app.ads

import java.io.Serializable

/**
 * JsonName maps the snake_case keys. Log output labels this OperaTicketRewardRes.
 */
data class OperaTicketReward(
    @field:JsonName(name = "available")
    var available: Boolean,
    @field:JsonName(name = "new_open")
    var newOpen: Boolean,
): Serializable {
    override fun toString(): String = "OperaTicketRewardRes(available=$available, newOpen=$newOpen)"
}
