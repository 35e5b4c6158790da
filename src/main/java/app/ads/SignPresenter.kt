/*
 * Presents daily sign-in state. The SignInPresenter2 model, built with this presenter, fetches,
 * caches, checks and submits sign-ins, and results reach a SignInContract.SignInView through the
 * show methods. Most helpers scan bean.currentPeriod for the entry whose dateName equals
 * DateUtil.INSTANCE.todayDateDashed, then read or mark it, and some persist it with saveDailySign.
 * A null bean or null currentPeriod makes them return 0 or do nothing.
 */
package app.ads

import android.text.TextUtils
import health.steptracker.pedometer.free.main.model.bean.SignCheckBean

class SignPresenter : BasePresenter<BaseView>() {
    private val model: SignInPresenter2 = SignInPresenter2(this)

    private fun getSignView(): SignInContract.SignInView? {
        return this.getView() as? SignInContract.SignInView
    }

    /**
     * Read from the model's cache on every access instead of being held here.
     */
    val signData: SignCheckBean?
        get() = this.model.loadCachedSignCheck()

    fun getNextReward(bean: SignCheckBean?): Int {
        val list = bean?.currentPeriod ?: return 0
        // Position after today's entry, or past the end when today is not listed
        var index = -1
        for (current in list) {
            index++
            if (TextUtils.equals(current.dateName, DateUtil.INSTANCE.todayDateDashed)) {
                break
            }
        }
        // For a seven-entry list with today at index 2, this returns list[3]. When today is last
        // or absent, next equals size and the result wraps to list[0]. An empty list gives 0.
        val next = index + 1
        if (next < list.size) {
            return list[next].rewardCoins
        }
        if (list.isNotEmpty()) {
            return list[0].rewardCoins
        }
        return 0
    }

    fun loadSignData() {
        this.model.fetchSignCheck()
    }

    /**
     * A fixed table that ignores the bean: days 2 to 6 give ten times the day, day 7 gives 90, and
     * any other value, such as 1, 0 or 8, gives 10.
     */
    fun getRewardForDay(day: Int): Int {
        return when (day) {
            2 -> 20
            3 -> 30
            4 -> 40
            5 -> 50
            6 -> 60
            7 -> 90
            else -> 10
        }
    }

    fun showSignCheck(bean: SignCheckBean?) {
        this.getSignView()?.hideLoading()
        this.getSignView()?.showSignStatus(bean)
    }

    fun showSignError(error: String?) {
        this.getSignView()?.hideLoading()
        this.getSignView()?.showToast(error)
    }

    fun signIn(stepCount: Int, currentTime: String?, deviceCode: String?) {
        this.getSignView()?.showLoading("")
        // TextUtils.isEmpty is true for null as well as "". Either way the model is skipped and
        // showSignMessage hides the loading just shown.
        if (TextUtils.isEmpty(currentTime)) {
            this.showSignMessage("")
        } else {
            // currentTime cannot be null here; the elvis only satisfies the type checker.
            this.model.submitSignIn(stepCount, currentTime ?: "", deviceCode)
        }
    }

    fun showSignResult(sug: DailySignResponse?) {
        this.getSignView()?.hideLoading()
        this.getSignView()?.showCheckinResult(sug)
    }

    fun showSignMessage(message: String?) {
        this.getSignView()?.hideLoading()
        this.getSignView()?.showError(message)
    }

    fun refreshSign() {
        this.model.checkTodaySigned()
    }

    fun showLoading(isSigned: Boolean) {
        this.getSignView()?.setSigned(isSigned)
    }

    fun markTodaySigned(bean: SignCheckBean?) {
        // Sets the auto-show flag on today's entry and persists it. A bean without today's entry
        // is left unchanged.
        val list = bean?.currentPeriod ?: return
        for (item in list) {
            if (TextUtils.equals(item.dateName, DateUtil.INSTANCE.todayDateDashed)) {
                item.setHasAutoShow(true)
                this.model.saveDailySign(item)
                break
            }
        }
    }

    /**
     * Returns a 1-based position. With today third, it returns 3; if today is absent, it returns
     * the list size; an empty list gives 0.
     */
    fun getTodayIndex(bean: SignCheckBean?): Int {
        var result = 0
        val list = bean?.currentPeriod ?: return result
        for (item in list) {
            ++result
            if (TextUtils.equals(item.dateName, DateUtil.INSTANCE.todayDateDashed)) {
                break
            }
        }
        return result
    }

    fun recordSignIn(bean: SignCheckBean?) {
        if (bean != null) {
            // These two fields change even when currentPeriod is null or lacks today, but only
            // today's entry is persisted.
            bean.isTodaySigned = true
            bean.signContinueDays = bean.signContinueDays + 1
            val list = bean.currentPeriod ?: return
            for (item in list) {
                if (TextUtils.equals(item.dateName, DateUtil.INSTANCE.todayDateDashed)) {
                    item.setSigned(true)
                    this.model.saveDailySign(item)
                    break
                }
            }
        }
    }

    /**
     * Unlike markBonusClaimed, this signs today's entry as well and saves it through the model.
     */
    fun markSignedWithBonus(bean: SignCheckBean?) {
        val list = bean?.currentPeriod ?: return
        for (item in list) {
            if (TextUtils.equals(item.dateName, DateUtil.INSTANCE.todayDateDashed)) {
                item.setSigned(true)
                item.hasDoubleEnergy = true
                this.model.saveDailySign(item)
                break
            }
        }
    }

    fun markBonusClaimed(bean: SignCheckBean?) {
        val list = bean?.currentPeriod ?: return
        for (item in list) {
            // This changes only the in-memory entry, and only when today is already signed;
            // nothing is saved.
            if (TextUtils.equals(item.dateName, DateUtil.INSTANCE.todayDateDashed) && item.isSigned) {
                item.hasDoubleEnergy = true
                break
            }
        }
    }

    /**
     * Returns 0 when today is not listed.
     */
    fun getTodayReward(bean: SignCheckBean?): Int {
        var result = 0
        val list = bean?.currentPeriod ?: return result
        for (item in list) {
            if (TextUtils.equals(item.dateName, DateUtil.INSTANCE.todayDateDashed)) {
                result = item.rewardCoins
                break
            }
        }
        return result
    }


    fun saveSignData(bean: SignCheckBean?) {
        this.model.cacheSignCheck(bean)
    }

}
