/*
 * Handles a tap on the step-progress area of a plan row. onClick hands this listener, the view and
 * a JoinPoint built from the static signature to AspectManager inside a StepTipClickClosure.
 * handleClick shows a toast with string li while the item's current progress is below its max, and
 * it reports the click to analytics in both cases.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import pro.health.steptracker.pedometer.free.R;

final class StepTipClickListener implements View.OnClickListener {
  final HabitPlanItem planItem;

  final HabitPlanDetailAdapter adapter;

  final HabitPlanDetailAdapter.PlanDetailViewHolder holder;

  @Override
  public final void onClick(View it) {
    // Packs the listener, the view and the join point, in that order, into a closure for
    // AspectManager.
    JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointSignature, this, this, it);
    AspectManager.getInstance().hookViewClick(new StepTipClickClosure(new Object[]{
        this, it, joinPoint }).linkClosureAndJoinPoint(69648));
  }

  StepTipClickListener(HabitPlanItem planItem, HabitPlanDetailAdapter adapter, HabitPlanDetailAdapter.PlanDetailViewHolder holder) {
    this.planItem = planItem;
    this.adapter = adapter;
    this.holder = holder;
  }

  private static JoinPoint.JoinPointSignature joinPointSignature;

  private static void initJoinPoint() {
    JoinPointFactory factory = new JoinPointFactory("HomeHabitsPlanDetailListAdapter.kt", StepTipClickListener.class);
    joinPointSignature = factory.makeStaticPart("method-execution", factory.makeMethodSig(
        "11", "onClick", "health.steptracker.pedometer.free.wmhabits.view.widget.HomeHabitsPlanDetailListAdapter$onBindViewHolder$$inlined$run$lambda$1", "android.view.View", "it", "", "void"), 150);
  }

  static {
    initJoinPoint();
  }

  static final void handleClick(StepTipClickListener param, View it, JoinPoint joinPoint)
{
  // Example: current 3200 and max 5000 shows the toast; current 5000 and max 5000 does not.
  if(param.planItem.getCurProgress() < param.planItem.getMaxProgress()) {
  TipPresenter toastUtil = TipPresenter.instance;
  // The toast uses the context from AppHolder, while the message text is read through the
  // adapter's context.
  Context context = ((Context)AppHolder.getContext());
  String msg = param.adapter.getContext().getString(R.string.li);
  toastUtil.showToast(context, msg);
  }

  // Runs whether or not the toast was shown.
  HabitsAnalytics.instance.reportHomeHabitsModule("click", param.planItem.getHabitPlanName(), param.planItem.getPlanItemName());
}
}
