/*
 * Runs app-wide periodic jobs in three tiers (every minute, every ten minutes and every hour) each
 * time reset() is called. reset() keeps the start time and the last run time of each tier in
 * static fields, and fires a tier once its interval has passed. The minute tier starts short
 * RxJava pipelines on the io scheduler: a source class computes a value, and a callback class
 * shows a notification and disposes the subscription. The other jobs are notifications and
 * refreshes gated by hour of day. The class also serves as the ReminderChecker callback, turning
 * each due reminder into a notification and logged events.
 */
package app.ads;

import android.appwidget.AppWidgetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;


import health.steptracker.pedometer.free.app.BaseApplication;

import java.util.Calendar;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives all periodic polling tasks (notifications, reminders, etc.)
 */
public final class PollingScheduler implements ReminderChecker.ReminderCallback, ReportSwitch {

    public static final PollingScheduler INSTANCE = new PollingScheduler();
    private static final long POLL_INTERVAL_MS = 60 * 1000L;

    private PollingScheduler() {
    }

    /**
     * These are elapsed-realtime timestamps, where 0 means never set. A 0 startTime begins the
     * warm-up, and a 0 last-run time makes a tier run on its first eligible call.
     */
    private static long startTime;
    private static long lastMinutePoll;
    private static long lastTenMinutePoll;
    private static long lastHourPoll;

    /**
     * Whatever the flag, each call records pin widget support and asks WeeklyReportManager to load
     * its latest report.
     */
    @Override
    public void setEnabled(boolean enabled) {
        checkWidgetStatus();
        WeeklyReportManager.INSTANCE.loadLatestReport();
    }

    /**
     * The first call only records startTime, and calls in the following 60 s do nothing. After
     * that, each tier runs when its last-run time is 0 or strictly more than its interval ago, all
     * measured against one currentMs. Example: with calls every 61 s, the first eligible call runs
     * all three tiers and the next runs only the minute tier. The ten-minute tier runs again on
     * the eleventh eligible call, 610 s later.
     */
    @Override
    public void reset() {
        AppHolder.INSTANCE.log("WKBasePollingImpl", "pollingAction");
        long currentMs = SystemClock.elapsedRealtime();
        if (startTime == 0L) {
            startTime = SystemClock.elapsedRealtime();
            return;
        }
        if (SystemClock.elapsedRealtime() - startTime < POLL_INTERVAL_MS) return;

        if (lastMinutePoll == 0L || Math.abs(currentMs - lastMinutePoll) > 60 * 1000L) {
            lastMinutePoll = currentMs;
            pollEveryMinute();
        }
        if (lastTenMinutePoll == 0L || Math.abs(currentMs - lastTenMinutePoll) > 10 * 60 * 1000L) {
            lastTenMinutePoll = currentMs;
            pollEveryTenMinutes();
        }
        if (lastHourPoll == 0L || Math.abs(currentMs - lastHourPoll) > 60 * 60 * 1000L) {
            lastHourPoll = currentMs;
            pollEveryHour();
        }
    }

    /**
     * Minute-tier jobs run in this order; the notify calls may start io-thread subscriptions and
     * return without waiting for them.
     */
    private void pollEveryMinute() {
        AppHolder.INSTANCE.log("WKBasePollingImpl", "one minute polling");
        notifyMorningReports();
        notifyPlanStatus();
        notifyDrinkWater();
        notifyHabitsPlan();
        unfreezeScratchCard();
        ReminderChecker.INSTANCE.checkReminders(this);
        refreshWidgetIfNeeded();
    }

    /**
     * Several of these jobs are further gated to specific hours, so within a matching hour they
     * can run more than once.
     */
    private void pollEveryTenMinutes() {
        AppHolder.INSTANCE.log("WKBasePollingImpl", "ten minutes polling");
        notifyMission();
        updateHourlyState();
        scheduleReminderIfNeeded();
        scheduleWeeklyTask();
        refreshEveningState();
        notifyScratchCard();
        notifyCashReward();
    }

    private void pollEveryHour() {
        AppHolder.INSTANCE.log("WKBasePollingImpl", "one hour polling");
        runHourlyJobs();
        AchieveManager.INSTANCE.loadAchieves();
    }

    /**
     * Pin widget support is queried only on API 26 and above; older devices report false. The
     * result is sent to analytics together with the SDK level.
     */
    private void checkWidgetStatus() {
        boolean hasWidget;
        if (Build.VERSION.SDK_INT >= 26) {
            AppWidgetManager manager = AppWidgetManager.getInstance(AppHolder.INSTANCE.app());
            hasWidget = manager.isRequestPinAppWidgetSupported();
        } else {
            hasWidget = false;
        }
        Analytics.INSTANCE.trackDesktopWidgetSupport(hasWidget, Build.VERSION.SDK_INT);
        AppHolder.INSTANCE.log("WKBasePollingImpl", "check App Desktop Widget status: " + hasWidget);
    }

