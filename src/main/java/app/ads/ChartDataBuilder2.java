/*
 * Turns a list of StepData records into bar chart data for a week, month or year view.
 */
package app.ads;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;

import java.util.List;

public interface ChartDataBuilder2 {
   ReportRecordBarChart.ChartData2 buildWeekData(List<StepData> records);

   ReportRecordBarChart.ChartData2 buildMonthData(List<StepData> records);

   ReportRecordBarChart.ChartData2 buildYearData(List<StepData> records);
}
