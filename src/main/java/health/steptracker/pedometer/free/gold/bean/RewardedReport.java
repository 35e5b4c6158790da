/*
 * Holds one date's reward summary: a date string, a nested RewardedDetails and a total coin count,
 * any of which may be null after Gson parsing. writeToParcel and Creator must agree on the Parcel
 * layout: the date string first, then a 1/0 flag followed by the details when present, then a 1/0
 * flag followed by the total when present. equals compares all three fields with null-tolerant
 * checks, and hashCode counts a null field as 0.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedReport implements Parcelable {
   @SerializedName("date_name")
   private final String date;
   @SerializedName("reward_types")
   private final RewardedDetails details;
   @SerializedName("total_rewarded_coins")
   private final Integer totalRewarded;
   /**
    * Android looks this up by name to rebuild RewardedReport instances from a Parcel.
    */
   public static final Parcelable.Creator CREATOR = new RewardedReport.Creator();

   public RewardedReport(String date, RewardedDetails details, Integer totalRewarded) {
      this.date = date;
      this.details = details;
      this.totalRewarded = totalRewarded;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Parcel.writeString accepts null, so date needs no presence flag, unlike the two fields
      // below.
      parcel.writeString(this.date);
      // A leading 1/0 marks whether the nullable value follows.
      if (this.details != null) {
         parcel.writeInt(1);
         this.details.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      if (this.totalRewarded != null) {
         parcel.writeInt(1);
         // Unboxing only happens after the null check above, so a missing total never reaches
         // writeInt.
         parcel.writeInt((Integer)this.totalRewarded);
      } else {
         parcel.writeInt(0);
      }

   }

   @Override
   public String toString() {
      return "RewardedReport(date=" + this.date + ", details=" + this.details + ", totalRewarded=" + this.totalRewarded + ")";
   }

   @Override
   public int hashCode() {
      String date = this.date;
      int totalHash = 0;
      // Example: date "a" (hash 97), null details and total 5 give 97*31 = 3007, then (3007+0)*31
      // = 93217, then 93217+5 = 93222.
      int result = (date != null ? date.hashCode() : 0) * 31;
      RewardedDetails details = this.details;
      result = (result + (details != null ? details.hashCode() : 0)) * 31;
      Integer totalRewarded = this.totalRewarded;
      if (totalRewarded != null) {
         totalHash = totalRewarded.hashCode();
      }

      return result + totalHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RewardedReport) {
            RewardedReport report = (RewardedReport)other;
            if (Intrinsics.areEqual(this.date, report.date) && Intrinsics.areEqual(this.details, report.details) && Intrinsics.areEqual(this.totalRewarded, report.totalRewarded)) {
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
         // Reads run left to right: the string, then the details flag and payload, then the total
         // flag and value. A 0 flag yields null and consumes nothing more, which mirrors
         // writeToParcel.
         return new RewardedReport(in.readString(), in.readInt() != 0 ? (RewardedDetails)RewardedDetails.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null);
      }

      @Override
      public final Object[] newArray(int size) {
         return new RewardedReport[size];
      }
   }
}
