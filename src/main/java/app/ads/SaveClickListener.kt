/*
 * Saves the goal chosen in the dialog when the save button is tapped, with the click routed
 * through the click aspect like the dialog's other listeners. handleSave reads the typed value
 * when the editor is showing, and otherwise the middle label. It parses the value, passes the old
 * and new goals to StepCoreHandler, stores the new goal and a flag, then records and broadcasts
 * the change. Any exception skips all of those steps, and the dialog closes either way.
 */
package app.ads

import android.view.View
import android.widget.EditText
import android.widget.TextView

internal class SaveClickListener(private val dialog: CustomTargetDialog) : View.OnClickListener {

    // The click aspect runs the closure, which calls handleSave
    override fun onClick(v: View) {
        val makeJoinPoint = JoinPointFactory.makeJoinPoint(
            joinPointStaticPart,
            this as Any,
            this as Any,
            v as Any
        )
        val aspect = AspectManager.getInstance()
        val linkOfCall = SlideEffectTask(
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
                SaveClickListener::class.java
            )
            joinPointStaticPart =
                factory.makeStaticPart("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.targetset.TargetSetCusDialog\$initListener\$5", "android.view.View", "it", "", "void"), 216)
        }

        @JvmStatic
        fun handleSave(listener: SaveClickListener, v: View, joinPoint: JoinPoint) {
            try {
                // Example: a typed "12,500" becomes 12500. If the text does not parse as an
                // integer, the catch below skips saving entirely.
                val inputValue = if (listener.dialog.findViewById<EditText>(R.id.et_target_steps)?.visibility == View.VISIBLE) {
                    listener.dialog.cleanNumber(listener.dialog.findViewById<EditText>(R.id.et_target_steps)?.text.toString())
                } else {
                    listener.dialog.cleanNumber(listener.dialog.findViewById<TextView>(R.id.tv_target_mid_value)?.text.toString())
                }
                val targetValue = inputValue.toInt()
                val store = KeyValueStore4.getStore("STEP_KEY_VALUE_SP")
                // The old goal has to be read before it is overwritten two lines below; 2000 is
                // used when none is stored.
                val oldValue = store.getInt("default_plan_step", 2000)
                StepCoreHandler.getInstance().updateTarget(oldValue, targetValue)
                KeyValueStore4.getStore("STEP_KEY_VALUE_SP").putInt("default_plan_step", targetValue)
                KeyValueStore4.getStore("STEP_KEY_VALUE_SP").putBoolean("set_plan_flag", true)
                EventTracker5.INSTANCE.trackStepsSet(inputValue)
                EventBus.INSTANCE.post(ComMsgEvent.SET_GOAL_FINISH)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Outside the try, so the dialog closes whether or not the save succeeded.
            listener.dialog.dismiss()
        }
    }
}
