/*
 * Shows a loading state and asks a WeeklyReportPresenter to load the weekly report.
 * showWeeklyReport then hides loading and passes the WeeklyReportBean to the view, but only if the
 * view implements WeeklyReportApi.WeeklyReportCallback.
 */
package app.ads

import health.steptracker.pedometer.free.mine.model.bean.WeeklyReportBean

class WeeklyReportPresenter2 : BasePresenter<BaseView>() {
    private var presenter: WeeklyReportPresenter? = WeeklyReportPresenter(this)

    fun resetReport() {
        getView4()?.showLoading("")
        presenter?.loadWeeklyReport()
    }

    fun showWeeklyReport(weeklyReportBean: WeeklyReportBean?) {
        getView4()?.hideLoading()
        getView4()?.onWeeklyReport(weeklyReportBean)
    }

    private fun getView4(): WeeklyReportApi.WeeklyReportCallback? {
        return getView() as? WeeklyReportApi.WeeklyReportCallback
    }
}
