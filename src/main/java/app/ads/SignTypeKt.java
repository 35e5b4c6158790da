/*
 * Classifies a daily sign entry against today by comparing dashed date strings.
 */
package app.ads;

import health.steptracker.pedometer.free.main.model.bean.DailySignBean;
import kotlin.jvm.internal.Intrinsics;

public final class SignTypeKt {
    // -1: the sign date is already past, 0: it is today, 1: upcoming or no date.
    public static final int getSignType(DailySignBean dailySignBean) {
        Intrinsics.checkNotNullParameter(dailySignBean, "$this$getSignType");
        String todayDateDashed = DateUtil.INSTANCE.getTodayDateDashed();
        String dateName = dailySignBean.getDateName();
        if (dateName != null) {
            int i = 1;
            // String compareTo is lexicographic, so the order matches the calendar only while both
            // dates share the same zero-padded year-month-day layout.
            if (todayDateDashed.compareTo(dailySignBean.getDateName()) > 0) {
                i = -1;
            } else {
                if (todayDateDashed.compareTo(dailySignBean.getDateName()) >= 0) {
                    i = 0;
                }
            }
            return i;
        } else {
            return 1;
        }
    }
}
