/*
 * Request body for granting coins, sent by GoldApiService.reward, which can also pass between
 * Android components as a Parcelable. It carries the reward type, amount, name, a custom tag, the
 * day and time zone, and an ignoreLimit flag. The second constructor fills omitted fields from
 * DateUtil and AppConfig3 when the object is built. writeToParcel and Creator.createFromParcel
 * share one positional layout of seven values, so adding or reordering a field means changing both
 * together.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.AppConfig3;
import app.ads.DateUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Gold implements Parcelable {
   @SerializedName("reward_type")
   private final String type;
   @SerializedName("reward_coins")
   private final int reward;
   @SerializedName("name")
   private final String name;
   @SerializedName("reward_custom_tag")
   private final String tag;
   @SerializedName("date_name")
   private final int date;
   @SerializedName("time_zone")
   private final String timeZone;
   @SerializedName("ignore_limit")
   private final boolean ignoreLimit;
   public static final Parcelable.Creator CREATOR = new Gold.Creator();

   @Override
   public int describeContents() {
      return 0;
   }

   public Gold(String type, int reward, String name, String tag, int date, String timeZone, boolean ignoreLimit) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(timeZone, "timeZone");
      this.type = type;
      this.reward = reward;
      this.name = name;
      this.tag = tag;
      this.date = date;
      this.timeZone = timeZone;
      this.ignoreLimit = ignoreLimit;
   }

   /**
    * Bit 8 sets tag to an empty string, bit 16 sets date to today's date code parsed as an int,
    * and bit 32 sets timeZone to the GMT offset. Bit 64 sets ignoreLimit to the negation of
    * isEnergyRewardsPolicyZeroOrOne(). type, reward and name are always taken as given. For
    * example, mask 120 (8 + 16 + 32 + 64) applies all four defaults.
    */
   public Gold(String type, int reward, String name, String tag, int date, String timeZone, boolean ignoreLimit, int mask, DefaultConstructorMarker marker) {
      this(type, reward, name,
            (mask & 8) != 0 ? "" : tag,
            (mask & 16) != 0 ? Integer.parseInt(DateUtil.INSTANCE.getTodayDateCode()) : date,
            (mask & 32) != 0 ? DateUtil.INSTANCE.getGmtOffset() : timeZone,
            (mask & 64) != 0 ? !AppConfig3.instance.isEnergyRewardsPolicyZeroOrOne() : ignoreLimit);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof Gold)) {
            return false;
         }

         Gold gold = (Gold)other;
         if(!Intrinsics.areEqual(this.type, gold.type) || this.reward != gold.reward || !Intrinsics.areEqual(this.name, gold.name) || !Intrinsics.areEqual(this.tag, gold.tag) || this.date != gold.date || !Intrinsics.areEqual(this.timeZone, gold.timeZone) || this.ignoreLimit != gold.ignoreLimit) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      String value = this.type;
      int zoneHash = 0;
      int typeHash;
      if(value != null) {
         typeHash = value.hashCode();
      } else {
         typeHash = 0;
      }

      int rewardValue = this.reward;
      value = this.name;
      int nameHash;
      if(value != null) {
         nameHash = value.hashCode();
      } else {
         nameHash = 0;
      }

      value = this.tag;
      int tagHash;
      if(value != null) {
         tagHash = value.hashCode();
      } else {
         tagHash = 0;
      }

      int dateValue = this.date;
      value = this.timeZone;
      if(value != null) {
         zoneHash = value.hashCode();
      }

      // ignoreLimit adds 1 when true and 0 when false, as the last term of the hash.
      int limitHash = this.ignoreLimit ? 1 : 0;
      if(limitHash != 0) {
         limitHash = 1;
      }

      return (((((typeHash * 31 + rewardValue) * 31 + nameHash) * 31 + tagHash) * 31 + dateValue) * 31 + zoneHash) * 31 + limitHash;
   }

   @Override
   public String toString() {
      return "Gold(type=" + this.type + ", reward=" + this.reward + ", name=" + this.name + ", tag=" + this.tag + ", date=" + this.date + ", timeZone=" + this.timeZone + ", ignoreLimit=" + this.ignoreLimit + ")";
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.type);
      parcel.writeInt(this.reward);
      parcel.writeString(this.name);
      parcel.writeString(this.tag);
      parcel.writeInt(this.date);
      parcel.writeString(this.timeZone);
      // The flag is stored as an int, 1 or 0, and read back as true for any nonzero value.
      parcel.writeInt(this.ignoreLimit?1:0);
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         // Arguments are evaluated left to right, so the reads follow the write order exactly:
         // type, reward, name, tag, date, timeZone, ignoreLimit. A null string read from the
         // parcel fails the constructor's null checks and throws.
         return new Gold(in.readString(), in.readInt(), in.readString(), in.readString(), in.readInt(),
               in.readString(), in.readInt() != 0);
      }

      @Override
      public final Object[] newArray(int size) {
         return new Gold[size];
      }
   }
}
