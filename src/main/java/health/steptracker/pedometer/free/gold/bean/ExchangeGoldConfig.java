/*
 * Parcelable exchange setting, read from JSON by the @SerializedName keys: a list of reward coin
 * stages, a float exchange rate and a daily reward ceiling. The parcel layout is the stage count,
 * then each stage, then the rate, then the daily maximum, and Creator reads it back in exactly
 * that order. dailyRewardMax is the only mutable field. Changing it also changes equals and
 * hashCode, so it must not change while the object is a key in a hash collection.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExchangeGoldConfig implements Parcelable {
   @SerializedName("reward_coins_stages")
   private final List<Integer> rewardStages;
   @SerializedName("exchange_rate")
   private final float exchangeRate;
   @SerializedName("daily_reward_coins_max")
   private int dailyRewardMax;
   public static final Parcelable.Creator CREATOR = new ExchangeGoldConfig.Creator();

   public final float getExchangeRate() {
      return this.exchangeRate;
   }

   public final int getDailyRewardMax() {
      return this.dailyRewardMax;
   }

   public final void setDailyRewardMax(int dailyRewardMax) {
      this.dailyRewardMax = dailyRewardMax;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public ExchangeGoldConfig(List<Integer> rewardStages, float exchangeRate, int dailyRewardMax) {
      Intrinsics.checkNotNullParameter(rewardStages, "rewardStages");
      // The caller's list is kept, not copied, so later changes to that list show in this config.
      this.rewardStages = rewardStages;
      this.exchangeRate = exchangeRate;
      this.dailyRewardMax = dailyRewardMax;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof ExchangeGoldConfig)) {
            return false;
         }

         ExchangeGoldConfig config = (ExchangeGoldConfig)other;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
         // matches the floatToIntBits term in hashCode.
         if(!Intrinsics.areEqual(this.rewardStages, config.rewardStages) || Float.compare(this.exchangeRate, config.exchangeRate) != 0 || this.dailyRewardMax != config.dailyRewardMax) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      List<Integer> stages = this.rewardStages;
      return ((stages != null?stages.hashCode():0) * 31 + Float.floatToIntBits(this.exchangeRate)) * 31 + this.dailyRewardMax;
   }

   @Override
   public String toString() {
      return "ExchangeGoldConfig(rewardStages=" + this.rewardStages + ", exchangeRate=" + this.exchangeRate + ", dailyRewardMax=" + this.dailyRewardMax + ")";
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeInt(this.rewardStages.size());
      Iterator<Integer> iterator = this.rewardStages.iterator();

      while(iterator.hasNext()) {
         // A null element fails here with a NullPointerException when it is unboxed.
         int stage = ((Number)iterator.next()).intValue();
         parcel.writeInt(stage);
      }

      parcel.writeFloat(this.exchangeRate);
      parcel.writeInt(this.dailyRewardMax);
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         int count = in.readInt();
         // A negative count makes the ArrayList constructor throw IllegalArgumentException before
         // the loop runs.
         List<Integer> stages = new ArrayList<>(count);

         // Counts down to zero and reads one int per stage, so three stages use three ints before
         // the rate is read.
         for(; count != 0; --count) {
            stages.add(Integer.valueOf(in.readInt()));
         }

         float rate = in.readFloat();
         int dailyMax = in.readInt();
         return new ExchangeGoldConfig(stages, rate, dailyMax);
      }

      @Override
      public final Object[] newArray(int size) {
         return new ExchangeGoldConfig[size];
      }
   }
}
