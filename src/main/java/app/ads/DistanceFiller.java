/*
 * Fills a chart point with a StepData entry's distance as its raw value. That distance divided by
 * 1000 is shown as two-decimal text in the description, which is skipped on month charts, and in
 * the tag subtitle. The tag title is dated the same way as in the other fillers.
 */
package app.ads;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceFiller implements ChartFiller {
	@Override
	public void fill(ReportRecordBarChart.DataPoint2 dataPoint, StepData stepData, Period type) {
		Intrinsics.checkNotNullParameter(type, "type");
		if (dataPoint == null || stepData == null) {
			return;
		}

		dataPoint.setValue(stepData.getDistance());

		if (type != Period.MONTH) {
			dataPoint.setDescription(formatKm(stepData.getDistance() / 1000));
		}

		long millis = DateUtils3.toMillis(stepData.getToday());

		ReportTitle tag = new ReportTitle();
		tag.setTitle(type == Period.YEAR ? ChartDataBuilder.DATE_FORMAT_HOLDER.formatMonthYear(millis) : ChartDataBuilder.DATE_FORMAT_HOLDER.formatMonthDay(millis));
		tag.setSubtitle(formatKm(stepData.getDistance() / 1000));
		dataPoint.setTag(tag);
	}

	private final String formatKm(float value) {
		// Zero and negative values print as "0"; others round half-up to two decimals in the
		// default locale, so 2.5 becomes "2.50".
		if (value <= 0) {
			return "0";
		}
		DecimalFormat df = new DecimalFormat("0.00");
		df.setRoundingMode(RoundingMode.HALF_UP);

		String format = df.format(value);
		Intrinsics.checkNotNullExpressionValue(format, "df.format(value)");
		return format;
	}
}
