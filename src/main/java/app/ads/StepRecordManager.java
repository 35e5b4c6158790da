/*
 * Persists pedometer data through the greenDAO session held by DbManager: one step record per
 * date, per-weekday step targets, goal notices keyed by their content, and achievement records.
 * initStores must run first so that DbManager and PrefsStore are set up. saveDailyRecord,
 * saveTargets and the insert path of setTargetStep also return false until DbManager reports
 * ready. Saves follow a find, then update, else insert pattern. Every database call catches its
 * exception, prints it and reports the failure as false, null or zero rather than throwing.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import health.steptracker.pedometer.free.stepfunc.stepcore.dao.StepCTargetNoticeDao;
import health.steptracker.pedometer.free.stepfunc.stepcore.dao.StepCountRecordDao;
import health.steptracker.pedometer.free.stepfunc.stepcore.dao.StepCountTargetDao;

import java.util.List;

import org.greenrobot.greendao.query.Query;

/**
 * 步数数据库管理类.
 */
public class StepRecordManager {

    /**
     * 初始化操作.
     *
     * @param context 上下文
     */
    public static void initStores(Context context) {

        // A null context is rejected before either store is touched.
        if (null == context) {
            throw new IllegalArgumentException(StringCipher.decryptString(""));
        }

        // Both stores get the application context, so these long-lived singletons hold no
        // Activity.
        DbManager.getInstance().init(context.getApplicationContext());
        PrefsStore.getInstance().init(context.getApplicationContext());
    }

