/*
 * Acts as the presenter for a task-energy screen. It forwards requests to a DailySignPresenter
 * model, which reports back through the show... methods. Those methods hide loading and pass
 * results to the view, cast as TaskEnergyContract.TaskEnergyView. A reward claim first passes a
 * login and network check, then a server-time query that runs on the io scheduler and is observed
 * on the main thread; the claim goes ahead when the time is synced or the query fails. The sign
 * helpers find today's entry in the current period by its dashed date and save it through the
 * model. The pushPending and launchedExternal flags are set when a task click leaves the screen
 * and are read later by checkNotificationEnabled and consumeLaunchFlag.
 */
package app.ads

import android.content.Context
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import app.components.CompActivity
import app.components.NormalWebActivity
import app.components.StatureReportActivity
import health.steptracker.pedometer.free.main.model.bean.ServerTimeBean
import health.steptracker.pedometer.free.main.model.bean.SignCheckBean
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeItem
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeList
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyItem
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pro.health.steptracker.pedometer.free.R

class TaskEnergyPresenter : BasePresenter<BaseView>() {

    /**
     * The model is built with this presenter so its results come back here; every call on it uses
     * ?. and does nothing if it is null.
     */
    private var model: DailySignPresenter? = DailySignPresenter(this)
    /**
     * Set to true only by the push task when it opens notification settings;
     * checkNotificationEnabled and consumeLaunchFlag both reset it to false.
     */
    private var pushPending: Boolean? = false
    /**
     * Set to true by onTaskClick when it starts another activity, or by setLaunched;
     * consumeLaunchFlag reads it without changing it.
     */
    private var launchedExternal: Boolean? = false
    /**
     * Once set, it stops trackTaskItems from reporting "show" events again for this presenter, and
     * nothing here resets it.
     */
    private var itemsShown: Boolean = false

    fun setLaunched(launched: Boolean?) {
        launchedExternal = launched
    }

    fun loadTasks() {
        // When logged out, no gold info is requested and the view is not told.
        if (LoginSession.INSTANCE.isLoggedIn()) {
            model?.loadGoldInfo()
        }
    }

    fun showCoins(coins: Int) {
        getTaskView()?.showCoinBalance(coins)
    }

    fun showMessage(msg: String) {
        getTaskView()?.showSignCheckError(msg)
    }

    /**
     * Shows loading and asks the model for the task list; the answer should come back through
     * showTaskList or showTaskError, which hide the loading.
     */
    fun clearState() {
        getTaskView()?.showLoading("")
        model?.loadTaskEnergy()
    }

    fun showTaskList(tasks: TaskEnergyList, isRefresh: Boolean) {
        getTaskView()?.hideLoading()
        getTaskView()?.showTaskList(tasks)
        // Only a refresh reports impressions, and trackTaskItems still limits that to once.
        if (isRefresh) {
            trackTaskItems(tasks)
        }
    }

    fun showTaskError(msg: String) {
        getTaskView()?.hideLoading()
        getTaskView()?.showSignError(msg)
        // On failure, impressions are reported from the list TaskEnergyManager holds; if that is
        // null, nothing is reported and itemsShown stays false.
        trackTaskItems(TaskEnergyManager.INSTANCE.loadTaskEnergyList())
    }

    fun resetModelState() {
        // Shows loading, then requests the consume list; showConsumeList or showConsumeResult
        // hides it.
        getTaskView()?.showLoading("")
        model?.loadConsumeList()
    }

    fun showConsumeList(list: TaskEnergyConsumeList) {
        getTaskView()?.hideLoading()
        getTaskView()?.showConsumeList(list)
    }

    fun showConsumeResult(msg: String) {
        getTaskView()?.hideLoading()
        getTaskView()?.showCategoryError(msg)
    }

