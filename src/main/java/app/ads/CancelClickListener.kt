/*
 * Sends a tap on the dialog's cancel button through the click aspect instead of acting inside
 * onClick. onClick wraps the listener, the view and a join point built from the shared static part
 * into a closure and gives it to hookViewClick. handleCancel then dismisses the owning dialog, and
 * that dismiss hides the keyboard first when manual input is showing. The static part is built
 * once, when the companion object is initialised.
 */
package app.ads

import android.view.View

internal class TargetCancelClickListener(private val dialog: CustomTargetDialog) : View.OnClickListener {

    // The click aspect runs the closure, which calls handleCancel
    override fun onClick(v: View) {
        val makeJoinPoint = JoinPointFactory.makeJoinPoint(
            joinPointStaticPart,
            this as Any,
            this as Any,
            v as Any
        )
        val aspect = AspectManager.getInstance()
        val linkOfCall =
                PlanClickHandler(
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
                TargetCancelClickListener::class.java
            )
            joinPointStaticPart =
                factory.makeStaticPart("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.targetset.TargetSetCusDialog\$initListener\$3", "android.view.View", "it", "", "void"), 208)
        }

        /**
         * Static so that the closure can call it with the listener passed back as its first
         * argument; v and joinPoint are not used here.
         */
        @JvmStatic
        fun handleCancel(listener: TargetCancelClickListener, v: View, joinPoint: JoinPoint) {
            listener.dialog.dismiss()
        }
    }
}
