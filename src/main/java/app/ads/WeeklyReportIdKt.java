/*
 * Sets a weekly report id to fromTime, then wr, then toTime; from A and to B give AwrB.
 */
package app.ads;

import health.steptracker.pedometer.free.mine.model.bean.WeeklyReportBean;
import kotlin.jvm.internal.Intrinsics;

public final class WeeklyReportIdKt {
    public static final void assignUniqueId(WeeklyReportBean report, String fromTime, String toTime) {
        Intrinsics.checkNotNullParameter(report, "$this$makeUniqueId");
        report.setWrId(fromTime + "wr" + toTime);
    }
}
