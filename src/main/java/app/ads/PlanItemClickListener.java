/*
 * Handles a tap on a plan row's select label. onClick builds a JoinPoint from a signature prepared
 * once in the static initializer and gives AspectManager a PlanItemClickClosure holding this
 * listener, the view and that join point. The handling itself is in handleClick, which reads the
 * item, adapter and holder fields captured at bind time. Finished items are ignored. A weigh-in
 * item goes to the adapter listener's onWeighInClick, and any other item is shown as done and
 * reported through onItemClick.
 */
package app.ads;

import android.text.TextUtils;
import android.view.View;

final class PlanItemClickListener implements View.OnClickListener {
  /**
   * The item bound to the row when this listener was created in bindPlanItem.
   */
  final HabitPlanItem planItem;

  final HabitPlanDetailAdapter adapter;

  final HabitPlanDetailAdapter.PlanDetailViewHolder holder;

  @Override
  public final void onClick(View it) {
    // The work lives in handleClick. Here the listener, the view and the join point are packed in
    // that order into a closure passed to AspectManager.
    JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointSignature, this, this, it);
    AspectManager.getInstance().hookViewClick(new PlanItemClickClosure(new Object[]{
        this, it, joinPoint }).linkClosureAndJoinPoint(69648));
  }

  PlanItemClickListener(HabitPlanItem planItem, HabitPlanDetailAdapter adapter, HabitPlanDetailAdapter.PlanDetailViewHolder holder) {
    this.planItem = planItem;
    this.adapter = adapter;
    this.holder = holder;
  }

  /**
   * Set by the static block when the class loads, so it is ready before any onClick runs.
   */
  private static JoinPoint.JoinPointSignature joinPointSignature;

  private static void initJoinPoint() {
    JoinPointFactory factory = new JoinPointFactory("HomeHabitsPlanDetailListAdapter.kt", PlanItemClickListener.class);
    joinPointSignature = factory.makeStaticPart("method-execution", factory.makeMethodSig(
        "11", "onClick", "health.steptracker.pedometer.free.wmhabits.view.widget.HomeHabitsPlanDetailListAdapter$onBindViewHolder$$inlined$run$lambda$3", "android.view.View", "it", "", "void"), 160);
  }

  static {
    initJoinPoint();
  }

  static final void handleClick(PlanItemClickListener param, View it, JoinPoint joinPoint)
{
  // An item that is already finished returns here and skips the analytics report as well.
  if(param.planItem.isFinished()) {
  return;
  }
  if(TextUtils.equals(param.planItem.getPlanItemName(), PlanItem.PLAN_ITEM_WEIGH_IN.getNames())) {
  HabitPlanDetailAdapter.PlanItemListener listener = HabitPlanDetailAdapter.getListener(param.adapter);
  if(listener != null) {
  listener.onWeighInClick();
  }
  } else {
  // Only the holder's views change to the done look here; the item's own finished state is not
  // changed by this method.
  param.holder.getSelectText().setVisibility(View.GONE);
  param.holder.getDoneIcon().setVisibility(View.VISIBLE);
  HabitPlanDetailAdapter.PlanItemListener listener = HabitPlanDetailAdapter.getListener(param.adapter);
  if(listener != null) {
  listener.onItemClick(param.planItem.getHabitPlanName(), param.planItem.getPlanItemName());
  }
  }

  // Reached for every unfinished item, on both the weigh-in path and the other path.
  HabitsAnalytics.instance.reportHomeHabitsModule("click", param.planItem.getHabitPlanName(), param.planItem.getPlanItemName());
}
}
