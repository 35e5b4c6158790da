// Stand-in for MPAndroidChart 2.x LineChart (com.github.mikephil.charting): a view that draws its data sets as lines over x labels, scrolls sideways and reports taps.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {
    private static final int Y_LABEL_COUNT = 6;

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final GestureDetector gestures;

    private LineData data;
    private OnChartValueSelectedListener selectionListener;
    private String description = "";
    private String noDataTextDescription;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    private boolean highlightPerDrag = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    /** How many times wider than the view the whole x range is drawn. */
    private float scaleX = 1f;
    /** The x value (index) at the left edge of the drawing area. */
    private float lowestVisibleX;
    private Highlight highlighted;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        xAxis.setEnabled(true);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!dragEnabled || data == null) {
                    return false;
                }
                float unit = xUnitWidth();
                if (unit > 0) {
                    moveViewToX(lowestVisibleX + distanceX / unit);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                select(e.getX());
                return true;
            }
        });
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Text drawn in the lower right corner; empty for none. */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Second line of the text shown while there is no data. */
    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDrag = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The least zoom: scaleX times the view's width holds the whole x range. */
    public void setScaleMinima(float scaleX, float scaleY) {
        this.scaleX = Math.max(1f, scaleX);
        moveViewToX(lowestVisibleX);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    /** Scrolls so that the given x index is at the left edge, as far as the data reaches. */
    public void moveViewToX(float xIndex) {
        float maxLeft = Math.max(0f, xRange() - xRange() / scaleX);
        lowestVisibleX = Math.max(0f, Math.min(xIndex, maxLeft));
        invalidate();
    }

    public void notifyDataSetChanged() {
        moveViewToX(lowestVisibleX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The x range from the first to the last label (at least 1). */
    private float xRange() {
        return data == null ? 1f : Math.max(1f, data.getXValCount() - 1);
    }

    private float contentLeft() {
        return getPaddingLeft() + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? dp(axisLeft.getXOffset()) + labelWidth(axisLeft) : dp(8));
    }

    private float contentRight() {
        return getWidth() - getPaddingRight() - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? dp(axisRight.getXOffset()) + labelWidth(axisRight) : dp(8));
    }

    private float contentTop() {
        return getPaddingTop() + dp(12) + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? dp(xAxis.getTextSize()) + dp(4) : 0);
    }

    private float contentBottom() {
        return getHeight() - getPaddingBottom() - dp(8) - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? dp(xAxis.getTextSize()) + dp(4) : 0);
    }

    private float labelWidth(YAxis axis) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        float[] range = yRange(axis.getAxisDependency());
        return Math.max(textPaint.measureText(format(range[0])), textPaint.measureText(format(range[1])));
    }

    private float xUnitWidth() {
        return (contentRight() - contentLeft()) * scaleX / xRange();
    }

    private float xPixel(float xIndex) {
        return contentLeft() + (xIndex - lowestVisibleX) * xUnitWidth();
    }

    private float yPixel(float value, float[] range) {
        float span = range[1] - range[0];
        float fraction = span == 0 ? 0.5f : (value - range[0]) / span;
        return contentBottom() - fraction * (contentBottom() - contentTop());
    }

    /** {min, max} of the axis the data sets of this side are drawn against. */
    private float[] yRange(YAxis.AxisDependency side) {
        YAxis axis = side == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                if (set.getAxisDependency() != side) {
                    continue;
                }
                for (Entry e : set.getYVals()) {
                    min = Math.min(min, e.getVal());
                    max = Math.max(max, e.getVal());
                }
            }
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        } else {
            float pad = (max - min) * 0.1f;
            min -= pad;
            max += pad;
        }
        if (!Float.isNaN(axis.getAxisMinValue())) {
            min = axis.getAxisMinValue();
        }
        if (!Float.isNaN(axis.getAxisMaxValue())) {
            max = axis.getAxisMaxValue();
        }
        return new float[]{min, max};
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((int) value) : String.format("%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            drawNoData(canvas);
            return;
        }
        float left = contentLeft();
        float right = contentRight();
        float top = contentTop();
        float bottom = contentBottom();
        if (drawGridBackground) {
            gridPaint.setColor(Color.rgb(240, 240, 240));
            gridPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, right, bottom, gridPaint);
        }
        drawYAxis(canvas, axisLeft, left - dp(axisLeft.getXOffset()), Paint.Align.RIGHT, left);
        drawYAxis(canvas, axisRight, right + dp(axisRight.getXOffset()), Paint.Align.LEFT, right);
        canvas.save();
        canvas.clipRect(left - dp(8), 0, right + dp(8), getHeight());
        drawXAxis(canvas, top, bottom);
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            drawDataSet(canvas, sets.get(i), i);
        }
        canvas.restore();
        if (description != null && !description.isEmpty()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(9));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - dp(10), getHeight() - getPaddingBottom() - dp(10), textPaint);
        }
    }

    private void drawNoData(Canvas canvas) {
        textPaint.setColor(Color.rgb(247, 189, 51));
        textPaint.setTextSize(dp(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        float y = getHeight() / 2f;
        canvas.drawText("No chart data available.", getWidth() / 2f, y, textPaint);
        if (noDataTextDescription != null && !noDataTextDescription.isEmpty()) {
            canvas.drawText(noDataTextDescription, getWidth() / 2f, y + textPaint.getTextSize() * 1.5f, textPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float labelX, Paint.Align align, float lineX) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] range = yRange(axis.getAxisDependency());
        float step = (range[1] - range[0]) / (Y_LABEL_COUNT - 1);
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(align);
        gridPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = range[0] + step * i;
            float y = yPixel(value, range);
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(format(value), labelX, y + textPaint.getTextSize() / 3f, textPaint);
            }
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint.setColor(axis.getGridColor());
                canvas.drawLine(contentLeft(), y, contentRight(), y, gridPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            gridPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(lineX, contentTop(), lineX, contentBottom(), gridPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float top, float bottom) {
        if (!xAxis.isEnabled()) {
            return;
        }
        List<String> labels = data.getXVals();
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float widest = 0;
        for (String label : labels) {
            widest = Math.max(widest, textPaint.measureText(label));
        }
        float room = widest + xAxis.getSpaceBetweenLabels() * textPaint.measureText("h");
        int skip = Math.max(1, (int) Math.ceil(room / Math.max(1f, xUnitWidth())));
        boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float labelY = atBottom ? bottom + dp(4) + textPaint.getTextSize() : top - dp(4);
        gridPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < labels.size(); i += skip) {
            float x = xPixel(i);
            if (xAxis.isDrawLabelsEnabled()) {
                canvas.drawText(labels.get(i), x, labelY, textPaint);
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                gridPaint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, gridPaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            gridPaint.setColor(xAxis.getAxisLineColor());
            float y = atBottom ? bottom : top;
            canvas.drawLine(contentLeft(), y, contentRight(), y, gridPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int dataSetIndex) {
        List<Entry> entries = set.getYVals();
        if (entries.isEmpty()) {
            return;
        }
        float[] range = yRange(set.getAxisDependency());
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = xPixel(e.getXIndex());
            float y = yPixel(e.getVal(), range);
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.isDrawCubicEnabled()) {
                float mid = (prevX + x) / 2f;
                path.cubicTo(mid, prevY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        linePaint.setColor(set.getColor());
        canvas.drawPath(path, linePaint);

        float radius = dp(set.getCircleRadius());
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            float x = xPixel(e.getXIndex());
            float y = yPixel(e.getVal(), range);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, linePaint);
            if (set.isDrawCircleHoleEnabled()) {
                linePaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2f, linePaint);
            }
            canvas.drawText(format(e.getVal()), x, y - radius - dp(3), textPaint);
        }
        if (highlighted != null && highlighted.getDataSetIndex() == dataSetIndex) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(1));
            linePaint.setColor(set.getHighLightColor());
            float x = xPixel(highlighted.getXIndex());
            canvas.drawLine(x, contentTop(), x, contentBottom(), linePaint);
        }
    }

    /** Selects the entry nearest to a tap along x, within half an x unit, and tells the listener. */
    private void select(float touchX) {
        if (data == null) {
            return;
        }
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Math.max(dp(16), xUnitWidth() / 2f);
        List<ILineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getYVals()) {
                float distance = Math.abs(xPixel(e.getXIndex()) - touchX);
                if (distance <= bestDistance) {
                    best = e;
                    bestSet = s;
                    bestDistance = distance;
                }
            }
        }
        if (best == null) {
            highlighted = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlighted = new Highlight(best.getXIndex(), bestSet);
            if (selectionListener != null) {
                selectionListener.onValueSelected(best, bestSet, highlighted);
            }
        }
        invalidate();
    }
}
