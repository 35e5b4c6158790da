/*
 * Shows one habit plan: its target day count, header, intro text, an optional notification banner
 * and a non-scrolling list of plan items. setPlan drives the flow: it stores the plan name and
 * progress, fills the views, attaches the change, intro and banner click listeners, and reports
 * each item's status. Later, updatePlanItem and selectPlanItem edit the adapter's list, re-sort it
 * and refresh it. The listener classes in this package read and write the private expanded flag
 * and listeners through the static accessors. Every view lookup goes through findCachedView.
 */
package health.steptracker.pedometer.free.wmhabits.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ads.AppNavigator;
import app.ads.HabitPlan;
import app.ads.HabitPlanAdapter;
import app.ads.HabitPlanItem;
import app.ads.HabitPlanData;
import app.ads.HabitPlanListAdapter;
import app.ads.HabitPlanPresenter;
import app.ads.HabitPlanType;
import app.ads.HabitsAnalytics;
import app.ads.KeyValueStore4;
import app.ads.NotificationChecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class HabitsPlanDetailListView extends LinearLayout {
   /**
    * Toggled by IntroToggleListener. True pairs with a two-line intro and the q2 icon, false with
    * unlimited lines and the q3 icon. setViews resets it to true for every plan.
    */
   private boolean expanded;
   /**
    * Created on the first setViews call and reused after that. Until then getAllPlanItemList
    * returns null and selectPlanItem returns early.
    */
   private HabitPlanAdapter adapter;
   /**
    * Map from view id to the looked-up view, created lazily by findCachedView.
    */
   private HashMap _$_findViewCache;

   private String currentPlanName;
   private HabitPlanListAdapter.OnItemClickListener chooseListener;
   private HabitPlanAdapter.Listener itemListener;
   private HabitsPlanDetailListView.ChangeListener changeListener;
   private int planOnFinishedDays;
   /**
    * Starts true. setViews sets it to false when it shows the notification banner, and
    * showNotification sets it back to true once it has acted, so it acts at most once per banner
    * display.
    */
   private Boolean notiShown;

   /**
    * These static accessors let the click listener classes in this package reach the private
    * state.
    */
   public static final boolean isExpanded(HabitsPlanDetailListView view) {
      return view.expanded;
   }

   public static final HabitPlanAdapter.Listener getItemListener(HabitsPlanDetailListView view) {
      return view.itemListener;
   }

   public static final void setExpanded(HabitsPlanDetailListView view, boolean value) {
      view.expanded = value;
   }

   public static final HabitsPlanDetailListView.ChangeListener getChangeListener(HabitsPlanDetailListView view) {
      return view.changeListener;
   }

   public HabitsPlanDetailListView(Context context) {
      super(context, (AttributeSet)null);
      this.expanded = true;
      this.notiShown = true;
   }

   public HabitsPlanDetailListView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.expanded = true;
      this.notiShown = true;
      // Inflating here attaches the layout's children to this view; the ids looked up in setViews
      // and setListeners depend on them.
      this.inflate3(context);
   }

   private final void inflate3(Context context) {
      LayoutInflater inflater = LayoutInflater.from(context);
      int layoutRes = R.layout.el;
      inflater.inflate(layoutRes, (ViewGroup)this);
   }

   /**
    * A null plan is ignored. For a non-null plan, the order matters: setViews builds or refreshes
    * the adapter, then setListeners attaches new click listener objects that replace any from an
    * earlier call.
    */
   public final void setPlan(HabitPlanData plan) {
      if (this.getContext() != null) {
         if (plan != null) {
            this.currentPlanName = plan.getName();
            this.planOnFinishedDays = plan.getProgress();
            this.setViews(plan);
            this.setListeners();
            if (plan.getItems() != null) {
               ArrayList<HabitPlanItem> items = plan.getItems();

               if (!((Collection)items).isEmpty()) {
                  // The timestamp string is taken once before the loop, so every item reported by
                  // this call carries the same value.
                  String timestamp = String.valueOf(System.currentTimeMillis());
                  ArrayList<HabitPlanItem> reportItems = plan.getItems();

                  Iterator<HabitPlanItem> iterator = reportItems.iterator();

                  while(iterator.hasNext()) {
                     HabitPlanItem item = iterator.next();
                     HabitsAnalytics.reportPlanTaskStatus(item, timestamp, "habits_tab");
                  }
               }
            }
         }

      }
   }

   public final void setChangeListener(HabitsPlanDetailListView.ChangeListener changeListener) {
      this.changeListener = changeListener;
   }

   public final void setChooseListener(HabitPlanListAdapter.OnItemClickListener chooseListener) {
      this.chooseListener = chooseListener;
   }

   public final void setItemListener(HabitPlanAdapter.Listener listener) {
      this.itemListener = listener;
   }

   /**
    * Fills the header and the list from the plan. For example, a target of 3 shows "3" with string
    * kt, while a target of 1 or 0 shows string ks. The healthy-lifestyle plan also gets its own
    * background image, name and intro strings; other plans leave those views as they were.
    */
   private final void setViews(HabitPlanData plan) {
      TextView daysView = (TextView)this.findCachedView(R.id.tv_habit_plan_detail_days);
      daysView.setText(String.valueOf(plan.getTarget()));
      TextView daysLabel;
      Context context;
      if (plan.getTarget() > 1) {
         daysLabel = (TextView)this.findCachedView(R.id.tv_habit_plan_detail_days_1);
         if (daysLabel != null) {
            context = this.getContext();
            int pluralRes = R.string.kt;
            daysLabel.setText(context.getString(pluralRes));
         }
      } else {
         daysLabel = (TextView)this.findCachedView(R.id.tv_habit_plan_detail_days_1);
         if (daysLabel != null) {
            context = this.getContext();
            int singularRes = R.string.ks;
            daysLabel.setText(context.getString(singularRes));
         }
      }

      if (Intrinsics.areEqual((Object)plan.getName(), (Object)HabitPlanType.HABIT_PLAN_HEALTHY_LIFESTYLE.getNames())) {
         Glide.with(this.getContext()).load(R.drawable.ol).into((ImageView)this.findCachedView(R.id.iv_habit_plan_detail_top_bg));
         TextView nameView = (TextView)this.findCachedView(R.id.tv_habit_plan_detail_name);
         context = this.getContext();
         int nameRes = R.string.kx;
         nameView.setText(context.getString(nameRes));
         TextView introView = (TextView)this.findCachedView(R.id.tv_habit_plan_detail_intro);
         context = this.getContext();
         int introRes = R.string.kz;
         introView.setText(context.getString(introRes));
      }

      // Resets the toggle so each new plan starts with expanded true, a two-line intro and the q2
      // icon, which matches the first branch of IntroToggleListener.
      this.expanded = true;
      TextView introText = (TextView)this.findCachedView(R.id.tv_habit_plan_detail_intro);
      introText.setMaxLines(2);
      ((ImageView)this.findCachedView(R.id.iv_habit_plan_detail_more)).setImageResource(R.drawable.q2);
      // The banner appears only when notifications are disabled and the stored flag that
      // NotiClickListener writes on tap is still false. Showing it clears notiShown so that
      // showNotification can act later.
      if (!NotificationChecker.INSTANCE.areNotificationsEnabled2(this.getContext())) {
         if (!KeyValueStore4.INSTANCE.store("habits_sp_key").getBoolean("has_show_habits_plan_detail_noti", false)) {
            RelativeLayout notiLayout = (RelativeLayout)this.findCachedView(R.id.rl_habit_plan_detail_noti);
            notiLayout.setVisibility(View.VISIBLE);
            HabitsAnalytics.reportPlanPushEnable("show");
            this.notiShown = false;
         }
      }

      RecyclerView recyclerView;
      HabitPlanAdapter currentAdapter;
      // This branch runs on the first call only, to set up the list. The layout manager refuses
      // vertical scrolling, so the list does not scroll on its own.
      if (this.adapter == null) {
         recyclerView = (RecyclerView)this.findCachedView(R.id.rv_habit_plan_detail);
         if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()) {
               @Override
               public boolean canScrollVertically() {
                  return false;
               }
            });
         }

         recyclerView = (RecyclerView)this.findCachedView(R.id.rv_habit_plan_detail);
         if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
         }

         Context viewContext = this.getContext();
         ArrayList<HabitPlanItem> items = plan.getItems();
         this.adapter = new HabitPlanAdapter(viewContext, items);
         currentAdapter = this.adapter;
         if (currentAdapter != null) {
            // The wrapper reads itemListener each time an item is selected, so setItemListener and
            // clearListeners take effect without rebinding the adapter.
            currentAdapter.setListener(new HabitPlanAdapter.Listener() {
               @Override
               public void onItemSelected(String planName, String planItemName) {
                  HabitPlanAdapter.Listener listener = HabitsPlanDetailListView.getItemListener(HabitsPlanDetailListView.this);
                  if (listener != null) {
                     listener.onItemSelected(planName, planItemName);
                  }

               }
            });
         }

         recyclerView = (RecyclerView)this.findCachedView(R.id.rv_habit_plan_detail);
         recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
      } else {
         currentAdapter = this.adapter;
         if (currentAdapter != null) {
            currentAdapter.setItems(plan.getItems());
         }

         currentAdapter = this.adapter;
         if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
         }
      }

   }

   /**
    * Runs on every setPlan. Each view that is found gets a new listener bound to this view; a view
    * missing from the layout is skipped.
    */
   private final void setListeners() {
      ImageView changeView = (ImageView)this.findCachedView(R.id.iv_habit_plan_detail_change);
      if (changeView != null) {
         changeView.setOnClickListener((View.OnClickListener)new ChangeClickListener(this));
      }

      RelativeLayout introLayout = (RelativeLayout)this.findCachedView(R.id.rl_habit_plan_detail_intro);
      if (introLayout != null) {
         introLayout.setOnClickListener((View.OnClickListener)new IntroToggleListener(this));
      }

      RelativeLayout notiLayout = (RelativeLayout)this.findCachedView(R.id.rl_habit_plan_detail_noti);
      if (notiLayout != null) {
         notiLayout.setOnClickListener((View.OnClickListener)new NotiClickListener(this));
      }

   }

   /**
    * Copies the finished state, current and max progress and finished days from planItem onto each
    * list item with the same key. It then reports planItem, re-sorts with an empty selected name
    * and refreshes the adapter. A null planItem does nothing. For example, if planItem has key K
    * and progress 5, the list item with key K shows progress 5 after the refresh.
    */
   public final void updatePlanItem(HabitPlanItem planItem) {
      if (planItem != null) {
         HabitPlanAdapter currentAdapter = this.adapter;
         ArrayList<HabitPlanItem> items = currentAdapter != null ? currentAdapter.getItems() : null;
         if (items != null && !items.isEmpty()) {
            Iterator<HabitPlanItem> iterator = items.iterator();

            while(iterator.hasNext()) {
               HabitPlanItem item = iterator.next();
               if (Intrinsics.areEqual((Object)item.getPlanItemKey(), (Object)planItem.getPlanItemKey())) {
                  item.setFinished(planItem.isFinished());
                  item.setCurProgress(planItem.getCurProgress());
                  item.setMaxProgress(planItem.getMaxProgress());
                  item.setFinishedDays(planItem.getFinishedDays());
               }

               item.isFinished();
            }
         }

         HabitsAnalytics.reportPlanTaskStatus(planItem, String.valueOf(System.currentTimeMillis()), "habits_tab");
         // The same list object that was sorted is passed back through setItems before
         // notifyDataSetChanged redraws it.
         HabitPlanPresenter.helper.sortPlanItems("", items);
         HabitPlanAdapter listAdapter = this.adapter;
         if (listAdapter != null) {
            listAdapter.setItems(items);
         }

         listAdapter = this.adapter;
         if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
         }

      }
   }

   public final void setCurrentPlanName(String planName) {
      this.currentPlanName = planName;
   }

   public final String getCurrentPlanName() {
      return this.currentPlanName;
   }

   public final void setPlanList(List<HabitPlan> planList) {
   }

   /**
    * Returns at once unless both the current plan name and planItemName are non-empty. For
    * example, selecting a name that no item has still re-sorts and refreshes the list, but sends
    * neither the listener call nor the "push" click report.
    */
   public final void selectPlanItem(String planItemName) {
      if (!TextUtils.isEmpty(this.currentPlanName) && !TextUtils.isEmpty(planItemName)) {
         HabitPlanAdapter currentAdapter = this.adapter;
         ArrayList<HabitPlanItem> items = currentAdapter != null ? currentAdapter.getItems() : null;
         if (items != null && !items.isEmpty()) {
            HabitPlanPresenter.helper.sortPlanItems(planItemName, items);
            HabitPlanAdapter listAdapter = this.adapter;
            if (listAdapter != null) {
               listAdapter.setItems(items);
            }

            listAdapter = this.adapter;
            if (listAdapter != null) {
               listAdapter.notifyDataSetChanged();
            }

            Iterator<HabitPlanItem> iterator = items.iterator();

            // Only notify when the selected name belongs to the current plan.
            do {
               if (!iterator.hasNext()) {
                  return;
               }
            } while(!Intrinsics.areEqual((Object)iterator.next().getPlanItemName(), (Object)planItemName));

            HabitPlanAdapter.Listener listener = this.itemListener;
            if (listener != null) {
               listener.onItemSelected(this.currentPlanName, planItemName);
            }

            HabitsAnalytics.reportPlanTaskClick(this.currentPlanName, planItemName, "push");
         }
      }
   }

   /**
    * The progress value stored from the last plan passed to setPlan, or 0 before any plan.
    */
   public final int getPlanOnFinishedDays() {
      return this.planOnFinishedDays;
   }

   /**
    * Returns the adapter's own list, or null before the first setPlan.
    */
   public final ArrayList<HabitPlanItem> getAllPlanItemList() {
      HabitPlanAdapter currentAdapter = this.adapter;
      return currentAdapter != null ? currentAdapter.getItems() : null;
   }

   /**
    * Acts only after setViews has shown the banner (notiShown is false) and notifications are now
    * enabled. It then opens the resident notification and sets notiShown to true, so a second call
    * does nothing.
    */
   public final void showNotification() {
      if (Intrinsics.areEqual(this.notiShown, Boolean.valueOf(false))) {
         if (NotificationChecker.INSTANCE.areNotificationsEnabled2(this.getContext())) {
            AppNavigator.openResidentNotify(this.getContext());
            this.notiShown = true;
         }
      }

   }

   /**
    * After this, later clicks and selections reach no outside object. The item wrapper and
    * ChangeClickListener check for null, so they only report analytics.
    */
   public final void clearListeners() {
      this.chooseListener = (HabitPlanListAdapter.OnItemClickListener)null;
      this.itemListener = (HabitPlanAdapter.Listener)null;
      this.changeListener = (HabitsPlanDetailListView.ChangeListener)null;
   }

   public final void setSelectedIndex(int index) {
   }

   /**
    * Looks up each id with findViewById once, then serves the view from the map. For example, the
    * first call for an id searches and stores the result, and the second call returns the stored
    * view. A missing view is stored as null, which get cannot tell apart from an absent entry, so
    * each later call searches again.
    */
   public View findCachedView(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   /**
    * Callback that ChangeClickListener fires when the change icon is tapped.
    */
   public interface ChangeListener {
      void onChange();
   }
}
