/*
 * Draws the touch marker for a bar chart: a dashed vertical line through the touched bar and the
 * point's title centred above it, both taken from a ReportTitle attached as the data point's tag.
 * The constructor prepares reusable paints, rects and a path so each draw allocates little. The
 * single textPaint is switched between a small label style and a large value style before each
 * measurement or draw. setLabels supplies the period and unit strings that draw forwards to
 * ReportTracker together with the touched title.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;

public final class BarBubbleDrawer implements ReportRecordBarChart.BubbleDrawer {
   private final Context context;
   /**
    * Stroke paint for the dashed line; its dash effect is set in draw, not here.
    */
   private Paint linePaint;
   private Paint textPaint;
   /**
    * Never changed after construction, so its top stays 0 and it only anchors the title baseline.
    */
   private final RectF labelRect;
   private final Rect labelBounds;
   private final Rect valueBounds;
   private final Path linePath;
   private int startColor;
   private int endColor;
   private int bubbleHeight = 0;
   private String periodLabel;
   private String unitLabel;

   public BarBubbleDrawer(Context context, int startColor, int endColor) {
      this.context = context;
      this.linePaint = new Paint();
      this.textPaint = new Paint();
      this.labelRect = new RectF();
      this.labelBounds = new Rect();
      this.valueBounds = new Rect();
      this.linePath = new Path();
      this.startColor = startColor;
      this.endColor = endColor;
      this.bubbleHeight = this.dpToPx(60);
      this.textPaint.setTextAlign(Paint.Align.CENTER);
      this.textPaint.setAntiAlias(true);
      this.startColor = Color.parseColor("#80b9c5d6");
      this.endColor = Color.parseColor("#80b9c5d6");
      // The line colour is the halfway blend of the two stored colours, which are both set from
      // the same fixed value just above.
      this.linePaint.setColor(ColorBlender.INSTANCE.blend(this.startColor, this.endColor, 0.5F));
      this.linePaint.setStyle(Paint.Style.STROKE);
      this.linePaint.setStrokeWidth((float)this.dpToPx(1));
   }

   /**
    * Both values stay null until this is called, and draw passes them on as they are.
    */
   public final void setLabels(String periodLabel, String unitLabel) {
      this.periodLabel = periodLabel;
      this.unitLabel = unitLabel;
   }

   @Override
   public void draw(ReportRecordBarChart.DataPoint2 dataPoint, Canvas canvas, float barCenterX, float barTopY, float barBottomY) {
      Object tag = dataPoint != null?dataPoint.getTag():null;
      // Nothing is drawn or reported unless a canvas exists and the tag is a ReportTitle with both
      // a title and a subtitle.
      if(canvas != null && tag instanceof ReportTitle) {
         ReportTitle labelInfo = (ReportTitle)tag;
         if(labelInfo.getTitle() != null && labelInfo.getSubtitle() != null) {
            // Dashes are 10px on and 10px off with a 1px phase; the path is reset first so earlier
            // lines are not drawn again.
            PathEffect dashEffect = new DashPathEffect(new float[]{10.0F, 10.0F}, 1.0F);
            this.linePaint.setPathEffect(dashEffect);
            this.linePath.reset();
            this.linePath.moveTo(barCenterX, barTopY);
            this.linePath.lineTo(barCenterX, barBottomY);
            canvas.drawPath(this.linePath, this.linePaint);
            this.setLabelPaint();
            Paint paint = this.textPaint;
            String title = labelInfo.getTitle();
            String titleForLength = labelInfo.getTitle();
            paint.getTextBounds(title, 0, titleForLength != null?titleForLength.length():0, this.labelBounds);
            this.setValuePaint();
            paint = this.textPaint;
            String subtitle = labelInfo.getSubtitle();
            String subtitleForLength = labelInfo.getSubtitle();
            paint.getTextBounds(subtitle, 0, subtitleForLength != null?subtitleForLength.length():0, this.valueBounds);
            this.setLabelPaint();
            // The title bounds were measured in the label style, which is set again just above. At
            // density 2 with a 24px-high title, the baseline is 0 + 10 + 24 = 34px from the canvas
            // top, so the text sits just inside the top edge.
            float textY = this.labelRect.top + (float)this.dpToPx(5) + (float)this.labelBounds.height();
            String drawnTitle = labelInfo.getTitle();
            if(drawnTitle == null) {
               drawnTitle = "";
            }

            String drawnTitleForLength = labelInfo.getTitle();
            canvas.drawText(drawnTitle, 0, drawnTitleForLength != null?drawnTitleForLength.length():0, barCenterX, textY, this.textPaint);
            this.setValuePaint();
            // Every draw that reaches this line reports, so repeated redraws of the same touched
            // bar report repeatedly.
            ReportTracker.INSTANCE.reportGraphTouch(labelInfo.getTitle(), this.periodLabel, this.unitLabel);
         }
      }

   }

   private final void setLabelPaint() {
      this.textPaint.setColor(Color.parseColor("#808080"));
      this.textPaint.setTextSize((float)this.dpToPx(12));
      this.textPaint.setTypeface(Typeface.DEFAULT);
   }

   private final void setValuePaint() {
      this.textPaint.setColor(Color.parseColor("#262626"));
      this.textPaint.setTextSize((float)this.dpToPx(26));
      Context ctx = this.context;
      if(ctx != null) {
         this.textPaint.setTypeface(TypefaceCache.getTypeface(ctx, "fonts/font_t.otf"));
      }

   }

   /**
    * Rounds to the nearest pixel: 12dp at density 2.625 gives 31.5 + 0.5, which truncates to 32px.
    * With no context, resources or metrics, the density is 0 and every size becomes 0.
    */
   private final int dpToPx(int dp) {
      Context ctx = this.context;
      float density;
      if(ctx != null) {
         Resources resources = ctx.getResources();
         if(resources != null) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            if(metrics != null) {
               density = metrics.density;
               return (int)((float)dp * density + 0.5F);
            }
         }
      }

      density = 0.0F;
      return (int)((float)dp * density + 0.5F);
   }
}
