package app.components

import android.view.View
import app.ads.ClaimClickRunner
import app.ads.AppLogger
import app.ads.AspectManager
import app.ads.CashGiftTaskType
import app.ads.JoinPoint
import app.ads.JoinPointFactory

class ClaimClickListener(private val activity: CashGiftDialogActivity) : View.OnClickListener {

    // Hands the click body to the click aspect instead of running it directly
    override fun onClick(view: View?) {
        val joinPoint: JoinPoint =
            JoinPointFactory.makeJoinPoint(staticPart, this, this, view)
        val aspect = AspectManager.getInstance()
        val pointAround = ClaimClickRunner(arrayOf<Any?>(this, view, joinPoint))
        val runnable = pointAround.linkClosureAndJoinPoint(69648)
        aspect.hookViewClick(runnable)
    }

    companion object {

        private var staticPart: JoinPoint.JoinPointSignature? = null

        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            val factory =
                JoinPointFactory("CashGifDialogActivity.kt", ClaimClickListener::class.java)
            staticPart = factory.makeMethodExecution(
                "method-execution",
                factory.makeSignature(
                    "11",
                    "onClick",
                    "health.steptracker.pedometer.free.cashgift.view.CashGifDialogActivity\$initListeners\$1",
                    "android.view.View",
                    "it",
                    "",
                    "void"
                ),
                91
            )
        }

        @JvmStatic
        fun onClick_aroundBody12(
            claimClickListener: ClaimClickListener,
            view: View?,
            joinPoint: JoinPoint?
        ) {
            val logParams = hashMapOf<String, Any>()
            logParams["action"] = "click"
            val rewardInfo = claimClickListener.activity.rewardInfo
            logParams["item"] = when (rewardInfo?.taskName) {
                CashGiftTaskType.CASH_TASK_TYPE_STEP.names -> "step_rewards"
                CashGiftTaskType.CASH_TASK_TYPE_DAILY.names -> "daily_rewards"
                CashGiftTaskType.CASH_TASK_TYPE_USE_ENERGY.names -> "use_energy"
                else -> Unit
            }
            logParams["click_record"] = "claim"
            AppLogger.instance.logWithExtras("cash_rewards_popup", logParams)
            claimClickListener.activity.finish()
        }
    }
}
