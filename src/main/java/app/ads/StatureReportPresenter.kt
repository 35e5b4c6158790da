/*
 * Passes report data to the view. showReport forwards a stature record and its history list only
 * when the view implements ReportCallbacks.ReportLoadedListener. The BmiHistoryLoader is built
 * with this presenter.
 */
package app.ads

/**
 * 身高报告 Presenter
 */
class StatureReportPresenter : BasePresenter<BaseView>() {

    private val statureModel: BmiHistoryLoader = BmiHistoryLoader(this)

    fun release() {
        statureModel?.loadBmiHistory()
    }

    /** 显示报告数据 */
    fun showReport(story: StatureRecord?, list: List<StatureHistory>?) {
        getStatureView()?.onReportLoaded(story, list)
    }

    /** 获取 StatureView 回调 */
    private fun getStatureView(): ReportCallbacks.ReportLoadedListener? =
            if (view is ReportCallbacks.ReportLoadedListener) view as ReportCallbacks.ReportLoadedListener else null
}
