/*
 * Shows daily energy tasks in a RecyclerView and keeps the period task's countdown running on its
 * row. createHolder inflates a row and creates the shared timer map the first time it runs.
 * bindHolder fills a row from the item at its position: a localized name, a capped progress line
 * for three task types, the reward text, and the button's look. The button's look comes from the
 * countdown, claimed and finished state. For a period item with time left, bindHolder gives the
 * holder a fresh timer, starts it from the item's countdown and records it in the map, which
 * release() later cancels and clears. Button clicks go to a DailyClickListener that reports to the
 * listener set by setListener.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class TaskEnergyDailyAdapter extends RecyclerView.Adapter {
    /**
     * Used only to inflate rows; bindHolder reads its strings through AppHolder's context instead.
     */
    private Context context;
    /**
     * Null until setListener is called and again after release(); click listeners check it for
     * null when the click happens.
     */
    private TaskEnergyContract.ItemListener listener;
    /**
     * May be null; getItemCount then returns 0 and getItem returns null for every position.
     */
    private List<TaskEnergyItem> items;
    /**
     * Holds every timer started by bindHolder, keyed by its hashCode; it stays null until the
     * first createHolder, so an earlier release() only drops the listener.
     */
    private SparseArray<CountdownTimer> countdownTimers;

    /**
     * Static accessor so DailyClickListener can read the private listener when the click happens.
     */
    public static final TaskEnergyContract.ItemListener getListener(TaskEnergyDailyAdapter adapter) {
        return adapter.listener;
    }

    public TaskEnergyDailyAdapter(Context mContext, List<TaskEnergyItem> items) {
        super();
        context = mContext;
        this.items = items;
    }

    /**
     * Only replaces the reference; the RecyclerView is not notified here.
     */
    public final void setItems(List<TaskEnergyItem> items) {
        this.items = items;
    }

    public final void setListener(TaskEnergyContract.ItemListener listener) {
        this.listener = listener;
    }

    /**
     * After this, clicks report nothing, and every timer registered so far has been cancelled and
     * removed.
     */
    public final void release() {
        this.listener = null;
        // cancel timers
        if (countdownTimers != null && countdownTimers.size()!= 0) {
            if (countdownTimers != null) {
                for (int i = 0, size = countdownTimers.size(); i < size; i++) {
                    int key = countdownTimers.keyAt(i);
                    CountdownTimer value = countdownTimers.valueAt(i);
                    value.cancel();
                }
            }
            if (countdownTimers != null) {
                // The map itself is kept, so holders created later go on registering timers in it,
                // and a second release() finds it empty and skips the loop.
                countdownTimers.clear();
            }
        }
    }

    public DailyViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dk, parent, false);
        // The map is created with the first holder and kept, so release() reaches every timer
        // registered since.
        if (countdownTimers == null) {
            countdownTimers = new SparseArray<>();
        }
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DailyViewHolder(view);
    }

    public void bindHolder(final DailyViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null list or an out-of-range position gives null, and the whole bind is then skipped,
        // leaving the row's views as they were.
        TaskEnergyItem item = this.getItem(position);
        if (item != null) {
            // The same reference as item, held in a final local so the timer callbacks below can
            // capture it.
            final TaskEnergyItem item_copy = item;
            TextView nameText = holder.getNameText();
            String taskName = item.getTaskName();
            // Each known task type gets its own string resource; a name that matches none of them
            // is shown as it is.
            String name = Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_GOAL.getNames()) ?
                    AppHolder.Companion.getContext().getString(R.string.uz) :
                    Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_PERIOD.getNames()) ?
                            AppHolder.Companion.getContext().getString(R.string.vb) :
                            Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_COMPETE.getNames()) ?
                                    AppHolder.Companion.getContext().getString(R.string.ve) :
                                    Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_DRINK.getNames()) ?
                                            AppHolder.Companion.getContext().getString(R.string.vf) :
                                            Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_LUCKY_WHEEL.getNames()) ?
                                                    AppHolder.Companion.getContext().getString(R.string.vj) :
                                                    Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_FRAGMENTS.getNames()) ?
                                                            AppHolder.Companion.getContext().getString(R.string.vh) :
                                                            Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_HABITS_PLAN.getNames()) ?
                                                                    AppHolder.Companion.getContext().getString(R.string.vi) :
                                                                    Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_DRINK_EIGHT.getNames()) ?
                                                                            AppHolder.Companion.getContext().getString(R.string.vg) :
                                                                            Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_LUCKY_WHEEL_TENTH.getNames()) ?
                                                                                    AppHolder.Companion.getContext().getString(R.string.vk) :
                                                                                    item_copy.getTaskName();
            nameText.setText(name);
            TextView progressText = holder.getProgressText();
            String progressTaskName = item.getTaskName();
            // Only the HABITS_PLAN, DRINK_EIGHT and LUCKY_WHEEL_TENTH types show the upgrade text
            // and progress line. Other types hide both, because a recycled holder may still show
            // them from an earlier item.
            if (!Intrinsics.areEqual(progressTaskName, TaskType.TASK_TYPE_HABITS_PLAN.getNames()) &&
                    !Intrinsics.areEqual(progressTaskName, TaskType.TASK_TYPE_DRINK_EIGHT.getNames()) &&
                    !Intrinsics.areEqual(progressTaskName, TaskType.TASK_TYPE_LUCKY_WHEEL_TENTH.getNames())) {
                holder.getUpgradeText().setVisibility(View.GONE);
                holder.getProgressText().setVisibility(View.GONE);
            } else {
                // progress is capped at the total
                holder.getUpgradeText().setVisibility(View.VISIBLE);
                // For example, current 12 and total 10 format as 10 and 10, and current 3 with
                // total 10 formats as 3 and 10.
                progressText.setText(AppHolder.Companion.getContext()
                        .getString(R.string.gr,
                                item.getCurProgress() < item.getTotalProgress() ?
                                        item.getCurProgress() :
                                        item.getTotalProgress(),
                                item.getTotalProgress()));
                holder.getProgressText().setVisibility(View.VISIBLE);
            }
            holder.getEnergyText()
                    .setText(AppHolder.Companion.getContext()
                            .getString(R.string.v3, item.getRewardCoins()));
            // The period task's button depends only on its countdown; isClaimed is not checked in
            // this branch.
            if (Intrinsics.areEqual(item.getTaskName(), TaskType.TASK_TYPE_PERIOD.getNames())) {
                if (item.getCountdown() > 0) {
                    holder.getOperationText().setBackgroundResource(R.drawable.ha);
                    holder.getStatusImage().setVisibility(View.GONE);
                    holder.getOperationText().setTextColor(Color.parseColor("#00bea2"));
                    // A recycled holder may still own a running timer from its previous item, so
                    // it is cancelled before being replaced to stop it writing to this button.
                    if (holder.getCountdown() != null) {
                        CountdownTimer countDown = holder.getCountdown();
                        if (countDown != null) {
                            countDown.cancel();
                        }
                    }
                    holder.setCountdown(new CountdownTimer());
                    CountdownTimer countdown = holder.getCountdown();
                    if (countdown != null) {
                        countdown.setListener(new CountdownTimer.CountdownListener() {
                            @Override
                            public void onTick(String timeLeftStr, long millisLeft) {
                                Intrinsics.checkNotNullParameter(timeLeftStr, "timeLeftStr");
                                // Stores millisLeft, cast to int, in the item, so both the next
                                // bind and the click check (countdown at or below zero) see the
                                // remaining time.
                                item_copy.setCountdown((int) millisLeft);
                                TextView operationText = holder.getOperationText();
                                operationText.setText(timeLeftStr);
                                holder.getOperationText().setTextColor(Color.parseColor("#00BC67"));
                            }

                            @Override
                            public void onFinished() {
                                // With finished set and countdown 0, a click now reports
                                // onItemUpdated, and a later bind takes the ready-to-claim branch
                                // below.
                                item_copy.setHasFinished(true);
                                item_copy.setCountdown(0);
                                holder.getOperationText().setBackgroundResource(R.drawable.hh);
                                TextView operationText = holder.getOperationText();
                                operationText.setText(AppHolder.Companion.getContext()
                                        .getString(R.string.ux));
                                holder.getOperationText().setTextColor(Color.parseColor("#FFFFFF"));
                                holder.getStatusImage().setVisibility(View.GONE);
                            }
                        });
                    }
                    CountdownTimer startedTimer = holder.getCountdown();
                    if (startedTimer != null) {
                        // The remaining time comes from the item, and each tick writes the
                        // seconds left back to it, so a rebind goes on from where the old timer
                        // stopped.
                        startedTimer.start(item.getCountdown());
                    }
                    // Timers replaced on a rebind are cancelled above but stay in the map until
                    // release() clears it.
                    if (holder.getCountdown() != null && countdownTimers != null) {
                        CountdownTimer registeredTimer = holder.getCountdown();
                        countdownTimers.put(registeredTimer != null ? registeredTimer.hashCode() : 0, holder.getCountdown());
                    }
                } else {
                    // A period item with no time left gets the same ready-to-claim look as a
                    // finished task of any other type.
                    holder.getOperationText().setBackgroundResource(R.drawable.hh);
                    TextView operationText = holder.getOperationText();
                    operationText.setText(AppHolder.Companion.getContext()
                            .getString(R.string.ux));
                    holder.getOperationText().setTextColor(Color.parseColor("#FFFFFF"));
                    holder.getStatusImage().setVisibility(View.GONE);
                }
            } else {
                // The holder may come from a period row whose timer is still ticking; cancelling
                // it stops it overwriting this row's button text, though the holder keeps the
                // reference.
                CountdownTimer previousTimer = holder.getCountdown();
                if (previousTimer != null) {
                    previousTimer.cancel();
                }
                // Claimed is checked before finished, so a claimed row shows only the done image
                // and an empty button, whatever its finished flag says.
                if (item.isClaimed()) {
                    holder.getOperationText().setBackgroundResource(R.drawable.ha);
                    TextView operationText = holder.getOperationText();
                    operationText.setText("");
                    holder.getStatusImage().setVisibility(View.VISIBLE);
                } else if (item.isHasFinished()) {
                    holder.getOperationText().setBackgroundResource(R.drawable.hh);
                    TextView operationText = holder.getOperationText();
                    operationText.setText(AppHolder.Companion.getContext()
                            .getString(R.string.ux));
                    holder.getOperationText().setTextColor(Color.parseColor("#FFFFFF"));
                    holder.getStatusImage().setVisibility(View.GONE);
                } else {
                    holder.getOperationText().setBackgroundResource(R.drawable.hd);
                    TextView operationText = holder.getOperationText();
                    operationText.setText(AppHolder.Companion.getContext()
                            .getString(R.string.v1));
                    holder.getOperationText().setTextColor(Color.parseColor("#FFFFFF"));
                    holder.getStatusImage().setVisibility(View.GONE);
                }
            }
            // A new listener is set on each bind that has an item, replacing the one from the
            // row's earlier item.
            holder.getOperationText()
                    .setOnClickListener((android.view.View.OnClickListener) (new DailyClickListener(item, this, holder, item_copy)));
        }

    }

    @Override
    public int getItemCount() {
        boolean noItems = this.items == null;
        return noItems ? 0 : this.items.size();
    }

    /**
     * The bounds check turns a position outside the list into null instead of an exception.
     */
    private final TaskEnergyItem getItem(int position) {
        return this.items != null && position >= 0 && position < this.items.size() ? this.items.get(position) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only DailyViewHolder instances.
        bindHolder((DailyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    /**
     * Looks up the row's views once, when it is created, and carries the countdown timer of the
     * period item bound to it.
     */
    public static final class DailyViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView energyText;
        private final TextView operationText;
        private final TextView upgradeText;
        private final TextView progressText;
        private final ImageView statusImage;
        /**
         * Null until a period item with time left is bound; after that it keeps the last timer,
         * whether or not it has been cancelled.
         */
        private CountdownTimer countdown;

        public final TextView getNameText() {
            return nameText;
        }

        public final TextView getEnergyText() {
            return energyText;
        }

        public final TextView getOperationText() {
            return operationText;
        }

        public final ImageView getStatusImage() {
            return statusImage;
        }

        public final TextView getUpgradeText() {
            return upgradeText;
        }
        public final TextView getProgressText() {
            return progressText;
        }
        public final CountdownTimer getCountdown() {
            return countdown;
        }

        public final void setCountdown(CountdownTimer countdown) {
            this.countdown = countdown;
        }

        public DailyViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each of these lookups is checked right away, so a layout missing one of them fails
            // when the holder is created rather than during a bind.
            View found = itemView.findViewById(R.id.a33);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_task_item_name)");
            this.nameText = (TextView)found;
            found = itemView.findViewById(R.id.a32);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_task_item_energy)");
            this.energyText = (TextView)found;
            found = itemView.findViewById(R.id.a30);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.\u2026tv_task_energy_operation)");
            this.operationText = (TextView)found;
            found = itemView.findViewById(R.id.ki);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.imgv_task_status_done)");
            this.statusImage = (ImageView)found;
            // These two are assigned without the null check used above.
            upgradeText = itemView.findViewById(R.id.a37);
            progressText=itemView.findViewById(R.id.a0o);
        }
    }
}
