/*
 * Declares a BaseView callback whose single method receives a WeeklyReportBean.
 */
package app.ads;

import health.steptracker.pedometer.free.mine.model.bean.WeeklyReportBean;

public interface WeeklyReportApi {
interface WeeklyReportCallback extends BaseView {
void onWeeklyReport(WeeklyReportBean weeklyReport);
}
}
