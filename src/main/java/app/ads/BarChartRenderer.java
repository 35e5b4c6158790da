package app.ads;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Ref;

/**
 * Draws one row of rounded bars scaled against the largest point value, with text above and a
 * label below each bar, and passes the bar under an active long press to the listener. The same
 * rects and paints are reused on every draw call.
 */
public final class BarChartRenderer {
 
	/**
	 * Flag indicating whether bar widths are fixed.
	 */
	private boolean fixedWidth;

	/**
	 * Rectangle for drawing individual bars.
	 */
	private final RectF barRect;

	/**
	 * Bounding rectangle of the chart area.
	 */
	private final RectF chartRect;

	/**
	 * Rectangle for text measurement.
	 */
	private final Rect textBounds;

	/**
	 * Reference to the touch handler for interactive events.
	 */
	private final LongPressTouchHandler touchState;

	private ReportRecordBarChart.BubbleDrawer listener;

	private Paint barPaint;

	private Paint textPaint;

	private Paint fillPaint;

    /**
     * state may be null; draw then skips all long-press handling.
     */
    public BarChartRenderer(boolean hasFixedWidth, LongPressTouchHandler state) {
		// Store width behavior flag
		fixedWidth = hasFixedWidth;

		// Initialize drawing rectangles
		barRect   = new RectF();
		chartRect = new RectF();
		textBounds = new Rect();

		// Keep reference to touch handler
		touchState = state;

		// Initialize paints with styles
		barPaint = new Paint();
		textPaint = new Paint();
		fillPaint = new Paint();
		barPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAntiAlias(true);
	}

	public final void setListener(ReportRecordBarChart.BubbleDrawer listener) {
		this.listener = listener;
	}

	public void draw(Canvas canvas, ReportRecordBarChart.UiProperty property, ReportRecordBarChart.ChartData2 data) {
		int barIndex;
		// Nothing is drawn if canvas, property or data is null, or if there are no points.
		if (canvas != null && property != null && data != null) {
			List<ReportRecordBarChart.DataPoint2> points = data.getPoints();
			if (points != null && !((Collection<ReportRecordBarChart.DataPoint2>)points).isEmpty()) {
				chartRect.set(0.0F, 0.0F, (float)canvas.getWidth(), (float)canvas.getHeight());
				// The width left for bars is the canvas width minus getTopMargin and
				// getBottomMargin. For example, width 1000 with margins 20 and 30 leaves 950.
				float availableWidth = chartRect.width() - property.getTopMargin() - property.getBottomMargin();
				// In dynamic mode, the gaps are taken out first and the rest is split evenly. For
				// example, 950 px with 5 bars and gap 10 gives (950 - 40) / 5 = 182 px per bar. In
				// fixed mode every bar is getBarMaxWidth wide, however many bars there are.
				int totalBars = points.size();
				// maxValue starts at 0, so if no value is positive it stays 0 and every bar is
				// drawn with height 0.
				float maxValue = 0.0F;

				// Find the maximum value among all points
				for (ReportRecordBarChart.DataPoint2 point : points) {
					if (point.getValue() > maxValue) {
						maxValue = point.getValue();
					}
				}

				// Start X position for first bar
				float startX = chartRect.left + property.getTopMargin();

				// Determine bar width based on fixed/dynamic mode
				float barWidth = this.fixedWidth ? property.getBarMaxWidth() : (availableWidth - (totalBars > 1 ? property.getBarGap() * (totalBars - 1) : 0)) / totalBars;
				// A bar whose value equals maxValue spans exactly this height.
				float drawableHeight = chartRect.height() - property.getLeftMargin() - property.getTipPadding() - property.getBottomPadding();
				Ref.ObjectRef<ReportRecordBarChart.DataPoint2> dataPoint = new Ref.ObjectRef<>();

				// Draw each bar one at a time
				int loop1 = points.size();

				for(int loop2 = 0; loop2 < loop1; ++loop2) {
					dataPoint.element = (ReportRecordBarChart.DataPoint2)points.get(loop2);

					// Calculate bar height based on value and chart height
					int scaledHeight = maxValue > 0.0F ? (int)(((ReportRecordBarChart.DataPoint2)dataPoint.element).getValue() / maxValue * drawableHeight) : 0;
					// Even the tallest bar starts getBottomPadding below the canvas top, which
					// leaves room for the text drawn above topY.
					float topY = drawableHeight + (float)property.getBottomPadding() - scaledHeight;
					float endX = startX + barWidth;

					// Define bounding rectangle for current bar
					this.barRect.set(startX, topY, endX, (float)(chartRect.bottom) - property.getLeftMargin());

					// Apply gradient shader; 0-value bars use a single color
					Shader shader = new LinearGradient(this.barRect.left, this.barRect.top, this.barRect.left, this.barRect.bottom, ((ReportRecordBarChart.DataPoint2)dataPoint.element).getValue() == 0.0F ? property.getBarShadowColor() : property.getAxisColor(), ((ReportRecordBarChart.DataPoint2)dataPoint.element).getValue() == 0.0F ? property.getBarShadowColor() : property.getGridColor(), Shader.TileMode.CLAMP);
					// A new gradient is built for each bar because its endpoints follow barRect.
					// reset also clears the style, so FILL is set again afterwards.
					this.barPaint.reset();
					this.barPaint.setStyle(Paint.Style.FILL);
					this.barPaint.setShader(shader);

					// Draw bar
					canvas.drawRoundRect(this.barRect, (float)property.getLabelSize(), 30.0F, this.barPaint);
					// The selected index is compared with the loop index, so an out-of-range index
					// highlights no bar.
					barIndex = data.getSelectedIndex();

					// Check if current bar is selected
					boolean isSelected = barIndex == loop2;

					// Mark point as highlighted when selected
					((ReportRecordBarChart.DataPoint2)dataPoint.element).setHighlighted(isSelected);

					// Calculate center X of bar
					float centerX = startX + barWidth / 2;

					// Draw description above bar if available
					if (((ReportRecordBarChart.DataPoint2)dataPoint.element).getDescription() != null) {
						// The text is drawn only when a description exists.
						drawTopLabel(canvas, property, (ReportRecordBarChart.DataPoint2)dataPoint.element, topY, centerX, isSelected);
					}

					// Draw label below bar if available
					if (((ReportRecordBarChart.DataPoint2)dataPoint.element).getLabel() != null) {
						drawBottomLabel(canvas, data, property, (ReportRecordBarChart.DataPoint2)dataPoint.element, centerX, isSelected);
					}

					// Handle long-press highlight for touch interactions
					LongPressTouchHandler touchHandler = this.touchState;
					// The press hit area reaches half a gap past each side of the bar, so a press
					// inside a gap counts for the adjacent bar. The stored bounds use a fixed
					// vertical span of 0 to 1.
					if (touchHandler != null && touchHandler.isDirty() && touchHandler.getPressPoint().x > startX - (float)(property.getBarGap() / 2) && touchHandler.getPressPoint().x < endX + (float)(property.getBarGap() / 2)) {
						// Update touch bounds for selected bar
						touchHandler.getBounds().set(startX - (float)(property.getBarGap() / 2), 0.0F, endX + (float)(property.getBarGap() / 2), 1.0F);

						// Dispatch event for bubble drawing
						dispatchBarDrawn((ReportRecordBarChart.DataPoint2)dataPoint.element, canvas, centerX, (float)property.getBottomPadding(), topY);
					}

					// Move to next bar position
					startX += barWidth + (float)property.getBarGap();
				}

			}
		}
	}

