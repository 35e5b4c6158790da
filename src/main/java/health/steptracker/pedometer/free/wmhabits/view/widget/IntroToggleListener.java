/*
 * Handles taps on the plan detail intro area by flipping the detail view's expanded flag and
 * updating the intro text and its icon to match. onClick hands the listener, view and join point
 * to the shared click hook, which then runs handleClick. The two branches mirror each other:
 * expanded true gives two lines, icon q2 and "less_click"; false gives unlimited lines, icon q3
 * and "more_click".
 */
package health.steptracker.pedometer.free.wmhabits.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AspectManager;
import app.ads.ClickClosure;
import app.ads.HabitsAnalytics;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

import pro.health.steptracker.pedometer.free.R;

public final class IntroToggleListener implements View.OnClickListener {
   final HabitsPlanDetailListView detailView;

   IntroToggleListener(HabitsPlanDetailListView detailView) {
      this.detailView = detailView;
   }

   // The click is routed through the tracking hook, which then runs handleClick.
   @Override
   public final void onClick(View view) {
      JoinPoint point = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
      AspectManager hooks = AspectManager.getInstance();
      Object[] args = new Object[]{this, view, point};
      hooks.hookViewClick(new ClickClosure(args).linkClosureAndJoinPoint(69648));
   }

   private static JoinPoint.JoinPointSignature joinPoint;

   static {
      initJoinPoint();
   }

   private static void initJoinPoint() {
      JoinPointFactory factory = new JoinPointFactory("HabitsPlanDetailListView.kt", IntroToggleListener.class);
      joinPoint = factory.makeJoinPointSignature("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.wmhabits.view.widget.HabitsPlanDetailListView$setListeners$2", "android.view.View", "it", "", "void"), 143);
   }

   public static final void handleClick(IntroToggleListener listener, View view, JoinPoint point) {
      HabitsPlanDetailListView detail = listener.detailView;
      // XOR with true negates the flag, so the state alternates on each tap. For example, setViews
      // leaves it true, so the first tap makes it false and shows the full intro with q3.
      HabitsPlanDetailListView.setExpanded(detail, HabitsPlanDetailListView.isExpanded(detail) ^ true);
      TextView introView;
      if (HabitsPlanDetailListView.isExpanded(listener.detailView)) {
         introView = (TextView) listener.detailView.findCachedView(R.id.tv_habit_plan_detail_intro);
         if (introView != null) {
            introView.setMaxLines(2);
         }

         ImageView moreView = (ImageView) listener.detailView.findCachedView(R.id.iv_habit_plan_detail_more);
         if (moreView != null) {
            moreView.setImageResource(R.drawable.q2);
         }

         HabitsAnalytics.reportPlanDetails("less_click");
      } else {
         introView = (TextView) listener.detailView.findCachedView(R.id.tv_habit_plan_detail_intro);
         if (introView != null) {
            // Integer.MAX_VALUE removes the line limit so that the whole intro text is shown.
            introView.setMaxLines(Integer.MAX_VALUE);
         }

         ImageView moreView = (ImageView) listener.detailView.findCachedView(R.id.iv_habit_plan_detail_more);
         if (moreView != null) {
            moreView.setImageResource(R.drawable.q3);
         }

         HabitsAnalytics.reportPlanDetails("more_click");
      }

   }
}
