/*
 * Singleton of read queries over stored StatureRecord and StatureHistory rows, all going through
 * DatabaseHelper2. queryLatest builds a LiteOrm query and queryLatestOrDefault adds a fallback
 * record on top of it. The two by-day lookups match on the stored day string. Every lookup returns
 * null when nothing matches.
 */
package app.ads;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BmiDbQuery {
    public static final BmiDbQuery INSTANCE = new BmiDbQuery();

    public final StatureRecord queryLatest() {
        // Only rows with a positive height count, newest mSelectTime first; up to five rows are
        // fetched but only the first is returned.
        QueryBuilder<StatureRecord> qb = (new QueryBuilder(StatureRecord.class)).whereGreaterThan("height_cm", 0).appendOrderDescBy("mSelectTime").limit(0, 5);
        Intrinsics.checkNotNullExpressionValue(qb, "QueryBuilder(BMIBean::cl…mSelectTime\").limit(0, 5)");
        DatabaseHelper2 ormHelper = DatabaseHelper2.getInstance();
        Intrinsics.checkNotNullExpressionValue(ormHelper, "OrmDbHelper.getInstance()");
        LiteOrm liteOrm = ormHelper.getLiteOrm();
        // A missing LiteOrm instance is treated like an empty result and yields null.
        List li = liteOrm != null ? liteOrm.query(qb) : null;
        return (li == null || li.isEmpty()) == true ? null : (StatureRecord)li.get(0);
    }

    public final StatureRecord queryLatestOrDefault() {
        StatureRecord latest = this.queryLatest();
        return latest == null ? StatureRecord.Companion.createDefault() : latest;
    }

    public final StatureRecord queryByDay(String curDay) {
        Intrinsics.checkNotNull(curDay, "curDay");

        List li = DatabaseHelper2.getInstance().queryWhere(StatureRecord.class, "mCurrentDay", curDay);
        return li != null && li.size() > 0 ? (StatureRecord)li.get(0) : null;
    }

    public final StatureHistory queryInfoByDay(String curDay) {
        Intrinsics.checkNotNull(curDay, "curDay");

        List heightTableLists = DatabaseHelper2.getInstance().queryAll(StatureHistory.class);
        StatureHistory historyBmi = null;
        if (heightTableLists != null) {
            // Scans every history row in memory; if several rows share the day, the last one in
            // list order wins.
            for (StatureHistory info : (List<StatureHistory>) heightTableLists) {
                Intrinsics.checkNotNullExpressionValue(info, "info");
                if (Intrinsics.areEqual(info.getCurrentDay(), curDay)) {
                    historyBmi = info;
                }
            }
        }

        return historyBmi;
    }

    private BmiDbQuery() {
    }
}
