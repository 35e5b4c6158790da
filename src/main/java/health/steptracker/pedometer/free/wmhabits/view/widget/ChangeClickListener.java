/*
 * Handles taps on the plan detail view's change icon. onClick puts the listener, the tapped view
 * and a join point into a task and passes it to the shared click hook. The hook then runs
 * handleClick, which does the real work. The join point signature is built once in the static
 * initializer, so it is set before any onClick uses it.
 */
package health.steptracker.pedometer.free.wmhabits.view.widget;

import android.view.View;

import app.ads.AspectManager;
import app.ads.HabitsAnalytics;
import app.ads.HabitsPlanDetailTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

public final class ChangeClickListener implements View.OnClickListener {
   /**
    * The detail view that setListeners attached this listener to; handleClick reads that view's
    * change listener through the static accessor.
    */
   final HabitsPlanDetailListView detailView;

   ChangeClickListener(HabitsPlanDetailListView detailView) {
      this.detailView = detailView;
   }

   // The click is routed through the tracking hook, which then runs handleClick.
   @Override
   public final void onClick(View view) {
      JoinPoint point = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
      AspectManager hooks = AspectManager.getInstance();
      Object[] args = new Object[]{this, view, point};
      hooks.hookViewClick(new HabitsPlanDetailTask(args).linkClosureAndJoinPoint(69648));
   }

   private static JoinPoint.JoinPointSignature joinPoint;

   static {
      initJoinPoint();
   }

   private static void initJoinPoint() {
      JoinPointFactory factory = new JoinPointFactory("HabitsPlanDetailListView.kt", ChangeClickListener.class);
      joinPoint = factory.makeJoinPointSignature("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.wmhabits.view.widget.HabitsPlanDetailListView$setListeners$1", "android.view.View", "it", "", "void"), 138);
   }

   public static final void handleClick(ChangeClickListener listener, View view, JoinPoint point) {
      // The change listener is read when the tap happens, so one set or cleared after this
      // listener was attached is honoured. When it is null, only the "change_click" event is
      // reported.
      HabitsPlanDetailListView.ChangeListener changeListener = HabitsPlanDetailListView.getChangeListener(listener.detailView);
      if (changeListener != null) {
         changeListener.onChange();
      }

      HabitsAnalytics.reportPlanDetails("change_click");
   }
}
