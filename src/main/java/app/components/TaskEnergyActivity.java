/*
 * Task-center screen that shows the energy balance, the daily sign-in row and the rookie, daily
 * and consume task lists, acting as the view for TaskEnergyPresenter. initViews and initListeners
 * set up widgets and click handlers, and initData loads sign state and may check in automatically.
 * The presenter then calls back through the show and set methods to update views. Sign state lives
 * in one lazily created DoubleRewardController that the listener classes share through the static
 * Of bridges. Activity results are stored in onActivityResult and replayed in onResume.
 */
package app.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import app.ads.AbExperiment;
import app.ads.AppHolder;
import app.ads.AppVersion;
import app.ads.AppLogger;
import app.ads.AppNavigator;
import app.ads.BaseMvpActivity;
import app.ads.BasePresenter;
import app.ads.DateUtil;
import app.ads.DateUtils3;
import app.ads.DisposableBinder;
import app.ads.DoubleRewardController;
import app.ads.EnergyLimitChecker;
import app.ads.AppConfig3;
import app.ads.EventBus;
import app.ads.FitPermissionHelper;
import app.ads.GoldManager;
import app.ads.GoogleFitStats;
import app.ads.KeyValueStore4;
import app.ads.ComMsgEvent;
import app.ads.LoginSession;
import app.ads.MainEntryRouter;
import app.ads.PosterLoader;
import app.ads.DailySignResponse;
import app.ads.SignInTracker;
import app.ads.TabIdHelper;
import app.ads.TaskConsumeAdapter;
import app.ads.TaskEnergyContract;
import app.ads.TaskEnergyDailyAdapter;
import app.ads.TaskEnergyManager;
import app.ads.TaskEnergyPresenter;
import app.ads.TaskEnergyPresenter2;
import app.ads.TaskEnergyRookieAdapter;
import app.ads.TaskType;
import app.ads.TipPresenter;


import health.steptracker.pedometer.free.main.model.bean.SignCheckBean;
import health.steptracker.pedometer.free.main.view.widget.SignDayItemView;
import health.steptracker.pedometer.free.main.view.widget.SignDaysView;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeList;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyHealthRewards;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyItem;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyList;
import health.steptracker.pedometer.free.taskenergy.view.widget.ObservedVerticalScrollView;
import health.steptracker.pedometer.free.widget.NumberBeatTextView;
import health.steptracker.pedometer.free.widget.dialog.energy.EnergyCollectionDialogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import app.ads.StringUtils;
import kotlin.collections.CollectionsKt;

/**
 * Views are fetched through _$_findCachedViewById, so each id that is found is resolved with
 * findViewById only once per activity.
 */
