package app.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the reward-double call: the id of the gift the claim reply named (GoldResponseData's gift_id).
 */
public final class DoubleRewardRequest {
    @SerializedName("gift_id")
    private final int giftId;

    public DoubleRewardRequest(int giftId) {
        this.giftId = giftId;
    }

    public final int getGiftId() {
        return this.giftId;
    }
}
