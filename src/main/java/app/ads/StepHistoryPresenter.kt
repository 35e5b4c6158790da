/*
 * Loads step history one month at a time. loadHistory shows the view's loading state and asks
 * TimeWheelLoader, built with this presenter, for that month's records. showHistory hides the
 * loading state and passes the list to the view.
 */
package app.ads

/**
 * 步数历史 Presenter
 */
class StepHistoryPresenter : BasePresenter<BaseView>() {

    private val historyModel: TimeWheelLoader = TimeWheelLoader(this)

    /** 加载历史 */
    fun loadHistory(year: Int, month: Int, userId: String) {
        // Loading is shown with an empty message before the request starts. Like showHistory, it
        // does nothing unless the view implements HabitItemsLoadedListener.
        getStepHistoryView()?.showLoading("")
        historyModel?.loadRecords(year, month, userId)
    }

    /** 显示历史数据 */
    fun showHistory(year: Int, month: Int, list: List<StepData>) {
        getStepHistoryView()?.hideLoading()
        getStepHistoryView()?.onItemsLoaded(year, month, list)
    }

    /** 获取 StepHistoryView 回调 */
    private fun getStepHistoryView(): HabitItemsCallbacks.HabitItemsLoadedListener? =
            if (view is HabitItemsCallbacks.HabitItemsLoadedListener) view as HabitItemsCallbacks.HabitItemsLoadedListener else null
}
