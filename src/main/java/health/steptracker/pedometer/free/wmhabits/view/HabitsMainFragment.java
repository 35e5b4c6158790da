/*
 * A fragment that shows either a list of habit plans to join or the detail view of a joined plan.
 * It switches between the two custom views depending on which HabitPlanView callback the
 * HabitsPlanPresenter calls. User actions in the views (join, cancel, list change, item selection)
 * are forwarded to the presenter. The presenter answers through showItems, showPlan,
 * showItemDetail and the other show methods, most of which do nothing once isInactive is true.
 * Views are found through an id-to-view cache that is cleared when the view hierarchy is
 * destroyed. A plan-completed dialog is limited to once per day by a date stored under
 * "habits_sp_key".
 */
package health.steptracker.pedometer.free.wmhabits.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.AppHolder;
import app.ads.BasePresenter;
import app.ads.DateUtils3;
import app.ads.HabitCompleteDialog;
import app.ads.HabitPlanAdapter;
import app.ads.HabitPlanData;
import app.ads.HabitPlanItem;
import app.ads.HabitPlanView;
import app.ads.HabitPlan;
import app.ads.HabitsAnalytics;
import app.ads.HabitsPlanPresenter;
import app.ads.HandlerRunner;
import com.google.gson.Gson;
import app.ads.KeyValueStore4;
import app.ads.HabitPlanListAdapter;

