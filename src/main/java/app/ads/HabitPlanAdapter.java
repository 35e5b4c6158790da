/*
 * Shows the items of one habit plan in a RecyclerView. onCreateViewHolder inflates a row and
 * ViewHolder caches its child views. onBindViewHolder looks up the item at a position, matches its
 * name against PlanItem names to pick an icon and label, and switches the row into one of three
 * layouts: steps counter, drink counter or plain check background. Each bind also attaches three
 * click listeners that carry the item, this adapter and the holder. Those listeners reach the
 * Listener set through setListener by way of the static getListener.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.Intrinsics;

public final class HabitPlanAdapter extends RecyclerView.Adapter {
    /**
     * Null until setListener is called; click handlers check for null before using it.
     */
    private Listener listener;
    /**
     * May be null; getItemCount and getItem treat a null list as empty.
     */
    private ArrayList<HabitPlanItem> items;
    private Context context;

    /**
     * Click handlers pass the plan name as the first argument and the plan item name as the
     * second, whatever the parameter names say.
     */
    public interface Listener {
        void onItemSelected(String item, String from);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createPlanViewHolder only ever returns this adapter's ViewHolder.
        this.bindPlanItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createPlanViewHolder(parent, viewType);
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Only swaps the reference; rows on screen change only after the adapter is notified through
     * RecyclerView's notify methods.
     */
    public final void setItems(ArrayList<HabitPlanItem> items) {
        this.items = items;
    }

    public final ArrayList<HabitPlanItem> getItems() {
        return this.items;
    }

    public HabitPlanAdapter(Context context, ArrayList<HabitPlanItem> items) {
        super();
        // Throws when context is null; items is not checked and may be null.
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        this.context = context;
        this.items = items;
    }

    @SuppressLint("InflateParams")
    public ViewHolder createPlanViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving it to RecyclerView to attach the row.
        View view = LayoutInflater.from(this.context).inflate(R.layout.da, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ViewHolder(view);
    }

    /**
     * Binds nothing when the position has no item (null list or out of range), so a recycled
     * holder then keeps whatever it showed before. Otherwise it sets icon, name and state, then
     * the days text and listeners.
     */
    public void bindPlanItem(ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        HabitPlanItem item = this.getItem(position);
        if (item != null) {
            String name = item.getPlanItemName();
            // The three walk items share the steps layout. The label is string lv filled with the
            // formatted maximum, and the counters show current and maximum through
            // TextFormats.formatInteger. For example, current 1500 and maximum 2000 both go
            // through that formatter.
            if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_WALK_2000_STEPS.getNames()) || Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_WALK_3000_STEPS.getNames()) || Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_WALK_5000_STEPS.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.q8)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.lv, new Object[]{TextFormats.formatInteger(item.getMaxProgress())}));
                holder.getStepsCurrentText().setText(TextFormats.formatInteger(item.getCurProgress()));
                holder.getStepsTotalText().setText(TextFormats.formatInteger(item.getMaxProgress()));
                this.showStepsState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_MEDITATE_10_MINS.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.q4)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.lp));
                this.showCheckState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_EXERCISE_30_MINS.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.q1)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.ll));
                this.showCheckState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_EXERCISE_10_MINS.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.q1)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.lm));
                this.showCheckState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_LOW_CARB_DIET.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.pz)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.ln));
                this.showCheckState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_DRINK_WATER.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.q0)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.lk));
                holder.getDrinkCurrentText().setText(String.valueOf(item.getCurProgress()));
                holder.getDrinkTotalText().setText(String.valueOf(item.getMaxProgress()));
                this.showDrinkState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_NO_SODA.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.q5)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.lr));
                this.showCheckState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_NO_SUGAR.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.q5)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.ls));
                this.showCheckState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_WEIGH_IN.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.qa)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.lw));
                this.showCheckState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_SLEEP_EARLY.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.q7)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.lt));
                this.showCheckState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_NO_ALCOHOL.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.q5)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.lq));
                this.showCheckState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_DEEP_BREATHE.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.pu)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.lj));
                this.showCheckState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_TAKE_VITAMINS.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.q9)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.lu));
                this.showCheckState(item.isFinished(), holder);
            } else if (Intrinsics.areEqual(name, PlanItem.PLAN_ITEM_LOW_SALT_DIET.getNames())) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.pz)).into(holder.getIcon());
                holder.getNameText().setText(this.context.getString(R.string.lo));
                this.showCheckState(item.isFinished(), holder);
            }

            // More than one finished day selects string kw; 0 or 1 selects kv. Both receive the
            // count as text, so 1 goes to kv and 2 to kw.
            if (item.getFinishedDays() > 1) {
                holder.getDaysText().setText(this.context.getString(R.string.kw, new Object[]{String.valueOf(item.getFinishedDays())}));
            } else {
                holder.getDaysText().setText(this.context.getString(R.string.kv, new Object[]{String.valueOf(item.getFinishedDays())}));
            }

            // New listeners are made on every bind, replacing the ones a recycled holder had for
            // its previous item. Clicks therefore always act on the item bound last.
            holder.getStepsLayout().setOnClickListener(new StepClickListener(item, this, holder));
            holder.getDrinkLayout().setOnClickListener(new DrinkClickListener(item, this, holder));
            holder.getSelectBackground().setOnClickListener(new WeighInClickListener(item, this, holder));
        }
    }

    /**
     * A finished steps item falls back to the check state. Otherwise only the steps layout stays
     * visible.
     */
    private final void showStepsState(boolean isFinished, ViewHolder holder) {
        if (isFinished) {
            this.showCheckState(isFinished, holder);
        } else {
            holder.getSelectBackground().setVisibility(View.GONE);
            holder.getSelectBackground().setBackgroundResource(R.drawable.px);
            holder.getStepsLayout().setVisibility(View.VISIBLE);
            holder.getDrinkLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors showStepsState for the drink layout: finished falls back to the check state,
     * unfinished shows only the drink layout.
     */
    private final void showDrinkState(boolean isFinished, ViewHolder holder) {
        if (isFinished) {
            this.showCheckState(isFinished, holder);
        } else {
            holder.getSelectBackground().setVisibility(View.GONE);
            holder.getSelectBackground().setBackgroundResource(R.drawable.px);
            holder.getStepsLayout().setVisibility(View.GONE);
            holder.getDrinkLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finished uses background py and unfinished px. Together with the two methods above, every
     * state leaves exactly one of select background, steps layout and drink layout visible.
     */
    private final void showCheckState(boolean isFinished, ViewHolder holder) {
        if (isFinished) {
            holder.getSelectBackground().setBackgroundResource(R.drawable.py);
        } else {
            holder.getSelectBackground().setBackgroundResource(R.drawable.px);
        }

        holder.getSelectBackground().setVisibility(View.VISIBLE);
        holder.getStepsLayout().setVisibility(View.GONE);
        holder.getDrinkLayout().setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView asks for no bindings.
        return this.items == null ? 0 : this.items.size();
    }

    private final HabitPlanItem getItem(int position) {
        // Returns null instead of throwing for a null list or a position outside 0 to size minus
        // 1; for 3 items, position 3 gives null.
        return this.items != null && position >= 0 && position < this.items.size() ? (HabitPlanItem) this.items.get(position) : null;
    }

    /**
     * Static accessor used by the click listener classes to reach the private field. Returns null
     * until setListener has run.
     */
    public static final HabitPlanAdapter.Listener getListener(HabitPlanAdapter adapter) {
        return adapter.listener;
    }

    public final void setListener(HabitPlanAdapter.Listener listener) {
        // Throws on null, so once set the listener can be replaced but not cleared.
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    /**
     * Caches the row's child views once, in the constructor, so binding does no view lookups; the
     * getters return those cached views.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView nameText;
        private final TextView daysText;
        private final View selectBackground;
        private final LinearLayout stepsLayout;
        private final TextView stepsCurrentText;
        private final TextView stepsTotalText;
        private final LinearLayout drinkLayout;
        private final TextView drinkCurrentText;
        private final TextView drinkTotalText;

        public final ImageView getIcon() {
            return this.icon;
        }

        public final TextView getNameText() {
            return this.nameText;
        }

        public final TextView getDaysText() {
            return this.daysText;
        }

        public final View getSelectBackground() {
            return this.selectBackground;
        }

        public final LinearLayout getStepsLayout() {
            return this.stepsLayout;
        }

        public final TextView getStepsCurrentText() {
            return this.stepsCurrentText;
        }

        public final TextView getStepsTotalText() {
            return this.stepsTotalText;
        }

        public final LinearLayout getDrinkLayout() {
            return this.drinkLayout;
        }

        public final TextView getDrinkCurrentText() {
            return this.drinkCurrentText;
        }

        public final TextView getDrinkTotalText() {
            return this.drinkTotalText;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Each lookup is checked for null before its cast. A layout missing one of these ids
            // fails here with the check's exception, and an id whose view has another type fails
            // at the cast.
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View view = itemView.findViewById(R.id.ls);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026v_item_habit_plan_detail)");
            this.icon = (ImageView) view;
            view = itemView.findViewById(R.id.a0k);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026m_habit_plan_detail_name)");
            this.nameText = (TextView) view;
            view = itemView.findViewById(R.id.a0h);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026m_habit_plan_detail_days)");
            this.daysText = (TextView) view;
            view = itemView.findViewById(R.id.a6d);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026habit_plan_detail_select)");
            this.selectBackground = view;
            view = itemView.findViewById(R.id.n2);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026_habit_plan_detail_steps)");
            this.stepsLayout = (LinearLayout) view;
            view = itemView.findViewById(R.id.a0l);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026lan_detail_steps_current)");
            this.stepsCurrentText = (TextView) view;
            view = itemView.findViewById(R.id.a0m);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026_plan_detail_steps_total)");
            this.stepsTotalText = (TextView) view;
            view = itemView.findViewById(R.id.n1);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026_habit_plan_detail_drink)");
            this.drinkLayout = (LinearLayout) view;
            view = itemView.findViewById(R.id.a0i);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026lan_detail_drink_current)");
            this.drinkCurrentText = (TextView) view;
            view = itemView.findViewById(R.id.a0j);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026_plan_detail_drink_total)");
            this.drinkTotalText = (TextView) view;
        }
    }
}
