/*
 * Step-counting service on top of StepOptService. On creation it reads the first-enter flag and
 * the current account, builds the resident notification with a callback that promotes the service
 * to foreground, queries remote step data, starts counting and registers a Google Fit sync. Step
 * updates either top up a zero count or refresh the notification and home-screen widget. Goal
 * events at fixed milestone ranks raise an achievement notice and persist achievements on an IO
 * thread. Intents set height and weight or carry command strings that switch the notification or
 * re-run syncs, while dailySteps and stepOffset hold Fit bookkeeping shared with the sync callback
 * and zeroed on restart.
 */
package health.steptracker.pedometer.free.service;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.components.LaunchActivity;

import app.ads.Analytics;
import app.ads.AchieveManager;
import app.ads.AppHolder;
import app.ads.AppStorage;
import app.ads.ActionCallback;
import app.ads.ComMsgEvent;
import app.ads.DateUtils3;
import app.ads.EventBus;
import app.ads.FitPermissionHelper;
import app.ads.GoogleFitStats;
import app.ads.HomeBubbleDataHelper;
import app.ads.Logger;
import app.ads.NotificationSender;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.ads.StepCounter;
import app.ads.StepCoreHandler;
import app.ads.StepDataSaver;
import app.ads.StepNotifier;
import app.ads.StepRecordDao;
import app.ads.StepSyncHandler;
import app.ads.TaskEnergyItem2;
import app.ads.TextFormats;

import health.steptracker.pedometer.free.stepfunc.stepcore.stepfunc.stepservice.StepOptService;
import health.steptracker.pedometer.free.widget.MyAppWidget;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;

public final class StepCoreService extends StepOptService {
  /**
   * Null while the resident notification is switched off; every use null-checks it.
   */
  private StepNotifier notificationHelper;
  /**
   * Set once the callback has called startForeground, so later notification updates do not call it
   * again; refreshStepCount clears it.
   */
  private boolean foregroundStarted;
  private ActionCallback foregroundCallback;

  /**
   * Defaults of 170 and 60 feed calorie, distance and saved records until an intent supplies
   * UserHeight or UserWeight.
   */
  private float userHeight = 170.0F;
  private float userWeight = 60.0F;
  /**
   * dailySteps and stepOffset are only written by the Fit sync callback and verifyAndRestart.
   */
  private int dailySteps;
  private int stepOffset;
  /**
   * volatile so a write from onAccountSync is visible to any thread that reads it afterwards.
   */
  private volatile String accountName = "";
  private StepDataSaver stepRecorder;
  /**
   * Stays true until the stored "is_first_enter_main" flag reads false; it is re-read on each step
   * update while true.
   */
  private boolean firstEnter = true;

  /**
   * These static accessors give the anonymous callbacks read and write access to private state
   * through a service reference.
   */
  public static final String getAccountName(StepCoreService service) {
    return service.accountName;
  }

  public static final int getStepOffset(StepCoreService service) {
    return service.stepOffset;
  }

  public static final int getDailySteps(StepCoreService service) {
    return service.dailySteps;
  }

  public static final StepNotifier getNotificationHelper(StepCoreService service) {
    return service.notificationHelper;
  }

  public static final void setDailySteps(StepCoreService service, int dailySteps) {
    service.dailySteps = dailySteps;
  }

  public static final void recordSteps(StepCoreService service, String account, int steps, long baselineTime, int achieveRank) {
    service.saveSteps(account, steps, baselineTime, achieveRank);
  }

  public static final void setForegroundStarted(StepCoreService service, boolean started) {
    service.foregroundStarted = started;
  }

  public static final void setStepOffset(StepCoreService service, int stepOffset) {
    service.stepOffset = stepOffset;
  }

  public static final boolean isForegroundStarted(StepCoreService service) {
    return service.foregroundStarted;
  }

  @Override
 public void onCreate() {
    StepCoreHandler.getInstance().setServiceRunning(true);
    super.onCreate();
    firstEnter = AppStorage.INSTANCE.getStore().getBoolean("is_first_enter_main",true);
    accountName = DateUtils3.getCurrentAccount();
    // Creates the notification helper and foreground callback before counting starts.
    refreshStepCount();
    StepSyncHandler.INSTANCE.queryTodayStepData();
    StepSyncHandler.INSTANCE.queryLastStature();
    StepCoreHandler.getInstance().startCounting();
    // registerActions captures accountName as it is at this moment, so it must follow the
    // assignment above; Fit results arriving after the account has changed are then ignored.
    registerActions();
    StepCoreHandler.getInstance().setServiceRunning(true);
  }

