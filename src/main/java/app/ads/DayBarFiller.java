/*
 * Fills a chart point with a StepData entry's active time. The duration text becomes the bar
 * description, except on month charts. A ReportTitle tag is also built, titled with the entry's
 * month and day, or month and year on year charts.
 */
package app.ads;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;
import kotlin.jvm.internal.Intrinsics;

public final class DayBarFiller implements ChartFiller {
	@Override
	public void fill(ReportRecordBarChart.DataPoint2 dataPoint, StepData stepData, Period type) {
		Intrinsics.checkNotNullParameter(type, "type");
		if (dataPoint == null || stepData == null) {
			return;
		}
		dataPoint.setValue(stepData.getActiveTime());


		if (type != Period.MONTH) {
			dataPoint.setDescription(formatDuration(stepData.getActiveTime()));
		}

		long millis = DateUtils3.toMillis(stepData.getToday());

		ReportTitle tag = new ReportTitle();
		tag.setTitle(type == Period.YEAR ? ChartDataBuilder.DATE_FORMAT_HOLDER.formatMonthYear(millis) : ChartDataBuilder.DATE_FORMAT_HOLDER.formatMonthDay(millis));
		tag.setSubtitle(formatDuration(stepData.getActiveTime()));


		dataPoint.setTag(tag);
	}

	/**
	 * Treats duration as seconds: 3725 gives 1 hour with 125 seconds left, so "01:02:05". Under an
	 * hour the hour part is dropped, so 125 gives "02:05"; zero gives "0".
	 */
	private final String formatDuration(long duration) {
		if (duration == 0L) {
			return "0";
		}
		long hour = duration / 3600;
		long remainderSeconds = duration % 3600;
		long minute = remainderSeconds / 60;
		long second = remainderSeconds % 60;

		StringBuilder timeStringBuilder = new StringBuilder();

		if (hour > 0L) {
			timeStringBuilder.append(twoDigits(hour)).append(':');
		}

		timeStringBuilder.append(twoDigits(minute)).append(':').append(twoDigits(second));

		return timeStringBuilder.toString();
	}

	private final String twoDigits(long num) {
		// Pads 0 to 9 with a leading zero; larger values are printed unchanged.
		return num > 9 ? String.valueOf(num) : "0" + num;
	}
}
