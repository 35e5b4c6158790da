/*
 * Persists achievement records in LiteOrm: gained entries (AchieveGainedBean) and per-achievement
 * statistics (AchieveStatisticBean). Saves are upserts. They look up an existing row by key or
 * name, carry forward sticky flags and larger counters from the stored row, then update that row
 * or insert a new one. The first insert of a gained entry also sends an achievement_got event with
 * the number of gained rows that share its target. Each method fetches LiteOrm from
 * DatabaseHelper2 per call and turns a missing LiteOrm into null, zero or a skipped write; most
 * methods print exceptions instead of throwing.
 */
package app.ads;

import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean;
import health.steptracker.pedometer.free.mine.model.bean.AchieveStatisticBean;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 成就数据存储
 */
public final class AchieveStore {
    /**
     * Singleton with no state. Every query method is static and fetches LiteOrm through
     * DatabaseHelper2 on each call.
     */
    public static final AchieveStore INSTANCE = new AchieveStore();

    private AchieveStore() {
    }

    /**
     * Returns gained entries whose got_time lies strictly between the two bounds, sorted by type
     * descending. A bound of zero or below gives null rather than an empty list, and so does a
     * missing LiteOrm. This method has no try/catch, so query exceptions reach the caller.
     */
    public static final ArrayList<AchieveGainedBean> queryGainedBetween(long fromDate, long toDate) {
        if (fromDate > 0 && toDate > 0) {
            QueryBuilder qb =
                    new QueryBuilder(AchieveGainedBean.class)
                            .whereLessThan("got_time", toDate)
                            .whereAppendAnd()
                            .whereGreaterThan("got_time", fromDate)
                            .appendOrderDescBy("type");
            Intrinsics.checkNotNullExpressionValue(qb, "QueryBuilder(AchieveGain…appendOrderDescBy(\"type\")");
            DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
            Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
            LiteOrm liteOrm = ormDbHelper.getLiteOrm();
            return liteOrm != null ? (ArrayList) liteOrm.query(qb) : null;
        } else {
            return null;
        }
    }

    public static final void saveGained(AchieveGainedBean gained) {
        if (gained == null) {
            return;
        }
        upsertGained(gained);
    }

