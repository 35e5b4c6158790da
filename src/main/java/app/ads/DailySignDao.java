/*
 * Stores one daily sign record per sign date through the LiteOrm instance from DatabaseHelper2.
 * save looks up any existing row with findBySignDate, then updates that row or inserts a new one,
 * so both methods depend on the same "sign_date" lookup. Database exceptions are printed and
 * swallowed, and if no LiteOrm is available both methods do nothing.
 */
package app.ads;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import health.steptracker.pedometer.free.main.model.bean.DailySignBean;

import java.util.ArrayList;

public final class DailySignDao {
    public static final DailySignDao INSTANCE = new DailySignDao();

    private DailySignDao() {
    }

    /**
     * A null bean is ignored. The auto-show and double-energy flags are sticky: a stored true is
     * copied onto the incoming bean before the update, so a later save with false cannot clear it.
     * Example: stored hasAutoShow true and new bean false leaves the row true; stored false and
     * new true makes it true.
     */
    public static final void save(DailySignBean dailySignBean) {
        if (dailySignBean != null) {
            DailySignBean dailySignBean2 = findBySignDate(dailySignBean.getDateName());
            try {
                if (dailySignBean2 != null) {
                    if (dailySignBean2.getHasAutoShow()) {
                        dailySignBean.setHasAutoShow(dailySignBean2.getHasAutoShow());
                    }
                    if (dailySignBean2.getHasDoubleEnergy()) {
                        dailySignBean.setHasDoubleEnergy(dailySignBean2.getHasDoubleEnergy());
                    }
                    LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
                    if (liteOrm != null) {
                        liteOrm.update(dailySignBean);
                        return;
                    }
                    return;
                }
                LiteOrm liteOrm2 = DatabaseHelper2.getInstance().getLiteOrm();
                if (liteOrm2 != null) {
                    liteOrm2.insert(dailySignBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first row whose sign_date equals the given string. It returns null for null
     * input, no LiteOrm, no match or any exception.
     */
    public static final DailySignBean findBySignDate(String str) {
        ArrayList query;
        DailySignBean dailySignBean = null;
        if (str == null) {
            return null;
        }
        try {
            QueryBuilder queryBuilder = new QueryBuilder(DailySignBean.class).whereEquals("sign_date", str);
            LiteOrm liteOrm = DatabaseHelper2.getInstance().getLiteOrm();
            if (!((liteOrm == null || (query = liteOrm.query(queryBuilder)) == null) || query.size() <= 0)) {
                dailySignBean = (DailySignBean) query.get(0);
            }
            return dailySignBean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
