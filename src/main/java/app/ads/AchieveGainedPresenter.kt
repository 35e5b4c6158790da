/*
 * Shows a loading state and asks an AchieveListPresenter to load. showAchieveList then hides the
 * loading state and passes the AchieveGainedList to the view, but only if the view implements
 * AchieveListApi.AchieveListCallback.
 */
package app.ads

import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedList

class AchieveGainedPresenter : BasePresenter<BaseView>() {
    private var presenter: AchieveListPresenter? = AchieveListPresenter(this)

    fun release() {
        getView6()?.showLoading("")
        presenter?.load()
    }

    fun showAchieveList(achieveGainedList: AchieveGainedList?) {
        getView6()?.hideLoading()
        getView6()?.onAchieveList(achieveGainedList)
    }

    private fun getView6(): AchieveListApi.AchieveListCallback? {
        return getView() as? AchieveListApi.AchieveListCallback
    }
}
