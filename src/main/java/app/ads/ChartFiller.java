/*
 * Fills one chart point from one StepData entry for a period.
 */
package app.ads;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;

public interface ChartFiller {
	void fill(ReportRecordBarChart.DataPoint2 dataPoint, StepData stepData, Period type);
}