    private fun trackTaskItems(tasks: TaskEnergyList?) {
        // The flag is set before the loops, so a list with no rookie or daily tasks still uses up
        // the single report.
        if (tasks == null || itemsShown) return
        itemsShown = true
        val rookieList: List<TaskEnergyItem>? = tasks.rookieTasks
        val dailyList: List<TaskEnergyItem>? = tasks.dailyTasks
        if (rookieList != null) {
            for (item in rookieList) {
                // Rookie tasks are reported before daily tasks, each with the current login state.
                TaskEnergyManager.INSTANCE.reportMissionAction(item.taskName, "show", LoginSession.INSTANCE.isLoggedIn())
            }
        }
        if (dailyList != null) {
            for (item in dailyList) {
                TaskEnergyManager.INSTANCE.reportMissionAction(item.taskName, "show", LoginSession.INSTANCE.isLoggedIn())
            }
        }
    }

    fun claimReward(taskName: String, coins: Int) {
        // A failed login or network check, or a missing context, reports claim_click with false
        // and stops; checkLoggedIn may already have shown the sign-in prompt or a toast.
        if (!checkLoggedIn(taskName) || getContext() == null) {
            TaskEnergyManager.INSTANCE.reportMissionAction(taskName, "claim_click", false)
            return
        }
        subscribeServerTime(
            {
                // Runs after a synced time check or a failed time request: shows loading, asks the
                // model for the claim, then reports claim_click with true.
                getTaskView()?.showLoading("")
                model?.loadTaskCategory(taskName, coins)
                TaskEnergyManager.INSTANCE.reportMissionAction(taskName, "claim_click", true)
            },
            {
                // The unsynced-time toast uses R.string.mv, or an empty string when there is no
                // context.
                TipPresenter.instance.showToast(getContext(), getContext()?.getString(R.string.mv) ?: "")
            }
        )
    }

