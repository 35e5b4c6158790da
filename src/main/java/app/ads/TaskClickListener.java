/*
 * Click handler for a task row's action button. onClick builds a join point for the click and
 * hands AspectManager a TaskClickRunner holding this listener, the view and that join point;
 * AspectManager decides when handleClick runs. handleClick then passes the item's task name to the
 * adapter's current callback.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftTaskItem;

final class TaskClickListener implements View.OnClickListener {
   final CashGiftTaskItem item;
   final CashGiftTaskAdapter adapter;
   final CashGiftTaskAdapter.TaskViewHolder holder;
   private static JoinPoint.StaticPart joinPointCache;

   private static void initJoinPoints() {
      // Built once when the class loads and reused by every click as the static description of
      // onClick's execution.
      JoinPointFactory factory = new JoinPointFactory("CashGiftTaskAdapter.kt", TaskClickListener.class);
      joinPointCache = factory.makeMethodExecution("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.cashgift.view.widget.CashGiftTaskAdapter$onBindViewHolder$$inlined$run$lambda$1", "android.view.View", "it", "", "void"), 54);
   }

   static {
      initJoinPoints();
   }
   TaskClickListener( CashGiftTaskItem item, CashGiftTaskAdapter adapter, CashGiftTaskAdapter.TaskViewHolder holder) {
      this.item = item;
      this.adapter = adapter;
      this.holder = holder;
   }

   // Body of the click, invoked through the click aspect.
   static final void handleClick(TaskClickListener clickListener, View view, JoinPoint joinPointCache) {
      CashGiftTaskAdapter.TaskClickCallback callback = CashGiftTaskAdapter.getListener(clickListener.adapter);
      // When there is no callback, for example after clearListener, the click does nothing.
      if (callback != null) {
         callback.onTaskSelected( clickListener.item.getTaskName());
      }

   }

   @Override
   public final void onClick(View it) {
      JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointCache, this, this, it);
      AspectManager.getInstance().hookViewClick( new TaskClickRunner ( new Object[]{this, it, joinPoint }).linkClosureAndJoinPoint(69648));
   }
}
