/*
 * Shows a BMI value as a marker (R.id.lr) placed along a bar whose segment boundaries are the x
 * positions of views v_progress_1 to v_progress_5 and the view's right edge. setBmi posts its work
 * so the positions are read after layout. It maps BMI onto x by linear interpolation within the
 * matching range: 0–15, 15–18.5, 18.5–25, 25–30 or 30–83. It then rewrites the marker's start
 * constraint so the marker sits at that x.
 */
package health.steptracker.pedometer.free.record.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.ads.DensityUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class BmiProgressView extends ConstraintLayout {
   /**
    * Id-to-View cache filled lazily by findCachedView; unlike a fragment cache, it is never
    * cleared.
    */
   private HashMap viewCache;

   public final void setBmi(float bmi) {
      // The Runnable runs on the UI thread after pending layout, so the getX() values and
      // getWidth() it reads are laid-out positions rather than zeros.
      this.findCachedView(R.id.v_progress_1).post(new Runnable() {
         @Override
         public final void run() {
            float targetX;
            // Interpolate the marker position inside the BMI range segment.
            if(bmi < (float)15) {
               // With v_progress_1 at x 0 and v_progress_2 at x 150, BMI 10 gives 0 + 150 / 15 ×
               // 10 = 100; a negative BMI also lands here and yields an x left of v_progress_1.
               targetX = ((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_1).getX() + (((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_2).getX() - ((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_1).getX()) / 15.0F * bmi;
            } else if(bmi < (float)18.5) {
               // Boundaries are exclusive, so 18.5 falls to the next branch; with v_progress_2 at
               // 150 and v_progress_3 at 220, BMI 17 gives 150 + 70 / 3.5 × 2 = 190.
               targetX = ((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_2).getX() + (((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_3).getX() - ((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_2).getX()) / 3.5F * (bmi - 15.0F);
            } else if(bmi < (float)25) {
               targetX = ((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_3).getX() + (((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_4).getX() - ((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_3).getX()) / 6.5F * (bmi - 18.5F);
            } else if(bmi < (float)30) {
               targetX = ((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_4).getX() + (((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_5).getX() - ((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_4).getX()) / 5.0F * (bmi - 25.0F);
            } else if(bmi < (float)83) {
               // The last segment spreads BMI 30–83, 53 units, from v_progress_5 to the view's
               // full width.
               targetX = ((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_5).getX() + (BmiProgressView.this.getWidth() - ((BmiProgressView)BmiProgressView.this).findCachedView(R.id.v_progress_5).getX()) / 53.0F * (bmi - 30.0F);
            } else {
               // BMI 83 or more pins the target to the right edge.
               targetX = (float)BmiProgressView.this.getWidth();
            }

            // Moves left by half of 18 dp so that an 18 dp wide marker would be centered on
            // targetX.
            float margin = targetX - DensityUtils.dpToPx((float)18, BmiProgressView.this.getContext()) / 2.0F;

            ConstraintLayout root = (ConstraintLayout)BmiProgressView.this.findCachedView(R.id.root_layout);
            if(root != null) {
               ConstraintSet constraintSet = new ConstraintSet();
               // Cloning copies the current constraints, so only the marker's start link changes
               // when the set is applied.
               constraintSet.clone(root);
               // Connects lr's START (6) to the parent's START (PARENT_ID 0), with the computed x
               // as an int margin, truncated.
               constraintSet.connect(R.id.lr, 6, 0, 6, (int)margin);
               constraintSet.applyTo(root);
            }

         }
      });
   }

   public BmiProgressView(Context context) {
      this(context, (AttributeSet)null);
   }

   public BmiProgressView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public BmiProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      // Inflating into this view adds the layout's children to it, which is what lets
      // findCachedView find them with findViewById.
      View.inflate(context, R.layout.b5, (ViewGroup)this);
   }

   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         // There is no null root check here because the lookup runs on this view itself; a missing
         // id caches null and is looked up again next time.
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
