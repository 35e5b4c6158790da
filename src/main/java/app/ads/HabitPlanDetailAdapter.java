/*
 * Binds a list of habit plan items to RecyclerView rows. onCreateViewHolder inflates one of two
 * layouts and wraps it in PlanDetailViewHolder, which looks up its child views once.
 * onBindViewHolder fetches the item at the position, picks an icon and name string by comparing
 * the item's name with PlanItem names, and shows one of three states: step progress, drink
 * progress, or a select label or done icon. Each bind also attaches new click listeners from this
 * package that hold the item, this adapter and the holder; they reach the optional
 * PlanItemListener through getListener.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class HabitPlanDetailAdapter extends RecyclerView.Adapter {
  
  //mContext
  private Context context;
  //habit name
  private String habitName;
  //plan item data list
  private ArrayList<HabitPlanItem> planItems;
  /**
   * Receiver of row click callbacks; it stays null until setListener is called, and every click
   * listener checks for null before calling it.
   */
  private PlanItemListener listener;
  
  /**
   * Keeps the given list reference as is; a null list is allowed, and getItemCount and
   * getPlanItemAt treat it as empty.
   */
  public HabitPlanDetailAdapter(Context mContext, ArrayList<HabitPlanItem> planItems) {
    this.context = mContext;
    this.planItems = planItems;
  }
  
  /**
   * Get the listener of an adapter
   *
   * @param adapter adapter
   * @return listener, may be null
   */
  public static final PlanItemListener getListener(HabitPlanDetailAdapter adapter) {
    // Static so the package-level click listener classes can read this private field; they all
    // check the result for null before calling it.
    return adapter.listener;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever returns a PlanDetailViewHolder.
    bindPlanItem((PlanDetailViewHolder) holder, position);
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is not used to pick the layout; only habitName decides it.
    return inflateViewHolder(parent, viewType);
  }
  
  /**
   * Get mContext
   *
   * @return mContext
   */
  public final Context getContext() {
    return this.context;
  }
  
  /**
   * Get plan item data list
   *
   * @return plan item data list
   */
  public final ArrayList<HabitPlanItem> getPlanItems() {
    // Returns the live list, not a copy, so changes the caller makes appear on the next bind.
    return this.planItems;
  }
  
  /**
   * Set plan item data list
   */
  public final void setPlanItems(ArrayList<HabitPlanItem> planItems) {
    // Only swaps the reference; RecyclerView is not notified here, so the caller has to trigger
    // any refresh.
    this.planItems = planItems;
  }
  
  /**
   * Plan item listener
   *
   * @param listener HabitPlanDetailAdapter.PlanItemListener
   */
  public final void setListener(PlanItemListener listener) {
    this.listener = listener;
  }
  
  @SuppressLint("InflateParams")
  public PlanDetailViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    View view;
    // the layout depends on whether a habit name is set
    if (TextUtils.isEmpty(this.habitName)) {
      // TextUtils.isEmpty is true for both null and "", so a habit name that is unset or empty
      // selects layout db.
      view = LayoutInflater.from(this.context).inflate(R.layout.db, parent, false);
    } else {
      // Whichever layout is chosen must contain every id PlanDetailViewHolder looks up, with
      // matching view types.
      view = LayoutInflater.from(this.context).inflate(R.layout.dc, parent, false);
    }
    
    return new PlanDetailViewHolder(view);
  }
  
  public void bindPlanItem(PlanDetailViewHolder holder, int position) {
    // Null when the list is null or the position is out of range; the whole bind is then skipped
    // and the row keeps its previous content.
    HabitPlanItem planItem = this.getPlanItemAt(position);
    if (planItem != null) {
      // Reset on every bind because the weigh-in branch changes this label to ki; without the
      // reset, a recycled weigh-in holder would show ki on another item.
      holder.getSelectText().setText(this.context.getString(R.string.kh));
      String planItemName = planItem.getPlanItemName();
      HabitPlanItem data;
      // The three step-goal names share the else branch at the bottom; every other name goes
      // through this chain, and a name matching no branch leaves the icon, name and visibility as
      // a recycled holder last had them.
      if (!Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_WALK_2000_STEPS.getNames()) && !Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_WALK_3000_STEPS.getNames()) && !Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_WALK_5000_STEPS.getNames())) {
        if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_MEDITATE_10_MINS.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.q4).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.lp));
          showDoneState(data.isFinished(), holder);
        } else if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_EXERCISE_30_MINS.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.q1).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.ll));
          showDoneState(data.isFinished(), holder);
        } else if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_EXERCISE_10_MINS.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.q1).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.lm));
          showDoneState(data.isFinished(), holder);
        } else if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_LOW_CARB_DIET.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.pz).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.ln));
          showDoneState(data.isFinished(), holder);
        } else if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_DRINK_WATER.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.q0).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.lk));
          // Drink counts are shown as plain String.valueOf numbers, while step counts go through
          // TextFormats.formatInteger.
          holder.getDrinkCurrentText().setText(String.valueOf(data.getCurProgress()));
          holder.getDrinkTotalText().setText(String.valueOf(data.getMaxProgress()));
          showDrinkState(data.isFinished(), holder);
        } else if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_NO_SODA.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.q5).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.lr));
          showDoneState(data.isFinished(), holder);
        } else if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_NO_SUGAR.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.q5).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.ls));
          showDoneState(data.isFinished(), holder);
        } else if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_WEIGH_IN.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.qa).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.lw));
          // The weigh-in item is the only one that replaces the select label set above.
          holder.getSelectText().setText(this.context.getString(R.string.ki));
          showDoneState(data.isFinished(), holder);
        } else if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_SLEEP_EARLY.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.q7).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.lt));
          showDoneState(data.isFinished(), holder);
        } else if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_NO_ALCOHOL.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.q5).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.lq));
          showDoneState(data.isFinished(), holder);
        } else if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_DEEP_BREATHE.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.pu).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.lj));
          showDoneState(data.isFinished(), holder);
        } else if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_TAKE_VITAMINS.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.q9).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.lu));
          showDoneState(data.isFinished(), holder);
        } else if (Intrinsics.areEqual(planItemName, PlanItem.PLAN_ITEM_LOW_SALT_DIET.getNames())) {
          data = planItem;
          Glide.with(this.context).load(R.drawable.pz).into(holder.getPlanIcon());
          holder.getNameText().setText(this.context.getString(R.string.lo));
          showDoneState(data.isFinished(), holder);
        }
      } else {
        data = planItem;
        Glide.with(this.context).load(R.drawable.q8).into(holder.getPlanIcon());
        // Example: max 5000 and current 3200, not finished, gives a name built from string lv with
        // formatInteger(5000), counts formatInteger(3200) and formatInteger(5000), and only the
        // steps layout visible.
        holder.getNameText().setText(this.context.getString(R.string.lv, new Object[]{TextFormats.formatInteger(data.getMaxProgress())}));
        holder.getStepsCurrentText().setText(TextFormats.formatInteger(data.getCurProgress()));
        holder.getStepsTotalText().setText(TextFormats.formatInteger(data.getMaxProgress()));
        showStepsState(data.isFinished(), holder);
      }
      
      // New listeners are made on every bind so a recycled holder's clicks act on the item it
      // currently shows, not on an earlier one.
      holder.getStepsLayout().setOnClickListener(new StepTipClickListener(planItem, this, holder));
      holder.getDrinkLayout().setOnClickListener(new ProgressClickListener(planItem, this, holder));
      holder.getSelectText().setOnClickListener(new PlanItemClickListener(planItem, this, holder));
      // The background is set on every bind, whichever branch ran.
      holder.getItemContainer().setBackgroundResource(R.drawable.g5);
    }
  }
  
  /**
   * A finished step item falls back to the done state; otherwise only the steps progress layout
   * stays visible.
   */
  private final void showStepsState(boolean isFinished, PlanDetailViewHolder holder) {
    if (isFinished) {
      showDoneState(isFinished, holder);
    } else {
      holder.getSelectText().setVisibility(View.GONE);
      holder.getDoneIcon().setVisibility(View.GONE);
      holder.getStepsLayout().setVisibility(View.VISIBLE);
      holder.getDrinkLayout().setVisibility(View.GONE);
    }
  }
  
  /**
   * Same as showStepsState but the drink layout stays visible; a finished drink item also falls
   * back to the done state.
   */
  private final void showDrinkState(boolean isFinished, PlanDetailViewHolder holder) {
    if (isFinished) {
      showDoneState(isFinished, holder);
    } else {
      holder.getSelectText().setVisibility(View.GONE);
      holder.getDoneIcon().setVisibility(View.GONE);
      holder.getStepsLayout().setVisibility(View.GONE);
      holder.getDrinkLayout().setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Exactly one of the select label and the done icon ends up visible, and both progress layouts
   * are always hidden.
   */
  private final void showDoneState(boolean isFinished, PlanDetailViewHolder holder) {
    if (isFinished) {
      holder.getSelectText().setVisibility(View.GONE);
      holder.getDoneIcon().setVisibility(View.VISIBLE);
    } else {
      holder.getSelectText().setVisibility(View.VISIBLE);
      holder.getDoneIcon().setVisibility(View.GONE);
    }
    
    holder.getStepsLayout().setVisibility(View.GONE);
    holder.getDrinkLayout().setVisibility(View.GONE);
  }
  
  /**
   * Get data size
   *
   * @return data size
   */
  @Override
  public int getItemCount() {
    // A null list counts as zero rows, so RecyclerView never asks to bind a position.
    int count;
    if (this.planItems == null) {
      count = 0;
    } else {
      count = this.planItems.size();
    }
    
    return count;
  }
  
  /**
   * Get item of data
   *
   * @param position position of data list item
   * @return item of data
   */
  private final HabitPlanItem getPlanItemAt(int position) {
    // Bounds are checked on both sides; with three items, positions -1 and 3 both give null
    // instead of throwing.
    HabitPlanItem result = null;
    if (this.planItems != null && position >= 0) {
      if (position < this.planItems.size()) {
        result = this.planItems.get(position);
      }
    }
    
    return result;
  }
  
  /**
   * Plan item listener
   */
  public interface PlanItemListener {
    
    /**
     * Called by ProgressClickListener with the item's current and max progress when its drink area
     * is tapped.
     */
    void onProgressClick(String habitName, String planItem, int curProgress, int maxProgress);
    
    /**
     * Called by PlanItemClickListener for an unfinished item other than weigh-in, after its row
     * has been switched to the done icon.
     */
    void onItemClick(String habitName, String planItem);
    
    /**
     * Called by PlanItemClickListener in place of onItemClick when the unfinished item is the
     * weigh-in item; no arguments are passed.
     */
    void onWeighInClick();
  }
  
  /**
   * ItemHolder of plan item detail
   */
  public static final class PlanDetailViewHolder extends RecyclerView.ViewHolder {
    //icon of plan item
    private final ImageView planIcon;
    //name of plan item
    private final TextView nameText;
    //select of plan item
    private final TextView selectText;
    //done of plan item
    private final ImageView doneIcon;
    //steps layout
    private final LinearLayout stepsLayout;
    //current steps
    private final TextView stepsCurrentText;
    //total steps
    private final TextView stepsTotalText;
    //drink layout
    private final RelativeLayout drinkLayout;
    //current drink
    private final TextView drinkCurrentText;
    //total drink
    private final TextView drinkTotalText;
    //plan detail container
    private final RelativeLayout itemContainer;
    
    /**
     * Get icon of plan item
     *
     * @return ImageView of icon of plan item
     */
    public final ImageView getPlanIcon() {
      return this.planIcon;
    }
    
    /**
     * Get name of plan item
     *
     * @return TextView of name of plan item
     */
    public final TextView getNameText() {
      return this.nameText;
    }
    
    /**
     * Get select of plan item
     *
     * @return TextView of select of plan item
     */
    public final TextView getSelectText() {
      return this.selectText;
    }
    
    /**
     * Get done of plan item
     *
     * @return ImageView of done of plan item
     */
    public final ImageView getDoneIcon() {
      return this.doneIcon;
    }
    
    /**
     * Get layout of steps
     *
     * @return layout of steps
     */
    public final LinearLayout getStepsLayout() {
      return this.stepsLayout;
    }
    
    /**
     * Get current step
     *
     * @return TextView of current step
     */
    public final TextView getStepsCurrentText() {
      return this.stepsCurrentText;
    }
    
    /**
     * Get total step
     *
     * @return TextView of total step
     */
    public final TextView getStepsTotalText() {
      return this.stepsTotalText;
    }
    
    /**
     * Get layout of drink water
     *
     * @return RelativeLayout of drink water
     */
    public final RelativeLayout getDrinkLayout() {
      return this.drinkLayout;
    }
    
    /**
     * Get current drink
     *
     * @return TextView of current drink
     */
    public final TextView getDrinkCurrentText() {
      return this.drinkCurrentText;
    }
    
    /**
     * Get total drink
     *
     * @return TextView of total drink
     */
    public final TextView getDrinkTotalText() {
      return this.drinkTotalText;
    }
    
    /**
     * Get item layout
     *
     * @return RelativeLayout of item layout
     */
    public final RelativeLayout getItemContainer() {
      return this.itemContainer;
    }
    
    /**
     * Each child is looked up once here so binding does no searching; a missing id leaves a field
     * null and a view of another type makes the cast throw.
     */
    public PlanDetailViewHolder(View itemView) {
      super(itemView);
      View view = itemView.findViewById(R.id.ls);
      this.planIcon = (ImageView)view;
      view = itemView.findViewById(R.id.a0k);
      this.nameText = (TextView)view;
      view = itemView.findViewById(R.id.a6d);
      this.selectText = (TextView)view;
      view = itemView.findViewById(R.id.ll);
      this.doneIcon = (ImageView)view;
      view = itemView.findViewById(R.id.n2);
      this.stepsLayout = (LinearLayout)view;
      view = itemView.findViewById(R.id.a0l);
      this.stepsCurrentText = (TextView)view;
      view = itemView.findViewById(R.id.a0m);
      this.stepsTotalText = (TextView)view;
      view = itemView.findViewById(R.id.rc);
      this.drinkLayout = (RelativeLayout)view;
      view = itemView.findViewById(R.id.a0i);
      this.drinkCurrentText = (TextView)view;
      view = itemView.findViewById(R.id.a0j);
      this.drinkTotalText = (TextView)view;
      view = itemView.findViewById(R.id.l0);
      this.itemContainer = (RelativeLayout)view;
    }
  }
}