    /**
     * Writes one gained entry, merging it with any stored row that has the same key. The key has
     * to be filled in before the lookup: findGainedById returns null for a null key, so a keyless
     * entry would always take the insert branch.
     */
    public static final void upsertGained(AchieveGainedBean gained) {
        if (gained == null) {
            return;
        }
        // A missing key is built by plain string concatenation of gotDate, type and target. For
        // example, gotDate 17, type steps and target 5000 give the key 17steps5000.
        if (TextUtils.isEmpty(gained.getAchieveKey())) {
            gained.setAchieveKey("" + gained.getGotDate() + gained.getAchieveType() + gained.getAchieveTarget());
        }

        AchieveGainedBean stored = findGainedById(gained.getAchieveKey());

        try {
            int achCount;
            // On the update path a stored true hasShown cannot be reset to false here, and
            // totalAchieveNum keeps the larger value: a stored 5 against an incoming 3 saves 5,
            // and an incoming 7 saves 7. Updates send no event.
            if (stored != null) {
                if (stored.getHasShown()) {
                    gained.setHasShown(stored.getHasShown());
                }

                if (stored.getTotalAchieveNum() > gained.getTotalAchieveNum()) {
                    gained.setTotalAchieveNum(stored.getTotalAchieveNum());
                }

                DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
                Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
                LiteOrm liteOrm = ormDbHelper.getLiteOrm();
                if (liteOrm != null) {
                    liteOrm.update(gained);
                }
            } else {
                DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
                Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
                LiteOrm liteOrm = ormDbHelper.getLiteOrm();
                if (liteOrm != null) {
                    liteOrm.insert(gained);
                }

                // Counted after the insert, so a successful insert includes this entry in the
                // count. The count covers every type that shares this target, not just this
                // entry's type.
                achCount = countGainedByTarget(gained.getAchieveTarget());
                String milestones = AchieveManager.instance.describeLevel(gained.getAchieveType(), gained.getAchieveTarget());
                EventTracker5.INSTANCE.trackAchievementGot(milestones, achCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches the achieve_id column against the given key and returns the first row. Returns null
     * for a null id, no match, a missing LiteOrm or an exception.
     */
    public static final AchieveGainedBean findGainedById(String id) {
        ArrayList gained = null;
        AchieveGainedBean bean = (AchieveGainedBean) null;
        if (id != null) {
            try {
                QueryBuilder queryBuilder =
                        new QueryBuilder(AchieveGainedBean.class)
                                .whereEquals("achieve_id", id);
                Intrinsics.checkNotNullExpressionValue(queryBuilder, "QueryBuilder(\n          \u2026eEquals(\"achieve_id\", it)");
                DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
                Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
                LiteOrm liteOrm = ormDbHelper.getLiteOrm();
                if (liteOrm != null) {
                    gained = (ArrayList) liteOrm.query(queryBuilder);
                }

                if (gained != null && gained.size() > 0) {
                    bean = (AchieveGainedBean) gained.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bean;
    }

    /**
     * Returns every gained entry with both the given type and target, with no ordering requested.
     * Returns null on an exception or a missing LiteOrm, so callers must tell null apart from an
     * empty list.
     */
    public static final List<AchieveGainedBean> queryGainedByTypeAndTarget(String achieveType,
                                                                           int achieveTarget) {
        List events = (List) null;

        try {
            QueryBuilder queryBuilder =
                    new QueryBuilder(AchieveGainedBean.class)
                            .whereEquals("type", achieveType)
                            .whereAppendAnd()
                            .whereEquals("target", achieveTarget);
            Intrinsics.checkNotNullExpressionValue(queryBuilder, "QueryBuilder(\n          \u2026(\"target\", achieveTarget)");
            DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
            Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
            LiteOrm liteOrm = ormDbHelper.getLiteOrm();
            events = liteOrm != null ? (List) liteOrm.query(queryBuilder) : null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return events;
    }

    /**
     * Uses the same filter as queryGainedByTypeAndTarget but loads the rows and returns only their
     * count. 0 stands for no rows, a missing LiteOrm or an exception.
     */
    public static final int countGainedByTypeAndTarget(String achieveType, int achieveTarget) {
        int cnt = 0;

        try {
            QueryBuilder queryBuilder =
                    new QueryBuilder(AchieveGainedBean.class)
                            .whereEquals("type", achieveType)
                            .whereAppendAnd()
                            .whereEquals("target", achieveTarget);
            Intrinsics.checkNotNullExpressionValue(queryBuilder, "QueryBuilder(\n          \u2026(\"target\", achieveTarget)");
            DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
            Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
            LiteOrm liteOrm = ormDbHelper.getLiteOrm();
            if (liteOrm != null) {
                ArrayList items = (ArrayList) liteOrm.query(queryBuilder);
                if (items != null) {
                    cnt = items.size();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return cnt;
    }

    /**
     * Counts gained rows by target alone, across all types. upsertGained uses it for the times
     * value of achievement_got. Failures count as 0.
     */
    private static final int countGainedByTarget(int achieveTarget) {
        List gainedList = null;

        try {
            QueryBuilder queryBuilder =
                    new QueryBuilder(AchieveGainedBean.class)
                            .whereEquals("target", achieveTarget);
            Intrinsics.checkNotNullExpressionValue(queryBuilder, "QueryBuilder(\n          \u2026(\"target\", achieveTarget)");
            DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
            Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
            LiteOrm liteOrm = ormDbHelper.getLiteOrm();
            gainedList = liteOrm != null ? (List) liteOrm.query(queryBuilder) : null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return gainedList != null ? gainedList.size() : 0;
    }

    /**
     * Null-guarded wrapper over upsertStatistic that drops its boolean result.
     */
    public static final void saveStatistic(AchieveStatisticBean achie, boolean haveGained) {
        if (achie == null) {
            return;
        }
        upsertStatistic(achie, haveGained);
    }

    /**
     * Writes a statistic row keyed by achieveName, merging it with a stored row of the same name.
     * Returns true when the row was newly inserted or the merged row still has hasPush false.
     * Returns false for null input, an empty name, a stored row already pushed, or an exception.
     * haveGained only matters on the update path.
     */
    public static final boolean upsertStatistic(AchieveStatisticBean achie, boolean haveGained) {
        if (achie == null) {
            return false;
        }
        if (TextUtils.isEmpty(achie.getAchieveName())) {
            return false;
        }

        AchieveStatisticBean stored = findStatisticByName(achie.getAchieveName());
        boolean notPush = true;

        try {
            if (stored != null) {
                // A stored true hasPush is carried forward, so a pushed statistic stays pushed.
                if (stored.getHasPush()) {
                    achie.setHasPush(stored.getHasPush());
                }

                // Keeps the stored count if it is larger. Otherwise an incoming count below 1 is
                // raised to 1 when haveGained is true, else the incoming count is kept. Stored 2,
                // incoming 0, haveGained true gives 2; stored 0, incoming 0, haveGained true gives
                // 1; stored 0, incoming 0, haveGained false gives 0.
                achie.setGainedCount(stored.getGainedCount() > achie.getGainedCount() ? stored.getGainedCount() :
                        (achie.getGainedCount() < 1 && haveGained ? 1 : achie.getGainedCount()));
                DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
                Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
                LiteOrm liteOrm = ormDbHelper.getLiteOrm();
                if (liteOrm != null) {
                    liteOrm.update(achie);
                }

                notPush = !achie.getHasPush();
            } else {
                DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
                Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
                LiteOrm liteOrm = ormDbHelper.getLiteOrm();
                if (liteOrm != null) {
                    liteOrm.insert(achie);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // An exception reports false, the same result as an already pushed row.
            notPush = false;
        }

        return notPush;
    }

    /**
     * Returns the first statistic row whose achieve_name equals the argument. Returns null for a
     * null name, no row, a missing LiteOrm or an exception.
     */
    public static final AchieveStatisticBean findStatisticByName(String achieveName) {
        List report = null;
        AchieveStatisticBean bean = (AchieveStatisticBean) null;
        if (achieveName != null) {
            try {
                QueryBuilder queryBuilder =
                        new QueryBuilder(AchieveStatisticBean.class)
                                .whereEquals("achieve_name", achieveName);
                Intrinsics.checkNotNullExpressionValue(queryBuilder, "QueryBuilder(\n          \u2026quals(\"achieve_name\", it)");
                DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
                Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
                LiteOrm liteOrm = ormDbHelper.getLiteOrm();
                if (liteOrm != null) {
                    report = liteOrm.query(queryBuilder);
                }

                if (report != null && report.size() > 0) {
                    bean = (AchieveStatisticBean) report.get(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bean;
    }

    /**
     * Returns the statistics of one type, ordered by achieve_target ascending. A null type throws
     * at the parameter check before the try block; query failures give null.
     */
    public static final List<AchieveStatisticBean> queryStatisticsByType(String achieveType) {
        Intrinsics.checkNotNullParameter(achieveType, "achieveType");
        List result = (List) null;

        try {
            QueryBuilder queryBuilder =
                    new QueryBuilder(AchieveStatisticBean.class)
                            .whereEquals("achieve_type", achieveType)
                            .appendOrderAscBy("achieve_target");
            Intrinsics.checkNotNullExpressionValue(queryBuilder, "QueryBuilder(\n          \u2026erAscBy(\"achieve_target\")");
            DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
            Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
            LiteOrm liteOrm = ormDbHelper.getLiteOrm();
            result = liteOrm != null ? (List) liteOrm.query(queryBuilder) : null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }
}
