/*
 * Stores weekly reports in LiteOrm as an upsert keyed by wr_id. saveWeeklyReport fills in a
 * missing id from the formatted from and to times and looks it up with findWeeklyReportById. It
 * then updates the stored row, keeping flags that were already set, or inserts a new row. LiteOrm
 * comes from DatabaseHelper2 on each call; a missing instance skips the write or read, and
 * exceptions are printed rather than thrown.
 */
package app.ads;

import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import health.steptracker.pedometer.free.mine.model.bean.WeeklyReportBean;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link WeeklyReportBean}Repository
 */
public final class WeeklyReportRepository {
    public static final WeeklyReportRepository INSTANCE = new WeeklyReportRepository();

    private WeeklyReportRepository() {
    }

    public static final void saveWeeklyReport(WeeklyReportBean bean) {
        if (bean == null) return;

        // The id has to exist before the lookup, because findWeeklyReportById returns null for a
        // null id and such a report would always be inserted. The id joins formatDate of both
        // times with wr.
        if (TextUtils.isEmpty(bean.getWrId())) {
            WeeklyReportIdKt.assignUniqueId(bean,
                    DateUtils3.formatDate(bean.getFromTime()),
                    DateUtils3.formatDate(bean.getToTime())
            );
        }

        WeeklyReportBean report = findWeeklyReportById(bean.getWrId());
        try {
            if (report != null) {
                // hadPush and redPointClicked are sticky: a stored true wins over an incoming
                // false, so saving a fresh copy never clears them.
                bean.setHadPush(report.getHadPush() ? true : bean.getHadPush());
                bean.setRedPointClicked(report.getRedPointClicked() ? true
                        : bean.getRedPointClicked());
                DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
                Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
                LiteOrm liteOrm = ormDbHelper.getLiteOrm();
                if (liteOrm != null) {
                    liteOrm.update(bean);
                }
            } else {
                DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
                Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
                LiteOrm liteOrm = ormDbHelper.getLiteOrm();
                if (liteOrm != null) {
                    liteOrm.insert(bean);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the first row whose wr_id equals the argument. Returns null for a null id, no match,
     * a missing LiteOrm or an exception.
     */
    public static final WeeklyReportBean findWeeklyReportById(String wrId) {
        ArrayList report = null;
        WeeklyReportBean bean = (WeeklyReportBean) null;
        if (wrId != null) {
            try {
                QueryBuilder queryBuilder =
                        new QueryBuilder(WeeklyReportBean.class)
                                .whereEquals("wr_id", wrId);
                Intrinsics.checkNotNullExpressionValue(queryBuilder, "QueryBuilder(\n          \u2026.whereEquals(\"wr_id\", it)");
                DatabaseHelper2 ormDbHelper = DatabaseHelper2.getInstance();
                Intrinsics.checkNotNullExpressionValue(ormDbHelper, "OrmDbHelper.getInstance()");
                LiteOrm liteOrm = ormDbHelper.getLiteOrm();
                if (liteOrm != null) {
                    report = liteOrm.query(queryBuilder);
                }

                if (report != null && report.size() > 0) {
                    bean = (WeeklyReportBean) report.get(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bean;
    }
}
