/*
 * Request body for spending coins, sent by GoldApiService.consume. The @SerializedName keys fix
 * the JSON field names. The second constructor fills the date and time zone from DateUtil when the
 * caller omits them, so a request carries the day it was built. equals, hashCode and toString
 * compare and print all five fields by value.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import app.ads.DateUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumeRequest {
   @SerializedName("consumption_type")
   private final String type;
   @SerializedName("consumed_coins")
   private final int consumedGold;
   @SerializedName("consumption_custom_tag")
   private final String tag;
   @SerializedName("date_name")
   private final int date;
   @SerializedName("time_zone")
   private final String timeZone;

   public ConsumeRequest(String type, int consumedGold, String tag, int date, String timeZone) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(timeZone, "timeZone");
      this.type = type;
      this.consumedGold = consumedGold;
      this.tag = tag;
      this.date = date;
      this.timeZone = timeZone;
   }

   /**
    * Bit 4 turns tag into an empty string, bit 8 turns date into today's date code parsed as an
    * int, and bit 16 turns timeZone into the GMT offset. type and consumedGold are always taken as
    * given. parseInt throws NumberFormatException if the date code is not a decimal int.
    */
   public ConsumeRequest(String type, int consumedGold, String tag, int date, String timeZone, int mask, DefaultConstructorMarker marker) {
      this(type, consumedGold,
            (mask & 4) != 0 ? "" : tag,
            (mask & 8) != 0 ? Integer.parseInt(DateUtil.INSTANCE.getTodayDateCode()) : date,
            (mask & 16) != 0 ? DateUtil.INSTANCE.getGmtOffset() : timeZone);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof ConsumeRequest)) {
            return false;
         }

         ConsumeRequest request = (ConsumeRequest)other;
         if(!Intrinsics.areEqual(this.type, request.type) || this.consumedGold != request.consumedGold || !Intrinsics.areEqual(this.tag, request.tag) || this.date != request.date || !Intrinsics.areEqual(this.timeZone, request.timeZone)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      String value = this.type;
      int tagHash = 0;
      int typeHash;
      if(value != null) {
         typeHash = value.hashCode();
      } else {
         typeHash = 0;
      }

      int gold = this.consumedGold;
      value = this.tag;
      if(value != null) {
         tagHash = value.hashCode();
      }

      value = this.timeZone;
      // Folds the fields in declaration order with multiplier 31, and a null string counts as 0.
      return (((typeHash * 31 + gold) * 31 + tagHash) * 31 + this.date) * 31 + (value != null?value.hashCode():0);
   }

   @Override
   public String toString() {
      return "ConsumeRequest(type=" + this.type + ", consumedGold=" + this.consumedGold + ", tag=" + this.tag + ", date=" + this.date + ", timeZone=" + this.timeZone + ")";
   }
}
