/*
 * Opens the energy rule dialog when its view is clicked, routing the click through the aspect's
 * aroundClick advice as a join point. The companion builds the static join point description once
 * when the class loads, and onClick combines it with this listener and the view. showDialog builds
 * the dialog from the fragment's hostContext.
 */
package health.steptracker.pedometer.free.main.view

import android.view.View
import app.ads.AspectManager
import app.ads.DialogOpenClickClosure
import app.ads.EnergyRuleDialog
import app.ads.JoinPoint
import app.ads.JoinPointFactory

class DialogOpenClickListener(private val fragment: MainV2Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click body runs through the aspect's around advice
        val joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view)
        val aspect = AspectManager.aspectOf()
        val args = arrayOf<Any?>(this, view, joinPoint)
        aspect.aroundClick(DialogOpenClickClosure(args).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null
        private fun initJoinPoints() {
            val factory = JoinPointFactory("MainV2Fragment.kt", DialogOpenClickListener::class.java)
            // Records the execution signature of the fragment listener's onClick, which takes a
            // View named it and returns void.
            clickJoinPoint = factory.makeExecution("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.main.view.MainV2Fragment\$initListeners\$10", "android.view.View", "it", "", "void"), 420)
        }

        @JvmStatic
        fun showDialog(listener: DialogOpenClickListener, view: View, joinPoint: JoinPoint?) {
            EnergyRuleDialog(listener.fragment.hostContext).show()
        }

        init {
            initJoinPoints()
        }
    }
}
