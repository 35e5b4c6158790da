/*
 * Stores and queries DrinkWaterBean rows through the LiteOrm instance of DatabaseHelper2, keyed by
 * water_drink_key and grouped per day by drink_date. Each day's rows are ordered by drink_type,
 * and drinkNext and countDrunk walk them in that order, so a day is filled one row at a time.
 * Every method skips the database when getLiteOrm returns null.
 */
package app.ads;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import health.steptracker.pedometer.free.drinkw.model.DrinkWaterBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DrinkWaterDao {
    public static final DrinkWaterDao INSTANCE = new DrinkWaterDao();

    private DrinkWaterDao() {
    }

    /**
     * Works as an upsert: findByKey decides between update and insert. The result is false only
     * for a null bean or when the write throws.
     */
    public static final boolean save(DrinkWaterBean waterBean) {
        if (waterBean == null) {
            return false;
        } else {
            DrinkWaterBean queryResult = findByKey(waterBean.getDrinkUniqueKey());
            boolean result = true;

            try {
                if (queryResult != null) {
                    LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
                    if (liteOrm != null) {
                        liteOrm.update(waterBean);
                    }
                } else {
                    LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
                    if (liteOrm != null) {
                        liteOrm.insert(waterBean);
                    }
                }
            } catch (Exception e) {
                result = false;
                e.printStackTrace();
            }

            return result;
        }
    }

    /**
     * Writes the bean without checking that its row exists. The result is false only for a null
     * bean or a thrown exception.
     */
    public static final boolean update(DrinkWaterBean waterBean) {
        if (waterBean == null) {
            return false;
        } else {
            boolean result = true;

            try {
                LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
                if (liteOrm != null) {
                    liteOrm.update(waterBean);
                }
            } catch (Exception e) {
                result = false;
                e.printStackTrace();
            }

            return result;
        }
    }

    /**
     * Returns the first row whose water_drink_key equals key, or null for a null key, no matching
     * rows or no database.
     */
    public static final DrinkWaterBean findByKey(String key) {
        DrinkWaterBean found = (DrinkWaterBean)null;
        ArrayList queryResult;
        if (key != null) {
            com.litesuits.orm.db.assit.QueryBuilder builder = (new QueryBuilder(DrinkWaterBean.class)).whereEquals("water_drink_key", key);
            Intrinsics.checkNotNullExpressionValue(builder, "QueryBuilder(DrinkWaterB\u2026ls(\"water_drink_key\", it)");
            LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
            queryResult = liteOrm != null ? (ArrayList)liteOrm.query(builder) : null;
            if (queryResult != null && queryResult.size() > 0) {
                found = (DrinkWaterBean)queryResult.get(0);
            }
        }

        return found;
    }

    /**
     * Among today's drunk rows, returns the one with the highest drink_type, because the query
     * sorts descending and takes the first row; returns null when nothing matches.
     */
    public static final DrinkWaterBean findLatestDrunk() {
        DrinkWaterBean latest = (DrinkWaterBean)null;
        String nowDayDate = DateUtils3.getTodayDate();
        ArrayList queryArray;
        if (nowDayDate != null) {
            QueryBuilder builder = (new QueryBuilder(DrinkWaterBean.class)).whereEquals("drink_date", nowDayDate).whereAppendAnd().whereEquals("has_drunk", true).appendOrderDescBy("drink_type");
            Intrinsics.checkNotNullExpressionValue(builder, "QueryBuilder(DrinkWaterB\u2026OrderDescBy(\"drink_type\")");
            LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
            queryArray = liteOrm != null ? (ArrayList)liteOrm.query(builder) : null;
            if (queryArray != null && queryArray.size() > 0) {
                latest = (DrinkWaterBean)queryArray.get(0);
            }
        }

        return latest;
    }

    /**
     * Looks up the row keyed by dateDay followed by the type's names, so "D" and "N" give "DN",
     * and returns that row's pushed flag, not its drunk flag. Null arguments or a missing row give
     * false.
     */
    public final boolean hasDrunkType(String dateDay, DrinkType waterDrinkType) {
        if (waterDrinkType == null) {
            return false;
        } else {
            ArrayList queryResult;
            if (dateDay != null) {
                com.litesuits.orm.db.assit.QueryBuilder queryBuilder = (new QueryBuilder(DrinkWaterBean.class)).whereEquals("water_drink_key", dateDay + waterDrinkType.getNames());
                Intrinsics.checkNotNullExpressionValue(queryBuilder, "QueryBuilder(DrinkWaterB\u2026e + waterDrinkType.names)");
                LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
                queryResult = liteOrm != null ? (ArrayList) liteOrm.query(queryBuilder) : null;
            } else {
                queryResult = null;
            }

            boolean hasPushed = false;
            if (queryResult != null && queryResult.size() > 0) {
                DrinkWaterBean dbBean = (DrinkWaterBean)queryResult.get(0);
                if (dbBean != null) {
                    hasPushed = dbBean.getHasPushed();
                } else {
                    hasPushed = false;
                }
            }

            return hasPushed;
        }
    }

    /**
     * Returns the day's rows in ascending drink_type order, or null when there is no database.
     */
    public static final ArrayList<DrinkWaterBean> queryByDate(String date) {
        com.litesuits.orm.db.assit.QueryBuilder builder = (new QueryBuilder(DrinkWaterBean.class)).whereEquals("drink_date", date).appendOrderAscBy("drink_type");
        Intrinsics.checkNotNullExpressionValue(builder, "QueryBuilder(DrinkWaterB\u2026dOrderAscBy(\"drink_type\")");
        LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
        return liteOrm != null ? (ArrayList<DrinkWaterBean>)liteOrm.query(builder) : null;
    }

    /**
     * Counts only the leading run of drunk rows: drunk, drunk, not drunk, drunk gives 2, because
     * the loop ends at the first undrunk row.
     */
    public static final int countDrunk(String dateDay) {
        int drunkCount = 0;

        ArrayList queryByDate = queryByDate(dateDay);
        if (queryByDate != null) {
            Iterator it = queryByDate.iterator();

            while(it.hasNext() && ((DrinkWaterBean)it.next()).getHasDrunk()) {
                ++drunkCount;
            }
        }

        return drunkCount;
    }

    /**
     * Marks the first undrunk row of the day as drunk at the current hour, minute and time, saves
     * it, and returns how many rows are drunk up to and including it. With rows drunk, not, not it
     * marks the second and returns 2. If all rows are drunk it returns the total, and a null day
     * returns 0.
     */
    public final int drinkNext(String dateDay) {
        int drunkCount = 0;
        if (dateDay != null) {
            ArrayList queryByDate = queryByDate(dateDay);
            if (queryByDate != null) {
                Iterator it = queryByDate.iterator();

                while(it.hasNext()) {
                    DrinkWaterBean bean = (DrinkWaterBean)it.next();
                    if (bean.getHasDrunk()) {
                        ++drunkCount;
                    } else {
                        // Only one row changes per call; the early return below leaves later rows
                        // untouched.
                        bean.setHasDrunk(true);
                        Calendar now = Calendar.getInstance();
                        Intrinsics.checkNotNullExpressionValue(now, "Calendar.getInstance()");
                        int hour = now.get(Calendar.HOUR_OF_DAY);
                        int minute = now.get(Calendar.MINUTE);
                        bean.setDrunkHour(hour);
                        bean.setDrunkMinute(minute);
                        bean.setDrunkTime(System.currentTimeMillis());
                        save(bean);
                        drunkCount += 1;
                        return drunkCount;
                    }
                }
            }
        }


        return drunkCount;
    }

    public static final void insertAll(List<DrinkWaterBean> beans) {
        if (beans != null) {
            try {
                LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
                if (liteOrm != null) {
                    // All beans go in one insert call; an exception is printed and not rethrown.
                    liteOrm.insert((Collection)beans);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
