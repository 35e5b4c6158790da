/*
 * Converts a list of StepData entries into bar-chart data for a week, month or year view. Each
 * build method returns null for a null or empty list. Otherwise it creates one point per entry,
 * labels it by its 1-based position through ChartLabels, and passes value, description and tag to
 * the injected ChartFiller with the matching Period. The nested DateFormats holder gives fillers
 * synchronized access to two shared SimpleDateFormat instances, which are not thread-safe on their
 * own.
 */
package app.ads;

import android.text.format.DateUtils;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class ChartDataBuilder implements ChartDataBuilder2 {
	/**
	 * Locale.US keeps month abbreviations in English whatever the device locale; both formats are
	 * only reached through DATE_FORMAT_HOLDER's synchronized methods.
	 */
	private static final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM yyyy", Locale.US);
	private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM dd", Locale.US);
	public static final DateFormats DATE_FORMAT_HOLDER = new DateFormats();
	/**
	 * Passed to setShowLabels for week and month charts; year charts always show labels.
	 */
	private boolean useAverage;
	private final ChartFiller filler;

	public ChartDataBuilder(ChartFiller fill, boolean useAverage) {
		Intrinsics.checkNotNullParameter(fill, "fill");
		this.useAverage = useAverage;
		this.filler = fill;
	}


	@Override
	public ReportRecordBarChart.ChartData2 buildWeekData(List<StepData> data) {
		if (data == null || data.isEmpty()) {
			return null;
		}

		ReportRecordBarChart.ChartData2 chartData = new ReportRecordBarChart.ChartData2();
		chartData.setShowLabels(useAverage);

		List<ReportRecordBarChart.DataPoint2> points = (List<ReportRecordBarChart.DataPoint2>) new ArrayList<ReportRecordBarChart.DataPoint2>();

		int size = data.size();
		for (int i = 0; i < size; i++) {
			ReportRecordBarChart.DataPoint2 point = new ReportRecordBarChart.DataPoint2();
			StepData stepData = data.get(i);
			// Positions past the seventh fall into weekdayLabel's default branch.
			point.setLabel(ChartLabels.weekdayLabel(i + 1));
			filler.fill(point, stepData, Period.WEEK);
			points.add(point);

			long millis = DateUtils3.toMillis(stepData.getToday());
			// Marks the entry falling on the current day as selected; if several do, the last one
			// wins, and if none does the selected index is left unchanged.
			if (DateUtils.isToday(millis)) {
				chartData.setSelectedIndex(i);
			}
		}

		chartData.setPoints(points);

		return chartData;
	}


	@Override
	public ReportRecordBarChart.ChartData2 buildMonthData(List<StepData> data) {
		if (data == null || data.isEmpty()) {
			return null;
		}

		ReportRecordBarChart.ChartData2 chartData = new ReportRecordBarChart.ChartData2();
		chartData.setShowLabels(useAverage);

		List<ReportRecordBarChart.DataPoint2> points = new ArrayList<>();

		int size = data.size();

		for (int i = 0; i < size; i++) {
			ReportRecordBarChart.DataPoint2 point = new ReportRecordBarChart.DataPoint2();
			StepData stepData = data.get(i);
			// Day labels are sparse: for 30 entries only positions 1, 7, 14, 21, 28 and 30 get
			// text, and the rest get an empty string.
			point.setLabel(ChartLabels.dayLabel(i + 1, data.size()));
			filler.fill(point, stepData, Period.MONTH);
			points.add(point);
		}

		chartData.setPoints(points);

		return chartData;
	}

	@Override
	public ReportRecordBarChart.ChartData2 buildYearData(List<StepData> data) {
		if (data == null || data.isEmpty()) {
			return null;
		}

		ReportRecordBarChart.ChartData2 chartData = new ReportRecordBarChart.ChartData2();
		chartData.setShowLabels(true);

		List<ReportRecordBarChart.DataPoint2> points = new ArrayList<>();

		int size = data.size();
		for (int i = 0; i < size; i++) {
			ReportRecordBarChart.DataPoint2 point = new ReportRecordBarChart.DataPoint2();
			StepData stepData = data.get(i);
			// Positions 12 and above all get monthLabel's default label.
			point.setLabel(ChartLabels.monthLabel(i + 1));
			filler.fill(point, stepData, Period.YEAR);
			points.add(point);
		}


		chartData.setPoints(points);
		return chartData;
	}

	public static final class DateFormats {
		private DateFormats() {
		}

		/**
		 * Synchronized on the holder because the underlying formatter keeps mutable state between
		 * calls.
		 */
		public final synchronized String formatMonthYear(long timeMills) {
			String format = ChartDataBuilder.monthYearFormat.format(timeMills);
			Intrinsics.checkNotNullExpressionValue(format, "myFormat.format(timeMills)");


			return format;
		}

		public final synchronized String formatMonthDay(long timeMills) {
			String format = ChartDataBuilder.monthDayFormat.format(timeMills);
			Intrinsics.checkNotNullExpressionValue(format, "dmyFormat.format(timeMills)");
			return format;
		}
	}
}
