/*
 * Configures a ReportRecordBarChart for week, month or year reports, and ignores a null chart.
 * Each setup method takes the chart's context, picks a layout strategy and installs a
 * BarBubbleDrawer labelled with the period name and unit. It then builds the shared baseline
 * UiProperty through createUiProperty, overrides a few fields for that period and sets the result
 * on the chart. Companion and INSTANCE refer to the same object.
 */
package app.ads;

import android.content.Context;

import androidx.core.content.ContextCompat;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ads.DensityHelper.DensityUtils;

public final class ChartStyleFactory {
    public static final ChartStyleFactory.Companion Companion = new ChartStyleFactory.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setupWeekChart(ReportRecordBarChart chart, int axisColor, int gridColor, int startBarColor, int endBarColor, int textColor, String unit) {
            if (chart != null) {
                Context ctx = chart.getContext();
                // Week uses the FIXED strategy and differs from month by also setting a value
                // colour, a 10dp bar width and a 15dp gap.
                chart.setStrategy(ReportRecordBarChart.Strategy.FIXED);
                BarBubbleDrawer bubbleDrawer = new BarBubbleDrawer(ctx, startBarColor, endBarColor);
                // "Week" and the unit go to ReportTracker each time the drawer draws a touched
                // bar.
                bubbleDrawer.setLabels("Week", unit);
                chart.setBubbleDrawer(bubbleDrawer);
                Companion companion = this;
                // This fails if the chart returns no context, although the drawer above was
                // already built with that context.
                Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
                ReportRecordBarChart.UiProperty uiProperty = companion.createUiProperty(ctx, axisColor, gridColor, textColor);
                // createUiProperty does not use its axis and grid colour arguments, so both are
                // applied here.
                uiProperty.setAxisColor(axisColor);
                uiProperty.setGridColor(gridColor);
                uiProperty.setValueColor(ContextCompat.getColor(ctx, R.color.ji));
                uiProperty.setBarWidth(DensityUtils.INSTANCE.dpToPx(ctx, (float) 10));
                uiProperty.setBarGap(DensityUtils.INSTANCE.dpToPx(ctx, (float) 15));
                chart.setUiProperty(uiProperty);
            }
        }

        public final void setupMonthChart(ReportRecordBarChart chart, int axisColor, int gridColor, int startBarColor, int endBarColor, int textColor, String unit) {
            if (chart != null) {
                Context ctx = chart.getContext();
                chart.setStrategy(ReportRecordBarChart.Strategy.FIXED);
                BarBubbleDrawer bubbleDrawer = new BarBubbleDrawer(ctx, startBarColor, endBarColor);
                bubbleDrawer.setLabels("Month", unit);
                chart.setBubbleDrawer(bubbleDrawer);
                Companion companion = this;
                Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
                ReportRecordBarChart.UiProperty uiProperty = companion.createUiProperty(ctx, axisColor, gridColor, textColor);
                uiProperty.setAxisColor(axisColor);
                uiProperty.setGridColor(gridColor);
                // Month keeps whatever value colour and bar width UiProperty starts with; only the
                // gap is set, to 5dp.
                uiProperty.setBarGap(DensityUtils.INSTANCE.dpToPx(ctx, (float) 5));
                chart.setUiProperty(uiProperty);
            }
        }

        public final void setupYearChart(ReportRecordBarChart chart, int axisColor, int gridColor, int startBarColor, int endBarColor, int textColor, String unit) {
            if (chart != null) {
                Context ctx = chart.getContext();
                // Only the year chart uses the SCROLLABLE strategy, and only it caps the bar
                // width, at 40dp.
                chart.setStrategy(ReportRecordBarChart.Strategy.SCROLLABLE);
                BarBubbleDrawer bubbleDrawer = new BarBubbleDrawer(ctx, startBarColor, endBarColor);
                bubbleDrawer.setLabels("Year", unit);
                chart.setBubbleDrawer(bubbleDrawer);
                Companion companion = this;
                Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
                ReportRecordBarChart.UiProperty uiProperty = companion.createUiProperty(ctx, axisColor, gridColor, textColor);
                uiProperty.setAxisColor(axisColor);
                uiProperty.setGridColor(gridColor);
                uiProperty.setValueColor(ContextCompat.getColor(ctx, R.color.ji));
                uiProperty.setBarWidth(DensityUtils.INSTANCE.dpToPx(ctx, (float) 10));
                uiProperty.setBarMaxWidth(DensityUtils.INSTANCE.dpToPx(ctx, (float) 40));
                uiProperty.setBarGap(DensityUtils.INSTANCE.dpToPx(ctx, (float) 5));
                // Replaces the baseline tip text size from a dimension resource with 12dp, and
                // widens the left margin from 30dp to 35dp.
                uiProperty.setTipTextSize((float) DensityUtils.INSTANCE.dpToPx(ctx, (float) 12));
                uiProperty.setLeftMargin(DensityUtils.INSTANCE.dpToPx(ctx, (float) 35));
                chart.setUiProperty(uiProperty);
            }
        }

        /**
         * Builds the settings shared by all three periods. valueColor becomes both the bar text
         * colour and the tip colour, and every size except the tip text size is a dp value
         * converted for this context.
         */
        private final ReportRecordBarChart.UiProperty createUiProperty(Context context, int axisColor, int gridColor, int valueColor) {
            ReportRecordBarChart.UiProperty prop = new ReportRecordBarChart.UiProperty(context);
            prop.setBarShadowColor(ContextCompat.getColor(context, R.color.jj));
            prop.setBarColor(ContextCompat.getColor(context, R.color.jf));
            // Reads back the colour just set, so this line must stay after setBarColor; the same
            // holds for the highlight text colour and setSelectedColor.
            prop.setBarHighlightColor(prop.getBarColor());
            prop.setSelectedColor(ContextCompat.getColor(context, R.color.je));
            prop.setHighlightTextColor(prop.getSelectedColor());
            prop.setLabelSize((float) DensityUtils.INSTANCE.dpToPx(context, (float) 100));
            prop.setTipPadding(DensityUtils.INSTANCE.dpToPx(context, (float) 6));
            prop.setBottomPadding(DensityUtils.INSTANCE.dpToPx(context, (float) 35));
            prop.setTopMargin(DensityUtils.INSTANCE.dpToPx(context, (float) 30));
            prop.setBottomMargin(DensityUtils.INSTANCE.dpToPx(context, (float) 30));
            prop.setLeftMargin(DensityUtils.INSTANCE.dpToPx(context, (float) 30));
            prop.setRightMargin(DensityUtils.INSTANCE.dpToPx(context, (float) 10));
            prop.setBarSpacing(DensityUtils.INSTANCE.dpToPx(context, (float) 6));
            prop.setBarTextColor(valueColor);
            prop.setMarkerColor(ContextCompat.getColor(context, R.color.jg));
            prop.setTipColor(valueColor);
            // Unlike the other sizes, this comes from a dimension resource in pixels rather than
            // from a dp conversion.
            prop.setTipTextSize(context.getResources().getDimension(R.dimen.m1));
            prop.setLabelPadding(DensityUtils.INSTANCE.dpToPx(context, (float) 10));
            prop.setLegendColor(ContextCompat.getColor(context, R.color.jh));
            prop.setLabelTypeface(TypefaceCache.getTypeface(context, "fonts/font_t.otf"));
            return prop;
        }
    }

    public static final ChartStyleFactory.Companion INSTANCE = Companion;
}
