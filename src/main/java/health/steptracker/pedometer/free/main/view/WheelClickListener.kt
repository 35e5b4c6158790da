/*
 * Opens the wheel web page when the wheel banner is clicked, then reports the main touch and a
 * home module click for the wheel. The URL is fetched from OperationManager at the moment of the
 * click. As with the other home listeners, the click is wrapped as a join point from this
 * listener, the view and a static description built when the class loads, then handed to the
 * aspect's aroundClick advice.
 */
package health.steptracker.pedometer.free.main.view

import android.view.View
import app.components.NormalWebActivity
import app.ads.AspectManager
import app.ads.OperationManager
import app.ads.JoinPoint
import app.ads.JoinPointFactory
import app.ads.LuckyReporter
import app.ads.SignInTracker
import app.ads.MainV2FragmentWheelTask

class WheelClickListener(private val fragment: MainV2Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click body runs through the aspect's around advice
        val joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view)
        val aspect = AspectManager.aspectOf()
        val args = arrayOf<Any?>(this, view, joinPoint)
        aspect.aroundClick(MainV2FragmentWheelTask(args).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null
        private fun initJoinPoints() {
            val factory = JoinPointFactory("MainV2Fragment.kt", WheelClickListener::class.java)
            clickJoinPoint = factory.makeExecution("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.main.view.MainV2Fragment\$initListeners\$4", "android.view.View", "it", "", "void"), 311)
        }

        @JvmStatic
        fun onWheelClick(listener: WheelClickListener, view: View, joinPoint: JoinPoint?) {
            // Without an attached context the web screen cannot be started, so the click is
            // dropped and no reports are sent.
            if (listener.fragment.context == null) {
                return
            }
            NormalWebActivity.Companion4.start(listener.fragment.context, OperationManager.INSTANCE.getCollectFragmentUrl(1), 2, "banner_wheel")
            LuckyReporter.INSTANCE.reportMainTouch()
            SignInTracker.instance.trackHomeModuleClick("wheel")
        }

        init {
            initJoinPoints()
        }
    }
}
