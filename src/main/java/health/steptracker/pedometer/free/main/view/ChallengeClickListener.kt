/*
 * Handles a click on the home screen's challenge entry by wrapping it as a join point and handing
 * it to the aspect's aroundClick advice. The companion builds one static join point description
 * when the class loads, and each onClick pairs it with this listener and the clicked view.
 * onChallengeClick holds the click's actions: it opens the competition screen from the fragment's
 * context with the Mainclick source and records two analytics events.
 */
package health.steptracker.pedometer.free.main.view

import android.view.View
import app.components.CompActivity
import app.ads.AspectManager
import app.ads.ChallengeAnalytics
import app.ads.MainV2FragmentChallengeTask
import app.ads.JoinPoint
import app.ads.JoinPointFactory
import app.ads.SignInTracker

class ChallengeClickListener(private val fragment: MainV2Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click body runs through the aspect's around advice
        val joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view)
        val aspect = AspectManager.aspectOf()
        // The array order of listener, view and join point matches the parameters of
        // onChallengeClick.
        val args = arrayOf<Any?>(this, view, joinPoint)
        aspect.aroundClick(MainV2FragmentChallengeTask(args).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null
        private fun initJoinPoints() {
            val factory = JoinPointFactory("MainV2Fragment.kt", ChallengeClickListener::class.java)
            clickJoinPoint = factory.makeExecution("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.main.view.MainV2Fragment\$initListeners\$5", "android.view.View", "it", "", "void"), 325)
        }

        @JvmStatic
        fun onChallengeClick(listener: ChallengeClickListener, view: View, joinPoint: JoinPoint?) {
            CompActivity.start(listener.fragment.context, "Mainclick")
            ChallengeAnalytics.INSTANCE.trackMainTouch()
            SignInTracker.instance.trackHomeModuleClick("challenge")
        }

        init {
            initJoinPoints()
        }
    }
}
