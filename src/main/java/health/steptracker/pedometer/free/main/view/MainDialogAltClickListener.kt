/*
 * Shows the energy description dialog for the main screen when its view is clicked, and records an
 * energy touch event tagged Main. The click passes through the aspect's aroundClick advice as a
 * join point made from this listener, the view and a static description built once when the class
 * loads. Its body matches MainDialogClickListener; the two differ only in the fragment listener
 * signature recorded in the join point.
 */
package health.steptracker.pedometer.free.main.view

import android.view.View
import app.ads.AspectManager
import app.ads.EnergyDescDialog
import app.ads.EnergyTracker
import app.ads.JoinPoint
import app.ads.JoinPointFactory
import app.ads.MainV2BindTask

class MainDialogAltClickListener(private val fragment: MainV2Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click body runs through the aspect's around advice
        val joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view)
        val aspect = AspectManager.aspectOf()
        val args = arrayOf<Any?>(this, view, joinPoint)
        aspect.aroundClick(MainV2BindTask(args).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null
        private fun initJoinPoints() {
            val factory = JoinPointFactory("MainV2Fragment.kt", MainDialogAltClickListener::class.java)
            clickJoinPoint = factory.makeExecution("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.main.view.MainV2Fragment\$initListeners\$2", "android.view.View", "it", "", "void"), 301)
        }

        @JvmStatic
        fun showMainDialog(listener: MainDialogAltClickListener, view: View, joinPoint: JoinPoint?) {
            // Returns before anything happens if the fragment is not attached, so neither the
            // dialog nor the tracking event occurs.
            if (listener.fragment.context == null) {
                return
            }
            EnergyDescDialog(listener.fragment.hostContext, "Main").show()
            EnergyTracker.INSTANCE.trackEnergyAllTouch("Main")
        }

        init {
            initJoinPoints()
        }
    }
}
