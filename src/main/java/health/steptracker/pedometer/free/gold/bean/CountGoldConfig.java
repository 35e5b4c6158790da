/*
 * Parcelable coin reward setting holding the coins per reward and the number of times it is paid.
 * writeToParcel and Creator.createFromParcel must keep the same field order, reward first, because
 * the parcel stores values by position with no keys.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CountGoldConfig implements Parcelable {
   @SerializedName("reward_coins")
   private final int reward;
   @SerializedName("reward_times")
   private final int rewardTimes;
   public static final Parcelable.Creator CREATOR = new CountGoldConfig.Creator();

   public CountGoldConfig(int reward, int rewardTimes) {
      this.reward = reward;
      this.rewardTimes = rewardTimes;
   }

   public CountGoldConfig(int reward, int rewardTimes, int mask, DefaultConstructorMarker marker) {
      // Bit 1 defaults reward to 1000 and bit 2 defaults rewardTimes to 1.
      this((mask & 1) != 0 ? 1000 : reward, (mask & 2) != 0 ? 1 : rewardTimes);
   }

   public CountGoldConfig() {
      // The zeros passed here are discarded: mask 3 sets both bits, so a no-arg config has reward
      // 1000 and rewardTimes 1.
      this(0, 0, 3, (DefaultConstructorMarker)null);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof CountGoldConfig)) {
            return false;
         }

         CountGoldConfig config = (CountGoldConfig)other;
         if(this.reward != config.reward || this.rewardTimes != config.rewardTimes) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // With the defaults this is 1000 * 31 + 1 = 31001.
      return this.reward * 31 + this.rewardTimes;
   }

   @Override
   public String toString() {
      return "CountGoldConfig(reward=" + this.reward + ", rewardTimes=" + this.rewardTimes + ")";
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeInt(this.reward);
      parcel.writeInt(this.rewardTimes);
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         // Java evaluates the arguments left to right, so the first readInt becomes reward,
         // matching the write order.
         return new CountGoldConfig(in.readInt(), in.readInt());
      }

      @Override
      public final Object[] newArray(int size) {
         return new CountGoldConfig[size];
      }
   }
}
