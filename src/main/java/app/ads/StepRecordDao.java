/*
 * Data access for step records and stature (height and weight) records, all through the LiteOrm
 * instance held by DatabaseHelper2. Reads build a QueryBuilder filtered or ordered on a date
 * column: StepData rows use their today date code, while StatureRecord and StatureHistory rows use
 * mCurrentDay. The two save methods work in one transaction per batch. For each record they reuse
 * the id of the row already held for its date and update it, or insert when there is none. Static
 * helpers estimate distance and calories from steps and body size.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Singleton access to the LiteOrm tables for step records and stature records. Most queries return
 * null when DatabaseHelper2 has no LiteOrm instance.
 */
public final class StepRecordDao {
    public static final StepRecordDao INSTANCE = new StepRecordDao();

    private StepRecordDao() {
    }

    /**
     * Every row whose today equals the given date code; null when DatabaseHelper2 has no LiteOrm.
     */
    public static final ArrayList<StepData> queryByDate(String date) {
        QueryBuilder<StepData> queryBuilder = new QueryBuilder(StepData.class).whereEquals("today", date);
        LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
        return liteOrm != null ? liteOrm.query(queryBuilder) : null;
    }

    public final List<StepData> queryPastRecords(boolean order) {
        QueryBuilder<StepData> queryBuilder;
        queryBuilder = new QueryBuilder(StepData.class);
        if (order) {
            // Casts the date code to an integer so that rows are ordered newest first by number
            // rather than by text.
            queryBuilder.orderBy("cast (today as int) desc");
        }
        LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
        ArrayList steps = liteOrm != null ? liteOrm.query(queryBuilder) : null;
        // This list is returned as is, so this method never returns null: a missing LiteOrm or an
        // empty table gives an empty list.
        ArrayList touches = new ArrayList<>();
        if (!(steps == null || steps.isEmpty())) {
            Iterator iterator = steps.iterator();

            while (iterator.hasNext()) {
                StepData it = (StepData) iterator.next();
                // Skip records dated tomorrow or later.
                if (it.getDateMills() < DateCodeUtils.startOfDayMills(System.currentTimeMillis()) + 86400000L) {
                    touches.add(it);
                }
            }

        }
        return touches;
    }

