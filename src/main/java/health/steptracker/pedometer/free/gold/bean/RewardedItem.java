/*
 * Holds three reward counters that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and that can be passed between Android components as a Parcelable. writeToParcel
 * writes the three ints in field order, and Creator.createFromParcel reads them back in that same
 * order into the constructor. If only one side were reordered, the values would come back swapped.
 * equals and hashCode both use all three fields, so they stay consistent with each other.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;


public final class RewardedItem implements Parcelable {
   @SerializedName("rewarded_coins")
   private final int rewarded;
   @SerializedName("rewarded_times")
   private final int rewardedTimes;
   @SerializedName("daily_reward_coins_max")
   private final int dailyRewardMax;
   /**
    * Android finds this field by its name when it rebuilds an instance from a Parcel, so it must
    * stay public, static and named CREATOR.
    */
   public static final Parcelable.Creator CREATOR = new RewardedItem.Creator();

   public RewardedItem(int rewarded, int rewardedTimes, int dailyRewardMax) {
      this.rewarded = (int)rewarded;
      this.rewardedTimes = (int)rewardedTimes;
      this.dailyRewardMax = (int)dailyRewardMax;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeInt(this.rewarded);
      parcel.writeInt(this.rewardedTimes);
      parcel.writeInt(this.dailyRewardMax);
   }

   @Override
   public String toString() {
      return "RewardedItem(rewarded=" + this.rewarded + ", rewardedTimes=" + this.rewardedTimes + ", dailyRewardMax=" + this.dailyRewardMax + ")";
   }

   @Override
   public int hashCode() {
      int rewardedHash = Integer.hashCode(this.rewarded);
      int timesHash = Integer.hashCode(this.rewardedTimes);
      // Standard 31-multiplier fold over the three fields: for (1, 2, 3) it gives (1*31+2)*31+3 =
      // 1026.
      return (rewardedHash * 31 + timesHash) * 31 + Integer.hashCode(this.dailyRewardMax);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RewardedItem) {
            RewardedItem item = (RewardedItem)other;
            if (this.rewarded == item.rewarded && this.rewardedTimes == item.rewardedTimes && this.dailyRewardMax == item.dailyRewardMax) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         // Java evaluates arguments left to right, so the three reads fill rewarded, rewardedTimes
         // and dailyRewardMax in the order writeToParcel wrote them.
         return new RewardedItem(in.readInt(), in.readInt(), in.readInt());
      }

      @Override
      public final Object[] newArray(int size) {
         return new RewardedItem[size];
      }
   }
}
