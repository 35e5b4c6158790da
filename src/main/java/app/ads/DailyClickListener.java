/*
 * Sends a click on a daily task row's button to the adapter's listener, with one rule for the
 * period task and another for all other tasks. onClick builds a join point from a static part that
 * is made once when the class loads. It wraps this listener, the view and that join point in a
 * TextActionTask for AspectManager. onClickBody reads the bound item's name, countdown, finished
 * flag and claimed flag to choose between onItemUpdated, onItemRemoved or no call at all.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a daily row. onClick does not act directly: it hands the click to AspectManager,
 * and the handling lives in onClickBody.
 */
final class DailyClickListener implements View.OnClickListener {
    /**
     * The = null initializer runs before the static block below because static initializers run in
     * the order they appear, so the value set by initStaticPart is kept.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final TaskEnergyItem item;
    final TaskEnergyDailyAdapter adapter;
    final TaskEnergyDailyAdapter.DailyViewHolder holder;
    /**
     * The adapter passes the same object here as in item, and onClickBody reads only item.
     */
    final TaskEnergyItem itemCopy;

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointStaticPart, this, this, view);
        AspectManager.getInstance().hookViewClick(new TextActionTask(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static {
        initStaticPart();
    }


    DailyClickListener(TaskEnergyItem item, TaskEnergyDailyAdapter adapter, TaskEnergyDailyAdapter.DailyViewHolder holder, TaskEnergyItem itemCopy) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
        this.itemCopy = itemCopy;
    }

    private static void initStaticPart() {
        JoinPointFactory factory;
        // Describes a method-execution of onClick that takes one View and returns void; the source
        // name and 145 are passed as they are.
        joinPointStaticPart = (factory = new JoinPointFactory("TaskEnergyDailyAdapter.kt", DailyClickListener.class))
                .makeStaticPart("method-execution",
                        factory.makeMethodSignature("11", "onClick",
                                "health.steptracker.pedometer.free.taskenergy.view.widget.TaskEnergyDailyAdapter$onBindViewHolder$$inlined$run$lambda$2",
                                "android.view.View", "it", "", "void"), 145);
    }

    // the click handling itself, run through the click hook
    static final void onClickBody(DailyClickListener clickListener, View view, JoinPoint joinPoint) {
        // Intrinsics.areEqual does not throw on a null task name; a null name matches only a null
        // constant.
        if (Intrinsics.areEqual(clickListener.item.getTaskName(), TaskType.TASK_TYPE_PERIOD.getNames())) {
            // A period item whose countdown is still above zero is ignored, and it does not fall
            // through to the finished and claimed checks below.
            if (clickListener.item.getCountdown() <= 0) {
                // release() can have cleared the adapter's listener before this click, so every
                // branch checks for null.
                TaskEnergyContract.ItemListener itemListener = TaskEnergyDailyAdapter.getListener(clickListener.adapter);
                if (itemListener != null) {
                    itemListener.onItemUpdated(clickListener.item.getTaskName(), clickListener.item.getRewardCoins());
                }
            }
        } else if (clickListener.item.isHasFinished() && !clickListener.item.isClaimed()) {
            TaskEnergyContract.ItemListener itemListener = TaskEnergyDailyAdapter.getListener(clickListener.adapter);
            if (itemListener != null) {
                itemListener.onItemUpdated(clickListener.item.getTaskName(), clickListener.item.getRewardCoins());
            }
        } else if (!clickListener.item.isHasFinished() && !clickListener.item.isClaimed()) {
            TaskEnergyContract.ItemListener itemListener = TaskEnergyDailyAdapter.getListener(clickListener.adapter);
            if (itemListener != null) {
                itemListener.onItemRemoved(clickListener.item.getTaskName(), clickListener.item.getRewardCoins());
            }
        }
    }

}
