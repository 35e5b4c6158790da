/*
 * Handles taps on the app's notifications by turning each broadcast action into a screen launch
 * plus analytics reports. onReceive matches the action string and builds a Bundle of navigation
 * extras: a target id, a home tab index or a forwarded payload. It opens the screen through
 * launchScreen and reports the click through NotificationEventLogger. A branch may set pushLabel,
 * and after the match a non-empty label is sent once more to the app tracker with a flag for the
 * main notification. Three helpers handle grouped actions and return the label they reported, so
 * onReceive can forward it.
 */
package health.steptracker.pedometer.free.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.ads.Analytics
import app.ads.AppHolder
import app.ads.AppNavigator
import app.ads.HabitPlanItem2
import app.ads.HabitsAnalytics
import app.ads.NotificationEventLogger
import app.ads.NotificationSender
import app.ads.OperaActType
import app.ads.StepData

/**
 * Holds no state; all work runs synchronously in onReceive, and the helpers use the context passed
 * in rather than storing it.
 */
class StepNotifyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Both parameters are nullable in this override, and without either there is nothing to
        // launch or read, so the broadcast is dropped.
        if (context == null || intent == null) return
        // Stays empty unless a branch sets it, and an empty label skips the final tracker call;
        // that is what happens for unmatched actions and for the cash gift action.
        var pushLabel = ""
        // Only the main notification branch sets this to true, and it reaches the tracker as the
        // string "true" or "false".
        var essentialNotification = false
        // Every branch is keyed by the action, so a broadcast without one is dropped as well.
        val action = intent.action ?: return
        when (action) {
            "health.free.steps.notification.act.cash.gift.notice" -> {
                // Reported as a click, but no push label is recorded for this action
                NotificationEventLogger.instance.reportNotiMessage("click", "cash_reward")
                val args = Bundle()
                args.putString("extra_navigation_target_id", "launch_to_cash_gift")
                launchScreen(context, args)
            }

            "health.free.steps.notification.drink.water" -> {
                pushLabel = "drink"
                val args = Bundle()
                args.putInt("HOME_TAB_INDEX", 0)
                launchScreen(context, args)
                // Falls back to "" when the extra is absent, so the click report always receives a
                // type argument.
                val drinkType =
                    if (intent.hasExtra("DRINK_WATER_TYPE")) intent.getStringExtra(
                        "DRINK_WATER_TYPE"
                    ) else ""
                NotificationEventLogger.instance.reportNotiMessage("click", pushLabel, drinkType)
            }

            "health.steptracker.pedometer.free.service.notification.main" -> {
                // Marks the tap as coming from the main notification so the final tracker call
                // carries "true".
                essentialNotification = true
                launchScreen(context)
                Analytics.INSTANCE.trackNoticebarTouch()
                // This branch reports through reportNotiBar, while every other branch reports
                // through reportNotiMessage.
                NotificationEventLogger.instance.reportNotiBar("click")
                pushLabel = "ongoing"
            }

            "health.free.steps.notification.steps.task" -> {
                NotificationEventLogger.instance.reportNotiMessage("click", "mission")
                val args = Bundle()
                args.putString("extra_navigation_target_id", "launch_to_task_center")
                launchScreen(context, args)
                pushLabel = "mission"
            }

            "health.free.steps.notification.steps.achievement", "health.free.steps.notification.steps.achievement.combo", "health.free.steps.notification.steps.achievement.distance" -> {
                // Shared by the three achievement actions; the same type string is forwarded to
                // the screen under the same key and to the click report.
                val achieveType =
                    if (intent.hasExtra("ACHIEVE_TYPE")) intent.getStringExtra(
                        "ACHIEVE_TYPE"
                    ) else ""
                val args = Bundle()
                args.putInt("HOME_TAB_INDEX", 0)
                args.putString("ACHIEVE_TYPE", achieveType)
                launchScreen(context, args)
                NotificationEventLogger.instance.reportNotiMessage("click", "achievement", achieveType)
                pushLabel = "achievement"
            }

            "health.free.steps.notification.target.all.done", "health.free.steps.notification.target.half.done", "health.free.steps.notification.target.one.four.done", "health.free.steps.notification.target.fiftieth.done" -> {
                // The four milestone actions share one helper, which opens the main activity
                // itself instead of using launchScreen.
                pushLabel = targetDoneResult(context, action)
            }

            "health.free.steps.notification.daily.report" -> {
                // The step record is forwarded to the screen only when the extra exists; in the
                // other cases the screen opens with no extras.
                if (intent.hasExtra("DAILY_REPORT_STEP_RECORD")) {
                    val stepRecord =
                        intent.getSerializableExtra("DAILY_REPORT_STEP_RECORD") as StepData
                    if (stepRecord != null) {
                        val arg = Bundle()
                        arg.putSerializable("DAILY_REPORT_STEP_RECORD", stepRecord)
                        launchScreen(context, arg)
                    } else {
                        launchScreen(context)
                    }
                } else {
                    launchScreen(context)
                }

                // Both reports run on every path above, whether or not a record was forwarded.
                NotificationEventLogger.instance.reportFeatureTouch("daily_report")
                NotificationEventLogger.instance.reportNotiMessage("click", "daily_report")

                pushLabel = "daily_report"
            }

            "health.free.steps.notification.habits.plan" -> {
                // Stays "" when no plan item is attached, so the screen still opens on tab 2 with
                // an empty plan name and the click is still reported.
                var planItemLabel = ""
                if (intent.hasExtra("HABITS_PLAN_TYPE")) {
                    val planItem2 =
                        intent.getSerializableExtra("HABITS_PLAN_TYPE") as HabitPlanItem2
                    // A null planItemName becomes "" for the label and the screen extra, while
                    // HabitsAnalytics receives the raw value.
                    planItemLabel = planItem2.planItemName ?: ""
                    HabitsAnalytics.reportPlanPush("click", planItem2.planItemName, planItem2.finishedDays, planItem2.planName)
                }
                NotificationEventLogger.instance.reportNotiMessage("click", "habits", planItemLabel)
                val args = Bundle()
                args.putInt("HOME_TAB_INDEX", 2)
                args.putString("HABITS_PLAN_TYPE", planItemLabel)
                launchScreen(context, args)

                pushLabel = "habits"
            }

            "health.free.steps.notification.prize.wheel" -> {
                val args = Bundle()
                args.putString("extra_navigation_target_id", "launch_to_prize_wheel")
                launchScreen(context, args)

                NotificationEventLogger.instance.reportFeatureTouch("lucky")
                NotificationEventLogger.instance.reportNotiMessage("click", "lucky wheel")
                pushLabel = "lucky wheel"
            }

            "health.free.steps.notification.comp.signing.up" -> {
                val args = Bundle()
                args.putString("extra_navigation_target_id", "launch_to_comp")
                launchScreen(context, args)

                NotificationEventLogger.instance.reportFeatureTouch("no_challenge")
                NotificationEventLogger.instance.reportNotiMessage("click", "no_challenge")
                pushLabel = "no_challenge"
            }

            "health.free.steps.notification.comp.result" -> {
                val args = Bundle()
                args.putString("extra_navigation_target_id", "launch_to_comp")
                launchScreen(context, args)

                NotificationEventLogger.instance.reportFeatureTouch("challenge_result")
                NotificationEventLogger.instance.reportNotiMessage("click", "challenge_result")
                pushLabel = "challenge_result"
            }

            "health.free.steps.notification.gold" -> {
                val args = Bundle()
                args.putInt("HOME_TAB_INDEX", 0)
                launchScreen(context, args)

                // Defaults to -1 when the extra is absent. For example, 2 reports "11_12_energy",
                // while -1 or any value outside 0..3 reports no feature touch, yet the click and
                // the label below are still recorded.
                val goldTime = intent.getIntExtra("extra_gold_time", -1)
                when (goldTime) {
                    0 -> {
                        NotificationEventLogger.instance.reportFeatureTouch("am_energy")
                    }
                    1 -> {
                        NotificationEventLogger.instance.reportFeatureTouch("pm_energy")
                    }
                    2 -> {
                        NotificationEventLogger.instance.reportFeatureTouch("11_12_energy")
                    }
                    3 -> {
                        NotificationEventLogger.instance.reportFeatureTouch("14_15_energy")
                    }
                }
                NotificationEventLogger.instance.reportNotiMessage("click", "claim energy")
                pushLabel = "claim energy"
            }

            "health.free.steps.notification.weekly.report" -> {
                NotificationEventLogger.instance.reportNotiMessage("click", "weekly_report")
                val args = Bundle()
                args.putString("extra_navigation_target_id", "launch_to_weekly_report")
                launchScreen(context, args)

                pushLabel = "weekly_report"
            }

            "health.free.steps.notification.scratch.card.notice" -> {
                // Both scratch card actions go to one helper, which picks its label from the
                // action.
                pushLabel = scratchCardResult(context, action)
            }

            "health.free.steps.notification.scratch.card.unfreeze.notice" -> {
                pushLabel = scratchCardResult(context, action)
            }

            "health.free.steps.notification.act.cash.reward.chance" -> {
                // Both cash reward actions go to one helper, which picks its label from the
                // action.
                pushLabel = cashRewardResult(context, action)
            }

            "health.free.steps.notification.act.cash.reward.notice" -> {
                pushLabel = cashRewardResult(context, action)
            }

            "health.free.steps.notification.act.fragments" -> {
                // The label comes from the enum entry's names property and is used for both the
                // click report and the tracker.
                pushLabel = OperaActType.OPERA_ACT_TYPE_FRAGMENTS.names
                NotificationEventLogger.instance.reportNotiMessage("click", pushLabel)
                val args = Bundle()
                args.putString("extra_navigation_target_id", "launch_to_act_fragments")
                launchScreen(context, args)
            }
        }
        // pushLabel is never null here, so the check only filters the empty case.
        if (!TextUtils.isEmpty(pushLabel)) {
            // The middle argument is always empty; the third is the main-notification flag as
            // text.
            AppHolder.getTracker().trackNamedTriple(pushLabel, "", essentialNotification.toString())
        }
    }

    /**
     * A null bundle opens the activity with no extras, which is the default used by the plain
     * launches above.
     */
    private fun launchScreen(context: Context, args: Bundle? = null) {
        AppNavigator.INSTANCE.openBundleActivity(context, args)
    }

    /**
     * Clears the notifications with ids 30002 to 30005, then opens the main activity directly. The
     * feature touch uses the logger's own mapping of the action, while the click label comes from
     * the local when; for example, the half action reports and returns "half".
     */
    private fun targetDoneResult(context: Context, action: String): String {
        NotificationSender.cancelNotification(context, 30002)
        NotificationSender.cancelNotification(context, 30003)
        NotificationSender.cancelNotification(context, 30004)
        NotificationSender.cancelNotification(context, 30005)
        AppNavigator.openMainActivity(context, null)
        NotificationEventLogger.instance.reportFeatureTouch(NotificationEventLogger.instance.targetKeyToLabel(action))
        // The else case yields "" for any other action; onReceive calls this only with the four
        // milestone actions, and an empty label would skip the tracker call.
        val label = when (action) {
            "health.free.steps.notification.target.all.done" -> "done"
            "health.free.steps.notification.target.half.done" -> "half"
            "health.free.steps.notification.target.one.four.done" -> "quarter"
            "health.free.steps.notification.target.fiftieth.done" -> "steps_50"
            else -> ""
        }
        NotificationEventLogger.instance.reportNotiMessage("click", label)
        return label
    }


    /**
     * The unfreeze action maps to "scratch_card_unfreeze" and any other action to "scratch_card".
     * Both open the same scratch card target, so only the reported label tells them apart.
     */
    private fun scratchCardResult(context: Context, action: String): String {

        val label = if (action == "health.free.steps.notification.scratch.card.unfreeze.notice") {
            "scratch_card_unfreeze"
        } else {
            "scratch_card"
        }
        NotificationEventLogger.instance.reportNotiMessage("click", label)
        val bundle = Bundle()
        bundle.putString("extra_navigation_target_id", "launch_to_scratch_card")
        launchScreen(context, bundle)

        return label
    }

    /**
     * The chance action maps to "cash_reward_chance" and any other action to "cash_reward_notice".
     * Both open the cash reward target, and the label is returned so onReceive can pass it to the
     * tracker.
     */
    private fun cashRewardResult(context: Context, action: String): String {

        val label = if (action == "health.free.steps.notification.act.cash.reward.chance") {
            "cash_reward_chance"
        } else {
            "cash_reward_notice"
        }
        NotificationEventLogger.instance.reportNotiMessage("click", label)
        val bundle = Bundle()
        bundle.putString("extra_navigation_target_id", "launch_to_cash_reward")
        launchScreen(context, bundle)

        return label
    }

}
