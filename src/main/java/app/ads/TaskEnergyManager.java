/*
 * Singleton that owns the energy task center state. It reads the cached TaskEnergyList from the
 * "task_energy_kv" store, recomputes each task's finished flag and progress from live sources
 * (step counts, drink records, habit plans, competition enrollment, stored rookie flags), filters
 * the result, and writes it back. hasUnfinishedTasks chains loadTaskEnergyList into refreshTasks.
 * Rookie flags are written by the mark methods and read only during a refresh, so a mark shows up
 * only on the next refresh. A consume list is kept as Gson JSON, a per-day counter lives in the
 * default store, and the report methods send analytics events.
 */
package app.ads;

import kotlin.Pair;

import com.google.gson.Gson;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeList;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyItem;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TaskEnergyManager {

    /**
     * Only instance; the private constructor keeps every caller on it.
     */
    public static final TaskEnergyManager INSTANCE = new TaskEnergyManager();

    private TaskEnergyManager() {
    }

    /**
     * 检查全部任务（新手 + 日常）中是否有「已完成但未领取」的奖励。
     *
     * @return true 表示存在至少一条未领取奖励的任务
     */
    public final boolean hasUnfinishedTasks() {
        // Refreshing first makes the finished flags reflect current data instead of the cached
        // values. refreshTasks always returns a new list, so the null check below never fires.
        TaskEnergyList taskList = refreshTasks(loadTaskEnergyList());
        if (taskList == null) return false;

        List<TaskEnergyItem> rookieTasks = taskList.getRookieTasks();
        List<TaskEnergyItem> dailyTasks = taskList.getDailyTasks();

        if (rookieTasks != null) {
            for (TaskEnergyItem item : rookieTasks) {
                if (item.isHasFinished() && !item.isClaimed()) return true;
            }
        }

        if (dailyTasks != null) {
            for (TaskEnergyItem item : dailyTasks) {
                // A period task counts as pending once the clock reaches the nextRewardTime
                // stamped in saveTaskEnergyList, whatever its finished or claimed flags say; e.g.
                // saved at time t with a 600 s countdown, this becomes true from t + 600000 ms.
                if (Intrinsics.areEqual(item.getTaskName(), TaskType.TASK_TYPE_PERIOD.getNames())
                        && System.currentTimeMillis() >= item.getNextRewardTime()) {
                    return true;
                }
                if (item.isHasFinished() && !item.isClaimed()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Rebuilds both task lists into a new TaskEnergyList. The items are the same objects as in the
     * input, so their finished and progress fields are updated in place, and only some of them are
     * copied into the new lists. A null input yields empty lists and zero period, puzzle and wheel
     * counts.
     */
    public final TaskEnergyList refreshTasks(TaskEnergyList list) {
        ArrayList<TaskEnergyItem> rookieTaskList = new ArrayList<>();
        ArrayList<TaskEnergyItem> dailyTaskList = new ArrayList<>();
        if (list != null) {
            TaskPreparationKt.prepareTask(list);
            List<TaskEnergyItem> rookieTasks = list.getRookieTasks();
            List<TaskEnergyItem> dailyTasks = list.getDailyTasks();

            if (rookieTasks != null) {
                for (TaskEnergyItem item : rookieTasks) {
                    String taskName = item.getTaskName();
                    // Task names not matched by any branch keep whatever finished flag they
                    // already carry.
                    if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_LOGIN.getNames())) {
                        item.setHasFinished(isRookieLoginDone());
                    } else if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_PUSH.getNames())) {
                        NotificationManagerCompat from = NotificationManagerCompat.from((Context) AppContext.INSTANCE.getContext());
                        // When no manager is returned, notifications are treated as enabled, so
                        // the push task then depends only on the stored push flag.
                        boolean isNotificationEnabled = (from != null) ? from.areNotificationsEnabled() : true;
                        item.setHasFinished(isRookiePushDone() && isNotificationEnabled);
                    } else if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_HEALTH.getNames())) {
                        item.setHasFinished(isRookieStatureDone());
                    } else if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_GOOGLE_FIT.getNames())) {
                        item.setHasFinished(isRookieGoogleFitDone());
                    }

                    // In the new task center style claimed rookie tasks are dropped; in the old
                    // style they stay in the list as long as they are enabled.
                    if (!AppConfig3.instance.isNewTaskCenterStyle()) {
                        if (item.isEnabled()) {
                            rookieTaskList.add(item);
                        }
                    } else {
                        if (item.isEnabled() && !item.isClaimed()) {
                            rookieTaskList.add(item);
                        }
                    }
                }
            }

            if (dailyTasks != null) {
                // Today's date tag and drink count are read once, before the loop, and shared by
                // the compete, drink and drink-eight checks.
                String todayTag = DateUtils3.getCurrentDate();
                int drunkCount = DrinkWaterDao.countDrunk(todayTag);
                for (TaskEnergyItem item : dailyTasks) {
                    String taskName = item.getTaskName();
                    if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_GOAL.getNames())) {
                        StepCoreHandler stepsInstance = StepCoreHandler.getInstance();
                        Intrinsics.checkNotNullExpressionValue(stepsInstance, "StepCoreHandler.getInstance()");
                        int currentSteps = stepsInstance.getCurrentSteps();
                        StepCoreHandler stepsInstance2 = StepCoreHandler.getInstance();
                        Intrinsics.checkNotNullExpressionValue(stepsInstance2, "StepCoreHandler.getInstance()");
                        int goal = stepsInstance2.getStepGoal();
                        // Equal counts finish the goal, e.g. 8000 steps against a goal of 8000.
                        item.setHasFinished(currentSteps >= goal);
                    } else if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_COMPETE.getNames())) {
                        // Finished only when the stored enrollment date string exactly equals
                        // today's tag.
                        item.setHasFinished(
                                TextUtils.equals(CompetitionConfig.INSTANCE.getChallengeEnrollDate(), todayTag));
                    } else if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_DRINK.getNames())) {
                        item.setHasFinished(drunkCount >= 1);
                    } else if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_LUCKY_WHEEL.getNames())) {
                        // Wheel and puzzle counts come from the stored list itself, not from a
                        // live source.
                        item.setHasFinished(list.getWheelCount() >= 1);
                    } else if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_FRAGMENTS.getNames())) {
                        item.setHasFinished(list.getPuzzleCount() >= 1);
                    } else if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_HABITS_PLAN.getNames())) {
                        Pair<Integer, Integer> pair = INSTANCE.countHabitPlanProgress();
                        item.setCurProgress(pair.getFirst());
                        item.setTotalProgress(pair.getSecond());
                        // A plan with no items (total 0) never counts as finished; e.g. 3 of 4
                        // items gives progress 3/4 and stays unfinished, while 4 of 4 finishes.
                        item.setHasFinished(pair.getSecond() > 0 && pair.getFirst() >= pair.getSecond());
                    } else if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_DRINK_EIGHT.getNames())) {
                        item.setTotalProgress(8);
                        item.setCurProgress(drunkCount);
                        // Progress is not clamped: 9 drinks gives 9/8 and finished, 5 drinks gives
                        // 5/8 and unfinished.
                        item.setHasFinished(drunkCount >= 8);
                    } else if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_LUCKY_WHEEL_TENTH.getNames())) {
                        item.setTotalProgress(10);
                        item.setCurProgress(list.getWheelCount());
                        item.setHasFinished(list.getWheelCount() >= 10);
                    } else if (Intrinsics.areEqual(taskName, TaskType.TASK_TYPE_ALL_DONE.getNames())) {
                        // The all-done task is always reset to unfinished here.
                        item.setHasFinished(false);
                    }
                    // Disabled daily tasks are left out; claimed ones stay, unlike in the
                    // new-style rookie list.
                    if (item.isEnabled()) {
                        dailyTaskList.add(item);
                    }
                }
            }
        }
        TaskEnergyList taskEnergyList = new TaskEnergyList(rookieTaskList, dailyTaskList,
                list != null ? list.getPeriodCount() : 0,
                list != null ? list.getPuzzleCount() : 0,
                list != null ? list.getWheelCount() : 0);
        return taskEnergyList;
    }

    /**
     * Returns a new list without the all-done task, sorted by TaskEnergyComparator so unclaimed
     * tasks come first. The input list is only read, and a null input gives an empty list.
     */
    public final List<TaskEnergyItem> filterVisibleTasks(List<TaskEnergyItem> list) {
        ArrayList<TaskEnergyItem> visibleList = new ArrayList<>();
        if (list != null) {
            for (TaskEnergyItem item : list) {
                if (!TextUtils.equals(item.getTaskName(), TaskType.TASK_TYPE_ALL_DONE.getNames())) {
                    visibleList.add(item);
                }
            }
            List<TaskEnergyItem> visibleTasks = (List<TaskEnergyItem>) visibleList;
            // Sorting is skipped for zero or one item, where the order cannot change.
            if (visibleTasks.size() > 1) {
                CollectionsKt.sortWith(visibleTasks, (Comparator<? super TaskEnergyItem>) new TaskEnergyComparator());
            }
        }
        return (List<TaskEnergyItem>) visibleList;
    }

    /**
     * Saving null deletes the cached list instead of storing anything.
     */
    public final void saveTaskEnergyList(TaskEnergyList list) {
        if (list == null) {
            StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
            store.remove("task_energy_local_cache");
            return;
        }
        List<TaskEnergyItem> tasks = list.getDailyTasks();
        if (tasks != null) {
            for (TaskEnergyItem item : tasks) {
                if (Intrinsics.areEqual(item.getTaskName(), TaskType.TASK_TYPE_PERIOD.getNames())) {
                    // Each period task's next reward time is stamped as now plus its countdown in
                    // seconds, e.g. a countdown of 300 gives now + 300000 ms. This changes the
                    // items of the list being saved, and hasUnfinishedTasks compares the clock
                    // against it.
                    item.setNextRewardTime(System.currentTimeMillis() + item.getCountdown() * 1000);
                }
            }
        }
        StoreKV store2 = StoreKV.Companion.getStore("task_energy_kv");
        store2.put("task_energy_local_cache", (Parcelable) list);
    }

    /**
     * Reads the Parcelable written by saveTaskEnergyList; refreshTasks accepts a null result.
     */
    public final TaskEnergyList loadTaskEnergyList() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        return store.get("task_energy_local_cache", TaskEnergyList.class);
    }

    /**
     * The consume list is stored as a JSON string, while the task list is stored as a Parcelable;
     * null deletes the entry.
     */
    public final void saveConsumeList(TaskEnergyConsumeList list) {
        if (list == null) {
            StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
            store.remove("task_energy_consume_cache");
            return;
        }
        Gson mapper = new Gson();
        String json = mapper.toJson(list);
        StoreKV store2 = StoreKV.Companion.getStore("task_energy_kv");
        store2.put("task_energy_consume_cache", json);
    }

    public final TaskEnergyConsumeList loadConsumeList() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        // The empty default stands for no saved value and leads to a null return.
        String json = store.get("task_energy_consume_cache", "");
        TaskEnergyConsumeList consumeList = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                Gson mapper = new Gson();
                // ConsumeListType supplies the full type so Gson rebuilds a TaskEnergyConsumeList;
                // malformed JSON ends in the catch below and the method returns null.
                return mapper.fromJson(json, new ConsumeListType().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return consumeList;
    }

    /**
     * Rookie flags are set to true only by these mark methods and reset by clearCache;
     * refreshTasks reads them through the getters.
     */
    public final void markRookieLoginDone() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        store.put("task_energy_rookie_login_done_status", true);
    }

    private final boolean isRookieLoginDone() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        return store.get("task_energy_rookie_login_done_status", false);
    }

    public final void markRookieGoogleFitDone() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        store.put("task_energy_rookie_google_fit_done_status", true);
    }

    private final boolean isRookieGoogleFitDone() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        return store.get("task_energy_rookie_google_fit_done_status", false);
    }

    public final void markRookiePushDone() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        store.put("task_energy_rookie_push_done_status", true);
    }

    private final boolean isRookiePushDone() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        return store.get("task_energy_rookie_push_done_status", false);
    }

    public final void markRookieStatureDone() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        store.put("task_energy_rookie_stature_done_status", true);
    }

    /**
     * Public, unlike the other rookie getters, so code outside a refresh can check the stature
     * flag.
     */
    public final boolean isRookieStatureDone() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        return store.get("task_energy_rookie_stature_done_status", false);
    }

    /**
     * A null date is ignored and leaves any saved date in place.
     */
    public final void saveStatureDoneDate(String date) {
        if (date != null) {
            StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
            store.put("task_energy_rookie_stature_done_date", date);
        }
    }

    public final String getStatureDoneDate() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        return store.get("task_energy_rookie_stature_done_date", "");
    }

    /**
     * Unlike saveStatureDoneDate, a null date throws here instead of being skipped.
     */
    public final void saveTodayPush(String pushDate) {
        Intrinsics.checkNotNullParameter(pushDate, "pushDate");
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        store.put("task_energy_today_push", pushDate);
    }

    public final String getTodayPush() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        return store.get("task_energy_today_push", "");
    }

    /**
     * Only stored; no method in this class reads the check-in days back.
     */
    public final void saveRookieCheckInDays(int days) {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        store.put("task_energy_rookie_check_in_days", days);
    }

    /**
     * Drops the cached task list and resets the login, push and stature flags to false; the
     * consume cache, the google fit flag, the saved dates and the day counter are kept.
     */
    public final void clearCache() {
        StoreKV store = StoreKV.Companion.getStore("task_energy_kv");
        store.remove("task_energy_local_cache");
        StoreKV store2 = StoreKV.Companion.getStore("task_energy_kv");
        store2.put("task_energy_rookie_login_done_status", false);
        StoreKV store3 = StoreKV.Companion.getStore("task_energy_kv");
        store3.put("task_energy_rookie_push_done_status", false);
        StoreKV store4 = StoreKV.Companion.getStore("task_energy_kv");
        store4.put("task_energy_rookie_stature_done_status", false);
    }

    // Counts activations per day; the stored counter is reset when the stored date is not today.
    public final boolean updateDailyActCount() {
        String todayKey = DateUtils3.getCurrentDate();
        StoreKV defStore = StoreKV.Companion.getDefault();
        String dataKey = defStore.get("current_data_key", "");
        // A stored date that differs from today, including the empty default on first use, clears
        // both counter keys, so the count read next starts at 0.
        if (!TextUtils.equals(todayKey, dataKey)) {
            dataKey = "";
            resetDailyActData();
        }
        StoreKV defStore2 = StoreKV.Companion.getDefault();
        int actCount = defStore2.get("current_act_number_key", 0);
        boolean updated = false;
        // Runs only right after a reset: the count becomes 1 and today's date is saved. dataKey
        // stays empty, so the check below is false and the call returns true.
        if (TextUtils.isEmpty(dataKey)) {
            actCount++;
            StoreKV defStore3 = StoreKV.Companion.getDefault();
            defStore3.put("current_act_number_key", actCount);
            StoreKV defStore4 = StoreKV.Companion.getDefault();
            defStore4.put("current_data_key", todayKey);
            updated = true;
        }
        // Later calls on the same day raise the stored count while it is below 3: 1 becomes 2,
        // then 2 becomes 3, each returning true. At 3 the call returns false, so each day gives
        // three true results before false.
        if (Intrinsics.areEqual(dataKey, todayKey) && actCount < 3) {
            StoreKV defStore5 = StoreKV.Companion.getDefault();
            defStore5.put("current_act_number_key", actCount + 1);
            updated = true;
        }
        return updated;
    }

    /**
     * Removes both keys so the next reads fall back to their defaults, 0 and the empty string.
     */
    private final void resetDailyActData() {
        StoreKV defStore = StoreKV.Companion.getDefault();
        defStore.remove("current_act_number_key");
        StoreKV defStore2 = StoreKV.Companion.getDefault();
        defStore2.remove("current_data_key");
    }

    /**
     * Each report method forwards its arguments as named properties of one analytics event, with
     * no checks on the values.
     */
    public final void reportMissionCenterShow(String page) {
        Analytics2.INSTANCE.track("mission_center_page_show", TuplesKt.to("source", page));
    }

    public final void reportMissionAction(String task_name, String action, boolean is_login) {
        Analytics2.INSTANCE.track("mission_center_mission", TuplesKt.to("mission", task_name),
                TuplesKt.to("action", action), TuplesKt.to("login_status", Boolean.valueOf(is_login)));
    }

    public final void reportDailyCheckin(String action, String page, int record, int series) {
        Analytics2.INSTANCE.track("daily_checkin", TuplesKt.to("action", action), TuplesKt.to("page", page),
                TuplesKt.to("record", Integer.valueOf(record)), TuplesKt.to("series", Integer.valueOf(series)));
    }

    /**
     * The claim record string is sent under the key record, the same key reportDailyCheckin uses
     * for an int.
     */
    public final void reportClaimEnergyPopup(String action, String page, String claim_energy_recode) {
        Analytics2.INSTANCE.track("claim_energy_popup", TuplesKt.to("action", action),
                TuplesKt.to("source", page), TuplesKt.to("record", claim_energy_recode));
    }


    /**
     * Returns (finished, total) over today's items of the participating plan; with no such plan
     * both are 0.
     */
    private final Pair<Integer, Integer> countHabitPlanProgress() {
        HabitPlan habitPlan = HabitsDao.findParticipatingPlan();
        int finished = 0;
        int total = 0;
        if (habitPlan != null) {
            String tag = DateUtils3.getCurrentDate();
            int todayCode = -1;
            try {
                // If today's tag does not parse as an int, -1 is passed as the day code to the
                // query.
                todayCode = Integer.parseInt(tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<HabitPlanItem> habitPlanItems = HabitsDao.queryPlanItems(todayCode, habitPlan.getHabitPlanName());
            if (habitPlanItems != null) {
                for (HabitPlanItem planItem : habitPlanItems) {
                    // The drink-water item counts as done after one unit of progress, while other
                    // items use their own finished flag; every item adds one to the total.
                    if (TextUtils.equals(planItem.getPlanItemName(), PlanItem.PLAN_ITEM_DRINK_WATER.getNames())) {
                        if (planItem.getCurProgress() >= 1) {
                            finished++;
                        }
                    } else if (planItem.isFinished()) {
                        finished++;
                    }
                    total++;
                }
            }
        }
        return new Pair<>(finished, total);
    }
}
