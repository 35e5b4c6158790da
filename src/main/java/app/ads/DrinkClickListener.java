/*
 * Handles clicks on a plan row's drink area. onClick builds a join point from the signature that
 * the static initializer stores, packs the listener, view and point into a HabitPlanClickInvoker,
 * and passes the linked closure to the AspectManager click hook. handleClick holds the click's
 * work: it tells the adapter's listener which plan and item were picked, then reports the click.
 */
package app.ads;

import android.view.View;

final class DrinkClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and set once when the class loads, so it is ready before any onClick
     * reads it.
     */
    private static JoinPoint.JoinPointSignature joinPoint;
    final HabitPlanItem item;
    final HabitPlanAdapter adapter;
    final HabitPlanAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The click body runs through the click hook as a closure.
        JoinPoint point = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick((new HabitPlanClickInvoker(new Object[]{this, view, point})).linkClosureAndJoinPoint(69648));

    }

    /**
     * With no listener on the adapter the selection call is skipped, but the analytics report
     * still runs. Both calls read names from the item captured when the row was bound.
     */
    static final void handleClick(DrinkClickListener listener, View view, JoinPoint point) {
        HabitPlanAdapter.Listener itemListener = HabitPlanAdapter.getListener(listener.adapter);
        if (itemListener != null) {
            String planName = listener.item.getHabitPlanName();
            String itemName = listener.item.getPlanItemName();
            itemListener.onItemSelected(planName, itemName);
        }

        HabitsAnalytics.reportPlanTaskClick(listener.item.getHabitPlanName(), listener.item.getPlanItemName(), "normal");
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("HabitsPlanDetailListAdapter.kt", DrinkClickListener.class);
        joinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.wmhabits.view.widget.HabitsPlanDetailListAdapter$onBindViewHolder$$inlined$run$lambda$2", "android.view.View", "it", "", "void"), 149);
    }

    DrinkClickListener(HabitPlanItem item, HabitPlanAdapter adapter, HabitPlanAdapter.ViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

}
