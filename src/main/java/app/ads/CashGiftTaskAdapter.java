/*
 * RecyclerView adapter that lists cash-gift tasks, each row showing a task name and an action
 * button. Binding picks the label from the task type and the button's look from whether the task
 * is rewarded. Only unrewarded rows get a TaskClickListener, which reports the task name to the
 * callback set with setListener. The callback is read at click time through the static
 * getListener, so clearListener stops delivery even for rows already bound.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftTaskItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class CashGiftTaskAdapter extends RecyclerView.Adapter<CashGiftTaskAdapter.TaskViewHolder> {

    /**
     * Null until setListener is called and again after clearListener; while it is null, clicks
     * reach no one.
     */
    private TaskClickCallback listener;

    private List<CashGiftTaskItem> items;
    private Context context;
    private int energyAmount;

    public final List<CashGiftTaskItem> getItems() {
        return this.items;
    }

    public final void setListener(TaskClickCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void clearListener() {
        this.listener = (TaskClickCallback) null;
    }

    public TaskViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against parent without attaching it, because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.dv, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new TaskViewHolder(view);
    }

    public void bindHolder(TaskViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final CashGiftTaskItem item = this.getItem(position);
        if (item != null) {
            String taskName = item.getTaskName();
            // Daily tasks get a fixed label, and use-energy tasks get one formatted with
            // energyAmount. Any other task name leaves the text as the holder already had it.
            if (Intrinsics.areEqual((Object) taskName, (Object) CashGiftTaskType.CASH_TASK_TYPE_DAILY.getNames())) {
                holder.getNameText().setText(this.context.getString(R.string.d5));
            } else if (Intrinsics.areEqual((Object) taskName, (Object) CashGiftTaskType.CASH_TASK_TYPE_USE_ENERGY.getNames())) {
                holder.getNameText().setText(this.context.getString(R.string.dg, this.energyAmount));
            }
            final int drawableId = item.isRewarded() ? R.drawable.fy : R.drawable.mw;
            final int stringId = item.isRewarded() ? R.string.df : R.string.d_;
            holder.getActionText().setBackground(this.context.getResources().getDrawable(drawableId));
            holder.getActionText().setText(this.context.getString(stringId));
            // Rewarded rows have their click listener cleared, because a recycled holder may still
            // carry one from an unrewarded task.
            if (!item.isRewarded()) {
                holder.getActionText().setOnClickListener((View.OnClickListener) new TaskClickListener(item, this, holder));
            } else {
                holder.getActionText().setOnClickListener((View.OnClickListener) null);
            }
        }
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        this.bindHolder(holder, position);
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        List items = this.items;
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    private CashGiftTaskItem getItem(int position) {
        List item = this.items;
        // Returns null for a null list or for a position outside 0 to size minus 1, for example
        // position 3 of a 3-item list. bindHolder then leaves that row untouched.
        return item != null && position >= 0 ? (position < item.size() ? this.items.get(position) : (CashGiftTaskItem) null) : (CashGiftTaskItem) null;
    }

    public CashGiftTaskAdapter(Context mContext, List<CashGiftTaskItem> mItems, int energyAmount) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");

        this.context = mContext;
        this.items = mItems;
        this.energyAmount = energyAmount;
    }

    /**
     * Static accessor through which TaskClickListener reads the private listener.
     */
    public static final TaskClickCallback getListener(CashGiftTaskAdapter adapter) {
        return adapter.listener;
    }

    public static final class TaskViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final TextView actionText;

        public final TextView getNameText() {
            return this.nameText;
        }

        public final TextView getActionText() {
            return this.actionText;
        }

        public TaskViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            // Both views are looked up once here and reused on every bind of this holder.
            View nameText = itemView.findViewById(R.id.a34);
            Intrinsics.checkNotNullExpressionValue(nameText, "itemView.findViewById(R.id.tv_task_name)");
            this.nameText = (TextView) nameText;
            View actionText = itemView.findViewById(R.id.wr);
            Intrinsics.checkNotNullExpressionValue(actionText, "itemView.findViewById(R.id.tv_action)");
            this.actionText = (TextView) actionText;
        }
    }

    /**
     * Receives the name of the task whose action button was tapped.
     */
    public interface TaskClickCallback {
        void onTaskSelected(String taskName);
    }
}