import health.steptracker.pedometer.free.common.base.mvpbase.BMvpFragment;
import health.steptracker.pedometer.free.wmhabits.view.widget.HabitsPlanDetailListView;
import health.steptracker.pedometer.free.wmhabits.view.widget.HabitsPlanListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class HabitsMainFragment
  extends BMvpFragment
  implements HabitPlanView
{
  /**
   * Created lazily on the first lookup; maps an Integer view id to the View found under the
   * fragment's root view.
   */
  private HashMap _$_findViewCache;
  /**
   * Created on the first completion and reused for later ones.
   */
  private HabitCompleteDialog completeDialog;
  /**
   * Created lazily by showDelayedMessage; onDestroy asks it to drop pending posts.
   */
  private HandlerRunner handlerRunner;
  /**
   * Set to true the first time the fragment becomes visible and not reset in this class; it gates
   * the show analytics in showItems and showPlan.
   */
  private boolean isUserVisible;
  
  /**
   * Static accessor that lets the anonymous listeners in initData reach the presenter; it can
   * return null, so callers null-check it.
   */
  public static final HabitsPlanPresenter presenterOf(HabitsMainFragment fragment)
  {
    return (HabitsPlanPresenter)fragment.getPresenter();
  }
  
  public void _$_clearFindViewByIdCache()
  {
    HashMap cache = this._$_findViewCache;
    if (cache != null) {
      cache.clear();
    }
  }
  
  /**
   * On a cache miss it searches the root view and caches the result. If the fragment has no view
   * yet, it returns null without caching; a null found by findViewById is cached but is looked up
   * again on the next call.
   */
  public View _$_findCachedViewById(int id)
  {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
    if (view == null)
    {
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      this._$_findViewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
  
  @Override
  public BasePresenter createPresenter()
  {
    // Delegates to newPresenter, so each call creates a new HabitsPlanPresenter.
    return (BasePresenter)newPresenter();
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.fragment_habits_main;
  }
  
  public HabitsPlanPresenter newPresenter()
  {
    return new HabitsPlanPresenter();
  }
  
  @Override
  public void onAttach(Context context)
  {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onAttach(context);
    // Binds this fragment as the presenter's view right after attaching; binding is skipped if
    // getPresenter returns null at this point.
    HabitsPlanPresenter presenter = (HabitsPlanPresenter)getPresenter();
    if (presenter != null) {
      presenter.setView(this);
    }
  }
  
  @Override
  public void onDataLoaded() {}
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Teardown order: release the plan list, clear the detail view's listeners, drop the runner's
    // pending posts, then ask the presenter to refresh. This keeps the delayed runnable from
    // showDelayedMessage and the view callbacks from reaching a destroyed fragment.
    HabitsPlanListView planListView = (HabitsPlanListView)_$_findCachedViewById(R.id.habits_plan_list_view);
    if (planListView != null) {
      planListView.release();
    }
    HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
    if (detailView != null) {
      detailView.clearListeners();
    }
    HandlerRunner runner = this.handlerRunner;
    if (runner != null) {
      runner.removeCallbacksAndMessages(null);
    }
    HabitsPlanPresenter presenter = (HabitsPlanPresenter)getPresenter();
    if (presenter != null) {
      presenter.refreshData();
    }
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // The cached views belong to the hierarchy being destroyed; keeping them would make a
    // recreated view return stale instances.
    _$_clearFindViewByIdCache();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    HabitsPlanPresenter presenter = (HabitsPlanPresenter)getPresenter();
    if (presenter != null) {
      // Data is reloaded on every resume, and the detail view's notification is shown again only
      // while that view is visible.
      presenter.loadData();
    }
    HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
    if ((detailView != null) && (detailView.getVisibility() == View.VISIBLE))
    {
      detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
      if (detailView != null) {
        detailView.showNotification();
      }
    }
  }
  
  @Override
  public void onViewDestroyed() {}
  
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser)
  {
    super.setUserVisibleHint(isVisibleToUser);
    // Every visible call reports a page show; the reload runs only once the view exists, because
    // until then bindListeners performs the first load.
    if (isVisibleToUser)
    {
      this.isUserVisible = true;
      HabitsAnalytics.reportPageShow();
    }
    if ((getIsViewCreated()) && (isVisibleToUser))
    {
      HabitsPlanPresenter presenter = (HabitsPlanPresenter)getPresenter();
      if (presenter != null) {
        presenter.loadData();
      }
    }
  }
  
  @Override
  public void bindListeners()
  {
    // Runs the first load and then calls cancel on the presenter; no listeners are attached here,
    // that wiring happens in initData.
    HabitsPlanPresenter presenter = (HabitsPlanPresenter)getPresenter();
    if (presenter != null) {
      presenter.loadData();
    }
    presenter = (HabitsPlanPresenter)getPresenter();
    if (presenter != null) {
      presenter.cancel();
    }
  }
  
  @Override
  public void initData()
  {
    // Connects the four view callbacks to the presenter: a choice in the list joins a plan, a
    // choice in the detail view cancels one, a list change reloads the plans, and an item
    // selection goes to selectPlanItem. A null plan passes a null name.
    HabitsPlanListView planListView = (HabitsPlanListView)_$_findCachedViewById(R.id.habits_plan_list_view);
    if (planListView != null) {
      planListView.setChooseListener(new HabitPlanListAdapter.OnItemClickListener()
      {
        @Override
        public void onItemClick(HabitPlan plan)
        {
          HabitsPlanPresenter presenter = HabitsMainFragment.presenterOf(HabitsMainFragment.this);
          if (presenter != null) {
            presenter.joinPlan(plan != null ? plan.getHabitPlanName() : null);
          }
        }
      });
    }
    HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
    if (detailView != null) {
      detailView.setChooseListener(new HabitPlanListAdapter.OnItemClickListener()
      {
        @Override
        public void onItemClick(HabitPlan plan)
        {
          HabitsPlanPresenter presenter = HabitsMainFragment.presenterOf(HabitsMainFragment.this);
          if (presenter != null) {
            presenter.cancelPlan(plan != null ? plan.getHabitPlanName() : null);
          }
        }
      });
    }
    detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
    if (detailView != null) {
      detailView.setChangeListener(new HabitsPlanDetailListView.ChangeListener()
      {
        @Override
        public void onChange()
        {
          HabitsPlanPresenter presenter = HabitsMainFragment.presenterOf(HabitsMainFragment.this);
          if (presenter != null) {
            presenter.loadPlans();
          }
        }
      });
    }
    detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
    if (detailView != null) {
      detailView.setItemListener(new HabitPlanAdapter.Listener()
      {
        @Override
        public void onItemSelected(String planName, String itemName)
        {
          HabitsPlanPresenter presenter = HabitsMainFragment.presenterOf(HabitsMainFragment.this);
          if (presenter != null) {
            presenter.selectPlanItem(planName, itemName);
          }
        }
      });
    }
  }
  
  @Override
  public void initView(View view)
  {
    // Only validates the argument; views are reached later through the id cache rather than
    // through this parameter.
    Intrinsics.checkNotNullParameter(view, "view");
  }
  
  public void showDelayedMessage(final String message)
  {
    if (this.handlerRunner == null) {
      this.handlerRunner = new HandlerRunner();
    }
    HandlerRunner runner = this.handlerRunner;
    if (runner != null) {
      // After 1500 ms it selects the item named by message in the detail view. The step is skipped
      // if the fragment has lost its activity or the activity is finishing by then.
      runner.postDelayed(new Runnable()
      {
        @Override
        public final void run()
        {
          if (HabitsMainFragment.this.getActivity() != null)
          {
            FragmentActivity activity = HabitsMainFragment.this.getActivity();
            if (activity == null) {
              Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
            if (!activity.isFinishing())
            {
              HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)HabitsMainFragment.this._$_findCachedViewById(R.id.habits_plan_detail_list_view);
              if (detailView != null) {
                detailView.selectPlanItem(message);
              }
            }
          }
        }
      }, 1500L);
    }
  }
  
  @Override
  public void showTitle(String planName)
  {
    // Returns before touching views when the view is not created or the fragment is detached.
    if (isInactive()) {
      return;
    }
    HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
    if (detailView != null) {
      detailView.setCurrentPlanName(planName);
    }
  }
  
  @Override
  public void showError(String planName)
  {
    // Unlike showTitle and showMessage, this sets the plan name without the isInactive guard and
    // without clearing the stored dialog date.
    HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
    if (detailView != null) {
      detailView.setCurrentPlanName(planName);
    }
  }
  
  @Override
  public void showItemDetail(HabitPlanItem item)
  {
    if (isInactive()) {
      return;
    }
    // The item is updated in the detail view first, so the completion check and the save both see
    // the changed item. If the detail view is missing, finished days default to 0 and a null list
    // is saved.
    if (item != null)
    {
      HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
      if (detailView != null) {
        detailView.updatePlanItem(item);
      }
      detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
      ArrayList<HabitPlanItem> items = detailView != null ? detailView.getAllPlanItemList() : null;
      detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
      showCompletedDialog(items, detailView != null ? detailView.getPlanOnFinishedDays() : 0);
      HabitsPlanPresenter presenter = (HabitsPlanPresenter)getPresenter();
      if (presenter != null)
      {
        detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
        presenter.savePlanItems(detailView != null ? detailView.getAllPlanItemList() : null);
      }
    }
  }
  
  @Override
  public void showItems(List<HabitPlan> plans)
  {
    if (isInactive()) {
      return;
    }
    // A null list is ignored. Otherwise the fragment switches to list mode by hiding the detail
    // view, showing the plan list and filling it.
    if (plans != null)
    {
      HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
      if (detailView != null) {
        detailView.setVisibility(View.GONE);
      }
      HabitsPlanListView planListView = (HabitsPlanListView)_$_findCachedViewById(R.id.habits_plan_list_view);
      if (planListView != null) {
        planListView.setVisibility(View.VISIBLE);
      }
      planListView = (HabitsPlanListView)_$_findCachedViewById(R.id.habits_plan_list_view);
      if (planListView != null) {
        planListView.setPlans(plans);
      }
      if (this.isUserVisible) {
        HabitsAnalytics.reportPlan("show", "");
      }
    }
  }
  
  @Override
  public void showMessage(String planName)
  {
    // Overwrites the stored date with an empty value, so it no longer matches today's date and a
    // later showCompletedDialog call can show the dialog again the same day.
    KeyValueStore4.INSTANCE.getStore("habits_sp_key").putString("show_habits_plan_completed_dialog", "");
    HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
    if (detailView != null) {
      detailView.setCurrentPlanName(planName);
    }
  }
  
  @Override
  public void showPlan(HabitPlanData planData)
  {
    if (isInactive()) {
      return;
    }
    // Switches to detail mode, fills it with the plan, runs the completion check using the plan's
    // progress as the finished-days count, logs the plan as JSON, then saves its items through the
    // presenter.
    if (planData != null)
    {
      HabitsPlanListView planListView = (HabitsPlanListView)_$_findCachedViewById(R.id.habits_plan_list_view);
      if (planListView != null) {
        planListView.setVisibility(View.GONE);
      }
      HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
      if (detailView != null) {
        detailView.setVisibility(View.VISIBLE);
      }
      detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
      if (detailView != null) {
        detailView.setPlan(planData);
      }
      showCompletedDialog(planData.getItems(), planData.getProgress());
      if (this.isUserVisible) {
        HabitsAnalytics.reportPlanDetails("show");
      }
      AppHolder.log("query habit plan item list:" + new Gson().toJson(planData));
      HabitsPlanPresenter presenter = (HabitsPlanPresenter)getPresenter();
      if (presenter != null) {
        presenter.savePlanItems(planData.getItems());
      }
    }
  }
  
  // Shows the plan-completed dialog at most once a day, when the presenter reports all items finished
  private final void showCompletedDialog(ArrayList<HabitPlanItem> items, int finishedDays)
  {
    // Counts today as one more day: 4 finished days make the dialog show 5.
    int days = finishedDays + 1;
    // The stored value equals today's date only when the dialog was already shown today, and in
    // that case nothing happens.
    if (!TextUtils.equals(KeyValueStore4.INSTANCE.getStore("habits_sp_key").getString("show_habits_plan_completed_dialog", ""), DateUtils3.getTodayDate()))
    {
      HabitsPlanPresenter presenter = (HabitsPlanPresenter)getPresenter();
      if ((presenter != null) && (presenter.allFinished(items)))
      {
        if (this.completeDialog == null) {
          this.completeDialog = new HabitCompleteDialog(getFragmentContext());
        }
        HabitCompleteDialog dialog = this.completeDialog;
        if (dialog != null)
        {
          HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
          dialog.setData(days, detailView != null ? detailView.getCurrentPlanName() : null);
        }
        dialog = this.completeDialog;
        if (dialog != null) {
          dialog.show();
        }
        // Today's date is stored right after showing, so later calls today skip the dialog until
        // showMessage clears it.
        KeyValueStore4.INSTANCE.getStore("habits_sp_key").putString("show_habits_plan_completed_dialog", DateUtils3.getTodayDate());
        HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
        HabitsAnalytics.reportPlanDonePopup("show", detailView != null ? detailView.getCurrentPlanName() : null, Integer.valueOf(days));
        HabitsPlanPresenter finishPresenter = (HabitsPlanPresenter)getPresenter();
        if (finishPresenter != null)
        {
          detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
          // After the dialog, asks the presenter to query the items of the current plan again, by
          // the name the detail view currently holds.
          finishPresenter.queryPlanItems(detailView != null ? detailView.getCurrentPlanName() : null);
        }
      }
    }
  }
  
  private final boolean isInactive()
  {
    // True when the view is not created or the fragment has no activity; the show callbacks use it
    // to avoid touching views that are absent.
    return !getIsViewCreated() || getActivity() == null;
  }
  
  @Override
  public void showProgress(int index)
  {
    // Runs without the isInactive guard; if the detail view is not found, the index is dropped.
    HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
    if (detailView != null) {
      detailView.setSelectedIndex(index);
    }
  }
  
  @Override
  public void showSubItems(List<HabitPlan> plans)
  {
    if (isInactive()) {
      return;
    }
    // Passes the list to the detail view even when it is null, unlike showItems, which ignores a
    // null list.
    HabitsPlanDetailListView detailView = (HabitsPlanDetailListView)_$_findCachedViewById(R.id.habits_plan_detail_list_view);
    if (detailView != null) {
      detailView.setPlanList(plans);
    }
  }
}
