/*
 * Handles taps on the notification banner in the plan detail view. It stores that the banner was
 * tapped, hides the banner, calls AppNavigator.openNotificationSettings and reports the "click"
 * event. onClick passes through the shared click hook just as the other listeners in this package
 * do.
 */
package health.steptracker.pedometer.free.wmhabits.view.widget;

import pro.health.steptracker.pedometer.free.R;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.AppNavigator;
import app.ads.AspectManager;
import app.ads.HabitsAnalytics;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.KeyValueStore4;
import app.ads.PlanDetailClickClosure;

public final class NotiClickListener implements View.OnClickListener {
   final HabitsPlanDetailListView detailView;

   NotiClickListener(HabitsPlanDetailListView detailView) {
      this.detailView = detailView;
   }

   // The click is routed through the tracking hook, which then runs handleClick.
   @Override
   public final void onClick(View view) {
      JoinPoint point = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
      AspectManager hooks = AspectManager.getInstance();
      Object[] args = new Object[]{this, view, point};
      hooks.hookViewClick(new PlanDetailClickClosure(args).linkClosureAndJoinPoint(69648));
   }

   private static JoinPoint.JoinPointSignature joinPoint;

   static {
      initJoinPoint();
   }

   private static void initJoinPoint() {
      JoinPointFactory factory = new JoinPointFactory("HabitsPlanDetailListView.kt", NotiClickListener.class);
      joinPoint = factory.makeJoinPointSignature("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.wmhabits.view.widget.HabitsPlanDetailListView$setListeners$3", "android.view.View", "it", "", "void"), 156);
   }

   public static final void handleClick(NotiClickListener listener, View view, JoinPoint point) {
      // setViews reads this same key with a default of false, so once it is written the banner is
      // not shown again for later plans.
      KeyValueStore4.INSTANCE.store("habits_sp_key").putBoolean("has_show_habits_plan_detail_noti", true);
      RelativeLayout notiLayout = (RelativeLayout) listener.detailView.findCachedView(R.id.rl_habit_plan_detail_noti);
      // GONE also removes the banner's space from the layout. notiShown stays false, so
      // showNotification can still act once notifications are enabled.
      notiLayout.setVisibility(View.GONE);
      AppNavigator.openNotificationSettings(listener.detailView.getContext());
      HabitsAnalytics.reportPlanPushEnable("click");
   }
}