    /**
     * 保存每日数据到数据库.
     *
     * @param totalStep 总步数
     * @param cals      总卡路里
     * @param distance  距离
     * @param duration  时长
     * @param date      日期
     * @param target    目标步数
     * @return 保存是否成功.
     */
    public static boolean saveDailyRecord(int totalStep, float cals, float distance,
                                          long duration, String date, int target) {
        //实例化对象
        StepRecord record = new StepRecord();
        record.setTotalStep(totalStep);
        record.setCalories(cals);
        record.setDistance(distance);
        record.setActiveTime(duration);
        record.setRecordDate(date);
        record.setTargetStep(target);

        // The week sort comes from DateUtils2.getDayOfWeek(), which takes no argument, and the
        // timestamp is the current time, whatever date is passed.
        record.setWeekSort(DateUtils2.getDayOfWeek());
        record.setLastRecordTime(System.currentTimeMillis());

        //数据库还没有初始化完成，还不能进行创建表之类的操作
        if (!DbManager.getInstance().isReady()) {
            return false;
        }

        //记录已存在，更新数据库
        if (updateRecord(date, record)) {
            return true;
        }

        //新数据，插入数据
        try {

            //如果保存数据是今天的
            if (TextUtils.equals(date, DateUtils2.getCurrentDate())) {
                // Only a save for today's date is compared with yesterday's record; a save for any
                // other date goes straight to the insert below.
                StepRecord yesterdayRecord =
                        findRecordByDate(DateUtils2.getYesterdayDate());

                //保存过昨天的数据
                if (null != yesterdayRecord) {

                    //今天步数不少于昨天、超过50步且与昨天相差不超过10步时不保存
                    if (totalStep < yesterdayRecord.getTotalStep()
                            || totalStep <= 50
                            || Math.abs(totalStep - yesterdayRecord.getTotalStep()) > 10) {
                        // The insert happens when any of the three conditions holds. For example,
                        // with 1000 steps yesterday, today's 1005 is not inserted (not less, above
                        // 50, difference 5), but 1020 (difference 20) or 990 (less) is inserted.
                        DbManager.getInstance().getDaoSession().getStepCountRecordDao().insert(record);
                    }
                    // true is returned even when the insert was skipped, so callers cannot tell
                    // the two cases apart.
                    return true;
                }
            }

            //没有昨天的数据，或者保存的不是今天的数据
            DbManager.getInstance().getDaoSession().getStepCountRecordDao().insert(record);
            // Reached when the date is not today or no record for yesterday was found; a failed
            // yesterday lookup also counts as not found, since findRecordByDate returns null on
            // error.
            return true;
        } catch (Exception e) {
            // An insert failure ends here, and the method returns false.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 更新数据库记录
     */
    private static boolean updateRecord(String date, StepRecord stepCountRecord) {
        if (TextUtils.isEmpty(date) || null == stepCountRecord) {
            return false;
        }
        // A lookup error also yields null here, so saveDailyRecord falls through to an insert.
        StepRecord oldStepCountRecord = findRecordByDate(date);
        //并不存在该记录，更新失败
        if (null == oldStepCountRecord) {
            return false;
        }
        try {

            //新的步数小于以前保存的数值，需要复位
            if (oldStepCountRecord.getTotalStep() > stepCountRecord.getTotalStep()) {
                // A stored total higher than the new one makes StepCounter refresh its state
                // before the lower value is written; for example, stored 5000 and new 300 triggers
                // refreshState.
                StepCounter.getInstance().refreshState();
            }

            // The loaded entity, not the new one, is passed to update, so the row already stored
            // for this date is the one changed.
            oldStepCountRecord.cloneData(stepCountRecord);
            //更新数据库
            DbManager.getInstance().getDaoSession().getStepCountRecordDao().update(oldStepCountRecord);
        } catch (Exception e) {
            e.printStackTrace();
            //更新失败
            return false;
        }
        return true;
    }

    /**
     * 加载某日数据
     *
     * @param date 日期
     * @return 步数数据.
     */
    public static StepRecord findRecordByDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        StepRecord result = null;
        try {
            // Matches on the exact date string. greenDAO's unique throws when more than one row
            // matches; that exception is caught here, so duplicates also come back as null.
            Query query = DbManager.getInstance().getDaoSession().getStepCountRecordDao()
                    .queryBuilder().where(StepCountRecordDao.Properties.RecordDate.eq(date))
                    .build();
            result = (StepRecord) query.unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取所有的设置过的目标.
     *
     * @return 目标列表.
     */
    public static List<TaskEnergyItem2> loadActiveTargets() {
        List<TaskEnergyItem2> result = null;
        try {
            // Rows with Energy equal to 1, which is what setTargetStep writes, are left out; the
            // rest come back sorted by Score ascending.
            Query query = DbManager.getInstance().getDaoSession().getStepCountTargetDao()
                    .queryBuilder().where(StepCountTargetDao.Properties.Energy.notEq(1))
                    .orderAsc(StepCountTargetDao.Properties.Score).build();
            result = query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null, not an empty list, when the query throws.
        return result;
    }

    /**
     * 获取目标数量.
     *
     * @return 目标数量.
     */
    public static long countTargets() {
        long result = 0;

        try {
            // Counts every target row, including the Energy 1 rows that loadActiveTargets leaves
            // out; returns 0 on error.
            result = DbManager.getInstance().getDaoSession().getStepCountTargetDao().count();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 保存目标数据.
     *
     * @param items 目标.
     * @param clean 是否清空原始数据.
     * @return 保存结果.
     */
    public static boolean saveTargets(List<TaskEnergyItem2> items, boolean clean) {
        if (null == items || items.size() == 0) {
            return false;
        }

        //数据库还没有初始化完成，还不能进行创建表之类的操作
        if (!DbManager.getInstance().isReady()) {
            return false;
        }

        try {

            //需要清空
            if (clean) {
                // deleteAll runs outside the insertInTx transaction, so if the insert then fails
                // the old targets are already gone and false is returned.
                DbManager.getInstance().getDaoSession().getStepCountTargetDao().deleteAll();
            }

            // insertInTx writes the whole list in one transaction.
            DbManager.getInstance().getDaoSession().getStepCountTargetDao().insertInTx(items);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 设置或者更新目标
     *
     * @param dayOfWeek 星期几
     * @param step      目标步数
     * @return 是否成功
     */
    public static boolean setTargetStep(int dayOfWeek, int step) {

        // Zero and negative step counts are refused; dayOfWeek is not range checked.
        if (step <= 0) {
            return false;
        }

        // Only a row with Score equal to dayOfWeek and Energy 1 counts as existing. Rows saved
        // through saveTargets with other Energy values are never updated here, and a new row is
        // inserted beside them.
        TaskEnergyItem2 item = findTargetByWeekSort(dayOfWeek);
        if (null != item) {
            item.setEnergy(1);
            item.setRank(step);
            try {
                // This update path does not check DbManager readiness, unlike insertTarget.
                DbManager.getInstance().getDaoSession().getStepCountTargetDao().update(item);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        // Example: setTargetStep(3, 8000) with no target yet inserts Score 3, Rank 8000, Energy 1.
        // A later setTargetStep(3, 10000) finds that row and changes only its Rank.
        item = new TaskEnergyItem2();
        item.setScore(dayOfWeek);
        item.setRank(step);
        item.setEnergy(1);
        return insertTarget(item);
    }

    /**
     * 插入数据库.
     *
     * @param target 目标项数据.
     * @return 保存是否成功.
     */
    private static boolean insertTarget(TaskEnergyItem2 target) {

        if (null == target) {
            return false;
        }

        //数据库还没有初始化完成，还不能进行创建表之类的操作
        if (!DbManager.getInstance().isReady()) {
            return false;
        }

        try {
            DbManager.getInstance().getDaoSession().getStepCountTargetDao().insert(target);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 根据 星期几查询目标.
     *
     * @param day 星期几
     * @return 目标
     */
    private static TaskEnergyItem2 findTargetByWeekSort(int day) {
        TaskEnergyItem2 result = null;

        try {
            // The query already restricts Score and Energy, so the loop below just takes the first
            // row in query order.
            Query query = DbManager.getInstance().getDaoSession().getStepCountTargetDao()
                    .queryBuilder().where(StepCountTargetDao.Properties.Score.eq(day),
                            StepCountTargetDao.Properties.Energy.eq(1))
                    .build();

            List<TaskEnergyItem2> list = query.list();

            //能查询到目标设置
            if (null != list && list.size() > 0) {
                for (TaskEnergyItem2 item : list) {

                    //寻找匹配
                    if (item.getScore() == day) {
                        result = item;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns null when nothing matches or the query throws.
        return result;
    }

    /**
     * 保存达成目标通知数据.
     *
     * @param content 内容
     * @param time    时间
     * @param type    数据类型
     * @return 保存是否成功.
     */
    public static boolean saveNotice(String content, long time, int type) {

        StepCTargetNotice notice = new StepCTargetNotice();
        notice.setTime(time);
        notice.setContent(content);
        notice.setType(type);

        // content is the lookup key: an existing notice with the same content is overwritten;
        // otherwise a new one is inserted.
        if (updateNotice(content, notice)) {
            return true;
        }

        // Empty or null content skips the update and always inserts, so such notices can repeat;
        // no readiness check is made here.
        try {
            DbManager.getInstance().getDaoSession().getStepCTargetNoticeDao()
                    .insert(notice);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 更新记录.
     *
     * @param content 查询内容.
     * @param notice  通知数据.
     * @return 是否成功.
     */
    private static boolean updateNotice(String content, StepCTargetNotice notice) {
        if (TextUtils.isEmpty(content) || null == notice) {
            return false;
        }
        StepCTargetNotice oldNotice = findNotice(content);

        if (null != oldNotice) {
            try {
                // The loaded notice is the one passed to update, so the row stored for this
                // content is changed.
                oldNotice.copyFrom(notice);
                DbManager.getInstance().getDaoSession().getStepCTargetNoticeDao().update(oldNotice);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * 根据内容查询通知数据
     *
     * @param content 通知内容
     * @return 通知数据
     */
    public static StepCTargetNotice findNotice(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        StepCTargetNotice result = null;
        try {
            Query query = DbManager.getInstance().getDaoSession().getStepCTargetNoticeDao().queryBuilder()
                    .where(StepCTargetNoticeDao.Properties.content.eq(content))
                    .build();

            // As in findRecordByDate, more than one match makes unique throw and comes back as
            // null, so saveNotice then inserts another notice.
            result = (StepCTargetNotice) query.unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 保存成就数据.
     *
     * @param record 成就记录.
     * @return 保存是否成功.
     */
    public static boolean saveEntity(AchievementRecord record) {
        // A null record returns false without touching the database; there is no readiness check.
        if (null != record) {
            try {
                DbManager.getInstance().getDaoSession().getStepCountAchieveDao().insert(record);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * 汇总步数记录
     *
     * @return 活动汇总
     */
    public static ActivitySummary summarizeRecords() {
        ActivitySummary summary = new ActivitySummary();
        try {
            // Loads all records, ordered by RecordDate descending in the column's sort order.
            List<StepRecord> list = DbManager.getInstance().getDaoSession().getStepCountRecordDao()
                    .queryBuilder().orderDesc(StepCountRecordDao.Properties.RecordDate)
                    .list();

            if (null != list && list.size() > 0) {
                // The start time is the lastRecordTime of the first record in that order.
                summary.setStartTime(list.get(0).getLastRecordTime());
                int steps = 0;
                float cals = 0, distance = 0;
                long duration = 0;
                for (StepRecord record : list) {
                    // Steps are summed in an int, so a total past Integer.MAX_VALUE would wrap.
                    steps += record.getTotalStep();
                    cals += record.getCalories();
                    distance += record.getDistance();
                    duration += record.getActiveTime();
                }
                summary.setSteps(steps);
                // The summed active time is the value passed to setEndTime.
                summary.setEndTime(duration);
                summary.setDistance(distance);
                summary.setCalories(cals);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no records, or on error, the summary is returned as newly constructed.
        return summary;
    }
}
