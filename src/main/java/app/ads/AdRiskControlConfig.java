package app.ads;

import com.google.gson.annotations.SerializedName;

/**
 * The server's ad risk-control limits; ConfigConsumer stores the positive ones.
 */
public final class AdRiskControlConfig {
    @SerializedName("should_show_min_count")
    private int shouldShowMinCount;
    @SerializedName("lock_max_limit")
    private float lockMaxLimit;

    public final int getShouldShowMinCount() {
        return this.shouldShowMinCount;
    }

    public final float getLockMaxLimit() {
        return this.lockMaxLimit;
    }
}
