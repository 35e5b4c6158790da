/*
 * Holds chart selection state: the step data items, a ReportRecordBarChart.ChartData2 listener,
 * and a selected index.
 */
package app.ads;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;

import java.util.List;

public final class ChartSelection {
    /**
     * Defaults to 0 and is stored without any range check against items.
     */
    private int selectedIndex;
    private List<StepData> items;
    private ReportRecordBarChart.ChartData2 listener;


    public List<StepData> getItems() {
        return items;
    }

    public void setItems(List<StepData> items) {
        this.items = items;
    }

    public void setListener(ReportRecordBarChart.ChartData2 listener) {
        this.listener = listener;
    }

    public ReportRecordBarChart.ChartData2 getListener() {
        return listener;
    }

    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
    }
}
