package app.ads;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.List;

public final class BmiDbQuery {
    public static final BmiDbQuery INSTANCE = new BmiDbQuery();

    public final BmiRecord queryLatest() {
        QueryBuilder<BmiRecord> qb = (new QueryBuilder(BmiRecord.class)).whereGreaterThan("height_cm", 0).appendOrderDescBy("mSelectTime").limit(0, 5);
        Preconditions.checkNotNullExpression(qb, "QueryBuilder(BMIBean::cl…mSelectTime\").limit(0, 5)");
        DatabaseHelper2 ormHelper = DatabaseHelper2.getInstance();
        Preconditions.checkNotNullExpression(ormHelper, "OrmDbHelper.getInstance()");
        LiteOrm liteOrm = ormHelper.getLiteOrm();
        List li = liteOrm != null ? liteOrm.query(qb) : null;
        return (li == null || li.isEmpty()) == true ? null : (BmiRecord)li.get(0);
    }

    public final BmiRecord queryLatestOrDefault() {
        BmiRecord latest = this.queryLatest();
        return latest == null ? BmiRecord.Companion.getDefault() : latest;
    }

    public final BmiRecord queryByDay(String curDay) {
        Preconditions.checkNotNull(curDay, "curDay");

        List li = DatabaseHelper2.getInstance().queryWhere(BmiRecord.class, "mCurrentDay", curDay);
        return li != null && li.size() > 0 ? (BmiRecord)li.get(0) : null;
    }

    public final HistoryBmi queryInfoByDay(String curDay) {
        Preconditions.checkNotNull(curDay, "curDay");

        List heightTableLists = DatabaseHelper2.getInstance().queryAll(HistoryBmi.class);
        HistoryBmi historyBmi = null;
        if (heightTableLists != null) {
            for (HistoryBmi info : (List<HistoryBmi>) heightTableLists) {
                Preconditions.checkNotNullExpression(info, "info");
                if (Preconditions.areEqual(info.getCurrentDay(), curDay)) {
                    historyBmi = info;
                }
            }
        }

        return historyBmi;
    }

    private BmiDbQuery() {
    }
}
