/*
 * Picks what the main page shows first, in a fixed priority: an achievement entry handed to the
 * listener, the battery-optimization guide, the daily step report popup, the sign dialog, or a
 * plain ready callback. Each call ends in at most one of these. State shared across calls lives in
 * KeyValueStore: a first-enter flag, cleared by the start-popup and ready branches, and a stored
 * date for the sign dialog.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.components.GuideBatteryOptimizeActivity
import app.components.PopupDialogActivity

class MainEntryRouter {
    // Decides which screen or dialog comes first when the main page opens.
    fun routeMainEntry(context: Context?, activity: Activity?, listener: MainEntryListener?) {
        if (context == null) return
        if (activity == null) return
        // The ACHIEVE_TYPE extra is removed before returning so a later call on the same intent
        // goes through the normal checks.
        val fromNews = activity.intent != null && activity.intent.hasExtra("ACHIEVE_TYPE")
        if (fromNews) {
            activity.intent?.removeExtra("ACHIEVE_TYPE")
            Logger.log("main_fragment has extra ACHIEVE_TYPE checkTodayAchievement2()")
            listener?.onRouteReady()
            return
        }
        // A null listener makes this comparison false, so the battery guide is only considered
        // when a listener reports it not yet shown.
        if (listener?.isBatteryGuideShown() == false) {
            if (BatteryOptimizeHelper.INSTANCE.shouldShowBatteryGuide()) {
                Logger.log("main_fragment GuideBatteryOptimizeActivity.start2()")
                GuideBatteryOptimizeActivity.launcher.launch(context)
                return
            }
        }
        // Because of the short circuit, markShownIfNeeded is only called here when the intent
        // carries the step record extra.
        val fromNoticeReport = activity.intent != null && activity.intent.hasExtra("DAILY_REPORT_STEP_RECORD")
                && StepReportHelper.companion.getInstance().markShownIfNeeded()
        if (fromNoticeReport) {
            val stepIntent = activity.intent?.getSerializableExtra("DAILY_REPORT_STEP_RECORD") as StepData
            PopupDialogActivity.startDailyPopup(context, stepIntent, "notice")
            NotificationSender.cancelNotification(context, 30001)
            Logger.log("main_fragment fromNoticeReport true BDialogActivity.startWithDailyReportDialog()")
        } else if (StepReportHelper.companion.getInstance().markShownIfNeeded() && !LoginSession.INSTANCE.isInstallDateMatched()) {
            clearNewUserFirstEnter()
            PopupDialogActivity.startDailyPopup(context, null, "start")
            NotificationSender.cancelNotification(context, 30001)
            Logger.log("main_fragment checkStepReportShow true BDialogActivity.startWithDailyReportDialog()")
        } else if (isNewUserFirstEnter() == false && isSignDialogShownToday(context) == false) {
            listener?.onSignDialog()
        } else {
            clearNewUserFirstEnter()
            listener?.onRouteReady()
        }

    }
    fun isSignDialogShownToday(context: Context): Boolean? {
        val today: String = DateUtils3.getToday()
        val todayShowSignDialog = KeyValueStore.getInstance().getString("TODAY_IS_SHOW_SIGN_DIALOG", "")
        // Example: a stored date equal to today returns true; any other non-empty value is deleted
        // and returns false. Nothing here writes the key.
        return if (!TextUtils.isEmpty(todayShowSignDialog)) {
            if (TextUtils.equals(today, todayShowSignDialog)) {
                true
            } else {
                KeyValueStore.getInstance().remove("TODAY_IS_SHOW_SIGN_DIALOG")
                false
            }
        } else false
    }
    fun isNewUserFirstEnter(): Boolean? {
        // Defaults to true, so a fresh install counts as a first entry until
        // clearNewUserFirstEnter runs.
        return KeyValueStore.getInstance().getBoolean("IS_NEW_USER_FIRST_ENTER_MAIN", true)
    }
    fun clearNewUserFirstEnter() {
        KeyValueStore.getInstance().putBoolean("IS_NEW_USER_FIRST_ENTER_MAIN", false)
    }

    /** The new-install entry is over once the home tab has gone on to achievements. */
    fun resumeNewInstallFlow() {
        clearNewUserFirstEnter()
    }

    companion object
}