  @Override
  public void logAction(String action, String data) {
    super.logAction(action, data);
    // On a system-dialog close with reason "homekey", the time is stored as the last-left time;
    // every action is logged either way.
    if(Intrinsics.areEqual("android.intent.action.CLOSE_SYSTEM_DIALOGS", action) && Intrinsics.areEqual("homekey",data)){
      final HomeBubbleDataHelper helper = HomeBubbleDataHelper.getInstance();
      helper.setLastLeftTime(System.currentTimeMillis());
    }
    Logger.log("StepCoreService:On Receiver Listener:" + action);
  }

  @Override
  public void onStepChanged(long startTime, long endTime, int steps, int delta, int goal, int reason, String tag) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    super.onStepChanged(startTime, endTime, steps, delta, goal, reason, tag);
    // Forwards the calculation details to Analytics after the parent has handled them.
    Analytics.INSTANCE.trackStepCalculation(startTime, endTime, steps, delta, goal, reason, tag);
  }

  @Override
 public void onStepChanged(final int steps, final float distance, final float calories, long activeTime, final int goal, final int reason) {
    super.onStepChanged(steps, distance, calories, activeTime, goal, reason);

    // Re-reading while still true lets a flag change made elsewhere take effect without
    // restarting; once false it is never read again.
    if(firstEnter){
      firstEnter = AppStorage.INSTANCE.getStore().getBoolean("is_first_enter_main", true);
    }
    // 非首次进入且步数为 0 时，补充 20~50 的随机步数
    if(!firstEnter && steps==0){
      final int randomSteps= TextFormats.randomInRange(20,50);
      final StepCounter stepCounter = StepCounter.getInstance();
      stepCounter.addSteps(randomSteps);
    }else {
      // On the top-up branch the notification and widget are not refreshed for this update.
      refreshNotification(steps, goal);
      updateWidget(steps,distance);
    }

  }


  /**
   * Requires API 26+ and a launcher that supports pinned widgets; otherwise nothing is updated. It
   * pushes one RemoteViews with steps and floor-formatted distance to every MyAppWidget instance.
   */
  private final void updateWidget(int steps,float distance) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(AppHolder.INSTANCE.getContext());
      Intrinsics.checkNotNullExpressionValue(appWidgetManager, "AppWidgetManager.getInstance(wwkk.app())");
      if (appWidgetManager.isRequestPinAppWidgetSupported()) {
        Context appContext = this.getApplicationContext();
        RemoteViews mRemoteViews = new RemoteViews(appContext!=null ? appContext.getPackageName() : null, R.layout.b3);
        mRemoteViews.setOnClickPendingIntent(R.id.a7x, createLaunchIntent(AppHolder.INSTANCE.getContext()));
        mRemoteViews.setTextViewText(R.id.a49, String.valueOf(steps));
        mRemoteViews.setTextViewText(R.id.a48, TextFormats.formatFloorWhole(distance));
        // Widget service failures are caught and printed so the step update continues.
        try {
          appWidgetManager = AppWidgetManager.getInstance(this.getApplicationContext());
          Intrinsics.checkNotNullExpressionValue(appWidgetManager, "AppWidgetManager.getInstance(applicationContext)");
          appWidgetManager.updateAppWidget(new ComponentName(this.getApplicationContext(), MyAppWidget.class), mRemoteViews);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  private final PendingIntent createLaunchIntent(Context context) {
    Intent launchIntent = new Intent();
    launchIntent.setClass(context, LaunchActivity.class);
    // Request code 0 and no flags, so repeated calls yield a matching PendingIntent for
    // LaunchActivity rather than distinct ones.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, 0);
    Intrinsics.checkNotNullExpressionValue(pendingIntent, "PendingIntent.getActivity(context, 0, intent, 0)");
    return pendingIntent;
  }

  @Override
 public void onAccountSync(String account, final int steps, long baselineTime, int achieveRank) {
    super.onAccountSync(account, steps, baselineTime, achieveRank);
    // Stores the synced account so the next registerActions call captures it, then saves the steps
    // under it.
    accountName = account;
    saveSteps(account, steps, baselineTime, achieveRank);
  }

  @Override
  public void handleIntent(Intent intent) {
    super.handleIntent(intent);
    if (intent != null) {
      // Height and weight apply only when the extra is present and affect later calories, distance
      // and saved records.
      if (intent.hasExtra("UserWeight")) {
        userWeight = intent.getFloatExtra("UserWeight", 60.0f);
        Logger.log("StepCoreService:update weight:" + userWeight);
      }
      if (intent.hasExtra("UserHeight")) {
        userHeight = intent.getFloatExtra("UserHeight", 170.0f);
        Logger.log("StepCoreService:update height:" + userHeight);
      }
      if (intent.hasExtra("action_step_service_extra") ) {
        String serviceAction =  intent.getStringExtra("action_step_service_extra");
        if ( serviceAction != null) {
          // Unrecognised command strings fall through and do nothing.
          switch(serviceAction) {
            case "action_sync_google_fit_steps":
              // Re-registers the Fit sync, capturing the current accountName.
              this.registerActions();
              break;
            case "action_close_resident_notify":
              // Leaves foreground, removes the notification, disables the helper and drops it;
              // refreshNotification is then a no-op until refreshStepCount builds a new helper.
              this.stopForeground(true);
              StepNotifier helper = this.notificationHelper;
              if (helper != null) {
                helper.disable();
              }

              this.notificationHelper = (StepNotifier)null;
              break;
            case "action_open_resident_notify":
              StepNotifier notifier = this.notificationHelper;
              if (notifier != null) {
                notifier.enable();
              }

              // After a close the helper is null, so enable above is skipped; refreshStepCount
              // then builds and enables a new helper and clears foregroundStarted so the callback
              // can start foreground again.
              this.refreshStepCount();
              this.refreshNotification(StepCoreHandler.getInstance().getStepCount(), StepCoreHandler.getInstance().getGoalSteps());
              break;
            case "action_update_resident_notify":
              Object current = this.notificationHelper;
              // When the helper reports refreshEnabled() false, this behaves like the close
              // command; otherwise the notification is redrawn with the current count and goal.
              if (current != null && !((StepNotifier)current).refreshEnabled()) {
                this.stopForeground(true);
                current = this.notificationHelper;
                if (current != null) {
                  ((StepNotifier)current).disable();
                }

                this.notificationHelper = (StepNotifier)null;
              } else {
                this.refreshNotification(StepCoreHandler.getInstance().getStepCount(), StepCoreHandler.getInstance().getGoalSteps());
              }
              break;
            case "action_sync_remote_steps":
              StepSyncHandler.INSTANCE.queryTodayStepData();
              StepSyncHandler.INSTANCE.queryLastStature();
          }
        }
      }
    }
  }

  /**
   * Calories and distance are derived from steps with the current weight and height and handed
   * with the foreground callback to the helper; nothing happens when notifications are off.
   */
  private final void refreshNotification(int steps, int goal) {
    float mCalorie = StepRecordDao.calculateCalories(steps, userWeight, userHeight);
    float mDistance = StepRecordDao.calculateDistanceKm(steps, userHeight);
    StepNotifier helper = notificationHelper;
    if (helper != null) {
      helper.updateNotification(steps, goal, mCalorie, mDistance, foregroundCallback);
    }
  }

  /**
   * The saver is created once and reused. Each call sets one record with the current weight and
   * height, then saves asynchronously. The kept saver is what onServiceRestarted syncs from.
   */
  private final void saveSteps(String account, int steps, long baseline, int achieveRank) {
    if (stepRecorder == null) {
      stepRecorder = new StepDataSaver();
    }


    StepDataSaver recorder = stepRecorder;
    if (recorder != null) {
      recorder.setRecord(account, achieveRank, steps, userWeight, userHeight, baseline);
    }

    StepDataSaver recorder2 = stepRecorder;
    if (recorder2 != null) {
      recorder2.saveAsync();
    }
  }

  private final void refreshStepCount() {
    foregroundStarted = false;
    // With the callback cleared, the update below is sent without one, and the check further down
    // always builds a fresh callback for later updates.
    foregroundCallback = (ActionCallback) null;
    // An existing helper is kept as is and is not re-enabled or redrawn here.
    if (notificationHelper == null) {
      Context context = StepCoreService.this.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
      notificationHelper = new StepNotifier(context);
      StepNotifier helper = notificationHelper;
      if (helper != null) {
        helper.enable();
      }

      refreshNotification(StepCoreHandler.getInstance().getStepCount(), StepCoreHandler.getInstance().getGoalSteps());
    }

    if (foregroundCallback == null) {
      foregroundCallback = new ActionCallback() {
        @Override
        public void onAction() {
          // The helper invokes this; startForeground with id 10001 runs once per refreshStepCount
          // cycle, and only when a helper with a built notification exists.
          if (StepCoreService.getNotificationHelper(StepCoreService.this) != null
                  && StepCoreService.getNotificationHelper(StepCoreService.this).getNotification() != null
                  && !isForegroundStarted( StepCoreService.this)) {
            startForeground(10001,
                    getNotificationHelper(StepCoreService.this) != null ? getNotificationHelper(StepCoreService.this).getNotification() : null);
            StepCoreService.setForegroundStarted(StepCoreService.this,true);

          }
        }
      };
    }
  }

  @Override
    public void onStepGoalReached(int steps, float distance, float calories, String pedometerType, TaskEnergyItem2 item, TaskEnergyItem2 nextItem) {
    super.onStepGoalReached(steps, distance, calories, pedometerType, item, nextItem);
    // Only eight fixed milestone ranks, 1000 to 50000, lead to achievement handling; e.g. rank
    // 5000 does, rank 3000 does not.
    if (item!= null && (item.getRank() == 1000 || item.getRank() == 2000 || item.getRank() == 5000
          || item.getRank() == 10000 || item.getRank() == 20000 || item.getRank() == 30000
          || item.getRank() == 40000 || item.getRank() == 50000)) {
      handleAchievement(steps, item.getRank());
    }
  }

  private final void handleAchievement(int steps, int rank) {
    // The notice is skipped when this rank equals the last recorded achievement, but the event,
    // persistence and reload still run.
    if (StepCoreHandler.getInstance().getLastAchieve() != rank) {
      NotificationSender.INSTANCE.showStepAchievement(AppHolder.INSTANCE.getContext(), rank, "steps");
    }

    EventBus.INSTANCE.post((Object)ComMsgEvent.NEW_ACHIEVE_GOT);
    persistSteps(steps);
    AchieveManager.instance.loadAchieves();
  }

  private final void persistSteps(final int steps) {
    Ref.ObjectRef subscription = new Ref.ObjectRef();
    subscription.element = (Disposable) null;
    // Achievement creation runs on an IO thread and DisposeCallback disposes the subscription
    // after the first value; the ref is assigned only once subscribe returns.
    subscription.element = Observable.create((ObservableOnSubscribe) (new PersistStepsAction<>(steps)))
            .subscribeOn(Schedulers.io()).subscribe((Consumer) (new DisposeCallback(subscription)));
  }

  @Override
   public void onServiceRestarted() {
    // Zeroes the Fit bookkeeping first so the next Fit result rebuilds stepOffset from scratch.
    // Then it syncs the saver, present only once steps have been saved, and posts DATE_CHANGE.
    verifyAndRestart();
    StepDataSaver recorder = stepRecorder;
    if (recorder != null) {
      recorder.syncFromCurrent();
    }

    EventBus.INSTANCE.post((Object)ComMsgEvent.DATE_CHANGE);
   }

  @Override
  public void onDestroy() {
    super.onDestroy();
    StepNotifier helper = notificationHelper;
    if (helper != null) {
      // Cancels the notification after the parent's teardown; nothing happens if it was switched
      // off.
      helper.cancel();
    }
  }

  private final void registerActions() {
    // Captured now; a result delivered after the current account has changed is ignored entirely.
    final String currentAccount = accountName;
    FitPermissionHelper fitHelper = FitPermissionHelper.INSTANCE;
    StepCoreService serviceContext = StepCoreService.this;
    //订阅fitness result sync 订阅 GoogleFit的每日数据
    fitHelper.requestSync(serviceContext, new FitPermissionHelper.SyncCallback() {
      @Override
      public void onResult(int steps) {
        if (TextUtils.equals(currentAccount, DateUtils3.getCurrentAccount())) {
          // A result of -1 leaves the bookkeeping untouched, but the comparison below still runs
          // on the old values.
          if (steps != -1) {
            if (StepCoreHandler.getInstance().isRecording()) {
              StepCoreService service = StepCoreService.this;
              // While recording, dailySteps grows by the Fit steps minus the old dailySteps plus
              // stepOffset. stepOffset then becomes the Fit steps minus dailySteps. Example:
              // dailySteps 100, stepOffset 50, Fit 400 gives dailySteps 350 and stepOffset 50.
              // When not recording, dailySteps stays 100 and stepOffset becomes 300.
              StepCoreService.setDailySteps(service,getDailySteps (service) + (steps - getDailySteps (StepCoreService.this) - getStepOffset(StepCoreService.this)));
            }

            StepCoreService current = StepCoreService.this;
            StepCoreService.setStepOffset(current,  steps - getDailySteps(current));
          }

          Logger.log("sync steps from google fit: " + steps);
          GoogleFitStats.instance.trackSync(steps, getDailySteps(StepCoreService.this), getStepOffset(StepCoreService.this), StepCoreHandler.getInstance().getStepCount(), StepCoreHandler.getInstance().isRecording());
          //此处判断结果：google fit的数据 > 自己记录的数据
          if (getStepOffset(StepCoreService.this) <= 0 || StepCoreHandler.getInstance().getStepCount() != 0) {
            if (getStepOffset(StepCoreService.this) <= StepCoreHandler.getInstance().getStepCount()) {
              return;
            }
          }

          StepCoreHandler handler = StepCoreHandler.getInstance(); //基础时间 + (自己维护的累计数据 - 本地总步数) * 500ms
          // Example: offset 300 and local count 120 move the base time forward by 180 × 500 =
          // 90,000 ms.
          long ts = handler.getBaseTime() + (getStepOffset(StepCoreService.this) - StepCoreHandler.getInstance().getStepCount()) * 500;
          StepCoreHandler.getInstance().setBaseline(
                  getStepOffset(StepCoreService.this),
                  ts); // 记录基线时间 （自己维护的累计数据）
          StepCoreService target = StepCoreService.this; //触发数据持久化
          String account = getAccountName (target);
          int stepCount = StepCoreHandler.getInstance().getStepCount();
          StepCoreHandler coreHandler = StepCoreHandler.getInstance();
          long baseTime = coreHandler.getBaseTime();
          coreHandler = StepCoreHandler.getInstance();
          // Count and base time are read after setBaseline, so the saved record reflects the new
          // baseline.
          recordSteps(target,account,stepCount, baseTime, coreHandler.getLastAchieve());
        }

      }
    });
    Ref.ObjectRef subscription = new Ref.ObjectRef();
    subscription.element = (Disposable) null;
    String authAccount = FitPermissionHelper.INSTANCE.getAuthAccount();
    String savedAccount = DateUtils3.getSavedAccount();
    // When the Fit auth account differs from the saved account, authorization is revoked on an IO
    // thread; exceptions are printed so the emitter still completes.
    if (!TextUtils.equals(authAccount, savedAccount)) {
      subscription.element = (Disposable) null;
      final Context context = StepCoreService.this;

      Observable mObservable = Observable.create(new ObservableOnSubscribe<Object>() {
        @Override
        public final void subscribe(ObservableEmitter<Object> it) {
          Intrinsics.checkNotNullParameter(it, "emitter");

          try {
            FitPermissionHelper.INSTANCE.revokeAuth(context);
          } catch (Exception e) {
            e.printStackTrace();
          }
          it.onComplete();
        }
      }).subscribeOn(Schedulers.io());
      subscription.element = mObservable.subscribe((Consumer)(new SubscriptionDisposer<Object>(subscription)));
    }

  }

  /**
   * Only the Fit bookkeeping is zeroed; counting, the notification and the saver are left as they
   * are.
   */
  private final void verifyAndRestart() {
    dailySteps = 0;
    stepOffset = 0;
  }
}