	/**
	 * The text is centred on the bar, getBarSpacing above its top. Its size comes from
	 * getBarWidth, and its colour depends on whether the bar is highlighted.
	 */
	private final void drawTopLabel(Canvas canvas, ReportRecordBarChart.UiProperty property, ReportRecordBarChart.DataPoint2 point, float barTopY, float centerX, boolean highlighted) {
		this.resetTextPaint();
		this.textPaint.setColor(highlighted ? property.getBarTextColor() : property.getValueColor());
		this.textPaint.setTextSize((float)property.getBarWidth());
		if (property.getLabelTypeface() != null) {
			this.textPaint.setTypeface(property.getLabelTypeface());
		}

		String text = point.getDescription();
		if (text == null) {
			text = "";
		}

		float textY = barTopY - (float)property.getBarSpacing();
		canvas.drawText(text, centerX, textY, this.textPaint);
	}

	/**
	 * For a highlighted bar, a non-empty data title replaces the point's own label.
	 */
	private final void drawBottomLabel(Canvas canvas, ReportRecordBarChart.ChartData2 data, ReportRecordBarChart.UiProperty property, ReportRecordBarChart.DataPoint2 point, float centerX, boolean highlighted) {
		String label;
		if (highlighted && !TextUtils.isEmpty(data != null ? data.getTitle() : null)) {
			label = data != null ? data.getTitle() : null;
		} else {
			label = point.getLabel();
		}

		this.resetTextPaint();
		this.textPaint.setColor(highlighted ? property.getBarTextColor() : property.getLegendColor());
		this.textPaint.setTextSize((float)property.getLabelPadding());
		if (property.getValueTypeface() != null) {
			this.textPaint.setTypeface(property.getValueTypeface());
		}

		int textLength = label != null ? label.length() : 0;
		this.textPaint.getTextBounds(label, 0, textLength, this.textBounds);
		Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
		// metrics.top is negative, so descent - top is the full line height. This puts the whole
		// text below the chart bottom offset by the margins.
		float baselineY = chartRect.bottom - property.getLeftMargin() + property.getRightMargin() + (metrics.descent - metrics.top);
		canvas.drawText(label == null ? "" : label, centerX, baselineY, this.textPaint);
	}

	/**
	 * Each label starts from default paint state, so the previous label's typeface and colour
	 * never carry over. Centre alignment makes the x passed to drawText the bar centre.
	 */
	private final void resetTextPaint() {
		this.textPaint.reset();
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		this.textPaint.setAntiAlias(true);
	}

	/**
	 * y1 is the bottom padding and y2 the bar top. Without a listener this does nothing.
	 */
	private final void dispatchBarDrawn(ReportRecordBarChart.DataPoint2 point, Canvas canvas, float x, float y1, float y2) {
		ReportRecordBarChart.BubbleDrawer drawer = this.listener;
		if (drawer != null) {
			drawer.draw(point, canvas, x, y1, y2);
		}
	}

}
