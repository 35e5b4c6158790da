/*
 * Custom view that draws a bar chart from stored chart data and UI properties through a
 * BarChartRenderer and forwards touches to a LongPressTouchHandler. The strategy field controls
 * both measuring and rendering: FIXED keeps the default size, while any other strategy makes the
 * width grow with the number of bars. Renderer and gesture handler exist only after setStrategy;
 * until then drawing is skipped, touches go to the base view, and refresh and setBubbleDrawer do
 * nothing.
 */
package health.steptracker.pedometer.free.record.view.widget.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ads.BarChartRenderer;
import app.ads.LongPressTouchHandler;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReportInnerBarChart extends View {
  private ReportRecordBarChart.ChartData2 chartData;

  private BarChartRenderer renderer;

  private LongPressTouchHandler gestureHandler;

  /**
   * View-sized rectangle passed to the gesture handler, updated on each size change.
   */
  private Rect bounds = new Rect();

  private ReportRecordBarChart.Strategy strategy = ReportRecordBarChart.Strategy.FIXED;

  private ReportRecordBarChart.UiProperty uiProperty;

  public ReportInnerBarChart(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // The mask marks which arguments take defaults: bit 2 replaces attrs with null and bit 4
    // replaces defStyleAttr with 0.
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public ReportInnerBarChart(Context ctx, AttributeSet attrs, int defStyleAttr) {
    super(ctx, attrs, defStyleAttr);
    uiProperty = new ReportRecordBarChart.UiProperty(ctx);
  }

  public final ReportRecordBarChart.Strategy getStrategy() {
    return strategy;
  }

  public final void setStrategy(ReportRecordBarChart.Strategy value) {
    strategy = value;
    // A new handler and renderer replace the old ones, so a bubble drawer set earlier is lost;
    // call setBubbleDrawer after this.
    gestureHandler = new LongPressTouchHandler(this);
    // The renderer is told whether the chart scrolls, derived only from whether the strategy is
    // SCROLLABLE.
    renderer = new BarChartRenderer(strategy == ReportRecordBarChart.Strategy.SCROLLABLE, gestureHandler);
  }

  public final ReportRecordBarChart.UiProperty getUiProperty() {
    return uiProperty;
  }

  public final void setUiProperty(ReportRecordBarChart.UiProperty uiProperty) {
    this.uiProperty = uiProperty;
  }

  public final ReportRecordBarChart.ChartData2 getChartData() {
    return chartData;
  }

  public final void setChartData(ReportRecordBarChart.ChartData2 chartData) {
    // Only stores the data; it appears on the next draw, and a scrollable chart picks up its new
    // width on the next measure.
    this.chartData = chartData;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (strategy == ReportRecordBarChart.Strategy.FIXED) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      // Scrollable charts are as wide as all bars plus the gaps between them.
      List<ReportRecordBarChart.DataPoint2> points = (chartData == null ? null : chartData.getPoints());
      int size = (points == null ? 0 : points.size());
      // Width adds the top and bottom margins, all bar widths and size minus one gaps; with
      // margins 10 and 10, bar width 20, gap 5 and 4 bars it is 20 + 80 + 15 = 115, and with no
      // data only the margins remain. Height follows the default rule for the spec.
      setMeasuredDimension(uiProperty.getTopMargin() + uiProperty.getBottomMargin() + uiProperty.getBarMaxWidth() * size + (size > 1 ? uiProperty.getBarGap() * (size - 1) : 0), View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Keeps bounds equal to the view's full area for touch handling.
    bounds.set(0, 0, getWidth(), getHeight());
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (renderer != null) {
      renderer.draw(canvas, uiProperty, chartData);
    }
  }

  public final void refresh() {
    if (gestureHandler != null) {
      // Resets only the gesture handler's state; the data and renderer are left as they are.
      gestureHandler.reset();
    }
  }

  public final void setBubbleDrawer(ReportRecordBarChart.BubbleDrawer drawer) {
    if (renderer != null) {
      renderer.setListener(drawer);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    Boolean result = null;

    if (gestureHandler != null) {
      result = gestureHandler.onTouchEvent(event, bounds);
    }

    // A null result, or no handler yet, falls back to the base View's touch handling.
    return result != null ? result.booleanValue() : super.onTouchEvent(event);
  }

  public ReportInnerBarChart(Context context) {
    // Mask 6 sets both bits, so attrs becomes null and defStyleAttr 0.
    this(context, null, 0, 6, null);
  }

  public ReportInnerBarChart(Context context, AttributeSet attrs) {
    // Mask 4 keeps the given attrs and uses 0 for defStyleAttr.
    this(context, attrs, 0, 4, null);
  }
}
