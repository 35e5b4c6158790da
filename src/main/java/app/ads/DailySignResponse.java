/*
 * Gson-parsed reply holding the coin balance and the coins just awarded, read through two getters;
 * the class declares no setters, and a key missing from the JSON leaves its field at 0.
 */
package app.ads;
import com.google.gson.annotations.SerializedName;

public final class DailySignResponse {
    @SerializedName(value = "coins_balance")
    private int totalCoins;
    @SerializedName(value = "reward_coins")
    private int rewardCoins;

    public String toString() {
        return "DailySignResponse(totalCoins=" + this.totalCoins + ", rewardCoins=" + this.rewardCoins + ")";
    }

    public int hashCode() {
        // For example, a balance of 100 and a reward of 5 give 3100 + 5 = 3105; large values wrap
        // on int overflow.
        return (this.totalCoins * 31) + this.rewardCoins;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DailySignResponse) {
                DailySignResponse dailySignResponse = (DailySignResponse) obj;
                // Equal only when both counts match.
                if (this.totalCoins == dailySignResponse.totalCoins) {
                    boolean z = false;
                    if (this.rewardCoins == dailySignResponse.rewardCoins) {
                        z = true;
                    }
                    if (z) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int getTotalCoins() {
        return this.totalCoins;
    }

    public final int getRewardCoins() {
        return this.rewardCoins;
    }
}
