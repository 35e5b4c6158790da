/*
 * Reads and writes habit plans, plan items, daily statuses and health scores through the LiteOrm
 * instance that DatabaseHelper2 hands out, fetching it again on every call instead of keeping it.
 * The save methods are upserts: each first runs one of the find methods on the row's natural key
 * (a date, a plan name or an item key), then chooses update or insert. Plan membership is a flag
 * on HabitPlan rows. markParticipatingPlan moves that flag to one plan and can flag the other
 * plans' items as deleted, and queryPlanItems and countFinishedPlanItems then skip those items.
 * Most methods print and swallow exceptions, so a failure looks the same as an empty or null
 * result.
 */
package app.ads;

import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import health.steptracker.pedometer.free.wmhabits.model.bean.HabitsHealthScore;
import health.steptracker.pedometer.free.wmhabits.model.bean.HabitsPlanDailyStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Static helpers over the LiteOrm store from DatabaseHelper2. If no database is open, reads return
 * null and writes do nothing instead of failing, so callers must handle null lists and null rows.
 */
public final class HabitsDao {

    /**
     * Same object as INSTANCE. It must stay declared before INSTANCE: static fields initialize in
     * source order and INSTANCE copies this value, so swapping them would leave INSTANCE null.
     */
    public static final HabitsDao instance = new HabitsDao();

    /**
     * Returns finished plan items whose operate_date lies strictly between start and end, oldest
     * first. Both bounds are exclusive, so a row dated exactly start or end is left out. There is
     * no try here, so an exception from LiteOrm reaches the caller.
     */
    public static final ArrayList<HabitPlanItem> queryPlanItemsBetween(String start, String end) {

        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return (ArrayList) null;
        }

        ArrayList<HabitPlanItem> resultList = null;

        QueryBuilder<HabitPlanItem> queryBuilder = new QueryBuilder(HabitPlanItem.class)
                .whereLessThan("operate_date", end)
                .whereAppendAnd()
                .whereGreaterThan("operate_date", start)
                .whereAppendAnd()
                .whereEquals("finished", true)
                .appendOrderAscBy("operate_date");

        LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();

        if (sqlite != null) {
            resultList = sqlite.query(queryBuilder);
        }

