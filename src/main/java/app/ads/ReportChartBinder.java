/*
 * Copies one day's step data into a bar chart data point: the value, the target as weight, a value
 * label for every period except months, and a tag carrying a date title and a step-count subtitle.
 */
package app.ads;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;
import kotlin.jvm.internal.Intrinsics;

public final class ReportChartBinder implements ChartFiller {
    @Override
    public void fill(ReportRecordBarChart.DataPoint2 dataPoint, StepData item, Period period) {
        // Only period must be non-null, and a missing data point or item makes the call do
        // nothing.
        Intrinsics.checkNotNullParameter(period, "type");
        if (dataPoint == null || item == null) {
            return;
        }
        dataPoint.setValue(item.getStep());
        // 月份的图表不设置数值文本
        if (period != Period.MONTH) {
            dataPoint.setDescription(TextFormats.formatFloorWhole(item.getStep()));
        }
        // 更新目标值
        dataPoint.setWeight(item.getTargetSteps());
        // 设置tag
        long startOfDay = DateUtils3.startOfDay(item.getToday());
        // Year charts title the point with month and year, and all other periods use month and
        // day, both taken from the start of the item's day.
        ReportTitle title = new ReportTitle();
        title.setTitle(period == Period.YEAR ? ChartDataBuilder.DATE_FORMAT_HOLDER.formatMonthYear(startOfDay) : ChartDataBuilder.DATE_FORMAT_HOLDER.formatMonthDay(startOfDay));
        title.setSubtitle(TextFormats.formatFloorWhole(item.getStep()));
        dataPoint.setTag(title);
    }
}
