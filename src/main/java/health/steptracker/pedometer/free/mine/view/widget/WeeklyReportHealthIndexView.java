/*
 * Shows the weekly health index. With a positive score it fills the circular progress bar, the
 * score text and the share of users beaten, and it compares with last week when that week's score
 * is also positive. With a score of zero or less it shows R.string.lz and a rate of 0, and hides
 * the comparison. A null bean leaves every view unchanged.
 */
package health.steptracker.pedometer.free.mine.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import health.steptracker.pedometer.free.mine.model.bean.WeeklyReportBean;
import health.steptracker.pedometer.free.widget.CircleProgressBar;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;

/**
 * 周报健康指数模块
 */
public final class WeeklyReportHealthIndexView extends LinearLayout {
   /**
    * Maps each view id to the view found for it. findCachedViewById creates it on first use.
    */
   private HashMap findViewCache;

   public WeeklyReportHealthIndexView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public WeeklyReportHealthIndexView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.inflateLayout(context);
   }

   private final void inflateLayout(Context context) {
      LayoutInflater.from(context).inflate(R.layout.fj, this);
   }

   public final void showHealthIndex(WeeklyReportBean bean) {
      if (bean != null) {
         TextView textView;
         if (bean.getHealthScore() > 0) {
            CircleProgressBar progressBar = (CircleProgressBar)this.findCachedViewById(R.id.health_view_progress);
            progressBar.setProgress(bean.getHealthScore());
            textView = (TextView)this.findCachedViewById(R.id.tv_health_points);
            textView.setText(String.valueOf(bean.getHealthScore()));
            textView = (TextView)this.findCachedViewById(R.id.tv_health_index_rate);
            // The beaten share is a fraction scaled to a percent and truncated, e.g. 0.876 becomes
            // 87. The "%" sign is passed as a separate format argument.
            textView.setText(this.getContext().getString(R.string.xg, Integer.valueOf((int)(bean.getHealthScoreBeatUser() * (float)100)), "%"));
            if (bean.getLastWeekHealthScore() > 0) {
               textView = (TextView)this.findCachedViewById(R.id.tv_health_index_tips);
               textView.setVisibility(View.VISIBLE);
               // A rise uses R.string.xi with last week's score and the gain, e.g. 60 then 75
               // gives 60 and 15. A fall or an equal score uses R.string.xh with the drop, which
               // is 0 when the scores are equal.
               if (bean.getLastWeekHealthScore() < bean.getHealthScore()) {
                  textView = (TextView)this.findCachedViewById(R.id.tv_health_index_tips);
                  textView.setText(this.getContext().getString(R.string.xi, bean.getLastWeekHealthScore(), bean.getHealthScore() - bean.getLastWeekHealthScore()));
               } else {
                  textView = (TextView)this.findCachedViewById(R.id.tv_health_index_tips);
                  textView.setText(this.getContext().getString(R.string.xh, bean.getLastWeekHealthScore(), bean.getLastWeekHealthScore() - bean.getHealthScore()));
               }
            } else {
               // With no positive score last week there is nothing to compare, so the tips line is
               // hidden.
               textView = (TextView)this.findCachedViewById(R.id.tv_health_index_tips);
               textView.setVisibility(View.GONE);
            }
         } else {
            // The progress bar is not set in this branch, so it keeps any value from an earlier
            // call.
            textView = (TextView)this.findCachedViewById(R.id.tv_health_points);
            textView.setText(this.getContext().getString(R.string.lz));
            textView = (TextView)this.findCachedViewById(R.id.tv_health_index_tips);
            textView.setVisibility(View.GONE);
            textView = (TextView)this.findCachedViewById(R.id.tv_health_index_rate);
            textView.setText(this.getContext().getString(R.string.xg, 0, "%"));
         }
      }

   }

   public View findCachedViewById(int id) {
      if (this.findViewCache == null) {
         this.findViewCache = new HashMap();
      }

      // A stored null reads back as missing, so an id that was not found is searched again on each
      // call.
      View view = (View)this.findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.findViewCache.put(id, view);
      }

      return view;
   }
}
