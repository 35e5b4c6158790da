/*
 * Opens the same task energy screen for a result as the mission entry, but for the rewards module
 * on the home screen. After starting it, the click logs a home module click for the rewards module
 * and a mission center page show with the source home, where the mission entry uses home_bubble.
 * The click is routed through the aspect's aroundClick advice as a join point built from this
 * listener, the view and a static description created once when the class loads.
 */
package health.steptracker.pedometer.free.main.view

import android.view.View
import app.components.TaskEnergyActivity
import app.ads.AppLogger
import app.ads.AspectManager
import app.ads.JoinPoint
import app.ads.JoinPointFactory
import app.ads.MainV2FragmentRewardsTask

class RewardsClickListener(private val fragment: MainV2Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click body runs through the aspect's around advice
        val joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view)
        val aspect = AspectManager.aspectOf()
        val args = arrayOf<Any?>(this, view, joinPoint)
        aspect.aroundClick(MainV2FragmentRewardsTask(args).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null
        private fun initJoinPoints() {
            val factory = JoinPointFactory("MainV2Fragment.kt", RewardsClickListener::class.java)
            clickJoinPoint = factory.makeExecution("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.main.view.MainV2Fragment\$initListeners\$6", "android.view.View", "it", "", "void"), 330)
        }

        @JvmStatic
        fun onRewardsClick(listener: RewardsClickListener, view: View, joinPoint: JoinPoint?) {
            TaskEnergyActivity.companion.startForResult(listener.fragment, listener.fragment.context, "Main")
            val params = HashMap<String, Any>()
            params.put("module", "amazon_rewards")
            AppLogger.instance.logWithExtras("home_module_click", params)
            val pageParams = HashMap<String, Any>()
            pageParams.put("source", "home")
            AppLogger.instance.logWithExtras("mission_center_page_show", pageParams)
        }

        init {
            initJoinPoints()
        }
    }
}
