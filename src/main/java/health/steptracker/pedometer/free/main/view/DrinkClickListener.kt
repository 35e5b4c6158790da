/*
 * Handles a click on the drink water guide: it logs a home_layer drink_click event, starts the
 * drink water habit through the fragment and then tells the shared progress callback it has
 * completed. The callback lives in a Ref.ObjectRef, so the code holding that ref can set or
 * replace it after construction, and the click reads whatever it holds at that moment. The click
 * goes through the aspect's aroundClick advice with a join point built from a static description
 * set when the class loads.
 */
package health.steptracker.pedometer.free.main.view

import android.view.View
import app.ads.AppLogger
import app.ads.AspectManager
import app.ads.MainV2FragmentDrinkTask
import app.ads.JoinPoint
import app.ads.JoinPointFactory
import app.ads.PlanItem
import app.ads.ProgressCallback
import kotlin.jvm.internal.Ref

class DrinkClickListener(private val fragment: MainV2Fragment, private val callbackRef: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click body runs through the aspect's around advice
        val joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view)
        val aspect = AspectManager.aspectOf()
        val args = arrayOf<Any?>(this, view, joinPoint)
        aspect.aroundClick(MainV2FragmentDrinkTask(args).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null

        private fun initJoinPoints() {
            val factory = JoinPointFactory("MainV2Fragment.kt", DrinkClickListener::class.java)
            clickJoinPoint = factory.makeExecution("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.main.view.MainV2Fragment\$showGuide\$2", "android.view.View", "it", "", "void"), 986)
        }

        @JvmStatic
        fun onDrinkClick(listener: DrinkClickListener, view: View, joinPoint: JoinPoint?) {
            val params = HashMap<String, Any>()
            params.put("action", "drink_click")
            params.put("page", "drink")
            AppLogger.instance.logWithExtras("home_layer", params)
            // The event is logged before the habit click and the callback completes after it; if
            // the ref holds null, no completion is sent.
            listener.fragment.handleHabitClick(listener.fragment.habitPlanName, PlanItem.PLAN_ITEM_DRINK_WATER.names, 0, 8, false)
            (listener.callbackRef.element as ProgressCallback?)?.onComplete()
        }

        init {
            initJoinPoints()
        }
    }
}
