/*
 * Fills one chart bar from a StepData record. The bar value is the calorie count, and the bar text
 * is set for every period except month. The tag carries a date title plus the formatted calories
 * for the touch marker.
 */
package app.ads;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Puts a record's calories into one bar and attaches the ReportTitle that BarBubbleDrawer draws.
 */
public final class CalorieBarValueBinder implements ChartFiller {
   @Override
   public void fill(ReportRecordBarChart.DataPoint2 dataPoint, StepData record, Period type) {
      Intrinsics.checkNotNullParameter(type, "type");
      if(dataPoint != null && record != null) {
         dataPoint.setValue(record.getCalories());
         if(type != Period.MONTH) {
            dataPoint.setDescription(this.formatCalories(record.getCalories()));
         }

         long date = DateUtils3.parseDate(record.getToday());
         ReportTitle labelInfo = new ReportTitle();
         String label;
         // Year charts label a point with month and year; week and month charts use month and day.
         if(type == Period.YEAR) {
            label = ChartDataBuilder.DATE_FORMAT_HOLDER.formatMonthYear(date);
         } else {
            label = ChartDataBuilder.DATE_FORMAT_HOLDER.formatMonthDay(date);
         }

         labelInfo.setTitle(label);
         labelInfo.setSubtitle(this.formatCalories(record.getCalories()));
         dataPoint.setTag(labelInfo);
      }

   }

   /**
    * Zero or negative input gives "0". Otherwise the value gets two decimals rounded half up, so
    * 7.5 becomes "7.50" and 3.456 becomes "3.46".
    */
   private final String formatCalories(float value) {
      if(value <= 0.0F) {
         return "0";
      } else {
         DecimalFormat df = new DecimalFormat("0.00");
         df.setRoundingMode(RoundingMode.HALF_UP);
         String result = df.format(Float.valueOf(value));
         Intrinsics.checkNotNullExpressionValue(result, "df.format(value)");
         return result;
      }
   }
}
