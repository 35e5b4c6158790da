/*
 * Handles clicks on a row's select background, which every item gets at bind time, not only the
 * weigh-in item. onClick builds a join point from the static signature and passes a
 * HabitItemClickInvoker closure to the AspectManager click hook. handleClick holds the click's
 * work: a finished item ignores the click entirely. An unfinished weigh-in item posts a navigation
 * event on the EventBus, and any other unfinished item is marked and sent to the adapter's
 * listener, both followed by an analytics report.
 */
package app.ads;

import android.text.TextUtils;
import android.view.View;

import pro.health.steptracker.pedometer.free.R;

final class WeighInClickListener implements View.OnClickListener {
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
        AspectManager.getInstance().hookViewClick((new HabitItemClickInvoker(new Object[]{this, view, point})).linkClosureAndJoinPoint(69648));

    }

    static final void handleClick(WeighInClickListener listener, View view, JoinPoint point) {
        // Finished items return without any action or analytics report.
        if (!listener.item.isFinished()) {
            if (TextUtils.equals(listener.item.getPlanItemName(), PlanItem.PLAN_ITEM_WEIGH_IN.getNames())) {
                EventBus.instance.post(ComMsgEvent.NAV_MAIN_TRENDS_WEIGHT);
            } else {
                // Sets py, the background showCheckState uses for finished items, at once. The
                // item's own finished flag is not changed here, so a later bind shows px again
                // unless the item data is updated.
                listener.holder.getSelectBackground().setBackgroundResource(R.drawable.py);
                HabitPlanAdapter.Listener itemListener = HabitPlanAdapter.getListener(listener.adapter);
                if (itemListener != null) {
                    String planName = listener.item.getHabitPlanName();
                    itemListener.onItemSelected(planName, listener.item.getPlanItemName());
                }
            }

            // Reported for both the weigh-in and the other branches, but only for unfinished
            // items.
            HabitsAnalytics.reportPlanTaskClick(listener.item.getHabitPlanName(), listener.item.getPlanItemName(), "normal");
        }

    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("HabitsPlanDetailListAdapter.kt", WeighInClickListener.class);
        joinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.wmhabits.view.widget.HabitsPlanDetailListAdapter$onBindViewHolder$$inlined$run$lambda$3", "android.view.View", "it", "", "void"), 153);
    }

    WeighInClickListener(HabitPlanItem item, HabitPlanAdapter adapter, HabitPlanAdapter.ViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

}
