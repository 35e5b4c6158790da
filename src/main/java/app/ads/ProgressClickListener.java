/*
 * Handles a tap on the drink-progress area of a plan row. onClick wraps this listener, the view
 * and a JoinPoint built from the statically prepared signature into a ProgressClickClosure for
 * AspectManager. handleClick then forwards the item's habit plan name, item name, current progress
 * and max progress to the adapter's listener, if one is set, and reports the click to analytics.
 */
package app.ads;

import android.view.View;

final class ProgressClickListener implements View.OnClickListener {
  /**
   * Captured at bind time together with the adapter and holder, and read by handleClick through
   * the listener passed as param.
   */
  final HabitPlanItem planItem;

  final HabitPlanDetailAdapter adapter;

  final HabitPlanDetailAdapter.PlanDetailViewHolder holder;

  @Override
  public final void onClick(View it) {
    // Packs the listener, the view and the join point, in that order, into a closure for
    // AspectManager.
    JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointSignature, this, this, it);
    AspectManager.getInstance().hookViewClick(new ProgressClickClosure(new Object[]{
        this, it, joinPoint }).linkClosureAndJoinPoint(69648));
  }

  ProgressClickListener(HabitPlanItem planItem, HabitPlanDetailAdapter adapter, HabitPlanDetailAdapter.PlanDetailViewHolder holder) {
    this.planItem = planItem;
    this.adapter = adapter;
    this.holder = holder;
  }

  private static JoinPoint.JoinPointSignature joinPointSignature;

  private static void initJoinPoint() {
    JoinPointFactory factory = new JoinPointFactory("HomeHabitsPlanDetailListAdapter.kt", ProgressClickListener.class);
    joinPointSignature = factory.makeStaticPart("method-execution", factory.makeMethodSig(
        "11", "onClick", "health.steptracker.pedometer.free.wmhabits.view.widget.HomeHabitsPlanDetailListAdapter$onBindViewHolder$$inlined$run$lambda$2", "android.view.View", "it", "", "void"), 156);
  }

  static {
    initJoinPoint();
  }

  static final void handleClick(ProgressClickListener param, View it, JoinPoint joinPoint)
{
  // There is no finished check here; bindPlanItem makes this layout visible only for an unfinished
  // drink-water item.
  HabitPlanDetailAdapter.PlanItemListener listener = HabitPlanDetailAdapter.getListener(param.adapter);
  if(listener != null) {
  listener.onProgressClick(param.planItem.getHabitPlanName(), param.planItem.getPlanItemName(), param.planItem.getCurProgress(), param.planItem.getMaxProgress());
  }

  // Reported even when no listener is set.
  HabitsAnalytics.instance.reportHomeHabitsModule("click", param.planItem.getHabitPlanName(), param.planItem.getPlanItemName());
}
}
