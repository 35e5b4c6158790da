/*
 * Reacts to a click on the drink guide by marking the guide as shown, reporting progress step 1 to
 * the shared callback and logging a home_layer show event for the drink page. Both the flag and
 * the callback sit in Ref holders, so they can be shared with other code, such as
 * ShowGuideDelayedTask, which checks a flag of this kind before reporting progress. The click goes
 * through the aspect's aroundClick advice as a join point made on each click from a static
 * description.
 */
package health.steptracker.pedometer.free.main.view

import android.view.View
import app.ads.AppLogger
import app.ads.AspectManager
import app.ads.JoinPoint
import app.ads.JoinPointFactory
import app.ads.ProgressCallback
import kotlin.jvm.internal.Ref
import app.ads.MainV2FragmentGuideTask

class ShowGuideClickListener(private val shownRef: Ref.BooleanRef, private val callbackRef: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click body runs through the aspect's around advice
        val joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view)
        val aspect = AspectManager.aspectOf()
        val args = arrayOf<Any?>(this, view, joinPoint)
        aspect.aroundClick(MainV2FragmentGuideTask(args).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null

        private fun initJoinPoints() {
            val factory = JoinPointFactory("MainV2Fragment.kt", ShowGuideClickListener::class.java)
            clickJoinPoint = factory.makeExecution("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.main.view.MainV2Fragment\$showGuide\$1", "android.view.View", "it", "", "void"), 964)
        }

        @JvmStatic
        fun onGuideClick(listener: ShowGuideClickListener, view: View, joinPoint: JoinPoint?) {
            // The flag is set first, so a ShowGuideDelayedTask holding this same BooleanRef skips
            // its own progress report when it runs later.
            listener.shownRef.element = true
            (listener.callbackRef.element as ProgressCallback?)?.onProgress(1)
            val params = HashMap<String, Any>()
            params.put("action", "show")
            params.put("page", "drink")
            AppLogger.instance.logWithExtras("home_layer", params)
        }

        init {
            initJoinPoints()
        }
    }
}