        return resultList;
    }

    /**
     * Uses the same exclusive window as queryPlanItemsBetween, applied to habits_date, but has no
     * finished filter: every status row inside the window is returned.
     */
    public static final ArrayList<HabitsPlanDailyStatus> queryDailyStatusBetween(String start, String end) {

        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return (ArrayList) null;
        }


        ArrayList<HabitsPlanDailyStatus> resultList = null;

        QueryBuilder<HabitsPlanDailyStatus> queryBuilder = new QueryBuilder(HabitsPlanDailyStatus.class)
                .whereLessThan("habits_date", end)
                .whereAppendAnd()
                .whereGreaterThan("habits_date", start)
                .appendOrderAscBy("habits_date");

        LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();

        if (sqlite != null) {
            resultList = sqlite.query(queryBuilder);
        }

        return resultList;
    }


    /**
     * Upsert keyed on the habits date. The existence check matches by date, then the passed object
     * itself is updated or inserted. A status without a date is never saved.
     */
    public static final void saveDailyStatus(HabitsPlanDailyStatus status) {
        if (status == null) {
            return;
        }

        if (TextUtils.isEmpty(status.getHabitsDate())) {
            return;
        }


        // findDailyStatus catches its own errors and returns null for them, so a failed lookup
        // leads to the insert branch.
        HabitsPlanDailyStatus old = findDailyStatus(status.getHabitsDate());

        try {

            if (old != null) {
                LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                if (sqlite != null) {
                    sqlite.update(status);
                }
            } else {
                LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                if (sqlite != null) {
                    sqlite.insert(status);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row whose habits_date equals dateStr. A null dateStr returns null without
     * running a query. An empty result, a missing database or an exception all fall through to the
     * reset after the try, which yields null.
     */
    public static final HabitsPlanDailyStatus findDailyStatus(String dateStr) {

        HabitsPlanDailyStatus status = (HabitsPlanDailyStatus) null;

        HabitsPlanDailyStatus noStatus = status;
        HabitsPlanDailyStatus found;
        if (dateStr == null) {
            found = noStatus;
        } else {

            lookup:
            {
                try {
                    QueryBuilder<HabitsPlanDailyStatus> queryBuilder = (new QueryBuilder(HabitsPlanDailyStatus.class)).whereEquals("habits_date", dateStr);
                    ArrayList<HabitsPlanDailyStatus> result = null;
                    LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                    if (sqlite != null) {
                        result = sqlite.query(queryBuilder);
                    }

                    if (result != null && result.size() > 0) {
                        status = (HabitsPlanDailyStatus) result.get(0);
                        // Leaving the labeled block here skips the reset to noStatus below, so the
                        // row found is kept.
                        break lookup;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                status = noStatus;
            }

            found = status;
        }

        return found;
    }

    /**
     * Either bound at zero or below returns null. Otherwise the window on record_time is exclusive
     * at both ends and sorted ascending. As in the other window queries, exceptions are not
     * caught.
     */
    public static final ArrayList<HabitsHealthScore> queryHealthScoresBetween(long start, long end) {
        ArrayList<HabitsHealthScore> resultList = (ArrayList) null;
        if (start <= 0L || end <= 0L)
            return resultList;


        QueryBuilder<HabitsHealthScore> queryBuilder = (new QueryBuilder(HabitsHealthScore.class))
                .whereLessThan("record_time", end)
                .whereAppendAnd()
                .whereGreaterThan("record_time", start)
                .appendOrderAscBy("record_time");

        LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();

        if (sqlite != null) {
            resultList = sqlite.query(queryBuilder);
        }


        return resultList;
    }

    /**
     * Upsert keyed on the record date, through findHealthScore on record_date, while
     * queryHealthScoresBetween selects by record_time. A score with an empty date is dropped.
     */
    public static final void saveHealthScore(HabitsHealthScore score) {

        if (score == null) {
            return;
        }

        if (TextUtils.isEmpty(score.getRecordDate())) {
            return;
        }


        HabitsHealthScore old = findHealthScore(score.getRecordDate());


        try {
            if (old != null) {
                LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                if (sqlite != null) {
                    sqlite.update(score);
                }
            } else {

                LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                if (sqlite != null) {
                    sqlite.insert(score);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors findDailyStatus on record_date. The first matching row wins, and a null date, a miss
     * or an error gives null.
     */
    public static final HabitsHealthScore findHealthScore(String dateStr) {

        HabitsHealthScore score = (HabitsHealthScore) null;

        HabitsHealthScore noScore = score;
        HabitsHealthScore found;
        if (dateStr == null) {
            found = noScore;
        } else {
            lookup:
            {
                try {
                    QueryBuilder<HabitsHealthScore> queryBuilder = (new QueryBuilder(HabitsHealthScore.class)).whereEquals("record_date", dateStr);
                    ArrayList<HabitsHealthScore> scoreList = null;

                    LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                    if (sqlite != null) {
                        scoreList = sqlite.query(queryBuilder);
                    }


                    if (scoreList != null && scoreList.size() > 0) {
                        score = (HabitsHealthScore) scoreList.get(0);
                        break lookup;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                score = noScore;
            }

            found = score;
        }

        return found;
    }

    /**
     * Replaces the stored plans only when the count differs. With 5 stored and 5 passed, nothing
     * is written, even if the contents differ. With 4 stored and 5 passed, all plans are deleted
     * and the 5 are inserted. A null stored list also triggers the replacement, but if the
     * database is missing, the delete and the insert then do nothing.
     */
    public static final void replacePlanList(List<HabitPlan> newPlanList) {
        if (newPlanList == null) {
            return;
        }

        try {
            // true asks for every plan, not only the non-participating ones, so the count covers
            // all stored plans.
            List<HabitPlan> allPlanList = queryPlans(true);
            if (allPlanList == null || allPlanList.size() != newPlanList.size()) {
                deleteAllPlans();

                LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();

                if (sqlite != null) {
                    sqlite.insert((Collection) newPlanList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the given plans as they are, with no existence check. A null list does nothing.
     */
    public static final void updatePlanList(List<HabitPlan> plans) {
        if (plans != null) {
            try {

                LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();

                if (sqlite != null) {
                    sqlite.update((Collection) plans);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void deleteAllPlans() {
        try {

            LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();

            if (sqlite != null) {
                sqlite.deleteAll(HabitPlan.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void deleteAllPlanItems() {
        try {
            LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();

            if (sqlite != null) {
                sqlite.deleteAll(HabitPlanItem.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With withAll true every plan is returned. With false, only plans whose participating flag is
     * false are returned. Both cases sort by habits_plan_sort ascending and return null on no
     * database or an error.
     */
    public static final ArrayList<HabitPlan> queryPlans(boolean withAll) {

        ArrayList<HabitPlan> resultList = (ArrayList) null;

        try {

            QueryBuilder<HabitPlan> queryBuilder;

            if (withAll) {
                queryBuilder = (new QueryBuilder(HabitPlan.class)).appendOrderAscBy("habits_plan_sort");
            } else {
                queryBuilder = (new QueryBuilder(HabitPlan.class)).whereEquals("participating", false).appendOrderAscBy("habits_plan_sort");
            }

            LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();

            if (sqlite != null) {
                resultList = sqlite.query(queryBuilder);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }

    /**
     * Returns the items of one plan on one date, excluding deleted rows, sorted by plan_item_sort.
     * Rows whose name fails PlanItem.Companion.checkValid are removed afterwards. A null plan
     * name returns null.
     */
    public static final ArrayList<HabitPlanItem> queryPlanItems(int date, String planName) {
        ArrayList<HabitPlanItem> historyList = (ArrayList) null;

        if (planName == null) {
            return historyList;
        }


        try {
            // The date is matched exactly against operate_date here, unlike the open windows of
            // the Between queries.
            QueryBuilder<HabitPlanItem> queryBuilder = (new QueryBuilder(HabitPlanItem.class))
                    .whereEquals("habits_plan_name", planName)
                    .whereAppendAnd()
                    .whereEquals("operate_date", date)
                    .whereAppendAnd()
                    .whereEquals("is_deleted", false)
                    .appendOrderAscBy("plan_item_sort");

            LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
            if (sqlite != null) {
                historyList = sqlite.query(queryBuilder);
            }


            if (historyList != null) {
                // collect first, then remove, so the list is not changed while iterating
                ArrayList<HabitPlanItem> filterList = new ArrayList<>();

                for (HabitPlanItem it : historyList) {
                    if (!PlanItem.Companion.checkValid(it.getPlanItemName())) {
                        filterList.add(it);
                    }
                }

                historyList.removeAll(filterList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return historyList;
    }

    /**
     * Each item goes through its own savePlanItem, so each one costs a lookup and a write. An
     * error inside savePlanItem is caught there, and the loop goes on to the next item.
     */
    public static final void savePlanItems(List<HabitPlanItem> items) {
        if (items == null) {
            return;
        }

        try {
            for (HabitPlanItem item : items) {
                savePlanItem(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the first row with participating set. The query has no ordering, so when several
     * plans are flagged, the store decides which one comes back.
     */
    public static final HabitPlan findParticipatingPlan() {
        HabitPlan plan = (HabitPlan) null;
        try {
            ArrayList<HabitPlan> participatingPlanList = null;
            QueryBuilder<HabitPlan> queryBuilder = new QueryBuilder(HabitPlan.class).whereEquals("participating", true);

            LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
            if (sqlite != null) {
                participatingPlanList = sqlite.query(queryBuilder);
            }

            if (participatingPlanList != null && participatingPlanList.size() > 0) {
                plan = (HabitPlan) participatingPlanList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return plan;
    }


    /**
     * Sets participating on the plan named onGoingPlanName, marks it joined and stamps
     * lastJoinDate with today's date as an int. Every other plan gets participating cleared. Each
     * plan is written by its own update, so an error on one does not stop the rest. A name that
     * matches no plan leaves every plan not participating. If no plans are stored, nothing
     * happens, including the item flagging.
     */
    public static final void markParticipatingPlan(String onGoingPlanName, boolean keepHistory) {

        List<HabitPlan> allPlans = queryPlans(true);

        if (allPlans != null && !allPlans.isEmpty()) {

            String dateStr = DateUtils2.getCurrentDate();
            int date = -1;
            try {
                // If the current date string does not parse as an int, -1 is stored as
                // lastJoinDate.
                date = Integer.parseInt(dateStr);
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (HabitPlan plan : allPlans) {


                if (TextUtils.equals(onGoingPlanName, plan.getHabitPlanName())) {
                    plan.setParticipating(true);
                    plan.setHadJoined(true);
                    plan.setLastJoinDate(date);
                } else {
                    plan.setParticipating(false);
                }

                try {

                    LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                    if (sqlite != null) {
                        sqlite.update(plan);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs only after all plan rows have been written, so the item flags follow the
            // membership that is already saved.
            if (!keepHistory) {
                markOtherPlansDeleted(onGoingPlanName);
            }

        }
    }


    /**
     * Upsert keyed on the plan name. A null name finds nothing, so the plan is inserted.
     */
    public static final void savePlan(HabitPlan plan) {
        if (plan == null) {
            return;
        }

        HabitPlan old = findPlanByName(plan.getHabitPlanName());


        try {

            if (old != null) {
                LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                if (sqlite != null) {
                    sqlite.update(plan);
                }
            } else {
                LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                if (sqlite != null) {
                    sqlite.insert(plan);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Upsert keyed on the plan item key. A null key finds nothing and leads to an insert.
     */
    public static final void savePlanItem(HabitPlanItem planItem) {
        if (planItem == null) {
            return;
        }

        HabitPlanItem cached = findPlanItemByKey(planItem.getPlanItemKey());

        try {

            if (cached != null) {
                LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                if (sqlite != null) {
                    sqlite.update(planItem);
                }
            } else {

                LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                if (sqlite != null) {
                    sqlite.insert(planItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the first plan with exactly this name, or null on a null name, a miss, no database
     * or an error.
     */
    public static final HabitPlan findPlanByName(String habitPlanName) {
        HabitPlan plan = (HabitPlan) null;
        if (habitPlanName == null) {
            return plan;
        }

        try {

            ArrayList<HabitPlan> participatingPlanList = null;
            QueryBuilder<HabitPlan> queryBuilder = new QueryBuilder(HabitPlan.class).whereEquals("habits_plan_name", habitPlanName);
            LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
            if (sqlite != null) {
                participatingPlanList = sqlite.query(queryBuilder);
            }

            if (participatingPlanList != null && participatingPlanList.size() > 0) {
                plan = (HabitPlan) participatingPlanList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return plan;
    }

    /**
     * Returns the first item with this key, with the same null cases as findPlanByName.
     */
    public static final HabitPlanItem findPlanItemByKey(String habitPlanItemKey) {
        HabitPlanItem planItem = (HabitPlanItem) null;
        if (habitPlanItemKey == null) {
            return planItem;
        }


        try {
            ArrayList<HabitPlanItem> participatingPlanItemList = null;
            QueryBuilder<HabitPlanItem> queryBuilder = new QueryBuilder(HabitPlanItem.class).whereEquals("plan_item_key", habitPlanItemKey);

            LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
            if (sqlite != null) {
                participatingPlanItemList = sqlite.query(queryBuilder);
            }

            if (participatingPlanItemList != null && participatingPlanItemList.size() > 0) {
                planItem = (HabitPlanItem) participatingPlanItemList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return planItem;
    }

    /**
     * Loads the item by key, sets hadPushDone and writes it back. An unknown key, or a stored item
     * with an empty key, changes nothing.
     */
    public static final void markPlanItemPushed(String planItemKey) {
        try {
            HabitPlanItem key = findPlanItemByKey(planItemKey);
            if (key != null && !TextUtils.isEmpty(key.getPlanItemKey())) {

                key.setHadPushDone(true);
                LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                if (sqlite != null) {
                    sqlite.update(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In one UPDATE, sets is_deleted on every HabitPlanItem whose habits_plan_name differs from
     * the given name. The rows stay stored and are only hidden from the filtered queries. A null
     * name skips the update. Under SQL rules, rows whose plan name is NULL do not satisfy != and
     * stay unflagged.
     */
    private static final void markOtherPlansDeleted(String onGoingPlanName) {
        try {
            WhereBuilder whereBuilder = (new WhereBuilder(HabitPlanItem.class)).where("habits_plan_name != ?", onGoingPlanName);
            HashMap map = new HashMap();
            map.put("is_deleted", true);
            if (onGoingPlanName != null) {
                LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();
                if (sqlite != null) {
                    sqlite.update(whereBuilder, new ColumnsValue(map), ConflictAlgorithm.Fail);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instance method, reached through INSTANCE. Counts finished, non-deleted items with both the
     * given plan name and item name. The long count is narrowed to int, and it stays 0 when there
     * is no database or an error occurs.
     */
    public final int countFinishedPlanItems(String habitsPlanName, String name) {
        long count = 0L;
        try {
            QueryBuilder queryBuilder = (new QueryBuilder(HabitPlanItem.class))
                    .whereEquals("habits_plan_name", habitsPlanName)
                    .whereAppendAnd()
                    .whereEquals("plan_item_name", name)
                    .whereAppendAnd()
                    .whereEquals("finished", true)
                    .whereAppendAnd()
                    .whereEquals("is_deleted", false);

            LiteOrm sqlite = DatabaseHelper2.getInstance().getLiteOrm();

            if (sqlite != null) {
                count = sqlite.queryCount(queryBuilder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) count;
    }

    /**
     * Private, so instance is the only object, and INSTANCE points to that same object.
     */
    private HabitsDao() {
    }

    public static final HabitsDao INSTANCE = instance;
}
