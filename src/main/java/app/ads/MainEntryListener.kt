package app.ads

import android.content.Intent
import app.components.TaskEnergyActivity
import health.steptracker.pedometer.free.main.model.bean.SignCheckBean
import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The home tab's daily tasks: loads the operation activities, today's sign check, the energy
 * consume list, the rookie gift and today's achievement, and hands each result to the callbacks
 * on the main thread. It is also the listener MainEntryRouter calls back once it has decided what
 * comes first on entry.
 */
class MainEntryListener(private var callbacks: RewardCallbacks?) {

    private val disposables = CompositeDisposable()

    /** Operation activities: the server's fragment count is stored, then the cards are shown. */
    fun loadPlans() {
        disposables.add(
            OperationRepository.INSTANCE.fetchFragmentActs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    OperationManager.INSTANCE.setCollectedCount(res.fragmentResBean?.collectedCount ?: 0)
                    showOperationCards()
                }, { showOperationCards() })
        )
    }

    private fun showOperationCards() {
        val cards = OperationManager.INSTANCE.getCollectFragmentCards()
        callbacks?.onListLoaded(cards.first, cards.second)
        callbacks?.onProgressChanged(OperationManager.INSTANCE.getCollectedCount(), 16)
    }

    fun onVisibilityChanged(show: Boolean) {
        callbacks?.onVisibilityChanged(show)
    }

    /** The task module counts as shown while some task is still open. */
    fun refreshTasks() {
        callbacks?.onVisibilityChanged(TaskEnergyManager.INSTANCE.hasUnfinishedTasks())
    }

    /** Today's sign state. */
    fun refreshAllCards() {
        disposables.add(
            DailySignRepository.INSTANCE.querySignStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean -> callbacks?.onSignCheckLoaded(bean) },
                    { e -> callbacks?.onMessage(e.message) })
        )
    }

    /** The stored consume list at once, then the server's. */
    fun setupRewardsList() {
        setupHabitsList()
        disposables.add(
            TaskEnergyRepo.instance.queryCoinUsage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    TaskEnergyManager.INSTANCE.saveConsumeList(list)
                    callbacks?.onEnergyConsumed(list)
                }, { e -> callbacks?.onMessage(e.message) })
        )
    }

    fun setupHabitsList() {
        TaskEnergyManager.INSTANCE.loadConsumeList()?.let { callbacks?.onEnergyConsumed(it) }
    }

    /** After a login change or a finished competition: activities and sign state again. */
    fun resetDailyActData() {
        loadPlans()
        refreshAllCards()
    }

    fun onResultCleared() {
        resetDailyActData()
    }

    fun resultPending() {
        queryRookieGift()
    }

    /** A rookie gift counts once: the popup flag is set when the server grants it. */
    fun queryRookieGift() {
        disposables.add(
            OperationRepository.INSTANCE.fetchRookieGifts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    val got = res.errorCode == 0 && !OperationManager.INSTANCE.isNewGiftPopShown()
                    if (got) {
                        OperationManager.INSTANCE.setNewGiftPopShown(true)
                    }
                    callbacks?.onSuccess(got)
                }, { callbacks?.onSuccess(false) })
        )
    }

    /** Today's highest step achievement, else the combo or distance one. */
    fun checkTodayAchievement() {
        disposables.add(
            Observable.fromCallable {
                val manager = AchieveManager.INSTANCE
                listOfNotNull(
                    manager.stepAchieveFor(StepCoreHandler.getInstance().getTodaySteps())
                        ?: manager.comboAchieveFor() ?: manager.distanceAchieveFor()
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ found -> callbacks?.onAchieveGained(found.firstOrNull()) },
                    { callbacks?.onAchieveGained(null) })
        )
    }

    fun showAchieveDialog(achieveBean: AchieveGainedBean?) {
        if (achieveBean == null) return
        achieveBean.hasShown = true
        AchieveManager.INSTANCE.saveGained(achieveBean)
    }

    /** Users on their install day are new; later days count as returning. */
    fun isFirstTime(): Boolean = UserStateChecker.isNewInstallUser()

    fun showTaskCenter() {
        val context = AppHolder.getContext() ?: return
        context.startActivity(
            TaskEnergyActivity.createIntent(context, "home").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The sign dialog opens for an unsigned day while daily sign rewards are on. */
    fun showSignDialog(signBean: SignCheckBean?): Boolean =
        signBean != null && AppConfig3.instance.isDailySignRewardsEnabled()

    /** On the install day the app's own guide comes first, so the battery guide waits. */
    fun isInstallGuideShown(): Boolean = UserStateChecker.isNewInstallUser()

    fun isBatteryGuideShown(): Boolean = isInstallGuideShown()

    fun onRouteReady() {
        checkTodayAchievement()
    }

    fun onSignDialog() {
        refreshAllCards()
    }

    fun onDismissed() {
        disposables.clear()
    }

    fun onDestroyed() {
        disposables.dispose()
        callbacks = null
    }
}