    // Runs successCallback when the server time check passes or the request fails
    private fun subscribeServerTime(successCallback: () -> Unit, notSyncCallback: () -> Unit) {
        // Declared before it is assigned so both subscribe callbacks can capture it and remove
        // this subscription when they finish.
        var disposable: Disposable? = null
        disposable = DailySignRepository.INSTANCE.queryServerTime()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bean -> handleServerTime(bean, successCallback, notSyncCallback, disposable) },
                { t -> handleError(t, successCallback, disposable) }
            )
        // Registered with the base presenter through addDisposable; handleServerTime and
        // handleError take it out again with removeDisposable.
        addDisposable(disposable)
    }

    private fun handleError(t: Throwable, successCallback: () -> Unit, disposable: Disposable?) {
        // A failed server-time request is treated like a synced one, so the claim still goes
        // ahead; only the stack trace records the error.
        successCallback()
        if (disposable != null) {
            removeDisposable(disposable)
        }
        t.printStackTrace()
    }

    private fun handleServerTime(bean: ServerTimeBean, successCallback: () -> Unit, notSyncCallback: () -> Unit, disposable: Disposable?) {
        // The check is tagged "mission_center"; when it returns false, notSyncCallback runs
        // instead.
        if (ServerTimeChecker.isLocalTimeSynced(bean, "mission_center")) {
            successCallback()
        } else {
            notSyncCallback()
        }
        if (disposable != null) {
            removeDisposable(disposable)
        }
    }

    fun showRewardResult(msg: String, coins: Int) {
        getTaskView()?.hideLoading()
        getTaskView()?.showEnergyDetail(msg, coins)
    }

    fun showTaskResult(taskName: String, extra: String?, credits: Int) {
        getTaskView()?.hideLoading()
        getTaskView()?.showEnergyMessage(taskName, extra, credits)
    }

    fun updateTask(taskId: Int, taskName: String?, extraKey: String?) {
        getTaskView()?.showLoading("")
        // A null task name (the check-in date) is replaced with today's date before the check-in call.
        model?.checkIn(taskId, taskName ?: DateUtil.INSTANCE.getTodayDateDashed(), extraKey)
    }

    fun showDialog(dialog: DailySignResponse) {
        getTaskView()?.hideLoading()
        getTaskView()?.showCheckinResult(dialog)
    }

    fun showNotice(msg: String) {
        getTaskView()?.hideLoading()
        getTaskView()?.showError(msg)
    }

    fun getSignCheck(): SignCheckBean? {
        // Returns the bean the model saved, or null when there is no model.
        return model?.getSavedSignBean()
    }

    fun loadSignCheck() {
        model?.loadSignCheck()
    }

    fun showSignCheck(bean: SignCheckBean) {
        getTaskView()?.showSignStatus(bean)
    }

    fun showNotifyText(text: String) {
        getTaskView()?.showToast(text)
    }

    fun refreshSign() {
        model?.loadSignStatus()
    }

    fun showSignState(signed: Boolean) {
        getTaskView()?.setSigned(signed)
    }

    fun markTodaySigned(bean: SignCheckBean?) {
        // Only the first entry whose dateName equals today's dashed date gets hasAutoShow and is
        // saved; with no match, nothing is saved.
        if (bean?.currentPeriod == null) return
        for (d in bean.currentPeriod) {
            if (TextUtils.equals(d.dateName, DateUtil.INSTANCE.getTodayDateDashed())) {
                d.hasAutoShow = true
                model?.saveDailySign(d)
                break
            }
        }
    }

    /**
     * Returns today's 1-based position: with entries A, B, C and today on B it returns 2; if today
     * is missing it returns the size, 3; a null period returns 0.
     */
    fun findTodayIndex(bean: SignCheckBean?): Int {
        if (bean?.currentPeriod == null) return 0
        var pos = 0
        for (d in bean.currentPeriod) {
            pos++
            if (TextUtils.equals(d.dateName, DateUtil.INSTANCE.getTodayDateDashed())) return pos
        }
        return pos
    }

    /**
     * Returns the reward for the entry after today. With three entries and today third, index 3 is
     * out of range, so the first entry's reward is used. If today is missing, todayIndex stays -1
     * and index 0 is used. An empty period gives 0.
     */
    fun getNextReward(bean: SignCheckBean?): Int {
        if (bean?.currentPeriod == null) return 0
        var todayIndex = -1
        var pos = 0
        for (d in bean.currentPeriod) {
            if (TextUtils.equals(d.dateName, DateUtil.INSTANCE.getTodayDateDashed())) {
                todayIndex = pos
                break
            }
            pos++
        }
        if (todayIndex + 1 >= 0 && todayIndex + 1 < bean.currentPeriod.size) {
            return bean.currentPeriod[todayIndex + 1].rewardCoins
        }
        return if (bean.currentPeriod.isNotEmpty()) bean.currentPeriod[0].rewardCoins else 0
    }

    fun signInToday(bean: SignCheckBean?) {
        if (bean == null) return
        // The bean changes in memory even when today is not in the period: isTodaySigned becomes
        // true and the streak goes up by one, but only a matched day entry is saved.
        bean.isTodaySigned = true
        bean.signContinueDays++
        if (bean.currentPeriod != null) {
            for (d in bean.currentPeriod) {
                if (TextUtils.equals(d.dateName, DateUtil.INSTANCE.getTodayDateDashed())) {
                    d.isSigned = true
                    model?.saveDailySign(d)
                    break
                }
            }
        }
    }

    /**
     * Sets both isSigned and hasDoubleEnergy on today's entry and saves it through the model.
     */
    fun markSignedAndDone(bean: SignCheckBean?) {
        if (bean?.currentPeriod == null) return
        for (d in bean.currentPeriod) {
            if (TextUtils.equals(d.dateName, DateUtil.INSTANCE.getTodayDateDashed())) {
                d.isSigned = true
                d.hasDoubleEnergy = true
                model?.saveDailySign(d)
                break
            }
        }
    }

    /**
     * Changes today's entry only if it is already signed, and does not call saveDailySign, so the
     * change stays in memory.
     */
    fun claimSignReward(bean: SignCheckBean?) {
        if (bean?.currentPeriod == null) return
        for (d in bean.currentPeriod) {
            if (TextUtils.equals(d.dateName, DateUtil.INSTANCE.getTodayDateDashed()) && d.isSigned) {
                d.hasDoubleEnergy = true
                break
            }
        }
    }

    fun getTodayReward(bean: SignCheckBean?): Int {
        // Returns the reward of the first entry matching today, or 0 when the period is null or
        // has no entry for today.
        if (bean?.currentPeriod == null) return 0
        for (d in bean.currentPeriod) {
            if (TextUtils.equals(d.dateName, DateUtil.INSTANCE.getTodayDateDashed())) {
                return d.rewardCoins
            }
        }
        return 0
    }

    /**
     * Changes the list items in place: push-type tasks are marked finished and all others are left
     * as they are.
     */
    fun markPushItems(tasks: List<TaskEnergyItem>?) {
        if (tasks == null) return
        for (item in tasks) {
            if (item.taskName == TaskType.TASK_TYPE_PUSH.names) {
                item.isHasFinished = true
            }
        }
    }

    /**
     * Meant for returning from notification settings. Only if the push task set the flag, a
     * context exists and notifications are now enabled does it notify the view and mark the rookie
     * push task done. The flag is always cleared, so a later return does not repeat this.
     */
    fun checkNotificationEnabled() {
        if (pushPending == true && getContext() != null) {
            val manager = NotificationManagerCompat.from(AppHolder.app())
            if (manager.areNotificationsEnabled()) {
                getTaskView()?.onLoadStart()
                TaskEnergyManager.INSTANCE.markRookiePushDone()
            }
        }
        pushPending = false
    }

    fun consumeLaunchFlag(): Boolean {
        // True only when a task opened another screen and the presenter still has a context.
        val result = launchedExternal == true && getContext() != null
        pushPending = false
        return result
    }

    private fun getTaskView(): TaskEnergyContract.TaskEnergyView? {
        // Safe cast: null when no view is attached or it does not implement TaskEnergyView.
        return getView() as? TaskEnergyContract.TaskEnergyView
    }

    fun getConsumeItems(context: Context): List<TaskEnergyConsumeItem> {
        val items = ArrayList<TaskEnergyConsumeItem>()
        // Both branches list the same entries in the same order, except that Cash Gift is added
        // third when the entrance should show and the V3 flag is on.
        if (CashGiftHelper.instance.shouldShowEntrance() && AppConfig3.instance.isCashGiftV3Enabled()) {
            items.add(TaskEnergyConsumeItem("Lucky Wheel", R.drawable.tu))
            items.add(TaskEnergyConsumeItem("Knife Hit", R.drawable.tt))
            items.add(TaskEnergyConsumeItem("Cash Gift", R.drawable.tr))
            items.add(TaskEnergyConsumeItem("Scratch Card", R.drawable.tw))
            items.add(TaskEnergyConsumeItem("Random Puzzle", R.drawable.tv))
            items.add(TaskEnergyConsumeItem("Step Competition", R.drawable.tx))
            items.add(TaskEnergyConsumeItem("Donate To Charity", R.drawable.ts))
            // Records that the entrance has been shown, the first time this branch runs.
            if (!CashGiftHelper.instance.hasEntranceShown()) {
                CashGiftHelper.instance.setEntranceShown(true)
            }
        } else {
            items.add(TaskEnergyConsumeItem("Lucky Wheel", R.drawable.tu))
            items.add(TaskEnergyConsumeItem("Knife Hit", R.drawable.tt))
            items.add(TaskEnergyConsumeItem("Scratch Card", R.drawable.tw))
            items.add(TaskEnergyConsumeItem("Random Puzzle", R.drawable.tv))
            items.add(TaskEnergyConsumeItem("Step Competition", R.drawable.tx))
            items.add(TaskEnergyConsumeItem("Donate To Charity", R.drawable.ts))
        }
        return items
    }

    /**
     * Logged out opens the sign-in prompt and returns false; no network shows the R.string.or
     * toast and returns false; only when both checks pass does it return true.
     */
    fun checkLoggedIn(taskName: String): Boolean {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            openMissionCenter()
            return false
        }
        if (!AppVersion.INSTANCE.isNetworkAvailable(AppHolder.app())) {
            TipPresenter.instance.showToast(getContext(), getContext()?.getString(R.string.or) ?: "")
            return false
        }
        return true
    }

    private fun openMissionCenter() {
        // The prompt uses source "mission_center" with subSource "task".
        val intent = SignInArgs("mission_center", null)
        intent.subSource = "task"
        AppNavigator.INSTANCE.showPrompt(getContext(), intent)
    }

    fun onTaskClick(taskName: String?, coins: Int) {
        // Without a context or a task name it returns before the go_click report.
        val context = getContext() ?: return
        if (taskName == null) return
        if (taskName == TaskType.TASK_TYPE_LOGIN.names) {
            openMissionCenter()
        } else if (taskName == TaskType.TASK_TYPE_HEALTH.names) {
            launchedExternal = true
            StatureReportActivity.Companion5.start(context)
        } else if (taskName == TaskType.TASK_TYPE_PUSH.names) {
            pushPending = true
            AppNavigator.openNotificationSettings(context)
        } else if (taskName == TaskType.TASK_TYPE_GOAL.names) {
            AppNavigator.openMainTab(context, 0)
        } else if (taskName == TaskType.TASK_TYPE_GOOGLE_FIT.names) {
            getTaskView()?.onLoadEnd()
        } else if (taskName == TaskType.TASK_TYPE_PERIOD.names) {
            // claimReward runs this same check again before the server-time query.
            if (checkLoggedIn(taskName)) {
                claimReward(taskName, coins)
            }
        } else if (taskName == TaskType.TASK_TYPE_COMPETE.names) {
            launchedExternal = true
            CompActivity.start(context, "Mainclick")
        } else if (taskName == TaskType.TASK_TYPE_DRINK.names) {
            AppNavigator.openMainTab(context, 2)
        } else if (taskName == TaskType.TASK_TYPE_LUCKY_WHEEL.names) {
            launchedExternal = true
            // Both the lucky-wheel task and the tenth-wheel task open the page from
            // getCollectFragmentUrl(5), but with different tags; the fragments task uses
            // getCollectFragmentUrl(6).
            NormalWebActivity.Companion4.start(context, OperationManager.INSTANCE.getCollectFragmentUrl(5), 2, "task_wheel")
        } else if (taskName == TaskType.TASK_TYPE_FRAGMENTS.names) {
            launchedExternal = true
            NormalWebActivity.Companion4.start(context, OperationManager.INSTANCE.getCollectFragmentUrl(6), 2, "task_wheel_10")
        } else if (taskName == TaskType.TASK_TYPE_HABITS_PLAN.names) {
            AppNavigator.openMainTab(context, 2)
        } else if (taskName == TaskType.TASK_TYPE_DRINK_EIGHT.names) {
            AppNavigator.openMainTab(context, 2)
        } else if (taskName == TaskType.TASK_TYPE_LUCKY_WHEEL_TENTH.names) {
            launchedExternal = true
            NormalWebActivity.Companion4.start(context, OperationManager.INSTANCE.getCollectFragmentUrl(5), 2, "task_wheel_10")
        } else if (taskName == TaskType.TASK_TYPE_ALL_DONE.names) {
            // nothing
        }
        // Every non-null task name is reported as go_click, including ALL_DONE and names no branch
        // matches.
        TaskEnergyManager.INSTANCE.reportMissionAction(taskName, "go_click", LoginSession.INSTANCE.isLoggedIn())
    }
}
