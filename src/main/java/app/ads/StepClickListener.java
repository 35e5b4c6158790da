/*
 * Handles clicks on a plan row's steps area. onClick builds a join point from the signature stored
 * by the static initializer and passes a HabitItemPushClickInvoker closure to the AspectManager
 * click hook. handleClick holds the click's work: while the step goal is not reached it shows a
 * tip toast and reports that toast, and in every case it reports the task click. It never changes
 * the item or notifies the adapter's listener.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.Intrinsics;

final class StepClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and set when the class loads, before any onClick can read it.
     */
    private static JoinPoint.JoinPointSignature joinPoint;
    final HabitPlanItem item;
    final HabitPlanAdapter adapter;
    final HabitPlanAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The click body runs through the click hook as a closure.
        JoinPoint point = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick((new HabitItemPushClickInvoker(new Object[]{this, view, point})).linkClosureAndJoinPoint(69648));

    }

    static final void handleClick(StepClickListener listener, View view, JoinPoint point) {
        // Strictly less than the maximum: current 1500 of 2000 shows the tip, while 2000 of 2000
        // or more skips it.
        if (listener.item.getCurProgress() < listener.item.getMaxProgress()) {
            TipPresenter tipPresenter = TipPresenter.instance;
            AppHolder appHolder = AppHolder.INSTANCE;
            // The tip text is read through the adapter's context, but the toast is shown with the
            // application-wide context from AppHolder.
            Context context = (Context) appHolder.getContext();
            String tip = listener.adapter.getContext().getString(R.string.li);
            Intrinsics.checkExpressionValueIsNotNull(tip, "mContext.getString(R.str\u2026bits_plan_step_task_tips)");
            tipPresenter.showToast(context, tip);
            HabitsAnalytics.reportUndoToast();
        }

        // Reported whether or not the tip was shown.
        String planName = listener.item.getHabitPlanName();
        String itemName = listener.item.getPlanItemName();
        HabitsAnalytics.reportPlanTaskClick(planName, itemName, "normal");

    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("HabitsPlanDetailListAdapter.kt", StepClickListener.class);
        joinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.wmhabits.view.widget.HabitsPlanDetailListAdapter$onBindViewHolder$$inlined$run$lambda$1", "android.view.View", "it", "", "void"), 142);
    }

    StepClickListener(HabitPlanItem item, HabitPlanAdapter adapter, HabitPlanAdapter.ViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

}
