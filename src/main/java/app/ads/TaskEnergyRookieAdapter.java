/*
 * Shows the one-off rookie tasks in a RecyclerView. createHolder inflates each row. bindHolder
 * gives four known task types a localized name and shows any other name as it is, sets the reward
 * text, and styles the button from the claimed and finished flags. It then attaches a
 * RookieClickListener that reports to the listener passed to setListener. The list has no timers,
 * so release() only drops the listener.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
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

public final class TaskEnergyRookieAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setListener is called and again after release(); RookieClickListener checks for
     * null before calling it.
     */
    private TaskEnergyContract.ItemListener listener;
    private List<TaskEnergyItem> items;

    /**
     * Static accessor so RookieClickListener can read the private listener when the click happens.
     */
    public static final TaskEnergyContract.ItemListener getListener(TaskEnergyRookieAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the list that is held, not a copy.
     */
    public final List<TaskEnergyItem> getItems() {
        return this.items;
    }

    /**
     * Only replaces the reference; the RecyclerView is not notified here.
     */
    public final void setItems(List<TaskEnergyItem> items) {
        this.items = items;
    }


    public TaskEnergyRookieAdapter(Context mContext, List<TaskEnergyItem> items) {
        super();
        // A null context throws here, as it does in Kotlin's parameter check.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
        this.items = items;
    }

    public final void setListener(TaskEnergyContract.ItemListener listener) {
        // Null is rejected, so only release() can clear the listener.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void release() {
        this.listener = null;
    }


    public RookieViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.dl, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new RookieViewHolder(view);
    }

    public void bindHolder(final RookieViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null list or an out-of-range position gives null, and the row is then left as it was.
        TaskEnergyItem item = this.getItem(position);
        if (item != null) {
            TextView nameText = holder.getNameText();
            String taskName = item.getTaskName();
            // LOGIN, PUSH, HEALTH and GOOGLE_FIT map to their own string resources; any other name
            // is shown unchanged.
            String name = Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_LOGIN.getNames()) ?
                    this.context.getString(R.string.v2) : Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_PUSH.getNames()) ?
                    this.context.getString(R.string.v6) : Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_HEALTH.getNames()) ?
                    this.context.getString(R.string.v9) : Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_GOOGLE_FIT.getNames()) ?
                    this.context.getString(R.string.n_) : item.getTaskName();
            nameText.setText(name);
            // Strings here come from the adapter's own context, not from AppHolder as in the daily
            // list.
            holder.getEnergyText().setText(this.context.getString(R.string.v3, item.getRewardCoins()));
            // Claimed is checked first, so a claimed row shows only the done image and an empty
            // button.
            if (item.isClaimed()) {
                holder.getOperationText().setBackgroundResource(R.drawable.ha);
                holder.getOperationText().setText("");
                holder.getStatusImage().setVisibility(View.VISIBLE);
            } else if (item.isHasFinished()) {
                holder.getOperationText().setBackgroundResource(R.drawable.hh);
                holder.getOperationText().setText(this.context.getString(R.string.ux));
                holder.getOperationText().setTextColor(Color.parseColor("#FFFFFF"));
                holder.getStatusImage().setVisibility(View.GONE);
            } else {
                // Neither finished nor claimed: the button gets the third background and a
                // different label from the finished case.
                holder.getOperationText().setBackgroundResource(R.drawable.hd);
                holder.getOperationText().setText(this.context.getString(R.string.v1));
                holder.getOperationText().setTextColor(Color.parseColor("#FFFFFF"));
                holder.getStatusImage().setVisibility(View.GONE);
            }

            // A new listener on every bind that has an item, so the button reports for the item
            // bound last.
            holder.getOperationText().setOnClickListener((android.view.View.OnClickListener) (new RookieClickListener(item, this, holder)));
        }
    }

    @Override
    public int getItemCount() {
        boolean noItems = this.items == null;
        return noItems ? 0 : this.items.size();
    }

    private final TaskEnergyItem getItem(int position) {
        return this.items != null && position >= 0 && position < this.items.size() ? this.items.get(position) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns only RookieViewHolder instances.
        bindHolder((RookieViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public static final class RookieViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView energyText;
        private final TextView operationText;
        private final ImageView statusImage;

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

        public RookieViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each lookup is checked right away, so a layout missing one of these views fails when
            // the holder is created.
            View found = itemView.findViewById(R.id.a33);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_task_item_name)");
            this.nameText = (TextView) found;
            found = itemView.findViewById(R.id.a32);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_task_item_energy)");
            this.energyText = (TextView) found;
            found = itemView.findViewById(R.id.a30);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.\u2026tv_task_energy_operation)");
            this.operationText = (TextView) found;
            found = itemView.findViewById(R.id.ki);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.imgv_task_status_done)");
            this.statusImage = (ImageView) found;
        }
    }
}