public final class TaskEnergyActivity extends BaseMvpActivity implements TaskEnergyContract.TaskEnergyView {
  /**
   * Property descriptors for the three lazy fields, in fixed order: index 0 is
   * dailySignTaskHelper, 1 is secSource and 2 is mOnGFAuthCallback. The getters at the end of the
   * class refer to these indexes.
   */
  static final KProperty[] $$delegatedProperties = {
      (KProperty) kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TaskEnergyActivity.class), "dailySignTaskHelper",
          "getDailySignTaskHelper()Lhealth/steptracker/pedometer/free/main/model/DailySignTaskHelper;")),
      (KProperty) kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TaskEnergyActivity.class), "secSource",
          "getSecSource()Ljava/lang/String;")),
      (KProperty) kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TaskEnergyActivity.class), "mOnGFAuthCallback",
          "getMOnGFAuthCallback()Lhealth/steptracker/pedometer/free/guide/model/GoogleFitSyncHandler$Callback;"))};
  /**
   * Companion(null) reaches the private constructor through the DefaultConstructorMarker overload;
   * the lowercase companion field below refers to this same object.
   */
  public static final Companion Companion = new Companion(null);
  public static final Companion companion = Companion;

  /**
   * Builds the launch intent with the source under the "task_energy_source" extra, which initViews
   * reads back.
   */
  public static Intent createIntent(Context context, String source) {
    return Companion.createIntent(context, source);
  }
  /**
   * Map from view id to View, created on the first lookup.
   */
  private HashMap _$_findViewCache;
  /**
   * Stays null unless the health-rewards policy flag is on; it is created in initViews and filled
   * by showConsumeList.
   */
  private TaskConsumeAdapter<TaskEnergyHealthRewards> healthRewardsAdapter;
  /**
   * Holds the "from" extra and is never null after initViews; the values "Noti" and "cos" make
   * finish open the main screen.
   */
  private String fromSource = "";
  /**
   * Stays null unless the intent carries "task_energy_source"; it is reported only when fromSource
   * is empty.
   */
  private String taskEnergySource;
  /**
   * Both list adapters are created on the first task list and reused afterwards; onDestroy
   * releases whichever exist.
   */
  private TaskEnergyRookieAdapter rookieTaskAdapter;
  private TaskEnergyDailyAdapter dailyTaskAdapter;
  /**
   * This field and the three after it hold the last onActivityResult call until onResume replays
   * it; a resultRequestCode of -1 means nothing is stored.
   */
  private Intent activityResultIntent;
  private boolean awaitingResult;
  private int resultRequestCode = -1;
  private int resultResultCode = -1;
  /**
   * Drives the consume-task list: initViews binds it to rv_consume_task, and each onResume calls
   * setupList with the current energy.
   */
  private TaskEnergyPresenter2 consumeTaskAdapter;
  /**
   * Created in initViews; loadData asks it whether the daily sign dialog was already shown today,
   * and a null value suppresses that dialog.
   */
  private MainEntryRouter signDialogHelper;
  /**
   * Energy shown on screen, kept equal to the value setEnergy last wrote to GoldManager; the
   * health-rewards click handler compares reward costs against it.
   */
  private int currentEnergy;
  /**
   * Created on first use and then shared by this activity and CheckInClickListener, so every read
   * and write of sign state goes through one controller.
   */
  private final Lazy dailySignTaskHelper$delegate =
      LazyKt.lazy(new Function0<DoubleRewardController>() {
        @Override
        public final DoubleRewardController invoke() { return new DoubleRewardController(); }
      });
  /**
   * Bound to this activity's lifecycle in initViews. It also receives replayed activity results
   * and shows the reward ad after check-ins and energy claims.
   */
  private final EnergyCollectionDialogHelper energyCollectionHelper =
      new EnergyCollectionDialogHelper();
  /**
   * Read from the intent on first access only; a missing intent or extra yields an empty string,
   * never null.
   */
  private final Lazy secSource$delegate =
      LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
          Intent intent = TaskEnergyActivity.this.getIntent();
          if (intent != null) {
            String stringExtra = intent.getStringExtra("task_energy_sec_source");
            if (stringExtra != null) {
              return stringExtra;
            }
          }
          return "";
        }
      });
  /**
   * Shared by requestGoogleFitLogin and onActivityResult, so the same callback handles both the
   * request and its result.
   */
  private final Lazy mOnGFAuthCallback$delegate =
      LazyKt.lazy(new Function0<FitPermissionHelper.Callback>() {
        @Override
        public final FitPermissionHelper.Callback invoke() {
          return new FitPermissionHelper.Callback() {
            @Override
            public void onAuthResult(boolean granted) {
              // On success the rookie Google Fit task is marked done, presenter state is cleared
              // and a step sync starts; on failure only a toast is shown.
              if (granted) {
                TaskEnergyManager.INSTANCE.markRookieGoogleFitDone();
                TipPresenter toastUtil = TipPresenter.instance;
                Context context = (Context) AppHolder.INSTANCE.getApp();
                String string = TaskEnergyActivity.this.getString(R.string.ji);
                Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.guide_gf_login_success)");
                toastUtil.showToast(context, string);
                TaskEnergyPresenter presenter = TaskEnergyActivity.getPresenterOf(TaskEnergyActivity.this);
                if (presenter != null) {
                  presenter.clearState();
                }

                AppNavigator.syncGoogleFitSteps(TaskEnergyActivity.this);
              } else {
                TipPresenter toastUtil = TipPresenter.instance;
                Context context = (Context) AppHolder.INSTANCE.getApp();
                String string = TaskEnergyActivity.this.getString(R.string.jh);
                Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.guide_gf_login_failed)");
                toastUtil.showToast(context, string);
              }

              // Posted for both outcomes, so subscribers learn that the request finished whether
              // or not access was granted.
              EventBus.INSTANCE.post(ComMsgEvent.GOOGLE_FIT_REQUEST_RESULT);
            }
          };
        }
      });

  /**
   * Static bridges like this one let the listener classes in this package reach the activity's
   * private members.
   */
  public static final DoubleRewardController getDailySignTaskHelperOf(TaskEnergyActivity activity) {
    return activity.getDailySignTaskHelper();
  }

  /**
   * Used by BackClickListener.goBack. Unlike onBackPressed, it skips the inherited back handling
   * and only runs handleBackPress.
   */
  public static final void onBackClick(TaskEnergyActivity activity) {
    activity.handleBackPress();
  }

  /**
   * Read by the health-rewards click handler to compare a reward's cost with the balance.
   */
  public static final int getCurrentEnergyOf(TaskEnergyActivity activity) {
    return activity.currentEnergy;
  }

  /**
   * Lets the controller listener update energy; passing reset true would restart the counter
   * animation from 0.
   */
  public static final void setEnergyOf(TaskEnergyActivity activity, int energy, boolean reset) {
    activity.setEnergy(energy, reset);
  }

  /**
   * isTouch is true from the check-in button and false from a sign-day item tap; performCheckIn
   * uses it only to label a day-7 reward touch.
   */
  public static final void setDoubleRewardOf(TaskEnergyActivity activity, boolean isTouch) {
    activity.performCheckIn(isTouch);
  }

  /**
   * Returns null when the base activity holds no presenter, and every caller checks for that.
   */
  public static final TaskEnergyPresenter getPresenterOf(TaskEnergyActivity activity) {
    return (TaskEnergyPresenter) activity.getPresenter();
  }

  /**
   * Creates the presenter this view works with; getPresenterOf casts the stored presenter back to
   * this type.
   */
  protected TaskEnergyPresenter createPresenter() { return new TaskEnergyPresenter(); }

  @Override
  public int getLayoutId() { return R.layout.ay; }

  /**
   * Returns a new TaskEnergyPresenter on every call, not the one the activity already holds.
   */
  public BasePresenter syncFirebaseToken() {
    return (BasePresenter) this.createPresenter();
  }

  @Override
  public void onResume() {
    // Resume order: replay any stored result, refresh energy and notification state, reload tasks
    // if a launch was flagged, then rebuild the consume list with the energy just set.
    super.onResume();
    // A result is replayed only when onActivityResult stored one and its request code differs
    // from -1.
    if (awaitingResult && resultRequestCode != -1) {
      TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
      if (presenter != null) {
        presenter.loadSignCheck();
      }

      // The stored result goes to the energy-collection helper after the sign check has been
      // reloaded. The fields are then reset so that a later resume does not replay the same
      // result.
      this.energyCollectionHelper.onActivityResult(this.resultRequestCode, this.resultResultCode, this.activityResultIntent, (Activity) this);
      this.awaitingResult = false;
      this.resultRequestCode = -1;
      this.resultResultCode = -1;
    }

    // Re-reads the stored balance without the from-zero animation. setEnergy starts the animation
    // at that same stored balance, so an unchanged balance of 120 animates from 120 to 120 and
    // only currentEnergy is updated.
    this.setEnergy(GoldManager.companion.getInstance().getBalance(), false);
    TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
    if (presenter != null) {
      presenter.checkNotificationEnabled();
    }

    TaskEnergyPresenter launchPresenter = (TaskEnergyPresenter) this.getPresenter();
    // Tasks reload and state clears only when consumeLaunchFlag() returns true;
    // WheelGoClickListener sets the presenter's launched flag before leaving the screen.
    if (launchPresenter != null && launchPresenter.consumeLaunchFlag()) {
      TaskEnergyPresenter loadPresenter = (TaskEnergyPresenter) this.getPresenter();
      if (loadPresenter != null) {
        loadPresenter.loadTasks();
      }

      TaskEnergyPresenter clearPresenter = (TaskEnergyPresenter) this.getPresenter();
      if (clearPresenter != null) {
        clearPresenter.clearState();
      }
    }

    TaskEnergyPresenter2 consumeAdapter = this.consumeTaskAdapter;
    if (consumeAdapter != null) {
      // setupList receives currentEnergy as it stands after the setEnergy call above, so the list
      // sees the balance read on this resume.
      consumeAdapter.setupList(this, this.getSecSource(), (ObservedVerticalScrollView) this._$_findCachedViewById(R.id.scroll_view_task_energy), (TextView) this._$_findCachedViewById(R.id.tv_task_consume_title), this.currentEnergy, "task_energy");
    }

  }

  @Override
  public void finish() {
    // super.finish runs first, and then the main activity may be opened for the "Noti" and "cos"
    // sources; this happens on every finish, whatever triggered it.
    super.finish();
    this.backToMainForSource();
  }

  @Override
  public void onDestroy() {
    // Teardown stops event delivery, resets the sign row, detaches the controller listener,
    // releases the adapters and finally removes the poster.
    super.onDestroy();
    EventBus.INSTANCE.unregister(this);
    SignDaysView sign = (SignDaysView) this._$_findCachedViewById(R.id.view_daily_sign_content);
    if (sign != null) {
      sign.reset();
    }

    this.getDailySignTaskHelper().clearListener();
    TaskConsumeAdapter<TaskEnergyHealthRewards> healthRewards = this.healthRewardsAdapter;
    if (healthRewards != null) {
      healthRewards.clearCallbacks();
    }

    TaskEnergyRookieAdapter rookieAdapter = this.rookieTaskAdapter;
    if (rookieAdapter != null) {
      rookieAdapter.release();
    }

    TaskEnergyDailyAdapter dailyAdapter = this.dailyTaskAdapter;
    if (dailyAdapter != null) {
      dailyAdapter.release();
    }

    // Removes the poster for the tab id derived from the controller's ad placement.
    PosterLoader.INSTANCE.removePoster(TabIdHelper.instance.getTabId(this.getDailySignTaskHelper().getAdPlacement()));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is stored for onResume to replay, including request code 1001, which is also
    // handled here immediately.
    this.awaitingResult = true;
    this.resultRequestCode = requestCode;
    this.resultResultCode = resultCode;
    // data may be null; it is stored as given and passed on in onResume.
    this.activityResultIntent = data;
    if (requestCode == 1001) {
      // Activity.RESULT_OK is -1, so only an OK result counts as granted; cancel or any other code
      // reports failure to the callback and to the stats.
      boolean success = resultCode == -1;
      this.getMOnGFAuthCallback().onAuthResult(success);
      // The stats receive the same success flag, the "gf_deny_or_cancel" label and the task-center
      // page source.
      GoogleFitStats.instance.trackAuth(success, "gf_deny_or_cancel", GoogleFitStats.PageSource.TASK_CENTER);
    }

  }

  private final void requestGoogleFitLogin() {
    // Uses request code 1001, which onActivityResult matches to send the outcome to the same
    // callback.
    FitPermissionHelper.companion.requestAuth((Activity) this, 1001, this.getMOnGFAuthCallback(), GoogleFitStats.PageSource.TASK_CENTER);
  }

  private final void backToMainForSource() {
    // TextUtils.equals treats two nulls as equal, but fromSource is never null once initViews has
    // run.
    if (TextUtils.equals(this.fromSource, "Noti") || TextUtils.equals(this.fromSource, "cos")) {
      Context context = this;
      Bundle data = new Bundle();
      // The main activity is opened with the poster entry disabled.
      data.putBoolean("extra_enable_enter_poster", false);
      AppNavigator.openMainActivity(context, data);
    }

  }

  @Override
  public void initViews() {
    // Sets a transparent status bar with light icons and content drawn beneath it; ImmersionBar
    // applies these settings at init().
    ImmersionBar iBar = ImmersionBar.with((Activity) this);
    Intrinsics.checkNotNullExpressionValue(iBar, "this");
    iBar.transparentStatusBar();
    iBar.fitsSystemWindows(false);
    iBar.statusBarDarkFont(false);
    iBar.init();
    this.signDialogHelper = new MainEntryRouter();
    // The experiment trigger and the "reward_redeem" enter event fire each time the views are set
    // up.
    AbExperiment.TaskCenterListDiv.trigger();
    AppLogger.instance.logKeyValue("reward_redeem", "enter_source", "mission");
    // EnergyDialogCallback ignores both callbacks, so dialog dismissal and rewards need no
    // handling in this activity.
    this.energyCollectionHelper.bind((LifecycleOwner) this, (EnergyCollectionDialogHelper.RewardCallback) (new EnergyDialogCallback()));
    String from = this.getIntent().getStringExtra("from");
    if (from == null) {
      from = "";
    }

    this.fromSource = from;
    if (this.getIntent().hasExtra("task_energy_source")) {
      this.taskEnergySource = this.getIntent().getStringExtra("task_energy_source");
    }

    // Reports fromSource when it is non-empty, otherwise taskEnergySource, which is null if that
    // extra was absent.
    String source = TextUtils.isEmpty(this.fromSource) ? this.taskEnergySource : fromSource;
    TaskEnergyManager.INSTANCE.reportMissionCenterShow(source);
    TextView taskMyRewards = (TextView) this._$_findCachedViewById(R.id.task_my_rewards);
    Intrinsics.checkNotNullExpressionValue(taskMyRewards, "task_my_rewards");
    // The my-rewards entry is hidden here, although initListeners still attaches
    // RewardRedeemClickListener to it.
    taskMyRewards.setVisibility(View.GONE);
    TextView tvTaskConsumeTitle = (TextView) this._$_findCachedViewById(R.id.tv_task_consume_title);
    Intrinsics.checkNotNullExpressionValue(tvTaskConsumeTitle, "tv_task_consume_title");
    tvTaskConsumeTitle.setText(this.getString(R.string.vl));
    this.consumeTaskAdapter = new TaskEnergyPresenter2();
    TaskEnergyPresenter2 adapter = this.consumeTaskAdapter;
    if (adapter != null) {
      RecyclerView rvList = (RecyclerView) this._$_findCachedViewById(R.id.rv_consume_task);
      Intrinsics.checkNotNullExpressionValue(rvList, "rv_consume_task");
      TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
      // Without a presenter, the adapter gets a new TaskEnergyPresenter instead of the activity's
      // own.
      adapter.bind(rvList, presenter == null ? new TaskEnergyPresenter() : presenter);
    }

    CardView wheelView = (CardView) this._$_findCachedViewById(R.id.layout_module_task_wheel);
    if (wheelView != null) {
      // The wheel card shows only in the new task-center style; refreshDailyProgress checks the
      // same flag.
      ViewKt.setVisible((View) wheelView, AppConfig3.instance.isNewTaskCenterStyle());
    }

    // The two-column health-rewards grid exists only under this policy flag. Otherwise the section
    // is hidden and healthRewardsAdapter stays null, which showConsumeList and onDestroy both
    // tolerate.
    if (AppConfig3.instance.isEnergyRewardsPolicyOneOrTwo()) {
      View healthRewardsView = this._$_findCachedViewById(R.id.view_health_rewards);
      Intrinsics.checkNotNullExpressionValue(healthRewardsView, "view_health_rewards");
      healthRewardsView.setVisibility(View.VISIBLE);
      RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.rv_health_rewares_task);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_health_rewares_task");
      Context context;
      recyclerView.setLayoutManager(new GridLayoutManager(context = this, 2));
      this.healthRewardsAdapter = new TaskConsumeAdapter<>(context);
      TaskConsumeAdapter<TaskEnergyHealthRewards> healthAdapter = this.healthRewardsAdapter;
      if (healthAdapter != null) {
        healthAdapter.setCategory("health_rewards");
      }

      healthAdapter = this.healthRewardsAdapter;
      if (healthAdapter != null) {
        // Function1 must return a value, so the untyped invoke casts its argument, delegates to
        // the typed one and returns Unit.
        healthAdapter.setClickListener(new Function1() {
          @Override
          public Object invoke(Object reward) {
            invoke((TaskEnergyHealthRewards) reward);
            return Unit.INSTANCE;
          }

          // Logs the click and then shows a toast; no redemption is started here. A reward costing
          // less than currentEnergy gets the coming-soon message. Anything else, including a cost
          // equal to the balance, gets the not-enough-energy message: with 50 energy, a 40-coin
          // reward shows coming soon and a 50-coin one shows not enough.
          public final void invoke(TaskEnergyHealthRewards reward) {
            AppLogger logger = AppLogger.instance;
            String taskName;
            // A null reward or null task name is logged as an empty string.
            if (reward == null || (taskName = reward.getTaskName()) == null) {
              taskName = "";
            }

            logger.logKeyValue("mission_consume_task_click", "task", taskName);
            HashMap<String, Object> map = new HashMap<>();
            map.put("action", "click");
            String clickType;
            // click_type repeats the task name, with the same empty-string fallback.
            if (reward == null || (clickType = reward.getTaskName()) == null) {
              clickType = "";
            }

            map.put("click_type", clickType);
            // Names starting with "competition" or "wheel" are logged without a toast_show key,
            // although the toast below still appears for them.
            if (!StringUtils.startsWith(reward != null ? reward.getTaskName() : null, "competition", false, 2, null)
                && !StringUtils.startsWith(reward != null ? reward.getTaskName() : null, "wheel", false, 2, null)) {
              if (reward != null && reward.getRewardCoins() < TaskEnergyActivity.getCurrentEnergyOf(TaskEnergyActivity.this)) {
                map.put("toast_show", "coming_soon");
              } else {
                map.put("toast_show", "not_enough_energy");
              }
            }

            AppLogger.instance.logWithExtras("reward_redeem", (Map) map);
            if (reward != null && reward.getRewardCoins() < TaskEnergyActivity.getCurrentEnergyOf(TaskEnergyActivity.this)) {
              TipPresenter toastUtil = TipPresenter.instance;
              Context applicationContext = TaskEnergyActivity.this.getApplicationContext();
              String string = TaskEnergyActivity.this.getResources().getString(R.string.ec);
              Intrinsics.checkNotNullExpressionValue((Object) string, "resources.getString(R.string.coming_soon)");
              toastUtil.showToast(applicationContext, string);
            } else {
              TipPresenter toastUtil = TipPresenter.instance;
              Context applicationContext = TaskEnergyActivity.this.getApplicationContext();
              String string = TaskEnergyActivity.this.getResources().getString(R.string.i7);
              Intrinsics.checkNotNullExpressionValue((Object) string, "resources.getString(R.st\u2026dialog_not_enougn_energy)");
              toastUtil.showToast(applicationContext, string);
            }
          }
        });
      }

      healthAdapter = this.healthRewardsAdapter;
      if (healthAdapter != null) {
        // Starts from CollectionsKt.emptyList() until showConsumeList supplies data.
        healthAdapter.setItems(CollectionsKt.emptyList());
      }

      recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.rv_health_rewares_task);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_health_rewares_task");
      recyclerView.setAdapter((RecyclerView.Adapter) this.healthRewardsAdapter);
      TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
      if (presenter != null) {
        presenter.resetModelState();
      }
    } else {
      View healthRewardsView = this._$_findCachedViewById(R.id.view_health_rewards);
      Intrinsics.checkNotNullExpressionValue(healthRewardsView, "view_health_rewards");
      healthRewardsView.setVisibility(View.GONE);
    }

  }

  /**
   * Only delegates to loadData; the bundle is not read.
   */
  @Override
  public void initData(Bundle bundle) { this.loadData(); }

  /**
   * Runs once from initData, and the order matters. The controller first receives the presenter's
   * sign check, then counts signed days and finds today's index. Only after that do
   * refreshSignRewardView and the show report read those values.
   */
  private final void loadData() {
    // reset true makes the counter animate up from 0 to the stored balance on first display.
    this.setEnergy(GoldManager.companion.getInstance().getBalance(), true);
    // The check type "checkin" is set before any other controller state.
    this.getDailySignTaskHelper().setCheckType("checkin");
    DoubleRewardController helper = this.getDailySignTaskHelper();
    TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
    helper.setSignCheck(presenter != null ? presenter.getSignCheck() : null);
    this.getDailySignTaskHelper().countSignedDays();
    helper = this.getDailySignTaskHelper();
    presenter = (TaskEnergyPresenter) this.getPresenter();
    // Without a presenter, signDays falls back to 0.
    helper.setSignDays(presenter != null ? presenter.findTodayIndex(this.getDailySignTaskHelper().getSignCheck()) : 0);
    this.refreshSignRewardView();
    // Reports the screen show with the today index and signed-days count just computed.
    TaskEnergyManager.INSTANCE.reportDailyCheckin("show", "mission", this.getDailySignTaskHelper().getSignDays(), this.getDailySignTaskHelper().getSignedCount());
    if (AppConfig3.instance.isDailySignRewardsEnabled()) {
      MainEntryRouter router = this.signDialogHelper;
      Boolean shownToday = null;
      if (router != null) {
        shownToday = router.isSignDialogShownToday(this);
      }

      // Comparing against Boolean false means a null router shows no dialog. When the dialog is
      // shown, today's date is stored under the TODAY_IS_SHOW_SIGN_DIALOG key.
      if (Intrinsics.areEqual(shownToday, Boolean.valueOf(false))) {
        DailySignDialogActivity.Companion.startFromActivity((Activity) this, this.getDailySignTaskHelper().getSignCheck(), "Task");
        KeyValueStore4.INSTANCE.getStore().putString("TODAY_IS_SHOW_SIGN_DIALOG", DateUtils3.getToday());
      }
    } else {
      SignCheckBean check = this.getDailySignTaskHelper().getSignCheck();
      // Without daily-sign rewards, the page checks in automatically for a logged-in user who has
      // not signed today; with no network, only a toast appears.
      if (check != null && !check.isTodaySigned() && LoginSession.INSTANCE.isLoggedIn()) {
        AppVersion appInfo = AppVersion.INSTANCE;
        Context context = this;
        if (!appInfo.isNetworkAvailable(context)) {
          TipPresenter toastUtil = TipPresenter.instance;
          Context applicationContext = this.getApplicationContext();
          String string = this.getString(R.string.or);
          Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.network_error)");
          toastUtil.showToast(applicationContext, string);
        } else if (this.getDailySignTaskHelper().getSignDays() != 7) {
          this.getDailySignTaskHelper().setAdLoaded(true);
          TaskEnergyPresenter updatePresenter = (TaskEnergyPresenter) this.getPresenter();
          if (updatePresenter != null) {
            updatePresenter.updateTask(this.getDailySignTaskHelper().getSignDays(), DateUtil.INSTANCE.getTodayDateDashed(), this.getDailySignTaskHelper().getSourceTag());
          }

          TaskEnergyManager.INSTANCE.reportDailyCheckin("checkin_click", "mission", this.getDailySignTaskHelper().getSignDays(), this.getDailySignTaskHelper().getSignedCount());
          // Tracked with the "Task" label, where performCheckIn uses "Hand".
          SignInTracker.instance.trackSignInButtonTouch(this.getDailySignTaskHelper().getSignDays(), LoginSession.INSTANCE.isLoggedIn(), this.getDailySignTaskHelper().getSourceTag(), "Task", AppVersion.INSTANCE.isNetworkAvailable(context));
        }
      }
    }

    DoubleRewardController rewardHelper = this.getDailySignTaskHelper();
    TaskEnergyPresenter rewardPresenter = (TaskEnergyPresenter) this.getPresenter();
    // Today's reward falls back to 0 without a presenter. The presenter calls from here on run
    // whether or not a check-in was requested above.
    rewardHelper.setRewardNum(rewardPresenter != null ? rewardPresenter.getTodayReward(this.getDailySignTaskHelper().getSignCheck()) : 0);
    TaskEnergyPresenter signedPresenter = (TaskEnergyPresenter) this.getPresenter();
    if (signedPresenter != null) {
      signedPresenter.markTodaySigned(this.getDailySignTaskHelper().getSignCheck());
    }

    TaskEnergyPresenter signPresenter = (TaskEnergyPresenter) this.getPresenter();
    if (signPresenter != null) {
      signPresenter.loadSignCheck();
    }

    TaskEnergyPresenter clearPresenter = (TaskEnergyPresenter) this.getPresenter();
    if (clearPresenter != null) {
      clearPresenter.clearState();
    }

  }

  /**
   * Subscribes to ComMsgEvent and then attaches click handlers. The wheel, my-rewards and
   * contact-us views are used without a null check, so they must exist in the layout.
   */
  @Override
  public void initListeners() {
    // Events arrive through the RxJava subject filtered to ComMsgEvent; the subscription is handed
    // to DisposableBinder with this activity rather than kept in a field.
    Observable observable = EventBus.INSTANCE.getSubject().ofType(ComMsgEvent.class);
    Intrinsics.checkNotNullExpressionValue(observable, "rxBus.ofType(T::class.java)");
    Disposable disposable = observable.subscribe(new Consumer() {
      @Override
      public void accept(Object it) { this.handleEvent((ComMsgEvent) it); }

      public final void handleEvent(ComMsgEvent it) {
        if (it != null) {
          switch (it) {
            case SIGN_IN:
            case SIGN_OUT:
              // SIGN_IN and SIGN_OUT share one branch that acts only while logged in, so a
              // sign-out event changes nothing here.
              if (LoginSession.INSTANCE.isLoggedIn()) {
                TaskEnergyPresenter presenter = TaskEnergyActivity.getPresenterOf(TaskEnergyActivity.this);
                if (presenter != null) {
                  presenter.loadTasks();
                }

                presenter = TaskEnergyActivity.getPresenterOf(TaskEnergyActivity.this);
                if (presenter != null) {
                  presenter.loadSignCheck();
                }

                presenter = TaskEnergyActivity.getPresenterOf(TaskEnergyActivity.this);
                if (presenter != null) {
                  presenter.clearState();
                }
              }
              break;
            default:
              break;
          }
        }

      }
    });
    Intrinsics.checkNotNullExpressionValue(disposable, "RxBus.observe<ComMsgEven\u2026          }\n            }");
    DisposableBinder.bind(disposable, this);
    ImageView backView = (ImageView) this._$_findCachedViewById(R.id.imgv_task_back);
    if (backView != null) {
      // Each listener class attached below wraps its click in a join point for AspectManager
      // before its action runs.
      backView.setOnClickListener((View.OnClickListener) (new BackClickListener(this)));
    }

    RelativeLayout checkInLayout = (RelativeLayout) this._$_findCachedViewById(R.id.rv_btn_check_in);
    if (checkInLayout != null) {
      checkInLayout.setOnClickListener((View.OnClickListener) (new CheckInClickListener(this)));
    }

    SignDaysView signDaysView = (SignDaysView) this._$_findCachedViewById(R.id.view_daily_sign_content);
    if (signDaysView != null) {
      // A sign-day tap checks in with isTouch false.
      signDaysView.setSignDayItemClickListener(new SignDayItemView.OnSignDayItemClickListener() {
        @Override
        public void onItemClick(int position) { TaskEnergyActivity.setDoubleRewardOf(TaskEnergyActivity.this, false); }
      });
    }

    // Replaces any earlier controller listener; onDestroy clears it.
    this.getDailySignTaskHelper().setListener(new DoubleRewardController.DoubleRewardListener() {
      @Override
      public void onSignCheckLoaded(SignCheckBean signCheck) {
        TaskEnergyPresenter presenter = TaskEnergyActivity.getPresenterOf(TaskEnergyActivity.this);
        if (presenter != null) {
          // A loaded sign check is forwarded to the presenter's markSignedAndDone.
          presenter.markSignedAndDone(signCheck);
        }
      }

      @Override
      public void onClosed() {
        // After the reward flow closes, the balance is re-read. setEnergy animates from the stored
        // balance to itself and currentEnergy catches up, and then the sign state is refreshed.
        int balance = GoldManager.companion.getInstance().getBalance();
        TaskEnergyActivity.setEnergyOf(TaskEnergyActivity.this, balance, false);
        TaskEnergyPresenter presenter = TaskEnergyActivity.getPresenterOf(TaskEnergyActivity.this);
        if (presenter != null) {
          presenter.refreshSign();
        }

      }

      // Left empty; the balance is read again only in onClosed.
      @Override
      public void onRewardGranted() {}
    });
    ((TextView) this._$_findCachedViewById(R.id.tv_task_wheel_go)).setOnClickListener((View.OnClickListener) (new WheelGoClickListener(this)));
    ((TextView) this._$_findCachedViewById(R.id.task_my_rewards)).setOnClickListener((View.OnClickListener) (new RewardRedeemClickListener(this)));
    ((TextView) this._$_findCachedViewById(R.id.task_contact_us)).setOnClickListener((View.OnClickListener) (new MissionCenterClickListener(this)));

  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed runs first and then handleBackPress calls finishPage, so both the
    // inherited back handling and the page's own path run.
    super.onBackPressed();
    this.handleBackPress();
  }

  private final void handleBackPress() { this.finishPage(); }

  /**
   * Shared by the check-in button (isTouch true) and sign-day taps (false). The day-7 reward touch
   * is tracked first, then a "Hand" button touch on every call. A check-in request then needs
   * network, plus either daily-sign rewards enabled or the presenter's checkLoggedIn passing for
   * the check-in task; adLoaded is set to false before updateTask.
   */
  private final void performCheckIn(boolean isTouch) {
    if (this.getDailySignTaskHelper().getSignDays() == 7) {
      SignInTracker.instance.trackSignInRewardTouch(LoginSession.INSTANCE.isLoggedIn(), isTouch ? "button" : "mystery", AppVersion.INSTANCE.isNetworkAvailable(this));
    }

    SignInTracker tracker = SignInTracker.instance;
    int signDays = this.getDailySignTaskHelper().getSignDays();
    boolean loggedIn = LoginSession.INSTANCE.isLoggedIn();
    String sourceTag = this.getDailySignTaskHelper().getSourceTag();
    AppVersion appInfo = AppVersion.INSTANCE;
    Context context = this;
    tracker.trackSignInButtonTouch(signDays, loggedIn, sourceTag, "Hand", appInfo.isNetworkAvailable(context));
    if (AppConfig3.instance.isDailySignRewardsEnabled()) {
      if (!AppVersion.INSTANCE.isNetworkAvailable(context)) {
        TipPresenter toastUtil = TipPresenter.instance;
        Context applicationContext = this.getApplicationContext();
        String string = this.getString(R.string.or);
        Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.network_error)");
        toastUtil.showToast(applicationContext, string);
      } else {
        this.getDailySignTaskHelper().setAdLoaded(false);
        TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
        if (presenter != null) {
          presenter.updateTask(this.getDailySignTaskHelper().getSignDays(), DateUtil.INSTANCE.getTodayDateDashed(), this.getDailySignTaskHelper().getSourceTag());
        }

        TaskEnergyManager.INSTANCE.reportDailyCheckin("checkin_click", "mission", this.getDailySignTaskHelper().getSignDays(), this.getDailySignTaskHelper().getSignedCount());
      }
    } else {
      TaskEnergyPresenter checkPresenter = (TaskEnergyPresenter) this.getPresenter();
      // When checkLoggedIn fails, or there is no presenter, nothing further happens, not even the
      // network toast.
      if (checkPresenter != null && checkPresenter.checkLoggedIn(TaskType.TASK_TYPE_CHECKIN.getNames())) {
        if (!AppVersion.INSTANCE.isNetworkAvailable(context)) {
          TipPresenter toastUtil = TipPresenter.instance;
          Context applicationContext = this.getApplicationContext();
          String string = this.getString(R.string.or);
          Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.network_error)");
          toastUtil.showToast(applicationContext, string);
        } else {
          this.getDailySignTaskHelper().setAdLoaded(false);
          TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
          if (presenter != null) {
            presenter.updateTask(this.getDailySignTaskHelper().getSignDays(), DateUtil.INSTANCE.getTodayDateDashed(), this.getDailySignTaskHelper().getSourceTag());
          }

          TaskEnergyManager.INSTANCE.reportDailyCheckin("checkin_click", "mission", this.getDailySignTaskHelper().getSignDays(), this.getDailySignTaskHelper().getSignedCount());
        }
      }

    }
  }

  @Override
  public void showCheckinResult(DailySignResponse result) {
    if (result != null) {
      this.getDailySignTaskHelper().setRewardNum(result.getRewardCoins());
      GoldManager.companion.getInstance().setBalance(result.getTotalCoins());
    }

    TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
    if (presenter != null) {
      // signInToday receives the controller's sign check before the button views are redrawn.
      presenter.signInToday(this.getDailySignTaskHelper().getSignCheck());
    }

    this.refreshSignRewardView();
    presenter = (TaskEnergyPresenter) this.getPresenter();
    if (presenter != null) {
      presenter.loadSignCheck();
    }

    // With daily-sign rewards on, the reward ad is shown for the getRewardNum coins set just
    // above; otherwise the daily sign dialog opens.
    if (AppConfig3.instance.isDailySignRewardsEnabled()) {
      this.energyCollectionHelper.showAdForSource("task_center", "task_center", this.getDailySignTaskHelper().getRewardNum(), 1);
    } else {
      DailySignDialogActivity.Companion.startFromActivity((Activity) this, this.getDailySignTaskHelper().getSignCheck(), "Task");
    }

  }

  @Override
  public void showError(String error) {
    // A message containing "errorCode = 74312" gets the R.string.sv toast, a message that
    // EnergyLimitChecker recognises gets none, and any other message gets R.string.sw.
    if (error != null && StringUtils.contains((CharSequence) error, (CharSequence) "errorCode = 74312", false, 2, null)) {
      TipPresenter toastUtil = TipPresenter.instance;
      Context context = AppHolder.INSTANCE.getApp().getApplicationContext();
      String string = this.getString(R.string.sv);
      Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.sign_day_check_in_date_error)");
      toastUtil.showToast(context, string);
    } else if (!EnergyLimitChecker.instance.isEnergyLimitError(error)) {
      TipPresenter toastUtil = TipPresenter.instance;
      Context context = this;
      String string = this.getString(R.string.sw);
      Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.sign_day_check_in_failed)");
      toastUtil.showToast(context, string);
    }

    // The sign view is logged only when adLoaded is true, as set by loadData's automatic check-in.
    if (this.getDailySignTaskHelper().isAdLoaded()) {
      this.logSignView();
    }

  }

  @Override
  public void showSignCheckError(String errorMessage) {
    // The error text is ignored; a toast appears only when the network is down.
    if (!AppVersion.INSTANCE.isNetworkAvailable(this)) {
      TipPresenter toastUtil = TipPresenter.instance;
      Context applicationContext = this.getApplicationContext();
      String string = this.getString(R.string.or);
      Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.network_error)");
      toastUtil.showToast(applicationContext, string);
    }

  }

  @Override
  public void showSignStatus(SignCheckBean signCheck) {
    // A null status leaves the controller's sign check and the views unchanged.
    if (signCheck != null) {
      this.getDailySignTaskHelper().setSignCheck(signCheck);
      // Recomputes the signed-day count and today's index from the new check in the same order
      // loadData uses, then redraws.
      this.getDailySignTaskHelper().countSignedDays();
      DoubleRewardController helper = this.getDailySignTaskHelper();
      TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
      helper.setSignDays(presenter != null ? presenter.findTodayIndex(this.getDailySignTaskHelper().getSignCheck()) : 0);
      this.refreshSignRewardView();
    }

  }

  /**
   * Updates the check-in button text and icon from the controller's sign state. Today counts as
   * signed only if the sign check says so, and, when daily-sign rewards are disabled, only if the
   * user is also logged in. When not signed, day 7 shows R.string.t3 instead of R.string.su, the
   * page tag becomes "Nocheck", and the sign view is logged unless adLoaded is true. Finally the
   * sign-day row gets the current period, or null when there is no sign check.
   */
  private final void refreshSignRewardView() {
    if (AppConfig3.instance.isDailySignRewardsEnabled()) {
      SignCheckBean check = this.getDailySignTaskHelper().getSignCheck();
      if (check != null && check.isTodaySigned()) {
        TextView rewardText = (TextView) this._$_findCachedViewById(R.id.tv_sign_double_reward);
        if (rewardText != null) {
          rewardText.setText(this.getText(R.string.i8));
        }

        ImageView rewardImage = (ImageView) this._$_findCachedViewById(R.id.imgv_sign_double_reward);
        if (rewardImage != null) {
          rewardImage.setVisibility(View.VISIBLE);
        }

        TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
        // While signed, the presenter's refreshSign runs on every refresh of this view.
        if (presenter != null) {
          presenter.refreshSign();
        }
      } else {
        if (this.getDailySignTaskHelper().getSignDays() == 7) {
          TextView rewardText = (TextView) this._$_findCachedViewById(R.id.tv_sign_double_reward);
          if (rewardText != null) {
            rewardText.setText(this.getText(R.string.t3));
          }
        } else {
          TextView rewardText = (TextView) this._$_findCachedViewById(R.id.tv_sign_double_reward);
          if (rewardText != null) {
            rewardText.setText(this.getText(R.string.su));
          }
        }

        ImageView rewardImage = (ImageView) this._$_findCachedViewById(R.id.imgv_sign_double_reward);
        if (rewardImage != null) {
          rewardImage.setVisibility(View.GONE);
        }

        this.getDailySignTaskHelper().setPageTag("Nocheck");
        if (!this.getDailySignTaskHelper().isAdLoaded()) {
          this.logSignView();
        }
      }
    } else {
      SignCheckBean check = this.getDailySignTaskHelper().getSignCheck();
      if (check != null && check.isTodaySigned() && LoginSession.INSTANCE.isLoggedIn()) {
        TextView rewardText = (TextView) this._$_findCachedViewById(R.id.tv_sign_double_reward);
        if (rewardText != null) {
          rewardText.setText(this.getText(R.string.i8));
        }

        ImageView rewardImage = (ImageView) this._$_findCachedViewById(R.id.imgv_sign_double_reward);
        if (rewardImage != null) {
          rewardImage.setVisibility(View.VISIBLE);
        }

        TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
        if (presenter != null) {
          presenter.refreshSign();
        }
      } else {
        if (this.getDailySignTaskHelper().getSignDays() == 7) {
          TextView rewardText = (TextView) this._$_findCachedViewById(R.id.tv_sign_double_reward);
          if (rewardText != null) {
            rewardText.setText(this.getText(R.string.t3));
          }
        } else {
          TextView rewardText = (TextView) this._$_findCachedViewById(R.id.tv_sign_double_reward);
          if (rewardText != null) {
            rewardText.setText(this.getText(R.string.su));
          }
        }

        ImageView rewardImage = (ImageView) this._$_findCachedViewById(R.id.imgv_sign_double_reward);
        if (rewardImage != null) {
          rewardImage.setVisibility(View.GONE);
        }

        this.getDailySignTaskHelper().setPageTag("Nocheck");
        if (!this.getDailySignTaskHelper().isAdLoaded()) {
          this.logSignView();
        }
      }
    }

    SignDaysView signDaysView = (SignDaysView) this._$_findCachedViewById(R.id.view_daily_sign_content);
    if (signDaysView != null) {
      SignCheckBean check = this.getDailySignTaskHelper().getSignCheck();
      signDaysView.setSignDays(check != null ? check.getCurrentPeriod() : null);
    }

  }

  /**
   * Tracks the sign view with the day index, current page tag, login state, source tag and network
   * state.
   */
  private final void logSignView() {
    SignInTracker.instance.trackSignInPopupStatus(this.getDailySignTaskHelper().getSignDays(), this.getDailySignTaskHelper().getPageTag(), LoginSession.INSTANCE.isLoggedIn(), this.getDailySignTaskHelper().getSourceTag(), AppVersion.INSTANCE.isNetworkAvailable(this));
  }

  /**
   * Changes the button only while the reward text is visible; the sign view is logged in every
   * case, using whatever page tag is current afterwards.
   */
  @Override
  public void setSigned(boolean isDoubleReward) {
    TextView doubleRewardText = (TextView) this._$_findCachedViewById(R.id.tv_sign_double_reward);
    if (doubleRewardText != null && doubleRewardText.getVisibility() == View.VISIBLE) {
      // With true, the button takes the R.drawable.hg background and green text, shows the next
      // reward, stops taking clicks and claims the sign reward. With false, the button is restored
      // and clickable, and the tag becomes "Double".
      if (isDoubleReward) {
        RelativeLayout checkInLayout = (RelativeLayout) this._$_findCachedViewById(R.id.rv_btn_check_in);
        if (checkInLayout != null) {
          checkInLayout.setBackgroundResource(R.drawable.hg);
        }

        TextView rewardText = (TextView) this._$_findCachedViewById(R.id.tv_sign_double_reward);
        if (rewardText != null) {
          Object[] formatArgs = new Object[1];
          TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
          // Without a presenter, the format argument is null, and String formatting renders it as
          // "null".
          formatArgs[0] = presenter != null ? Integer.valueOf(presenter.getNextReward(this.getDailySignTaskHelper().getSignCheck())) : null;
          rewardText.setText(this.getString(R.string.t1, formatArgs));
        }

        TextView colorText = (TextView) this._$_findCachedViewById(R.id.tv_sign_double_reward);
        if (colorText != null) {
          colorText.setTextColor(Color.parseColor("#00bc51"));
        }

        ImageView rewardImage = (ImageView) this._$_findCachedViewById(R.id.imgv_sign_double_reward);
        if (rewardImage != null) {
          rewardImage.setVisibility(View.GONE);
        }

        TextView clickText = (TextView) this._$_findCachedViewById(R.id.tv_sign_double_reward);
        if (clickText != null) {
          clickText.setClickable(false);
        }

        RelativeLayout clickLayout = (RelativeLayout) this._$_findCachedViewById(R.id.rv_btn_check_in);
        if (clickLayout != null) {
          clickLayout.setClickable(false);
        }

        this.getDailySignTaskHelper().setPageTag("Becheck");
        TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
        if (presenter != null) {
          presenter.claimSignReward(this.getDailySignTaskHelper().getSignCheck());
        }

        SignDaysView signDaysView = (SignDaysView) this._$_findCachedViewById(R.id.view_daily_sign_content);
        if (signDaysView != null) {
          SignCheckBean check = this.getDailySignTaskHelper().getSignCheck();
          signDaysView.setSignDays(check != null ? check.getCurrentPeriod() : null);
        }
      } else {
        RelativeLayout checkInLayout = (RelativeLayout) this._$_findCachedViewById(R.id.rv_btn_check_in);
        if (checkInLayout != null) {
          checkInLayout.setBackgroundResource(R.drawable.hc);
        }

        TextView colorText = (TextView) this._$_findCachedViewById(R.id.tv_sign_double_reward);
        if (colorText != null) {
          colorText.setTextColor(Color.parseColor("#FFFFFF"));
        }

        TextView rewardText = (TextView) this._$_findCachedViewById(R.id.tv_sign_double_reward);
        if (rewardText != null) {
          rewardText.setText(this.getString(R.string.i8));
        }

        ImageView rewardImage = (ImageView) this._$_findCachedViewById(R.id.imgv_sign_double_reward);
        if (rewardImage != null) {
          rewardImage.setVisibility(View.VISIBLE);
        }

        RelativeLayout clickLayout = (RelativeLayout) this._$_findCachedViewById(R.id.rv_btn_check_in);
        if (clickLayout != null) {
          clickLayout.setClickable(true);
        }

        this.getDailySignTaskHelper().setPageTag("Double");
      }
    }

    this.logSignView();
  }

  /**
   * Presenter results go to bindTaskLists, which ignores a null list.
   */
  @Override
  public void showTaskList(TaskEnergyList taskEnergyList) { this.bindTaskLists(taskEnergyList); }

  /**
   * Left empty: plain toast requests from the presenter show nothing on this screen.
   */
  @Override
  public void showToast(String errorMessage) { }

  @Override
  public void showCategoryError(String errorMessage) {
    // Same rule as showSignCheckError: only a lost network produces a toast.
    if (!AppVersion.INSTANCE.isNetworkAvailable(this)) {
      TipPresenter toastUtil = TipPresenter.instance;
      Context applicationContext = this.getApplicationContext();
      String string = this.getString(R.string.or);
      Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.network_error)");
      toastUtil.showToast(applicationContext, string);
    }

  }

  /**
   * Reloads tasks and clears state before showing the reward ad for the given coins; a null
   * jumpUrl becomes an empty source.
   */
  @Override
  public void showEnergyDetail(String jumpUrl, int coins) {
    TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
    if (presenter != null) {
      presenter.loadTasks();
    }

    presenter = (TaskEnergyPresenter) this.getPresenter();
    if (presenter != null) {
      presenter.clearState();
    }

    this.energyCollectionHelper.showAdForSource(jumpUrl == null ? "" : jumpUrl, "task_center", coins, 1);
  }

  @Override
  public void showEnergyMessage(String message, String jumpUrl, int coins) {
    // A message containing "errorCode = 20300" takes the same path as showEnergyDetail. An
    // energy-limit error only clears state, and any other message shows the R.string.v0 toast.
    if (message != null && StringUtils.contains((CharSequence) message, (CharSequence) "errorCode = 20300", false, 2, null)) {
      TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
      if (presenter != null) {
        presenter.loadTasks();
      }

      presenter = (TaskEnergyPresenter) this.getPresenter();
      if (presenter != null) {
        presenter.clearState();
      }

      this.energyCollectionHelper.showAdForSource(jumpUrl == null ? "" : jumpUrl, "task_center", coins, 1);
    } else if (EnergyLimitChecker.instance.isEnergyLimitError(message)) {
      TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
      if (presenter != null) {
        presenter.clearState();
      }
    } else {
      TipPresenter toastUtil = TipPresenter.instance;
      Context context = this;
      String string = this.getString(R.string.v0);
      Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.task_energy_get_reward_failed)");
      toastUtil.showToast(context, string);
    }
  }

  /**
   * A new balance from the presenter animates from the stored balance, not from 0.
   */
  @Override
  public void showCoinBalance(int balance) { this.setEnergy(balance, false); }

  @Override
  public void showSignError(String errorMessage) {
    // Same rule as showSignCheckError: the message is ignored, and only a lost network shows a
    // toast.
    if (!AppVersion.INSTANCE.isNetworkAvailable(this)) {
      TipPresenter toastUtil = TipPresenter.instance;
      Context applicationContext = this.getApplicationContext();
      String string = this.getString(R.string.or);
      Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.network_error)");
      toastUtil.showToast(applicationContext, string);
    }

  }

  /**
   * A null list leaves the grid as it is; without the health-rewards section the adapter is null
   * and the data is dropped.
   */
  @Override
  public void showConsumeList(TaskEnergyConsumeList list) {
    if (list != null) {
      TaskConsumeAdapter<TaskEnergyHealthRewards> adapter = this.healthRewardsAdapter;
      if (adapter != null) {
        adapter.setItems(list.getData());
      }

      TaskConsumeAdapter<TaskEnergyHealthRewards> notifyAdapter = this.healthRewardsAdapter;
      if (notifyAdapter != null) {
        notifyAdapter.notifyDataSetChanged();
      }

    }
  }

  public void showConsumeError(String errorMessage) { }

  /**
   * Animates the counter to the given energy and stores it. With reset, the animation starts at 0;
   * otherwise it starts at the balance read before it is overwritten, so showCoinBalance(150)
   * after a stored 120 animates from 120 to 150. currentEnergy and GoldManager are updated last,
   * which is why the previous balance must be read first.
   */
  private final void setEnergy(int energy, boolean reset) {
    NumberBeatTextView energyView;
    if (reset) {
      energyView = (NumberBeatTextView) this._$_findCachedViewById(R.id.tv_task_energy_num);
      if (energyView != null) {
        energyView.setFromNumber(0.0F);
      }

      energyView = (NumberBeatTextView) this._$_findCachedViewById(R.id.tv_task_energy_num);
      if (energyView != null) {
        energyView.animateTo(energy);
      }
    } else {
      int previousEnergy = GoldManager.companion.getInstance().getBalance();
      energyView = (NumberBeatTextView) this._$_findCachedViewById(R.id.tv_task_energy_num);
      if (energyView != null) {
        energyView.setFromNumber((float) previousEnergy);
      }

      energyView = (NumberBeatTextView) this._$_findCachedViewById(R.id.tv_task_energy_num);
      if (energyView != null) {
        energyView.animateTo(energy);
      }
    }

    this.currentEnergy = energy;
    GoldManager.companion.getInstance().setBalance(energy);
  }

  /**
   * Before a load, the rookie items already shown are passed to markPushItems and the list is
   * redrawn; until the first task list arrives the adapter is null and nothing happens.
   */
  @Override
  public void onLoadStart() {
    if (this.rookieTaskAdapter != null) {
      TaskEnergyPresenter presenter = (TaskEnergyPresenter) this.getPresenter();
      if (presenter != null) {
        TaskEnergyRookieAdapter rookieAdapter = this.rookieTaskAdapter;
        // The outer check guarantees the adapter exists, so its current item list is what the
        // presenter receives.
        presenter.markPushItems(rookieAdapter != null ? rookieAdapter.getItems() : null);
      }

      TaskEnergyRookieAdapter rookieAdapter = this.rookieTaskAdapter;
      if (rookieAdapter != null) {
        rookieAdapter.notifyDataSetChanged();
      }
    }

  }

  /**
   * Each completed load requests fit authorisation with request code 1001.
   */
  @Override
  public void onLoadEnd() { this.requestGoogleFitLogin(); }

  /**
   * Creates each adapter on the first list and only swaps items on later lists, so listeners,
   * layout managers and the scroll-to-top are set up once. A null list changes nothing.
   */
  private final void bindTaskLists(TaskEnergyList list) {
    if (list != null) {
      TaskEnergyRookieAdapter rookieAdapter = this.rookieTaskAdapter;
      if (rookieAdapter == null) {
        // An empty or missing rookie list hides the whole rookie section; nothing in this method
        // makes it visible again.
        if (list.getRookieTasks() == null || list.getRookieTasks().isEmpty()) {
          LinearLayout rookieLayout = (LinearLayout) this._$_findCachedViewById(R.id.layout_rookie_task_list);
          if (rookieLayout != null) {
            rookieLayout.setVisibility(View.GONE);
          }
        }

        Context context;
        this.rookieTaskAdapter = new TaskEnergyRookieAdapter(context = this, list.getRookieTasks());
        RecyclerView rookieList = (RecyclerView) this._$_findCachedViewById(R.id.rv_rookie_task);
        if (rookieList != null) {
          // Vertical scrolling is turned off in the inner list, leaving it to the enclosing scroll
          // view.
          rookieList.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() { return false; }
          });
        }

        TaskEnergyRookieAdapter listenerAdapter = this.rookieTaskAdapter;
        if (listenerAdapter != null) {
          // Rookie and daily items report through the same two callbacks: an update calls
          // claimReward and a removal calls onTaskClick.
          listenerAdapter.setListener(new TaskEnergyContract.ItemListener() {
            @Override
            public void onItemUpdated(String adPlacement, int index) {
              TaskEnergyPresenter presenter = TaskEnergyActivity.getPresenterOf(TaskEnergyActivity.this);
              if (presenter != null) {
                presenter.claimReward(adPlacement, index);
              }
            }

            @Override
            public void onItemRemoved(String placementId, int claimed) {
              TaskEnergyPresenter presenter = TaskEnergyActivity.getPresenterOf(TaskEnergyActivity.this);
              if (presenter != null) {
                presenter.onTaskClick(placementId, claimed);
              }
            }
          });
        }

        rookieList = (RecyclerView) this._$_findCachedViewById(R.id.rv_rookie_task);
        if (rookieList != null) {
          rookieList.setHasFixedSize(true);
        }

        rookieList = (RecyclerView) this._$_findCachedViewById(R.id.rv_rookie_task);
        if (rookieList != null) {
          rookieList.setAdapter((RecyclerView.Adapter) this.rookieTaskAdapter);
        }
      } else {
        // Later lists replace the items and redraw, then hide the section if the new list is
        // empty.
        rookieAdapter.setItems(list.getRookieTasks());
        TaskEnergyRookieAdapter notifyAdapter = this.rookieTaskAdapter;
        if (notifyAdapter != null) {
          notifyAdapter.notifyDataSetChanged();
        }

        if (list.getRookieTasks() == null || list.getRookieTasks().isEmpty()) {
          LinearLayout rookieLayout = (LinearLayout) this._$_findCachedViewById(R.id.layout_rookie_task_list);
          if (rookieLayout != null) {
            rookieLayout.setVisibility(View.GONE);
          }
        }
      }

      TaskEnergyDailyAdapter dailyAdapter = this.dailyTaskAdapter;
      if (dailyAdapter == null) {
        Context context;
        // The daily adapter gets only the tasks that filterVisibleTasks keeps, but
        // refreshDailyProgress below counts the unfiltered list.
        this.dailyTaskAdapter = new TaskEnergyDailyAdapter(context = this, TaskEnergyManager.INSTANCE.filterVisibleTasks(list.getDailyTasks()));
        RecyclerView dailyList = (RecyclerView) this._$_findCachedViewById(R.id.rv_daily_task);
        if (dailyList != null) {
          dailyList.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() { return false; }
          });
        }

        TaskEnergyDailyAdapter listenerAdapter = this.dailyTaskAdapter;
        if (listenerAdapter != null) {
          listenerAdapter.setListener(new TaskEnergyContract.ItemListener() {
            @Override
            public void onItemUpdated(String adPlacement, int index) {
              TaskEnergyPresenter presenter = TaskEnergyActivity.getPresenterOf(TaskEnergyActivity.this);
              if (presenter != null) {
                presenter.claimReward(adPlacement, index);
              }
            }

            @Override
            public void onItemRemoved(String placementId, int claimed) {
              TaskEnergyPresenter presenter = TaskEnergyActivity.getPresenterOf(TaskEnergyActivity.this);
              if (presenter != null) {
                presenter.onTaskClick(placementId, claimed);
              }
            }
          });
        }

        dailyList = (RecyclerView) this._$_findCachedViewById(R.id.rv_daily_task);
        if (dailyList != null) {
          dailyList.setHasFixedSize(true);
        }

        dailyList = (RecyclerView) this._$_findCachedViewById(R.id.rv_daily_task);
        if (dailyList != null) {
          dailyList.setAdapter((RecyclerView.Adapter) this.dailyTaskAdapter);
        }

        ObservedVerticalScrollView scrollView = (ObservedVerticalScrollView) this._$_findCachedViewById(R.id.scroll_view_task_energy);
        if (scrollView != null) {
          // Scrolls to the top only on the first bind.
          scrollView.smoothScrollTo(0, 0);
        }
      } else {
        dailyAdapter.setItems(TaskEnergyManager.INSTANCE.filterVisibleTasks(list.getDailyTasks()));
        TaskEnergyDailyAdapter notifyAdapter = this.dailyTaskAdapter;
        if (notifyAdapter != null) {
          notifyAdapter.notifyDataSetChanged();
        }
      }

      this.refreshDailyProgress(list.getDailyTasks(), list.getPeriodCount());
    }
  }

  /**
   * Computes the daily progress bar from the tasks before the all-done entry. Each other task adds
   * 1 to total; claimed tasks other than the period task add 1 to n, and a periodCount of 1 or
   * more adds one more. Example: periodCount 2 with A claimed, B unclaimed, the period task
   * claimed and then all-done gives n 2 and total 3. That yields progress 2*100/3 = 66 and a
   * disabled claim button.
   */
  private final void refreshDailyProgress(List<TaskEnergyItem> dailyTasks, int periodCount) {
    RelativeLayout progressLayout = (RelativeLayout) this._$_findCachedViewById(R.id.rl_daily_task_progress);
    if (progressLayout != null) {
      // Hidden first; only reaching an all-done entry makes the section visible again.
      progressLayout.setVisibility(View.GONE);
    }

    // Without the new task-center style, or with a null list, the section stays hidden and nothing
    // else changes.
    if (AppConfig3.instance.isNewTaskCenterStyle() && dailyTasks != null) {
      int n = periodCount >= 1 ? 1 : 0;
      int total = 0;
      for (TaskEnergyItem item : dailyTasks) {
        // Entries before the all-done task are counted; the first all-done entry configures the
        // claim row and ends the loop.
        if (!TextUtils.equals(item.getTaskName(), TaskType.TASK_TYPE_ALL_DONE.getNames())) {
          ++total;
          // The period task counts toward total but never toward n, even when claimed; the
          // starting value of n depends only on periodCount.
          if (!TextUtils.equals(item.getTaskName(), TaskType.TASK_TYPE_PERIOD.getNames()) && item.isClaimed()) {
            ++n;
          }
          continue;
        }

        RelativeLayout allDoneLayout = (RelativeLayout) this._$_findCachedViewById(R.id.rl_daily_task_progress);
        if (allDoneLayout != null) {
          allDoneLayout.setVisibility(View.VISIBLE);
        }

        TextView energyText = (TextView) this._$_findCachedViewById(R.id.tv_daily_task_all_done_energy);
        if (energyText != null) {
          // Shows the all-done reward as a plus sign followed by its coins, for example "+30".
          energyText.setText("+" + item.getRewardCoins());
        }

        // A claimed all-done entry gets the done image and the R.drawable.ha background. An
        // unclaimed one gets R.drawable.hb and a new RewardClaimClickListener holding this item.
        if (item.isClaimed()) {
          ImageView doneImage = (ImageView) this._$_findCachedViewById(R.id.iv_daily_task_all_done);
          if (doneImage != null) {
            doneImage.setVisibility(View.VISIBLE);
          }

          TextView claimText = (TextView) this._$_findCachedViewById(R.id.tv_daily_task_progress_claim);
          if (claimText != null) {
            claimText.setBackgroundResource(R.drawable.ha);
          }
        } else {
          ImageView doneImage = (ImageView) this._$_findCachedViewById(R.id.iv_daily_task_all_done);
          if (doneImage != null) {
            doneImage.setVisibility(View.GONE);
          }

          TextView claimText = (TextView) this._$_findCachedViewById(R.id.tv_daily_task_progress_claim);
          if (claimText != null) {
            claimText.setBackgroundResource(R.drawable.hb);
          }

          TextView clickText = (TextView) this._$_findCachedViewById(R.id.tv_daily_task_progress_claim);
          if (clickText != null) {
            clickText.setOnClickListener((View.OnClickListener) (new RewardClaimClickListener(this, item)));
          }
        }
        // Counting stops at the all-done entry.
        break;
      }

      // With total 0, the row is hidden and the division below is not reached.
      if (total <= 0) {
        RelativeLayout emptyLayout = (RelativeLayout) this._$_findCachedViewById(R.id.rl_daily_task_progress);
        if (emptyLayout != null) {
          emptyLayout.setVisibility(View.GONE);
        }
      } else {
        ProgressBar progressBar = (ProgressBar) this._$_findCachedViewById(R.id.daily_task_progress);
        if (progressBar != null) {
          // n can exceed total: a periodCount of 1 with one claimed task gives 2 of 1 and progress
          // 200, which ProgressBar clamps to its max.
          progressBar.setProgress(n * 100 / total);
        }

        TextView currentText = (TextView) this._$_findCachedViewById(R.id.tv_daily_task_cur_progress);
        if (currentText != null) {
          currentText.setText(String.valueOf(n));
        }

        TextView totalText = (TextView) this._$_findCachedViewById(R.id.tv_daily_task_total_progress);
        if (totalText != null) {
          totalText.setText("/" + total);
        }
      }

      TextView claimText = (TextView) this._$_findCachedViewById(R.id.tv_daily_task_progress_claim);
      if (claimText != null) {
        // Enabled only once n reaches total; when total is 0 this evaluates to enabled.
        claimText.setEnabled(n >= total);
      }
    }

  }

  /**
   * Returns the lazily created controller; index 0 of $$delegatedProperties describes it.
   */
  private final DoubleRewardController getDailySignTaskHelper() {
    Lazy delegate = this.dailySignTaskHelper$delegate;
    KProperty property = $$delegatedProperties[0];
    return (DoubleRewardController) delegate.getValue();
  }

  /**
   * Index 2 of $$delegatedProperties describes this field; the callback object is created on the
   * first request.
   */
  private final FitPermissionHelper.Callback getMOnGFAuthCallback() {
    Lazy delegate = this.mOnGFAuthCallback$delegate;
    KProperty property = $$delegatedProperties[2];
    return (FitPermissionHelper.Callback) delegate.getValue();
  }

  /**
   * Index 1 of $$delegatedProperties describes this field; the intent extra is read on the first
   * call.
   */
  private final String getSecSource() {
    Lazy delegate = this.secSource$delegate;
    KProperty property = $$delegatedProperties[1];
    return (String) delegate.getValue();
  }

  /**
   * Looks each view up once and caches it by id. A null result is stored too, but since a null
   * read counts as a miss, an absent view is searched for again on every call.
   */
  public View _$_findCachedViewById(int viewId) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
    if (view == null) {
      view = this.findViewById(viewId);
      this._$_findViewCache.put(Integer.valueOf(viewId), view);
    }

    return view;
  }

  /**
   * Launch helpers; all three put the source under the "task_energy_source" extra that initViews
   * reads.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    /**
     * A null activity does nothing; otherwise the activity is started with no options bundle.
     */
    public final void start(Activity activity, String source) {
      if (activity != null) {
        Context context;
        Intent intent = new Intent(context = activity, TaskEnergyActivity.class);
        intent.putExtra("task_energy_source", source);
        ActivityCompat.startActivity(context, intent, null);
      }
    }

    /**
     * Needs both a context and a fragment, and starts with request code 10002 so the fragment
     * receives the result.
     */
    public final void startForResult(Fragment mFragment, Context context, String source) {
      if (context != null) {
        Intent intent = new Intent(context, TaskEnergyActivity.class);
        intent.putExtra("task_energy_source", source);
        if (mFragment != null) {
          mFragment.startActivityForResult(intent, 10002);
        }

      }
    }

    public final Intent createIntent(Context context, String source) {
      // Throws for a null context, unlike start and startForResult, which skip the launch.
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, TaskEnergyActivity.class).putExtra("task_energy_source", source);
      Intrinsics.checkNotNullExpressionValue(intent, "intent.putExtra(TaskEner\u2026SK_ENERGY_SOURCE, source)");
      return intent;
    }
  }
}
