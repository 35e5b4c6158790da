/*
 * Drives a daily habit plan screen. It loads either the plan the user has joined or the list of
 * plans to join on an IO thread, brings each plan item's progress up to date from today's steps,
 * water count and weigh-ins, and reports results to the one registered PlanListener on the main
 * thread. Items are persisted through HabitsDao, often from short-lived background threads, and
 * each item update also recomputes and saves the day's finished and total counts for its plan. The
 * nested PlanHelper holds the shared logic for building the fixed item set, sorting items and
 * applying progress, and runs a one-time data reset through UpgradeTask, guarded by a stored
 * version value. calculateHealthScore turns today's items plus the latest BMI into a capped score,
 * which it saves.
 */
package app.ads;

import android.text.TextUtils;

import health.steptracker.pedometer.free.wmhabits.model.bean.HabitsHealthScore;
import health.steptracker.pedometer.free.wmhabits.model.bean.HabitsPlanDailyStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class HabitPlanPresenter {
  /**
   * The single listener that receives load and update callbacks. While it is null, results are
   * dropped, because every callback checks it first.
   */
  private HabitPlanPresenter.PlanListener listener;
  /**
   * Shared helper used by every presenter and by UpgradeTask. Its constructor is private, so this
   * is the only instance.
   */
  public static final HabitPlanPresenter.PlanHelper helper = new HabitPlanPresenter.PlanHelper();
  /** The shared presenter, as the launch screen reaches it to drop a listener left from an earlier screen. */
  public static final HabitPlanPresenter Companion = new HabitPlanPresenter();

  /**
   * Replaces any earlier listener. Callbacks already queued on the main thread go to whichever
   * listener is set when they run.
   */
  public final void setListener(HabitPlanPresenter.PlanListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
  }

  /**
   * After this, loads still run and still save to the database, but their results reach no
   * listener.
   */
  public final void clearListener() {
    this.listener = (HabitPlanPresenter.PlanListener)null;
  }

  /**
   * Builds today's health score. It starts from a random base of 75 to 79 (IntRange is inclusive),
   * adds 5 when the latest BMI lies in [18.5, 25), adds points per plan item, caps the total at
   * 98, then saves the breakdown and returns the total. Example: base 77, BMI 22, water progress 4
   * and two finished plain items give 77 + 5 + 2 + 1 + 1 = 86. A null list scores only the base
   * and BMI parts.
   */
  public final int calculateHealthScore(ArrayList<HabitPlanItem> itemList) {
    int score = RandomKt.nextInt((kotlin.random.Random)kotlin.random.Random.Default, new IntRange(75, 79));
    // The record is stamped with today's date and the current time. Its part scores are filled in
    // field by field below, with the random base stored as the BP score.
    HabitsHealthScore healthScore = new HabitsHealthScore(DateUtils3.getCurrentDate(), System.currentTimeMillis(), 0, 0, 0, 0, 60, (DefaultConstructorMarker)null);
    healthScore.setBpScore(score);
    StatureRecord record = StepRecordDao.INSTANCE.getLatestTallBmi();
    float bmi;
    // A missing BMI record counts as 0, which fails the 18.5 lower bound and so earns no BMI
    // points.
    if (record != null) {
      bmi = record.getBmi();
    } else {
      bmi = 0.0F;
    }

    // Labeled block: the break skips the fallback that sets the BMI score to 0, so exactly one of
    // the two setBmiScore calls runs.
    bmiScore: {
      if (bmi >= 18.5F) {
        if (record != null) {
          bmi = record.getBmi();
        } else {
          bmi = 0.0F;
        }

        if (bmi < 25.0F) {
          score += 5;
          healthScore.setBmiScore(5);
          break bmiScore;
        }
      }

      healthScore.setBmiScore(0);
    }

    if (itemList != null) {
      for (HabitPlanItem item : itemList) {
        // Only the drink water item and finished items add to the score
        if (!TextUtils.equals(item.getPlanItemName(), PlanItem.PLAN_ITEM_DRINK_WATER.getNames()) && !item.isFinished()) {
          continue;
        }

        String itemName = item.getPlanItemName();
        // Drinking water scores by its count even when unfinished: 1 or 2 gives 1 point, 3 or more
        // gives 2, and 0 gives nothing.
        if (Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_DRINK_WATER.getNames())) {
          if (1 <= item.getCurProgress() && 2 >= item.getCurProgress()) {
            ++score;
            healthScore.setPlanTaskScore(healthScore.getPlanTaskScore() + 1);
          } else if (item.getCurProgress() >= 3) {
            score += 2;
            healthScore.setPlanTaskScore(healthScore.getPlanTaskScore() + 2);
          }
        } else if (Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_WEIGH_IN.getNames())) {
          score += 0;
          healthScore.setPlanTaskScore(healthScore.getPlanTaskScore() + 0);
        } else {
          ++score;
          healthScore.setPlanTaskScore(healthScore.getPlanTaskScore() + 1);
        }
      }
    }

    // Only the total is capped; the BMI and task part scores keep the values set above.
    if (score > 98) {
      score = 98;
    }

    healthScore.setTotalScore(score);
    // Saves on the calling thread, so the caller decides which thread this database write runs on.
    HabitsDao.saveHealthScore(healthScore);
    return score;
  }

  /**
   * Loads the home state on an IO thread. If a plan is joined, today's items for it are read, or
   * built and saved on first use that day; they are updated with steps and water, sorted, and
   * delivered with day counts through onPlanLoaded. Otherwise the plan list is read, seeded with a
   * default plan if empty, saved, and delivered through onPlansLoaded.
   */
  public final void loadPlans(final int steps) {
    // Holders let the anonymous callbacks share these values. The disposable lets the subscriber
    // dispose itself after its single result.
    final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
    disposableRef.element = (Disposable)null;
    final Ref.ObjectRef<List<HabitPlan>> planListRef = new Ref.ObjectRef<>();
    // Filled by the IO-thread code before it emits, and read only in the main-thread callback.
    final HabitPlanData planData = new HabitPlanData();
    planListRef.element = (List<HabitPlan>)null;
    disposableRef.element = Observable.create(new ObservableOnSubscribe<Boolean>() {
      @Override
      public final void subscribe(ObservableEmitter<Boolean> emitter) throws ParseException {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The water count is read once and used for both item building and progress updates in
        // this load.
        int water = HabitPlanPresenter.helper.getWaterCount();
        HabitPlan participatingPlan = HabitsDao.findParticipatingPlan();
        if (participatingPlan != null) {
          String today = DateUtils3.getCurrentDate();

          int dateTime;
          try {
            // A date string that is not numeric falls back to -1. countDaysBetween treats -1 as
            // unknown and answers 0.
            dateTime = Integer.parseInt(today);
          } catch (Exception e) {
            e.printStackTrace();
            dateTime = -1;
          }

          ArrayList<HabitPlanItem> planItemList = HabitsDao.queryPlanItems(dateTime, participatingPlan.getHabitPlanName());
          // Existing items for today are only refreshed. When none exist yet, a fresh set is built
          // with progress already applied, then saved.
          if (planItemList != null && !planItemList.isEmpty()) {
            HabitPlanPresenter.helper.applyProgressToItems(planItemList, steps, water, dateTime);
          } else {
            // loadPlanItemsFor returns null for any plan other than the healthy lifestyle plan, so
            // planItemList may be null here.
            planItemList = HabitPlanPresenter.helper.loadPlanItemsFor(participatingPlan.getHabitPlanName(), steps, water);
            HabitsDao.savePlanItems(planItemList);
          }

          if (planItemList != null) {
            // An empty name skips the pin-to-front pass, so items sort by their fixed order with
            // finished items last.
            HabitPlanPresenter.helper.sortPlanItems("", planItemList);
          }

          planData.setProgress(participatingPlan.getFinishedDays());
          // The target is the inclusive day count from the last join date to today. Example:
          // joined two days ago gives 3.
          planData.setTarget(HabitPlanPresenter.this.countDaysBetween(participatingPlan.getLastJoinDate(), dateTime));
          planData.setName(participatingPlan.getHabitPlanName());
          planData.setItems(planItemList);
          // true tells the subscriber that a joined plan was loaded; false below means the plan
          // list was loaded.
          emitter.onNext(true);
        } else {
          planListRef.element = HabitsDao.queryPlans(true);
          List<HabitPlan> planList = planListRef.element;
          // Stored plans get a small random boost to their joined count on each load. An empty
          // store is replaced by the single default plan.
          if (planList != null && !planList.isEmpty()) {
            HabitPlanPresenter.helper.addRandomJoinedPeople(planListRef.element);
          } else {
            planListRef.element = HabitPlanPresenter.this.buildDefaultPlans();
          }

          // Stores whichever list was chosen, so the default plan is in the store from the first
          // load on.
          HabitsDao.replacePlanList(planListRef.element);
          emitter.onNext(false);
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
      @Override
      public void accept(Object value) {
        this.onLoaded((Boolean)value);
      }

      // Runs on the main thread. It picks the callback from the emitted flag, then disposes the
      // subscription, since each load emits once.
      public final void onLoaded(Boolean it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        HabitPlanPresenter.PlanListener listener;
        if (it.booleanValue()) {
          listener = HabitPlanPresenter.this.listener;
          if (listener != null) {
            listener.onPlanLoaded(planData, false, false);
          }
        } else {
          listener = HabitPlanPresenter.this.listener;
          if (listener != null) {
            listener.onPlansLoaded(planListRef.element);
          }
        }

        // disposableRef is set only once subscribe returns, so the null check covers a result that
        // arrives before that.
        if (disposableRef.element != null) {
          Disposable disposable = disposableRef.element;
          if (disposable != null) {
            if (!disposable.isDisposed()) {
              disposableRef.element.dispose();
              return;
            }
          }
        }

      }
    });
  }

  /**
   * Counts calendar days from a to b inclusive, both given as yyyyMMdd numbers; the order of the
   * arguments does not matter because of abs. Example: two dates nine days apart give 10. Zero or
   * negative input, such as the -1 fallback, gives 0.
   */
  private final int countDaysBetween(int a, int b) throws ParseException {
    if (a > 0 && b > 0) {
      // Locale.US keeps digit parsing independent of the device locale.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
      Date dateA = sdf.parse(String.valueOf(a));
      Date dateB = sdf.parse(String.valueOf(b));
      Calendar aCalendar = Calendar.getInstance();
      Intrinsics.checkExpressionValueIsNotNull(aCalendar, "aCalendar");
      aCalendar.setTime(dateA);
      long startMillis = aCalendar.getTimeInMillis();
      aCalendar.setTime(dateB);
      // Whole days between both dates, also across years and DST changes
      return (int)Math.round(Math.abs(aCalendar.getTimeInMillis() - startMillis) / 86400000.0D) + 1;
    } else {
      return 0;
    }
  }

  /**
   * Joins or leaves planName, as participating says, then rebuilds today's items from scratch,
   * applies steps and water, saves them, and reports them with a target of 1. participating true
   * reports (data, true, false); false reports (data, false, true).
   */
  public final void loadPlanItems(final String planName, final int steps, final boolean participating) {
    final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
    disposableRef.element = (Disposable)null;
    disposableRef.element = Observable.create(new ObservableOnSubscribe<HabitPlanData>() {
      @Override
      public final void subscribe(ObservableEmitter<HabitPlanData> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Recorded first, so the plan's state is stored before its items are rebuilt.
        HabitsDao.markParticipatingPlan(planName, participating);
        int water = HabitPlanPresenter.helper.getWaterCount();
        HabitPlanData data = new HabitPlanData();
        // Items are always freshly built here, never read back. The result is null for names other
        // than the healthy lifestyle plan.
        ArrayList<HabitPlanItem> items = HabitPlanPresenter.helper.loadPlanItemsFor(planName, steps, water);
        if (items != null) {
          HabitPlanPresenter.helper.sortPlanItems("", items);
          String today = DateUtils3.getCurrentDate();

          int dateTime;
          try {
            dateTime = Integer.parseInt(today);
          } catch (Exception e) {
            e.printStackTrace();
            dateTime = -1;
          }

          // Progress is applied after sorting, so items finished by this step keep their place in
          // the order.
          HabitPlanPresenter.helper.applyProgressToItems(items, steps, water, dateTime);
        }

        HabitsDao.savePlanItems(items);
        data.setName(planName);
        data.setItems(items);
        // The target is fixed at 1 here, unlike loadPlans, which counts days since joining.
        data.setTarget(1);
        emitter.onNext(data);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
      @Override
      public void accept(Object value) {
        this.onLoaded((HabitPlanData)value);
      }

      public final void onLoaded(HabitPlanData data) {
        HabitPlanPresenter.PlanListener listener;
        if (participating) {
          listener = HabitPlanPresenter.this.listener;
          if (listener != null) {
            listener.onPlanLoaded(data, true, false);
          }
        } else {
          listener = HabitPlanPresenter.this.listener;
          if (listener != null) {
            listener.onPlanLoaded(data, false, true);
          }
        }

        if (disposableRef.element != null) {
          Disposable disposable = disposableRef.element;
          if (disposable != null) {
            if (!disposable.isDisposed()) {
              disposableRef.element.dispose();
              return;
            }
          }
        }

      }
    });
  }

  /**
   * Adds one to the plan's finished days and saves it on the calling thread. An unknown name does
   * nothing.
   */
  public final void incrementFinishedDays(String planName) {
    HabitPlan plan = HabitsDao.findPlanByName(planName);
    if (plan != null) {
      plan.setFinishedDays(plan.getFinishedDays() + 1);
      HabitsDao.savePlan(plan);
    }

  }

  /**
   * Looks up today's stored item by a key made of plan name, item name and today's date joined
   * without separators. On the main thread it then applies whatever progress that kind of item
   * takes. If no item matches, nothing is emitted and nothing else happens.
   */
  public final void loadItemAndApply(final String planName, final String itemName, final int steps) {
    final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
    disposableRef.element = (Disposable)null;
    disposableRef.element = Observable.create(new ObservableOnSubscribe<HabitPlanItem>() {
      @Override
      public final void subscribe(ObservableEmitter<HabitPlanItem> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        HabitPlanItem item = HabitsDao.findPlanItemByKey(planName + itemName + DateUtils3.getCurrentDate());
        if (item != null) {
          emitter.onNext(item);
        }

      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
      @Override
      public void accept(Object value) {
        this.onItemLoaded((HabitPlanItem)value);
      }

      public final void onItemLoaded(HabitPlanItem item) {
        HabitPlanPresenter.this.applyItemProgress(item, steps);
        if (disposableRef.element != null) {
          Disposable disposable = disposableRef.element;
          if (disposable != null) {
            if (!disposable.isDisposed()) {
              disposableRef.element.dispose();
              return;
            }
          }
        }

      }
    });
  }

  /**
   * Updates one item by its kind: walk items take today's steps, drinking water takes the count
   * from DrinkWaterDao, and any other item is marked done. Each changed item goes through
   * onItemUpdated.
   */
  private final void applyItemProgress(HabitPlanItem item, int steps) {
    String today = DateUtils3.getCurrentDate();

    int dateTime;
    try {
      dateTime = Integer.parseInt(today);
    } catch (Exception e) {
      e.printStackTrace();
      dateTime = -1;
    }

    if (item != null) {
      String itemName = item.getPlanItemName();
      if (Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_WALK_5000_STEPS.getNames()) || Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_WALK_3000_STEPS.getNames()) || Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_WALK_2000_STEPS.getNames())) {
        // Walk progress only rises, so a lower step count never undoes earlier progress.
        if (item.getCurProgress() < steps) {
          item.setCurProgress(steps);
        }

        // Only an unfinished item can become finished here. The finish date, day count and finish
        // time change only on that transition. Example: with a goal of 3000, 3200 steps finish the
        // item and 2500 leave it open.
        if (!item.isFinished() && (item.getCurProgress() < steps || item.getMaxProgress() <= steps)) {
          item.setFinished(item.getMaxProgress() <= steps);
          if (item.isFinished()) {
            item.setOperateDate(dateTime);
            item.setFinishedDays(item.getFinishedDays() + 1);
            item.setFinishTime(System.currentTimeMillis() / (long)1000);
          }
        }

        // Notified even when nothing changed, so the listener and the daily status refresh on
        // every call.
        this.onItemUpdated(item);
      } else if (Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_DRINK_WATER.getNames())) {
        // Unlike the walk branch, water progress is set directly and may go down.
        int waterCount = this.getDrinkProgress(today);
        boolean wasFinished = item.isFinished();
        // A finished water item is touched again only if the new count still meets the goal, so it
        // never drops back to unfinished.
        if (!wasFinished || item.getMaxProgress() <= waterCount) {
          item.setCurProgress(waterCount);
          item.setFinished(item.getCurProgress() >= item.getMaxProgress());
          // Day count and finish time move only on the change from unfinished to finished, so
          // repeated calls after finishing do not count twice.
          if (item.isFinished() && !wasFinished) {
            item.setOperateDate(dateTime);
            item.setFinishedDays(item.getFinishedDays() + 1);
            item.setFinishTime(System.currentTimeMillis() / (long)1000);
          }

          DrinkWaterManager.instance.reload();
          this.onItemUpdated(item);
        }
      } else {
        // Other items are manual check-offs: each call marks them done and adds another finished
        // day, even if they were already done.
        item.setFinished(true);
        item.setOperateDate(dateTime);
        item.setFinishedDays(item.getFinishedDays() + 1);
        item.setFinishTime(System.currentTimeMillis() / (long)1000);
        this.onItemUpdated(item);
      }
    }

  }

  /**
   * Tells the listener at once, on the calling thread. Then, on a new thread, it saves the item
   * and rebuilds today's status for its plan from all of today's stored items: the finished count,
   * the total count, and done when every item is finished.
   */
  private final void onItemUpdated(final HabitPlanItem item) {
    if (item != null) {
      HabitPlanPresenter.PlanListener currentListener = this.listener;
      if (currentListener != null) {
        currentListener.onItemUpdated(item);
      }

      (new Thread(new Runnable() {
        public final void run() {
          // Saved before the query, so the count includes this item's new state.
          HabitsDao.savePlanItem(item);
          String today = DateUtils3.getCurrentDate();

          int dateTime;
          try {
            dateTime = Integer.parseInt(today);
          } catch (Exception e) {
            e.printStackTrace();
            dateTime = -1;
          }

          ArrayList<HabitPlanItem> itemList = HabitsDao.queryPlanItems(dateTime, item.getHabitPlanName());
          if (itemList != null) {
            HabitsPlanDailyStatus status = new HabitsPlanDailyStatus(today, false, 0, 0, System.currentTimeMillis(), item.getHabitPlanName(), 14, (DefaultConstructorMarker)null);
            int count = 0;
            for (HabitPlanItem curItem : itemList) {
              if (curItem.isFinished()) {
                ++count;
              }
            }

            status.setFinishCount(count);
            status.setTotalCount(itemList.size());
            // An empty list gives 0 >= 0, so a day with no items counts as done.
            status.setDoneStatus(count >= status.getTotalCount());
            HabitsDao.saveDailyStatus(status);
          }

        }
      })).start();
    }

  }

  /**
   * The value from DrinkWaterDao's drinkNext for the day, used as the water item's progress.
   */
  private final int getDrinkProgress(String today) {
    return DrinkWaterDao.INSTANCE.drinkNext(today);
  }

  /**
   * Single-plan fallback used when no plans are stored; its joined count starts at 7509.
   */
  private final List<HabitPlan> buildDefaultPlans() {
    List<HabitPlan> planList = (List<HabitPlan>)(new ArrayList<HabitPlan>());
    HabitPlan plan = new HabitPlan(HabitPlanType.HABIT_PLAN_HEALTHY_LIFESTYLE.getNames(), HabitPlanType.HABIT_PLAN_HEALTHY_LIFESTYLE.getSort());
    plan.setJoinedPeople(7509);
    planList.add(plan);
    return planList;
  }

  /**
   * Main-thread callbacks for this presenter. onPlanLoaded carries (participating, joined) flags:
   * loadPlans sends (false, false), and loadPlanItems sends (true, false) or (false, true).
   */
  public interface PlanListener {
    void onPlanLoaded(HabitPlanData data, boolean participating, boolean joined);

    void onPlansLoaded(List<HabitPlan> plans);

    void onItemUpdated(HabitPlanItem item);
  }

  /**
   * Holds no fields of its own. The presenter and UpgradeTask share it through the static helper.
   */
  public static final class PlanHelper {
    private PlanHelper() {
    }

    // Gives UpgradeTask access to the private setUpgradeVersion
    public static final void storeUpgradeVersion(HabitPlanPresenter.PlanHelper planHelper) {
      planHelper.setUpgradeVersion();
    }

    /**
     * The stored upgrade version, or 0 when it was never set.
     */
    private final int getUpgradeVersion() {
      return KeyValueStore4.INSTANCE.getStore("HABITS_KV_NAME").getInt("HABITS_DB_UPGRADE_VERSION_KEY", 0);
    }

    private final void setUpgradeVersion() {
      KeyValueStore4.INSTANCE.getStore("HABITS_KV_NAME").putInt("HABITS_DB_UPGRADE_VERSION_KEY", 2);
    }

    /**
     * When the stored version is below 2, runs the one-time reset in UpgradeTask on an IO thread;
     * otherwise it only writes 2 again. UpgradeTask stores the version only after its deletes, so
     * a reset stopped before that runs again on the next call.
     */
    public final void runUpgradeIfNeeded() {
      if (this.getUpgradeVersion() >= 2) {
        this.setUpgradeVersion();
      } else {
        final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = (Disposable)null;
        // There is no observeOn here, so the done callback runs on the IO thread; it only
        // disposes.
        disposableRef.element = Observable.create(UpgradeTask.INSTANCE).subscribeOn(Schedulers.io()).subscribe(new Consumer() {
          @Override
          public void accept(Object value) {
            this.onDone((Boolean)value);
          }

          public final void onDone(Boolean it) {
            if (disposableRef.element != null) {
              Disposable disposable = disposableRef.element;
              if (disposable != null) {
                if (!disposable.isDisposed()) {
                  disposableRef.element.dispose();
                  return;
                }
              }
            }

          }
        });
      }
    }

    /**
     * Adds one random amount from 1 to 10, the same for every plan, to each plan's joined count,
     * then saves the list. A null list does nothing.
     */
    public final void addRandomJoinedPeople(List<HabitPlan> planList) {
      if (planList != null) {
        int moreCount = (new Random()).nextInt(10) + 1;
        for (HabitPlan plan : planList) {
          plan.setJoinedPeople(plan.getJoinedPeople() + moreCount);
        }

        HabitsDao.updatePlanList(planList);
      }
    }

    /**
     * Orders items by planItemSort, then moves unfinished items before finished ones, then, with a
     * non-empty participatingName, moves the marked item to the front. Each pass is a stable sort,
     * so earlier orders hold within ties. Example: sorts 2 to 9 with only water (2) finished give
     * 3 to 9, then 2.
     */
    public final void sortPlanItems(final String participatingName, ArrayList<HabitPlanItem> items) {
      if (items != null) {
        // Marks -1 on the unfinished item whose item name equals participatingName and 0 on all
        // others. With an empty name, the marks stay as stored.
        if (!TextUtils.isEmpty(participatingName)) {
          for (HabitPlanItem item : items) {
            if (TextUtils.equals(participatingName, item.getPlanItemName()) && !item.isFinished()) {
              item.setFirstIndexSort(-1);
            } else {
              item.setFirstIndexSort(0);
            }
          }
        }

        if (items.size() > 1) {
          CollectionsKt.sortWith(items, new Comparator<HabitPlanItem>() {
            @Override
            public final int compare(HabitPlanItem a, HabitPlanItem b) {
              return ComparisonsKt.compareValues(Integer.valueOf(a.getPlanItemSort()), Integer.valueOf(b.getPlanItemSort()));
            }
          });
        }

        if (items.size() > 1) {
          CollectionsKt.sortWith(items, new Comparator<HabitPlanItem>() {
            @Override
            public final int compare(HabitPlanItem a, HabitPlanItem b) {
              return ComparisonsKt.compareValues(Boolean.valueOf(a.isFinished()), Boolean.valueOf(b.isFinished()));
            }
          });
        }

        if (!TextUtils.isEmpty(participatingName) && items.size() > 1) {
          CollectionsKt.sortWith(items, new Comparator<HabitPlanItem>() {
            @Override
            public final int compare(HabitPlanItem a, HabitPlanItem b) {
              return ComparisonsKt.compareValues(Integer.valueOf(a.getFirstIndexSort()), Integer.valueOf(b.getFirstIndexSort()));
            }
          });
        }
      }

    }

    /**
     * Brings walk items up to steps, the water item up to water, and the weigh-in up to whether a
     * weight was logged today; other items are left alone. today is the date number recorded as
     * the finish date. Walk and water items are saved only when they become finished, and an
     * unfinished weigh-in is saved on each call, each save on its own thread.
     */
    public final void applyProgressToItems(List<HabitPlanItem> items, int steps, int water, int today) {
      if (items != null) {
        for (HabitPlanItem item : items) {
          String itemName = item.getPlanItemName();
          boolean finished = false;
          if (Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_WALK_5000_STEPS.getNames()) || Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_WALK_3000_STEPS.getNames()) || Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_WALK_2000_STEPS.getNames())) {
            // An item marked finished with zero days is counted as one day.
            if (item.isFinished() && item.getFinishedDays() == 0) {
              item.setFinishedDays(1);
            }

            if (item.getCurProgress() < steps) {
              item.setCurProgress(steps);
            }

            // Progress was raised just above, so cur < steps no longer holds. This block, and its
            // save, runs only when an unfinished item now reaches its goal; progress raised
            // without finishing is not saved here.
            if (!item.isFinished() && (item.getCurProgress() < steps || item.getMaxProgress() <= steps)) {
              if (item.getCurProgress() < steps) {
                item.setCurProgress(steps);
              }

              if (item.getMaxProgress() <= steps) {
                finished = true;
              }

              item.setFinished(finished);
              if (item.isFinished()) {
                item.setOperateDate(today);
                item.setFinishedDays(item.getFinishedDays() + 1);
                item.setFinishTime(System.currentTimeMillis() / (long)1000);
              }

              HabitPlanPresenter.helper.saveItem(item);
            }
            continue;
          }

          if (Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_DRINK_WATER.getNames())) {
            if (item.isFinished() && item.getFinishedDays() == 0) {
              item.setFinishedDays(1);
            }

            if (item.getCurProgress() < water) {
              item.setCurProgress(water);
            }

            // As with walking: after the raise above, only an unfinished item that now meets the
            // water goal enters here and is saved.
            if (!item.isFinished() && (item.getCurProgress() < water || item.getMaxProgress() <= water)) {
              if (item.getCurProgress() < water) {
                item.setCurProgress(water);
              }

              if (item.getMaxProgress() <= water) {
                finished = true;
              }

              item.setFinished(finished);
              if (item.isFinished()) {
                item.setOperateDate(today);
                item.setFinishedDays(item.getFinishedDays() + 1);
                item.setFinishTime(System.currentTimeMillis() / (long)1000);
              }

              HabitPlanPresenter.helper.saveItem(item);
            }
            continue;
          }

          if (Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_WEIGH_IN.getNames())) {
            if (item.isFinished() && item.getFinishedDays() == 0) {
              item.setFinishedDays(1);
            }

            if (!item.isFinished()) {
              String todayString = DateUtils3.getCurrentDate();
              // Today counts as weighed if the energy manager already recorded today, or if the
              // latest stature record's selectTime formats to today. In the second case today is
              // stored in the energy manager, so later calls skip the query.
              boolean weighedToday = TextUtils.equals(todayString, TaskEnergyManager.INSTANCE.getStatureDoneDate());
              if (!weighedToday) {
                StatureRecord latestRecord = BmiDbQuery.INSTANCE.queryLatest();
                weighedToday = (latestRecord != null ? latestRecord.getSelectTime() : 0L) > 0L && TextUtils.equals(DateUtils3.formatDate(latestRecord != null ? latestRecord.getSelectTime() : 0L), todayString);
                if (weighedToday) {
                  TaskEnergyManager.INSTANCE.saveStatureDoneDate(todayString);
                }
              }

              item.setFinished(weighedToday);
              if (item.isFinished()) {
                item.setOperateDate(today);
                item.setFinishedDays(item.getFinishedDays() + 1);
                item.setFinishTime(System.currentTimeMillis() / (long)1000);
              }

              HabitPlanPresenter.helper.saveItem(item);
            }
          }
        }
      }

    }

    /**
     * Each call saves on a new thread, so saves of different items can finish in any order.
     */
    private final void saveItem(final HabitPlanItem item) {
      if (item != null) {
        (new Thread(new Runnable() {
          public final void run() {
            HabitsDao.savePlanItem(item);
          }
        })).start();
      }

    }

    /**
     * Today's water count from DrinkWaterDao.
     */
    public final int getWaterCount() {
      return DrinkWaterDao.countDrunk(DateUtils3.getCurrentDate());
    }

    /**
     * Builds today's item set for the named plan. Only the healthy lifestyle plan has items, so
     * any other name, or null, gives null.
     */
    public final ArrayList<HabitPlanItem> loadPlanItemsFor(String participatingName, int steps, int water) {
      ArrayList<HabitPlanItem> planItems = (ArrayList<HabitPlanItem>)null;
      String today = DateUtils3.getCurrentDate();

      int dateTime;
      try {
        dateTime = Integer.parseInt(today);
      } catch (Exception e) {
        e.printStackTrace();
        dateTime = -1;
      }

      if (participatingName != null) {
        if (Intrinsics.areEqual(participatingName, HabitPlanType.HABIT_PLAN_HEALTHY_LIFESTYLE.getNames())) {
          planItems = HabitPlanPresenter.helper.buildPlanItems(participatingName, dateTime, steps, water);
        }
      }

      return planItems;
    }

    /**
     * Builds eight items in display order 2 to 9: water, weigh-in, vitamins, no soda, exercise,
     * meditate, walk 3000 and sleep early. Each item's finished day count comes from stored
     * history and overwrites the count the create methods set.
     */
    private final ArrayList<HabitPlanItem> buildPlanItems(String planName, int dateTime, int steps, int water) {
      ArrayList<HabitPlanItem> planItems = new ArrayList<>();
      HabitPlanPresenter.PlanHelper planHelper = this;
      HabitPlanItem waterItem = planHelper.createDrinkWaterItem(planName, water, dateTime);
      waterItem.setPlanItemSort(2);
      waterItem.setFinishedDays(planHelper.queryFinishedDays(waterItem.getHabitPlanName(), waterItem.getPlanItemName()));
      HabitPlanItem weighInItem = planHelper.createPlainItem(planName, PlanItem.PLAN_ITEM_WEIGH_IN.getNames(), dateTime);
      weighInItem.setPlanItemSort(3);
      weighInItem.setFinishedDays(planHelper.queryFinishedDays(weighInItem.getHabitPlanName(), weighInItem.getPlanItemName()));
      HabitPlanItem vitaminsItem = planHelper.createPlainItem(planName, PlanItem.PLAN_ITEM_TAKE_VITAMINS.getNames(), dateTime);
      vitaminsItem.setPlanItemSort(4);
      vitaminsItem.setFinishedDays(planHelper.queryFinishedDays(vitaminsItem.getHabitPlanName(), vitaminsItem.getPlanItemName()));
      HabitPlanItem noSodaItem = planHelper.createPlainItem(planName, PlanItem.PLAN_ITEM_NO_SODA.getNames(), dateTime);
      noSodaItem.setPlanItemSort(5);
      noSodaItem.setFinishedDays(planHelper.queryFinishedDays(noSodaItem.getHabitPlanName(), noSodaItem.getPlanItemName()));
      HabitPlanItem exerciseItem = planHelper.createPlainItem(planName, PlanItem.PLAN_ITEM_EXERCISE_10_MINS.getNames(), dateTime);
      exerciseItem.setPlanItemSort(6);
      exerciseItem.setFinishedDays(planHelper.queryFinishedDays(exerciseItem.getHabitPlanName(), exerciseItem.getPlanItemName()));
      HabitPlanItem meditateItem = planHelper.createPlainItem(planName, PlanItem.PLAN_ITEM_MEDITATE_10_MINS.getNames(), dateTime);
      meditateItem.setPlanItemSort(7);
      meditateItem.setFinishedDays(planHelper.queryFinishedDays(meditateItem.getHabitPlanName(), meditateItem.getPlanItemName()));
      HabitPlanItem walkItem = planHelper.createWalkItem(planName, PlanItem.PLAN_ITEM_WALK_3000_STEPS.getNames(), dateTime, steps);
      walkItem.setPlanItemSort(8);
      walkItem.setFinishedDays(planHelper.queryFinishedDays(walkItem.getHabitPlanName(), walkItem.getPlanItemName()));
      HabitPlanItem sleepItem = planHelper.createPlainItem(planName, PlanItem.PLAN_ITEM_SLEEP_EARLY.getNames(), dateTime);
      sleepItem.setPlanItemSort(9);
      sleepItem.setFinishedDays(planHelper.queryFinishedDays(sleepItem.getHabitPlanName(), sleepItem.getPlanItemName()));
      planItems.add(waterItem);
      planItems.add(weighInItem);
      planItems.add(vitaminsItem);
      planItems.add(noSodaItem);
      planItems.add(exerciseItem);
      planItems.add(meditateItem);
      planItems.add(walkItem);
      planItems.add(sleepItem);
      return planItems;
    }

    /**
     * Sets a goal of 5000, 3000 or 2000 by item name; other names keep the constructor's goal.
     * Progress is set to steps, and the item is finished once steps reach the goal.
     */
    private final HabitPlanItem createWalkItem(String planName, String itemName, int operateDate, int steps) {
      HabitPlanItem item = new HabitPlanItem(planName, itemName, operateDate);
      if (Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_WALK_5000_STEPS.getNames())) {
        item.setMaxProgress(5000);
      } else if (Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_WALK_3000_STEPS.getNames())) {
        item.setMaxProgress(3000);
      } else if (Intrinsics.areEqual(itemName, PlanItem.PLAN_ITEM_WALK_2000_STEPS.getNames())) {
        item.setMaxProgress(2000);
      }

      item.setCurProgress(steps);
      item.setFinished(steps >= item.getMaxProgress());
      item.setFinishedDays(item.isFinished() ? item.getFinishedDays() + 1 : 0);
      return item;
    }

    /**
     * The goal is 8, so the item is finished at 8 or more.
     */
    private final HabitPlanItem createDrinkWaterItem(String planName, int water, int operateDate) {
      HabitPlanItem item = new HabitPlanItem(planName, PlanItem.PLAN_ITEM_DRINK_WATER.getNames(), operateDate);
      item.setMaxProgress(8);
      item.setCurProgress(water);
      item.setFinished(water >= item.getMaxProgress());
      item.setFinishedDays(item.isFinished() ? item.getFinishedDays() + 1 : 0);
      return item;
    }

    private final HabitPlanItem createPlainItem(String planName, String itemName, int operateDate) {
      return new HabitPlanItem(planName, itemName, operateDate);
    }

    /**
     * Number of finished stored items for this plan and item name, used as the item's finished
     * days.
     */
    private final int queryFinishedDays(String planName, String itemName) {
      return HabitsDao.INSTANCE.countFinishedPlanItems(planName, itemName);
    }
  }
}
