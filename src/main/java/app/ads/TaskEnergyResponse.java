/*
 * Holds a coin response. Gson fills its two fields from the JSON keys coins_balance and
 * reward_coins, and equals, hashCode and toString are all built from exactly those two fields.
 */
package app.ads;
import com.google.gson.annotations.SerializedName;


public final class TaskEnergyResponse {
    @SerializedName(value = "coins_balance")
    private int totalCoins;
    @SerializedName(
            value = "reward_coins"
    )
    private int rewardCoins;

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once. Otherwise the other object must be a
        // TaskEnergyResponse with both counts equal.
        if (this != other) {
            if (other instanceof TaskEnergyResponse) {
                TaskEnergyResponse response = (TaskEnergyResponse)other;
                if (this.totalCoins == response.totalCoins && this.rewardCoins == response.rewardCoins) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it uses the same two fields. For example, totalCoins 10
        // and rewardCoins 3 give 10*31+3 = 313.
        return this.totalCoins * 31 + this.rewardCoins;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TaskEnergyResponse(totalCoins=");
        sb.append(this.totalCoins);
        sb.append(", rewardCoins=");
        sb.append(this.rewardCoins);
        sb.append(")");
        return sb.toString();
    }
}
