/*
 * Fetches cash-gift details and task rewards from CashGiftApi.CashGiftService on the io scheduler
 * and handles the results on the Android main thread. Each request first calls showLoading on the
 * view. On success or error, the matching show method calls hideLoading and then the listener
 * callback. Each subscription goes to addDisposable after subscribing and to removeDisposable when
 * it completes or fails. Every view call is skipped when no listener-typed view is attached.
 */
package app.ads

import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftInfo
import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftRewardInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CashGiftPresenter : BasePresenter<BaseView>() {

    /**
     * The safe cast yields null when there is no view or the view does not implement the listener,
     * so every caller uses ?. and does nothing in that case.
     */
    private fun getCashGiftView(): CashGiftCallbacks.CashGiftListener? {
        return this.getView() as? CashGiftCallbacks.CashGiftListener
    }

    fun requestCashGift() {
        this.getCashGiftView()?.showLoading("")
        // Declared before subscribe so both lambdas can refer to the Disposable that subscribe
        // returns.
        var disposable: Disposable? = null
        // The gift request carries an empty task name, while requestReward passes its taskName.
        val cashGiftRequest = CashGiftRequest("")
        disposable = CashGiftApi.CashGiftService.getCashGift(cashGiftRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                this.showCashGift(it)
                removeDisposable(disposable)
            }, {
                // A throwable with no message reaches the view as an empty string rather than
                // null.
                this.showCashGiftError(
                    it.message ?: ""
                )
                removeDisposable(disposable)
            })
        addDisposable(disposable)
    }

    fun requestReward(taskName: String) {
        this.getCashGiftView()?.showLoading("")
        var disposable: Disposable? = null
        val cashGiftRewardRequest = CashGiftRequest(taskName)
        disposable =
            CashGiftApi.CashGiftService.getCashGiftReward(cashGiftRewardRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    this.showReward(it)
                    removeDisposable(disposable)
                }, {
                    this.showRewardError(
                        it.message ?: ""
                    )
                    removeDisposable(disposable)
                })
        addDisposable(disposable)
    }

    fun showCashGift(cashGiftInfo: CashGiftInfo) {
        this.getCashGiftView()?.hideLoading()
        this.getCashGiftView()?.onGiftInfo(cashGiftInfo)
    }

    fun showCashGiftError(error: String?) {
        this.getCashGiftView()?.hideLoading()
        this.getCashGiftView()?.onGiftError(error)
    }

    fun showReward(rewardInfo: CashGiftRewardInfo) {
        this.getCashGiftView()?.hideLoading()
        this.getCashGiftView()?.onRewardInfo(rewardInfo)
    }


    fun showRewardError(error: String?) {
        this.getCashGiftView()?.hideLoading()
        this.getCashGiftView()?.onRewardError(error)
    }
}
