/*
 * Reports clicks on a rookie task row's button to the adapter's listener. onClick builds a join
 * point from a static part that is made once for the whole class. It wraps this listener, the view
 * and that join point in a ListActionTask for AspectManager. onClickBody decides from the item's
 * flags: finished and unclaimed calls onItemUpdated, unfinished and unclaimed calls onItemRemoved,
 * and claimed does nothing.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyItem;

/**
 * Click handler for a rookie row: onClick passes the click to AspectManager, and the handling lives
 * in onClickBody. It is rebuilt on every bind, so it always holds that bind's item.
 */
final class RookieClickListener implements View.OnClickListener {
    /**
     * The static block sets this after the = null initializer has run, and every click reuses it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final TaskEnergyItem item;
    final TaskEnergyRookieAdapter adapter;
    final TaskEnergyRookieAdapter.RookieViewHolder holder;

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointStaticPart, this, this, view);
        AspectManager.getInstance().hookViewClick(new ListActionTask(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static {
        initStaticPart();
    }

    RookieClickListener(TaskEnergyItem item, TaskEnergyRookieAdapter adapter, TaskEnergyRookieAdapter.RookieViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

    private static void initStaticPart() {
        JoinPointFactory factory;
        // Describes a method-execution of onClick that takes one View and returns void; the source
        // name and 72 are passed as they are.
        joinPointStaticPart = (factory = new JoinPointFactory("TaskEnergyRookieAdapter.kt", RookieClickListener.class))
                .makeStaticPart("method-execution",
                        factory.makeMethodSignature("11", "onClick",
                                "health.steptracker.pedometer.free.taskenergy.view.widget.TaskEnergyRookieAdapter$onBindViewHolder$$inlined$run$lambda$1",
                                "android.view.View", "it", "", "void"), 72);
    }

    // the click handling itself, run through the click hook
    static final void onClickBody(RookieClickListener clickListener, View view, JoinPoint joinPoint) {
        // Unlike the daily list there is no countdown case here, so only the two flags decide the
        // outcome.
        if (clickListener.item.isHasFinished() && !clickListener.item.isClaimed()) {
            // The listener is read when the click happens, so it reflects the latest setListener
            // or release(); when it is null the click is dropped.
            TaskEnergyContract.ItemListener itemListener = TaskEnergyRookieAdapter.getListener(clickListener.adapter);
            if (itemListener != null) {
                itemListener.onItemUpdated(clickListener.item.getTaskName(), clickListener.item.getRewardCoins());
            }
        } else if (!clickListener.item.isHasFinished() && !clickListener.item.isClaimed()) {
            TaskEnergyContract.ItemListener itemListener = TaskEnergyRookieAdapter.getListener(clickListener.adapter);
            if (itemListener != null) {
                itemListener.onItemRemoved(clickListener.item.getTaskName(), clickListener.item.getRewardCoins());
            }
        }
    }

}