    /**
     * Null when there is no LiteOrm or when the query throws; the exception is only printed.
     */
    public final List<StepData> queryAllSteps() {
        List<StepData> steps = null;
        try {
            QueryBuilder queryBuilder = new QueryBuilder(StepData.class);
            LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
            steps = liteOrm != null ? liteOrm.query(queryBuilder) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return steps;
    }

    /**
     * Sorted ascending by today, so the row taken is the one with the smallest date code, and its
     * milliseconds are returned. -1 stands for no rows, no LiteOrm or an exception.
     */
    public final Long getLatestDateMills() {
        try {
            QueryBuilder queryBuilder = new QueryBuilder(StepData.class).appendOrderAscBy("today");
            LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
            List records = liteOrm != null ? liteOrm.query(queryBuilder) : null;
            if (!(records == null || records.isEmpty())) {
                StepData firstRecord = (StepData) records.get(0);
                return firstRecord != null ? firstRecord.getDateMills() : -1L;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * Counts by loading every row and taking the list size; 0 when there is no LiteOrm, the result
     * is null or the query throws.
     */
    public final int countRecords() {
        int count = 0;
        try {
            QueryBuilder queryBuilder = new QueryBuilder(StepData.class);
            LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
            if (liteOrm != null) {
                ArrayList records = liteOrm.query(queryBuilder);
                if (records != null) {
                    count = records.size();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Builds today = from OR today > from AND today < to. SQL gives AND the higher precedence, so
     * the range includes fromDate and excludes toDate. Without orderDesc, rows come back in
     * whatever order LiteOrm returns them.
     */
    public final List<StepData> queryDateRange(String fromDate, String toDate, boolean orderDesc) {
        QueryBuilder queryBuilder = new QueryBuilder(StepData.class)
                .whereEquals("today", fromDate)
                .whereAppendOr()
                .whereGreaterThan("today", fromDate)
                .whereAppendAnd()
                .whereLessThan("today", toDate);
        if (orderDesc) {
            queryBuilder.appendOrderDescBy("today");
        }
        LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
        List records = liteOrm != null ? liteOrm.query(queryBuilder) : null;
        return records;
    }

    /**
     * Pages from newest to oldest by date. An empty currentPageDate returns the newest pageSize
     * rows with a non-empty date; passing the oldest date of the previous page returns the next
     * pageSize strictly older rows. Example: pageSize 7 gives rows one to seven, then, starting
     * below the seventh date, rows eight to fourteen.
     */
    public final ArrayList<StepData> queryPage(int pageSize, String currentPageDate) {
        QueryBuilder queryBuilder;
        if (TextUtils.isEmpty(currentPageDate)) {
            queryBuilder = new QueryBuilder(StepData.class)
                    .whereNoEquals("today", "")
                    .appendOrderDescBy("today")
                    .limit(0, pageSize);
        } else {
            queryBuilder = new QueryBuilder(StepData.class)
                    .whereLessThan("today", currentPageDate)
                    .appendOrderDescBy("today")
                    .limit(0, pageSize);
        }
        LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
        return liteOrm != null ? liteOrm.query(queryBuilder) : null;
    }

    /**
     * Returns true without touching the database for a null or empty list. The reference taken
     * here is released in finally, and the transaction commits only if every record was written.
     * One exception therefore rolls back the whole batch and returns false.
     */
    public final boolean saveSteps(List<StepData> records) {
        boolean success = true;
        if (records != null && !records.isEmpty()) {
            LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
            liteOrm.acquireReference();
            SQLiteDatabase database = liteOrm.getWritableDatabase();
            database.beginTransaction();
            try {
                for (StepData record : records) {
                    // Matching is by the today date code. An existing row's id is copied onto the
                    // incoming record, so update overwrites that row instead of adding a second
                    // one for the same day; a record with an empty today finds no match and is
                    // inserted.
                    StepData existing = INSTANCE.findStepByDate(record.getToday());
                    if (existing != null && !TextUtils.isEmpty(existing.getToday())) {
                        record.setId(existing.getId());
                        LiteOrm stepDb = DatabaseHelper2.getInstance().getLiteOrm();
                        if (stepDb != null) {
                            stepDb.update(record);
                        }
                    } else {
                        LiteOrm stepDb = DatabaseHelper2.getInstance().getLiteOrm();
                        if (stepDb != null) {
                            stepDb.insert(record);
                        }
                    }
                }

                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            } finally {
                database.endTransaction();
                liteOrm.releaseReference();
            }
        }
        return success;
    }

    /**
     * First row for the date code, or null when the date is empty, nothing matches or there is no
     * LiteOrm.
     */
    private final StepData findStepByDate(String date) {
        StepData result = null;
        if (TextUtils.isEmpty(date)) {
            return result;
        } else {
            QueryBuilder queryBuilder = new QueryBuilder(StepData.class).whereEquals("today", date);
            LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
            ArrayList touches = liteOrm != null ? liteOrm.query(queryBuilder) : null;
            StepData stepData = null;
            return touches != null && !touches.isEmpty() ? (StepData) touches.get(0) : stepData;
        }
    }

    /**
     * Follows the same transaction pattern as saveSteps. Each record's dateName is read as
     * yyyyMMdd, and a value that does not parse throws ParseException, which rolls back the whole
     * batch and returns false.
     */
    public final boolean saveBmiRecords(List<StatureRecord> records) {
        boolean success = true;
        if (records != null && !records.isEmpty()) {
            LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
            liteOrm.acquireReference();
            SQLiteDatabase database = liteOrm.getWritableDatabase();
            database.beginTransaction();
            try {
                SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                SimpleDateFormat parseFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                Iterator iterator = records.iterator();

                while (iterator.hasNext()) {
                    StatureRecord record = (StatureRecord) iterator.next();
                    Date currentDate = parseFormat.parse(record.getDateName());
                    // Lookups use the slash form yyyy/MM/dd; mCurrentDay is matched against it
                    // here, and new history rows store it.
                    String date = displayFormat.format(currentDate);
                    StatureRecord bmiLocal = INSTANCE.findBmiByDate(date);
                    if (bmiLocal == null || TextUtils.isEmpty(bmiLocal.getCurrentDay())) {
                        // Only new rows get selectTime set here, to the start of that day in the
                        // device's default time zone; an update writes whatever selectTime the
                        // incoming record already carries.
                        record.setSelectTime(currentDate.getTime());
                        LiteOrm bmiDb = DatabaseHelper2.getInstance().getLiteOrm();
                        if (bmiDb != null) {
                            bmiDb.insert(record);
                        }
                    } else {
                        // Reusing the stored row's id makes update replace the existing entry for
                        // that date.
                        record.set_id(bmiLocal.get_id());
                        LiteOrm bmiDb = DatabaseHelper2.getInstance().getLiteOrm();
                        if (bmiDb != null) {
                            bmiDb.update(record);
                        }
                    }

                    // History is written in its own try, so a failure here is printed, the loop
                    // continues and the batch can still commit.
                    try {
                        StatureHistory historyLocal = INSTANCE.findHistoryByDate(date);
                        // An existing history row for the date is overwritten with the record's
                        // height, weight and target weight; otherwise a new history row is built
                        // from the same values.
                        if (historyLocal != null && !TextUtils.isEmpty(historyLocal.getCurrentDay())) {
                            historyLocal.setCurrentDay(date);
                            historyLocal.setDate_name(record.getDateName());
                            historyLocal.setHeight(record.getHeightInCm());
                            historyLocal.setWeight(record.getWeightInKg());
                            historyLocal.setTargetWeightInKg(record.getTargetWeightInKg());
                            LiteOrm liteOrmBmiDb = DatabaseHelper2.getInstance().getLiteOrm();
                            if (liteOrmBmiDb != null) {
                                liteOrmBmiDb.update(historyLocal);
                            }
                        } else {
                            StatureHistory historyRemote = new StatureHistory();
                            historyRemote.setCurrentDay(date);
                            historyRemote.setDate_name(record.getDateName());
                            historyRemote.setHeight(record.getHeightInCm());
                            historyRemote.setWeight(record.getWeightInKg());
                            historyRemote.setTargetWeightInKg(record.getTargetWeightInKg());
                            LiteOrm liteOrmBmiHistoryDb = DatabaseHelper2.getInstance().getLiteOrm();
                            if (liteOrmBmiHistoryDb != null) {
                                liteOrmBmiHistoryDb.insert(historyRemote);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            } finally {
                database.endTransaction();
                liteOrm.releaseReference();
            }
        }
        return success;
    }

    /**
     * First history row whose mCurrentDay equals the slash-form date, or null when the date is
     * empty, nothing matches or there is no LiteOrm.
     */
    private final StatureHistory findHistoryByDate(String date) {
        StatureHistory result = null;
        if (TextUtils.isEmpty(date)) {
            return result;
        } else {
            QueryBuilder queryBuilder = new QueryBuilder(StatureHistory.class).whereEquals("mCurrentDay", date);
            LiteOrm liteOrmBmiDb = DatabaseHelper2.getInstance().getLiteOrm();
            ArrayList touches = liteOrmBmiDb != null ? liteOrmBmiDb.query(queryBuilder) : null;
            StatureHistory statureHistory = null;
            return touches != null && !touches.isEmpty() ? (StatureHistory) touches.get(0) : statureHistory;
        }
    }

    /**
     * Same lookup as findHistoryByDate, applied to the StatureRecord table.
     */
    private final StatureRecord findBmiByDate(String str) {
        StatureRecord result = null;
        if (TextUtils.isEmpty(str)) {
            return result;
        } else {
            QueryBuilder queryBuilder = new QueryBuilder(StatureRecord.class).whereEquals("mCurrentDay", str);
            LiteOrm liteOrmBmiDb = DatabaseHelper2.getInstance().getLiteOrm();
            ArrayList touches = liteOrmBmiDb != null ? liteOrmBmiDb.query(queryBuilder) : null;
            StatureRecord statureRecord = null;
            return touches != null && !touches.isEmpty() ? (StatureRecord) touches.get(0) : statureRecord;
        }
    }

    /**
     * Keeps only rows whose currentDay is non-empty; the result is an empty list, never null, when
     * there is no LiteOrm or no rows.
     */
    public final List<StatureRecord> getAllBmiRecords() throws ParseException {
        ArrayList<StatureRecord> records = new ArrayList<>();
        QueryBuilder queryBuilder = new QueryBuilder(StatureRecord.class);
        LiteOrm liteOrmBmiDb = DatabaseHelper2.getInstance().getLiteOrm();
        ArrayList recordList = liteOrmBmiDb != null ? liteOrmBmiDb.query(queryBuilder) : null;
        if (recordList != null && !recordList.isEmpty()) {
            Iterator iterator = recordList.iterator();

            while (iterator.hasNext()) {
                StatureRecord statureRecord = (StatureRecord) iterator.next();
                if (!TextUtils.isEmpty(statureRecord.getCurrentDay())) {
                    statureRecord.setDateName(statureRecord.getDateName());
                    records.add(statureRecord);
                }
            }

        }
        return records;
    }

    /**
     * Returns the most recent record by mSelectTime among those with height_cm above 0. The limit
     * of 5 only bounds the query, since just the first row is used; null when none match or there
     * is no LiteOrm.
     */
    public final StatureRecord getLatestTallBmi() {
        QueryBuilder queryBuilder = new QueryBuilder(StatureRecord.class)
                .whereGreaterThan("height_cm", 0)
                .appendOrderDescBy("mSelectTime")
                .limit(0, 5);
        LiteOrm liteOrmBmiDb = DatabaseHelper2.getInstance().getLiteOrm();
        ArrayList touches = liteOrmBmiDb != null ? liteOrmBmiDb.query(queryBuilder) : null;
        StatureRecord statureRecord = null;
        return touches != null && !touches.isEmpty() ? (StatureRecord) touches.get(0) : statureRecord;
    }

    /**
     * Calories are the distance in km times weight times 0.45. Example: 10000 steps at height 170
     * gives about 7.021 km, which at weight 60 gives about 189.6.
     */
    public static final float calculateCalories(int steps, float weight, float height) {
        float distance = calculateDistanceKm(steps, height);
        return distance * weight * 0.45F;
    }

    /**
     * The stride in metres is height/100 × 0.413, multiplied by the step count and divided by 1000
     * to give kilometres. Example: height 170 gives a 0.7021 m stride, so 10000 steps give 7.021
     * km, while height 0 gives 0.
     */
    public static final float calculateDistanceKm(int steps, float height) {
        // Stride length is estimated as 41.3% of the height in centimetres.
        float distance = steps * (height / 100 * 0.413F) / 1000;
        return distance;
    }

    /**
     * Alias of INSTANCE for callers that go through Companion.
     */
    public static final StepRecordDao Companion = INSTANCE;
}
