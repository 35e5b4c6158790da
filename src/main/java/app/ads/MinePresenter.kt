/*
 * Delegates step loading and ready-state loading to a StepsPresenter. showAchievements builds
 * today's 1000, 2000 and 5000 step goals from the current step count. It passes them, like the
 * showLoading flag, to the view if the view implements AchieveApi.AchieveCallback.
 */
package app.ads

import android.content.Context
import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean

class MinePresenter : BasePresenter<BaseView>() {
    private var presenter: StepsPresenter? = StepsPresenter(this)

    fun loadSteps() {
        presenter?.loadSteps()
    }

    fun showAchievements(
        achieve1: List<AchieveGainedBean>?,
        achieve2: List<AchieveGainedBean>?,
        achieve3: List<AchieveGainedBean>?
    ) {
        val steps = StepCoreHandler.getInstance().steps()
        // Each id joins DateUtils3.today() with the goal, so goals built on different days get
        // distinct ids.
        val achieveList = ArrayList<AchieveGainedBean>()
        // 1千
        val achieve1k = AchieveGainedBean(
            DateUtils3.today() + "steps1000",
            1000,
            "steps",
            DateUtils3.today(),
            System.currentTimeMillis(),
            false, 0, 0

        )
        // totalAchieveNum is the size of the matching list, or 0 when it is null; achieve3 pairs
        // with the 5000 goal.
        achieve1k.totalAchieveNum = achieve1?.size ?: 0
        // Whole percent capped at 100. For example, 750 steps gives 750 / 1000 * 100 = 75, and 999
        // steps gives 99.9, which truncates to 99.
        achieve1k.curProgress = if (steps >= 1000) 100 else (steps * 1.0f / 1000 * 100.0f).toInt()
        achieveList.add(achieve1k)
        // 2千
        val achieve2k = AchieveGainedBean(
            DateUtils3.today() + "steps2000",
            2000,
            "steps",
            DateUtils3.today(),
            System.currentTimeMillis(),
            false, 0, 0

        )
        achieve2k.totalAchieveNum = achieve2?.size ?: 0
        achieve2k.curProgress = if (steps >= 2000) 100 else (steps * 1.0f / 2000 * 100.0f).toInt()
        achieveList.add(achieve2k)
        // 5千
        val achieve5k = AchieveGainedBean(
            DateUtils3.today() + "steps5000",
            5000,
            "steps",
            DateUtils3.today(),
            System.currentTimeMillis(),
            false, 0, 0

        )
        achieve5k.totalAchieveNum = achieve3?.size ?: 0
        achieve5k.curProgress = if (steps >= 5000) 100 else (steps * 1.0f / 5000 * 100.0f).toInt()
        achieveList.add(achieve5k)
        // show
        getView5()?.onAchievements(achieveList)
    }

    fun startLoad() {
        presenter?.loadReadyState()
    }

    fun showLoading(needLoading: Boolean) {
        getView5()?.onResult(needLoading)
    }

    /**
     * Returns an empty string when context is null, the package lookup throws, or versionName is
     * null.
     */
    fun getVersionName(context: Context?): String {
        var version = ""
        try {
            val packageManager = context?.packageManager
            val packageInfo = packageManager?.getPackageInfo(context!!.packageName, 0)

            if (packageInfo != null) {
                if (packageInfo.versionName != null) {
                    version = packageInfo.versionName!!
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return version
    }

    private fun getView5(): AchieveApi.AchieveCallback? {
        return getView() as? AchieveApi.AchieveCallback
    }
}
