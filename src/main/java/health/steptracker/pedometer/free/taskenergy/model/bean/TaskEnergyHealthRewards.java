/*
 * Reward entry with seven fields that Gson can fill and that can be sent through a Parcel.
 * sourceType has no SerializedName, so by default Gson matches it by its field name. The
 * constructor rejects a null title or sourceType, while the other strings may be null. The parcel
 * order is fixed: coins, image URL, task name, price, enabled as an int, title, sourceType.
 * RewardsCreator reads the fields back in that same order.
 */
package health.steptracker.pedometer.free.taskenergy.model.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TaskEnergyHealthRewards implements Parcelable {
    @SerializedName("coins")
    private int rewardCoins;

    @SerializedName("img_url")
    private String imgUrl;

    @SerializedName("name")
    private String taskName;

    @SerializedName("price")
    private String price;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("title")
    private String title;

    private String sourceType;

    public static final Parcelable.Creator CREATOR = new RewardsCreator();

    public TaskEnergyHealthRewards(int itemRewardCoins, String itemImgUrl, String itemTaskName,
                                   String itemPrice, boolean itemEnabled,
                                   String itemTitle, String itemSourceType) {
        // Only title and sourceType are checked; imgUrl, taskName and price may be null and are
        // handled null-safely below.
        Intrinsics.checkNotNull(itemTitle, "title");
        Intrinsics.checkNotNull(itemSourceType, "sourceType");
        this.rewardCoins = itemRewardCoins;
        this.imgUrl = itemImgUrl;
        this.taskName = itemTaskName;
        this.price = itemPrice;
        this.enabled = itemEnabled;
        this.title = itemTitle;
        this.sourceType = itemSourceType;
    }

    public final int getRewardCoins() {
        return this.rewardCoins;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getTaskName() {
        return this.taskName;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getTitle() {
        return this.title;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two objects are equal only if all seven fields match, with strings compared null-safely.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TaskEnergyHealthRewards) {
                TaskEnergyHealthRewards rewards = (TaskEnergyHealthRewards) other;
                if (this.rewardCoins == rewards.rewardCoins &&
                        Intrinsics.areEqual(this.imgUrl, rewards.imgUrl) &&
                        Intrinsics.areEqual(this.taskName, rewards.taskName) &&
                        Intrinsics.areEqual(this.price, rewards.price) &&
                        this.enabled == rewards.enabled &&
                        Intrinsics.areEqual(this.title, rewards.title) &&
                        Intrinsics.areEqual(this.sourceType, rewards.sourceType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field is folded in with a multiplier of 31. Example: coins 2 with every string null
        // and enabled false gives 2 × 31⁶ = 1775094242.
        int result = this.rewardCoins * 31;
        String imgUrl = this.imgUrl;
        result = (result + (imgUrl != null ? imgUrl.hashCode() : 0)) * 31;
        String taskName = this.taskName;
        result = (result + (taskName != null ? taskName.hashCode() : 0)) * 31;
        String price = this.price;
        result += price != null ? price.hashCode() : 0;
        result *= 31;
        // The boolean counts as 1 or 0, matching how it is parceled.
        int enabledValue = this.enabled ? 1 : 0;
        result += enabledValue;
        result *= 31;
        String title = this.title;
        result += title != null ? title.hashCode() : 0;
        result *= 31;
        String sourceType = this.sourceType;
        result += sourceType != null ? sourceType.hashCode() : 0;
        return result;
    }

    public String toString() {
        StringBuilder _builder = new StringBuilder();
        return _builder.append("TaskEnergyHealthRewards(rewardCoins=").append(this.rewardCoins).append(", imgUrl=").append(this.imgUrl).append(", taskName=").append(this.taskName).append(", price=").append(this.price).append(", enabled=").append(this.enabled).append(", title=").append(this.title).append(", sourceType=").append(this.sourceType).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "parcel");
        parcel.writeInt(this.rewardCoins);
        parcel.writeString(this.imgUrl);
        parcel.writeString(this.taskName);
        parcel.writeString(this.price);
        // Parcel has no boolean field in this layout, so enabled travels as 1 or 0 and is read
        // back as nonzero for true.
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeString(this.title);
        parcel.writeString(this.sourceType);
    }

    public static final class RewardsCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNull(in, "in");
            // Java evaluates arguments left to right, so these reads use the parcel fields in the
            // same order writeToParcel wrote them. Reordering the constructor parameters would mix
            // up the fields.
            return new TaskEnergyHealthRewards(in.readInt(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readString(), in.readString());
        }

        public final Object[] newArray(int size) {
            return new TaskEnergyHealthRewards[size];
        }
    }
}
