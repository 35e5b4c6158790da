/*
 * Request body naming a day and time zone, used by the config and daily-report queries in
 * GoldApiService. The no-arg constructor stamps it with DateUtil's current date code and GMT
 * offset. An instance therefore keeps the day it was built, even if it is sent later.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import app.ads.DateUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateRequest {
   @SerializedName("date_name")
   private final int date;
   @SerializedName("time_zone")
   private final String timeZone;

   public DateRequest(int date, String timeZone) {
      Intrinsics.checkNotNullParameter(timeZone, "timeZone");
      this.date = date;
      this.timeZone = timeZone;
   }

   public DateRequest(int date, String timeZone, int mask, DefaultConstructorMarker marker) {
      // Bit 1 turns date into today's date code parsed as an int, which throws
      // NumberFormatException if that code is not a decimal int. Bit 2 turns timeZone into the GMT
      // offset.
      this((mask & 1) != 0 ? Integer.parseInt(DateUtil.INSTANCE.getTodayDateCode()) : date,
            (mask & 2) != 0 ? DateUtil.INSTANCE.getGmtOffset() : timeZone);
   }

   public DateRequest() {
      this(0, (String)null, 3, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof DateRequest)) {
            return false;
         }

         DateRequest request = (DateRequest)other;
         if(this.date != request.date || !Intrinsics.areEqual(this.timeZone, request.timeZone)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int dateValue = this.date;
      String zone = this.timeZone;
      int zoneHash;
      if(zone != null) {
         zoneHash = zone.hashCode();
      } else {
         zoneHash = 0;
      }

      return dateValue * 31 + zoneHash;
   }

   @Override
   public String toString() {
      return "DateRequest(date=" + this.date + ", timeZone=" + this.timeZone + ")";
   }
}
