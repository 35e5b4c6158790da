package app.ads;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;

import java.util.List;

/**
 * One charted period of a report page (a week, a month or a year): its day records, which the
 * presenter sums and searches, and the bar chart data built from them. ReportPresenter.kt calls
 * the same thing TrendGroup.
 */
public final class RecordGroup {
    private final List<StepData> items;
    private final ReportRecordBarChart.ChartData2 listener;

    public RecordGroup(List<StepData> items, ReportRecordBarChart.ChartData2 listener) {
        this.items = items;
        this.listener = listener;
    }

    public final List<StepData> getItems() {
        return items;
    }

    public final ReportRecordBarChart.ChartData2 getListener() {
        return listener;
    }
}