    /**
     * Updates the resident notification only while the app is in the background.
     */
    private void refreshWidgetIfNeeded() {
        if (!BaseApplication.Companion.isInForeground()) {
            AppNavigator.updateResidentNotify(AppHolder.INSTANCE.app());
        }
    }

    /**
     * In the background, and only with fitness permission granted, this starts a Google Fit step
     * sync.
     */
    private void scheduleReminderIfNeeded() {
        if (!BaseApplication.Companion.isInForeground() && FitPermissionHelper.INSTANCE.hasFitPermission(AppHolder.INSTANCE.app())) {
            AppNavigator.syncGoogleFitSteps(AppHolder.INSTANCE.app());
        }
    }

    /**
     * Runs only between 05:00 and 11:59, with the screen on, and when LoginSession reports the
     * install date as not matched. Example: at 12:10 it returns at once.
     */
    private void notifyMorningReports() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 5 || hour >= 12) return;

        if (!DensityHelper.INSTANCE.isScreenOn(AppHolder.INSTANCE.app())) {
            AppHolder.INSTANCE.log("WKBasePollingImpl", "check App screen status: off");
            return;
        }

        // This holder is shared by two classes: ReportSource fills it with today's record on the
        // io thread, and DailyReportCallback reads it.
        final Ref.ObjectRef<StepData> recordRef = new Ref.ObjectRef<>();
        recordRef.element = (StepData) null;
        if (!LoginSession.INSTANCE.isInstallDateMatched()) {
            final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
            disposableRef.element = (Disposable) null;
            // The disposable is stored only after subscribe returns; the callback disposes it if
            // it is present when the callback runs.
            disposableRef.element = Observable.create(new ReportSource<>(recordRef))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DailyReportCallback<>(recordRef, disposableRef));
        }
    }

    /**
     * Has no time gate: every minute poll asks PlanNameCheck for a target and lets
     * TargetNotifyCallback show it.
     */
    private void notifyPlanStatus() {
        final Ref.ObjectRef<String> nameRef = new Ref.ObjectRef<>();
        nameRef.element = (String) null;
        final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = (Disposable) null;
        disposableRef.element = Observable.create(new PlanNameCheck<>(nameRef))
                .subscribeOn(Schedulers.io())
                .subscribe(new TargetNotifyCallback<>(nameRef, disposableRef));
    }

    /**
     * Proceeds only when drink pushes are enabled and the current time is within the drink window;
     * DrinkSource then picks the type.
     */
    private void notifyDrinkWater() {
        if (!DrinkWaterManager.instance.isDrinkPushEnabled()) return;
        if (!DrinkWaterManager.INSTANCE.isDrinkTimeWindow()) return;

        final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = (Disposable) null;
        disposableRef.element = Observable.create(DrinkSource.INSTANCE)
                .subscribeOn(Schedulers.io())
                .subscribe(new DrinkWaterCallback<>(disposableRef));
    }

    /**
     * The window is 07:30 through 22:59. Example: 07:29 returns at the minute check, 22:45
     * proceeds, and 23:00 returns at the hour check.
     */
    private void notifyHabitsPlan() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (hour < 7 || hour > 22) return;
        if (hour == 7 && minute < 30) return;

        final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = (Disposable) null;
        disposableRef.element = Observable.create(HabitsPlanSource.INSTANCE)
                .subscribeOn(Schedulers.io())
                .subscribe(new HabitsPlanCallback<>(disposableRef));
    }

    /**
     * Fires at most once a day. The date saved by saveTodayPush is compared with today, and the
     * notification is shown only in hours 20 and 21 when tasks are unfinished. Saving today's date
     * afterwards stops later polls that day.
     */
    private void notifyMission() {
        if (TextUtils.equals(DateUtils3.today(), TaskEnergyManager.INSTANCE.getTodayPush())) return;

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if ((hour == 20 || hour == 21) && TaskEnergyManager.INSTANCE.hasUnfinishedTasks()) {
            NotificationSender.INSTANCE.showStepsTask(AppHolder.INSTANCE.app());
            TaskEnergyManager.INSTANCE.saveTodayPush(DateUtils3.today());
            // mask 4: the third argument takes its default value
            NotificationEventLogger.reportNotiMessage$default(NotificationEventLogger.instance,
                    "should_show", "mission", null, 4, null);
        }
    }

    private void updateHourlyState() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        OperationManager.INSTANCE.checkAndShowCollectPopup(hour);
    }

    /**
     * Runs during hour 9 on Calendar.SUNDAY (1) or MONDAY (2). Because this sits in the ten-minute
     * tier, it can refresh the weekly report several times within that hour.
     */
    private void scheduleWeeklyTask() {
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.HOUR_OF_DAY) == 9) {
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek == 1 || dayOfWeek == 2) {
                WeeklyReportManager.INSTANCE.refreshWeeklyReport();
            }
        }
    }

    private void refreshEveningState() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour == 20 || hour == 21) {
            OperationManager.INSTANCE.checkTicketRewards();
        }
    }

    /**
     * The unfreeze time is in seconds, since the current time is divided by 1000 before comparing;
     * a value of 0 or less means nothing is pending. Resetting it to 0 after the notice makes the
     * notice fire once per stored time.
     */
    private void unfreezeScratchCard() {
        if (OperationManager.INSTANCE.getScratchCardUnfreezeTime() <= 0L) return;
        if (System.currentTimeMillis() / 1000L > OperationManager.INSTANCE.getScratchCardUnfreezeTime()) {
            NotificationSender.INSTANCE.showScratchCardNotice(AppHolder.INSTANCE.app(),
                    "health.free.steps.notification.scratch.card.unfreeze.notice");
            OperationManager.INSTANCE.setScratchCardUnfreezeTime(0L);
            NotificationEventLogger.reportNotiMessage$default(NotificationEventLogger.instance,
                    "should_show", "scratch_card_unfreeze", null, 4, null);
        }
    }

    /**
     * Runs only in hour 19, when the scratch card has not been pushed and has a show date. The
     * notice goes out once DateUtils3.daysBetween counts at least one day since that date.
     */
    private void notifyScratchCard() {
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.HOUR_OF_DAY) != 19) return;
        if (!OperationManager.INSTANCE.isScratchCardPushed() &&
                !TextUtils.isEmpty(OperationManager.INSTANCE.getScratchCardShowDate())) {
            long daysSince = DateUtils3.daysBetween(
                    DateUtils3.parseDate(OperationManager.INSTANCE.getScratchCardShowDate()),
                    System.currentTimeMillis());
            if (daysSince > 0) {
                NotificationSender.INSTANCE.showScratchCardNotice(AppHolder.INSTANCE.app(),
                        "health.free.steps.notification.scratch.card.notice");
                NotificationEventLogger.reportNotiMessage$default(NotificationEventLogger.instance,
                        "should_show", "scratch_card", null, 4, null);
            }
        }
    }

    /**
     * Runs only in hour 20, with cash gift v3 enabled, the gift not yet pushed, and the entrance
     * showing.
     */
    private void notifyCashReward() {
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.HOUR_OF_DAY) != 20) return;

        if (AppConfig3.instance.isCashGiftV3Enabled()) {
            if (!CashGiftHelper.instance.hasCashGiftPushed() &&
                    CashGiftHelper.instance.shouldShowEntrance()) {
                NotificationSender.INSTANCE.showCashGiftNotice(AppHolder.INSTANCE.app());
                NotificationEventLogger.reportNotiMessage$default(NotificationEventLogger.instance,
                        "should_show", "cash_reward", null, 4, null);
            }
        }
    }

    private void runHourlyJobs() {
        StepSyncHandler.INSTANCE.modifyStepData();
    }

    /**
     * ReminderChecker calls this for each due reminder. It shows the task notification, logs a
     * feature appearance when a gold-time label exists, and logs a message whose label depends on
     * the reminder type.
     */
    @Override
    public void onReminder(int reminderType, Bundle bundleData) {
        NotificationSender.INSTANCE.showTaskNotification(AppHolder.INSTANCE.app(), reminderType, bundleData);

        String goldTimeLabel = NotificationEventLogger.instance.getGoldTimeLabel(reminderType, bundleData);
        if (goldTimeLabel != null) {
            NotificationEventLogger.reportFeatureAppear$default(NotificationEventLogger.instance,
                    goldTimeLabel, "should_show", null, 4, null);
        }

        String notiLabel;
        // Types 0 to 3 have labels; any other type logs an empty label.
        switch (reminderType) {
            case 0:
                notiLabel = "claim energy";
                break;
            case 1:
                notiLabel = "lucky wheel";
                break;
            case 2:
                notiLabel = "no_challenge";
                break;
            case 3:
                notiLabel = "challenge_result";
                break;
            default:
                notiLabel = "";
        }
        NotificationEventLogger.reportNotiMessage$default(NotificationEventLogger.instance,
                "should_show", notiLabel, null, 4, null);
    }
}
