/*
 * Wraps an inner bar chart in a FrameLayout and hosts it either directly or inside a horizontally
 * scrolling container, chosen by setStrategy. setStrategy must run first because it builds the
 * inner chart. Every other public method forwards to that chart only when it exists, and before
 * then does nothing or returns null. The nested types carry what the chart consumes: ChartData2
 * with its list of DataPoint2 bars, UiProperty with colors, typefaces and pixel sizes, and
 * BubbleDrawer for custom drawing at a point. contentWidth is shared by setStrategy and
 * setChartData to size the scrolling content.
 */
package health.steptracker.pedometer.free.record.view.widget.linechart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import app.ads.NullChecks;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReportRecordBarChart extends FrameLayout {
   /**
    * Null until setStrategy runs, and replaced with a new instance on each call.
    */
   private ReportInnerBarChart innerChart;
   /**
    * Pixel width given to the inner chart in scrollable mode. It starts at 0 and only grows, by
    * one on each setStrategy(SCROLLABLE) call and on each scrollable setChartData call.
    */
   private int contentWidth;

   public final void setStrategy(ReportRecordBarChart.Strategy value) {
      NullChecks.checkNotNullParameter(value, "value");
      // Clearing the children and building a new inner chart means data, UI properties and the
      // bubble drawer set on the previous chart are not carried over, so set them again after
      // switching strategy.
      this.removeAllViews();
      Context context = this.getContext();
      NullChecks.checkNotNullExpressionValue(context, "context");
      this.innerChart = new ReportInnerBarChart(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
      ReportInnerBarChart chart = this.innerChart;
      if (chart != null) {
         chart.setStrategy(value);
      }

      // FIXED fills this view, while SCROLLABLE nests the chart in a container inside a
      // HorizontalScrollView so its width may exceed the visible area.
      if (value == ReportRecordBarChart.Strategy.FIXED) {
         this.addView(this.innerChart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      } else {
         FrameLayout container = new FrameLayout(this.getContext());
         HorizontalScrollView scrollView = new HorizontalScrollView(this.getContext());
         scrollView.setHorizontalScrollBarEnabled(false);
         // WRAP_CONTENT lets the container take the chart's explicit width, which the scroll view
         // then pans across.
         scrollView.addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
         // On a fresh view contentWidth goes from 0 to 1 here, so the chart starts one pixel wide
         // until setChartData resizes it.
         this.contentWidth++;
         container.addView(this.innerChart, new LayoutParams(this.contentWidth, LayoutParams.MATCH_PARENT));
         this.addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      }

   }

   public final void setChartData(@Nullable ReportRecordBarChart.ChartData2 data) {
      ReportInnerBarChart chart = this.innerChart;
      if (chart != null) {
         ReportRecordBarChart.ChartData2 chartData = data;
         // A null argument becomes an empty ChartData2: selected index -1, empty title, labels
         // shown and null points.
         if (data == null) {
            chartData = new ReportRecordBarChart.ChartData2();
         }

         ReportInnerBarChart target = chart;
         target.setChartData(chartData);
         // FIXED only needs a redraw. In scrollable mode the width is reapplied through
         // setLayoutParams, which also requests a new layout pass.
         if (target.getStrategy() == ReportRecordBarChart.Strategy.FIXED) {
            target.invalidate();
         } else {
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            // The chart gets the current value and the field then grows. For example, after
            // setStrategy left 1, the chart width is set to 1 and contentWidth becomes 2.
            layoutParams.width = this.contentWidth++;
            target.setLayoutParams(layoutParams);
         }
      }

   }

   public final void setBubbleDrawer(@Nullable ReportRecordBarChart.BubbleDrawer drawer) {
      ReportInnerBarChart chart = this.innerChart;
      if (chart != null) {
         chart.setBubbleDrawer(drawer);
      }

   }

   public final void refresh() {
      ReportInnerBarChart chart = this.innerChart;
      if (chart != null) {
         chart.refresh();
      }

   }

   @Nullable
   public final ReportRecordBarChart.UiProperty getUiProperty() {
      ReportInnerBarChart chart = this.innerChart;
      // Null before setStrategy has created the inner chart.
      return chart != null ? chart.getUiProperty() : null;
   }

   public final void setUiProperty(@NotNull ReportRecordBarChart.UiProperty upt) {
      NullChecks.checkNotNullParameter(upt, "upt");
      ReportInnerBarChart chart = this.innerChart;
      if (chart != null) {
         chart.setUiProperty(upt);
      }

   }

   public ReportRecordBarChart(@NotNull Context ctx) {
      this(ctx, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public ReportRecordBarChart(@NotNull Context ctx, @Nullable AttributeSet attrs) {
      this(ctx, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public ReportRecordBarChart(@NotNull Context ctx, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(ctx, attrs, defStyleAttr);
   }

   // Bits set in mask replace the matching arguments with their defaults.
   public ReportRecordBarChart(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // The one-argument constructor passes mask 6, which clears both attrs and defStyleAttr. The
      // two-argument one passes 4, which keeps attrs and sets only the style to 0.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Chosen through setStrategy. The inner chart reports it back, and setChartData uses that to
    * pick between a redraw and a resize.
    */
   public static enum Strategy {
      FIXED,
      SCROLLABLE;
   }

   public static interface BubbleDrawer {
      /**
       * Implementations draw the given point on the canvas at x and y within the given width.
       * Installed through setBubbleDrawer.
       */
      void draw(@NotNull ReportRecordBarChart.DataPoint2 point, @NotNull Canvas canvas, float x, float y, float width);
   }

   /**
    * Input to setChartData. The points list starts null and is supplied with setPoints.
    */
   public static final class ChartData2 {
      /**
       * Defaults to -1, which lies outside any list index.
       */
      private int selectedIndex = -1;
      @NotNull
      private String title = "";
      private boolean showLabels = true;
      @Nullable
      private List<ReportRecordBarChart.DataPoint2> points;

      public final int getSelectedIndex() {
         return this.selectedIndex;
      }

      public final void setSelectedIndex(int index) {
         this.selectedIndex = index;
      }

      @NotNull
      public final String getTitle() {
         return this.title;
      }

      public final void setShowLabels(boolean show) {
         this.showLabels = show;
      }

      @Nullable
      public final List<ReportRecordBarChart.DataPoint2> getPoints() {
         return this.points;
      }

      public final void setPoints(@Nullable List<ReportRecordBarChart.DataPoint2> points) {
         this.points = points;
      }
   }

   public static final class DataPoint2 {
      private String label;
      private String description;
      private float value;
      private float weight;
      @Nullable
      private Object tag;
      private boolean highlighted;

      public final String getLabel() {
         return this.label;
      }

      public final void setLabel(String label) {
         this.label = label;
      }

      public final String getDescription() {
         return this.description;
      }

      public final void setDescription(String description) {
         this.description = description;
      }

      public final float getValue() {
         return this.value;
      }

      public final void setValue(float value) {
         this.value = value;
      }

      public final void setWeight(float weight) {
         this.weight = weight;
      }

      @Nullable
      public final Object getTag() {
         return this.tag;
      }

      public final void setTag(@Nullable Object tag) {
         this.tag = tag;
      }

      public final void setHighlighted(boolean highlighted) {
         this.highlighted = highlighted;
      }
   }

   /**
    * Styling bundle for the inner chart: ARGB colors, typefaces, and sizes in pixels. The
    * constructor sets the defaults, converting dp values with the screen density of the held
    * context.
    */
   public static final class UiProperty {
      private int axisColor;
      private int gridColor;
      private int barShadowColor;
      private int barColor;
      private int barHighlightColor;
      private int selectedColor;
      private int highlightTextColor;
      /**
       * Held in pixels, not dp. The default comes from dpToPxFloat, so it carries that method's
       * extra 0.5.
       */
      private float labelSize;
      private int valueColor;
      private int barTextColor;
      private int barWidth;
      private int labelPadding;
      private int legendColor;
      @Nullable
      private Typeface labelTypeface;
      @Nullable
      private Typeface valueTypeface;
      private int markerColor;
      private int tipColor;
      private float tipTextSize;
      private int tipPadding;
      private int topMargin;
      private int bottomMargin;
      private int leftMargin;
      private int rightMargin;
      private int barSpacing;
      private int barMaxWidth;
      private int bottomPadding;
      private int barGap;
      /**
       * Kept only for the density lookups in dpToPx and dpToPxFloat.
       */
      private final Context context;

      public final int getAxisColor() {
         return this.axisColor;
      }

      public final void setAxisColor(int color) {
         this.axisColor = color;
      }

      public final int getGridColor() {
         return this.gridColor;
      }

      public final void setGridColor(int color) {
         this.gridColor = color;
      }

      public final int getBarShadowColor() {
         return this.barShadowColor;
      }

      public final void setBarShadowColor(int color) {
         this.barShadowColor = color;
      }

      public final int getBarColor() {
         return this.barColor;
      }

      public final void setBarColor(int color) {
         this.barColor = color;
      }

      public final void setBarHighlightColor(int color) {
         this.barHighlightColor = color;
      }

      public final void setSelectedColor(int color) {
         this.selectedColor = color;
      }

      public final int getSelectedColor() {
         return this.selectedColor;
      }

      public final void setHighlightTextColor(int color) {
         this.highlightTextColor = color;
      }

      public final float getLabelSize() {
         return this.labelSize;
      }

      public final void setLabelSize(float size) {
         this.labelSize = size;
      }

      public final int getValueColor() {
         return this.valueColor;
      }

      public final void setValueColor(int color) {
         this.valueColor = color;
      }

      public final void setBarTextColor(int color) {
         this.barTextColor = color;
      }

      public final int getBarTextColor() {
         return this.barTextColor;
      }

      public final void setBarWidth(int width) {
         this.barWidth = width;
      }

      public final int getBarWidth() {
         return this.barWidth;
      }

      @Nullable
      public final Typeface getLabelTypeface() {
         return this.labelTypeface;
      }

      public final void setLabelTypeface(@Nullable Typeface typeface) {
         this.labelTypeface = typeface;
      }

      public final int getLabelPadding() {
         return this.labelPadding;
      }

      public final void setLabelPadding(int padding) {
         this.labelPadding = padding;
      }

      public final int getLegendColor() {
         return this.legendColor;
      }

      public final void setLegendColor(int color) {
         this.legendColor = color;
      }

      @Nullable
      public final Typeface getValueTypeface() {
         return this.valueTypeface;
      }

      public final void setMarkerColor(int color) {
         this.markerColor = color;
      }

      public final void setTipColor(int color) {
         this.tipColor = color;
      }

      public final void setTipTextSize(float size) {
         this.tipTextSize = size;
      }

      public final int getTipPadding() {
         return this.tipPadding;
      }

      public final void setTipPadding(int padding) {
         this.tipPadding = padding;
      }

      public final int getTopMargin() {
         return this.topMargin;
      }

      public final void setBottomMargin(int margin) {
         this.bottomMargin = margin;
      }

      public final int getLeftMargin() {
         return this.leftMargin;
      }

      public final int getBottomMargin() {
         return this.bottomMargin;
      }

      public final void setTopMargin(int margin) {
         this.topMargin = margin;
      }

      public final int getBarSpacing() {
         return this.barSpacing;
      }

      public final void setRightMargin(int margin) {
         this.rightMargin = margin;
      }

      public final int getRightMargin() {
         return this.rightMargin;
      }

      public final void setLeftMargin(int margin) {
         this.leftMargin = margin;
      }

      public final int getBarMaxWidth() {
         return this.barMaxWidth;
      }

      public final void setBarSpacing(int spacing) {
         this.barSpacing = spacing;
      }

      public final int getBarGap() {
         return this.barGap;
      }

      public final void setBarMaxWidth(int width) {
         this.barMaxWidth = width;
      }

      public final int getBottomPadding() {
         return this.bottomPadding;
      }

      public final void setBarGap(int gap) {
         this.barGap = gap;
      }

      public final void setBottomPadding(int padding) {
         this.bottomPadding = padding;
      }

      private final int dpToPx(int dp) {
         Resources resources = this.context.getResources();
         NullChecks.checkNotNullExpressionValue(resources, "context.resources");
         // Adding 0.5 before the int cast rounds to the nearest pixel. At density 1.5, 5dp gives
         // 7.5 + 0.5 = 8 px, and 10dp gives 15 + 0.5 = 15.5, cast to 15.
         return (int)((float)dp * resources.getDisplayMetrics().density + 0.5F);
      }

      private final float dpToPxFloat(int dp) {
         Resources resources = this.context.getResources();
         NullChecks.checkNotNullExpressionValue(resources, "context.resources");
         // Unlike dpToPx, the 0.5 stays in the result because there is no cast: at density 2, 10dp
         // returns 20.5.
         return (float)dp * resources.getDisplayMetrics().density + 0.5F;
      }

      public UiProperty(@NotNull Context context) {
         NullChecks.checkNotNullParameter(context, "ctx");
         this.context = context;
         // Colors are parsed from hex strings, and sizes are converted from dp once, here at
         // construction.
         this.axisColor = Color.parseColor("#ffe6e6e6");
         this.gridColor = Color.parseColor("#ffe6e6e6");
         this.barShadowColor = Color.parseColor("#80b9c5d6");
         this.barColor = Color.parseColor("#b9c5d6");
         // Copied once, so a later setBarColor does not change the highlight color. Call
         // setBarHighlightColor as well to keep the two matched.
         this.barHighlightColor = this.barColor;
         this.selectedColor = Color.parseColor("#ff00bc67");
         this.highlightTextColor = Color.parseColor("#ff00bc67");
         this.labelSize = this.dpToPxFloat(10);
         this.valueColor = Color.parseColor("#ff808080");
         this.barTextColor = Color.parseColor("#ff00bc67");
         this.barWidth = this.dpToPx(10);
         this.labelPadding = this.dpToPx(10);
         this.legendColor = Color.parseColor("#ff9b9b9b");
         this.markerColor = Color.parseColor("#ff00bc67");
         this.tipColor = Color.parseColor("#ff00bc67");
         this.tipTextSize = this.dpToPxFloat(8);
         this.tipPadding = this.dpToPx(6);
         this.topMargin = this.dpToPx(30);
         this.bottomMargin = this.dpToPx(30);
         this.leftMargin = this.dpToPx(30);
         this.rightMargin = this.dpToPx(10);
         this.barSpacing = this.dpToPx(6);
         this.barMaxWidth = this.dpToPx(40);
         this.barGap = this.dpToPx(5);
         this.bottomPadding = this.dpToPx(30);
      }
   }
}
