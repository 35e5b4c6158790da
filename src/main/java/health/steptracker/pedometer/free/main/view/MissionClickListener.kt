/*
 * Opens the task energy screen for a result when the mission module is clicked, then logs a home
 * module click and a mission center page show. The click is routed through the aspect's
 * aroundClick advice as a join point combining this listener, the view and a static description
 * set up when the class loads. onMissionClick also reads the task red point view to report whether
 * a mission badge was showing.
 */
package health.steptracker.pedometer.free.main.view

import android.view.View
import app.components.TaskEnergyActivity
import app.ads.AppLogger
import app.ads.AspectManager
import app.ads.JoinPoint
import app.ads.JoinPointFactory
import app.ads.MissionClickClosure
import app.ads.R
import app.ads.SignInTracker

class MissionClickListener(private val fragment: MainV2Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click body runs through the aspect's around advice
        val joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view)
        val aspect = AspectManager.aspectOf()
        val args = arrayOf<Any?>(this, view, joinPoint)
        aspect.aroundClick(MissionClickClosure(args).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null
        private fun initJoinPoints() {
            val factory = JoinPointFactory("MainV2Fragment.kt", MissionClickListener::class.java)
            clickJoinPoint = factory.makeExecution("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.main.view.MainV2Fragment\$initListeners\$1", "android.view.View", "it", "", "void"), 290)
        }

        @JvmStatic
        fun onMissionClick(listener: MissionClickListener, view: View, joinPoint: JoinPoint?) {
            TaskEnergyActivity.companion.startForResult(listener.fragment, listener.fragment.context, "Main")
            SignInTracker.instance.trackHomeModuleClick("mission")
            val params = HashMap<String, Any>()
            params.put("module", "mission")
            // findCachedView may give null; the status is true only when the view exists and its
            // visibility is 0, which is View.VISIBLE, so a GONE or INVISIBLE badge reports false.
            val bubbleView: View? = listener.fragment.findCachedView(R.id.view_task_red_point)
            params.put("mission_status", bubbleView != null && bubbleView.visibility == 0)
            AppLogger.instance.logWithExtras("home_module_click", params)
            val pageParams = HashMap<String, Any>()
            pageParams.put("source", "home_bubble")
            AppLogger.instance.logWithExtras("mission_center_page_show", pageParams)
        }

        init {
            initJoinPoints()
        }
    }
}
