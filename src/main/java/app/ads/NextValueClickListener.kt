/*
 * Sends a tap on the next-value label through the click aspect instead of acting inside onClick.
 * onClick wraps the listener, the view and a join point built from the shared static part into a
 * closure and gives it to hookViewClick. handleNextValueClick then asks the owning dialog to step
 * to the following goal, as a leftward fling does. The static part is built once, when the
 * companion object is initialised.
 */
package app.ads

import android.view.View

internal class NextValueClickListener(private val dialog: CustomTargetDialog) : View.OnClickListener {

    // The click aspect runs the closure, which calls handleNextValueClick
    override fun onClick(v: View) {
        val makeJoinPoint = JoinPointFactory.makeJoinPoint(
            joinPointStaticPart,
            this as Any,
            this as Any,
            v as Any
        )
        val aspect = AspectManager.getInstance()
        val linkOfCall =
                ScaleEffectTask(
                    arrayOf(
                        this as Any,
                        v as Any,
                        makeJoinPoint
                    )
                ).linkClosureAndJoinPoint(69648)
        aspect.hookViewClick(linkOfCall)
    }

    companion object {
        private var joinPointStaticPart: JoinPoint.StaticPart? = null

        init {
            initJoinPointStaticPart()
        }

        private fun initJoinPointStaticPart() {
            val factory = JoinPointFactory(
                "TargetSetCusDialog.kt",
                NextValueClickListener::class.java
            )
            joinPointStaticPart =
                factory.makeStaticPart("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.targetset.TargetSetCusDialog\$initListener\$2", "android.view.View", "it", "", "void"), 205)
        }

        /**
         * Static so that the closure can call it with the listener passed back as its first
         * argument; v and joinPoint are not used here.
         */
        @JvmStatic
        fun handleNextValueClick(listener: NextValueClickListener, v: View, joinPoint: JoinPoint) {
            listener.dialog.applyNextValue()
        }
    }
}
