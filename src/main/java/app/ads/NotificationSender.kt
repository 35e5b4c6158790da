/*
 * Builds and posts this app's reminder, report, achievement and reward notifications, each routed
 * to StepNotifyReceiver when tapped. Every public show method follows the same path: check its
 * inputs, pick strings, an icon, a fixed notification id, a channel and an intent action, then
 * hand them to postNotification. postNotification returns a pair: whether notify succeeded, and
 * whether notifications are enabled for the app. Callers use that pair to decide on follow-up
 * calls, such as event logging through NotificationEventLogger or setting "pushed" flags. Because
 * each kind of message has its own constant id, posting the same kind again replaces the earlier
 * one, and cancelNotification removes one by that id.
 */
package app.ads

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import health.steptracker.pedometer.free.service.StepNotifyReceiver

import java.util.Calendar
import java.util.Random

import pro.health.steptracker.pedometer.free.R

/**
 * Holds no state of its own: every call builds a fresh Intent, RemoteViews and Notification, so
 * the methods can be called in any order.
 */
object NotificationSender {

    /**
     * Removes one posted notification by its id, for example 30001 for the daily report posted by
     * showDailyReport; a null context makes this a no-op.
     */
    fun cancelNotification(context: Context?, notifyId: Int) {
        if (context == null) {
            return
        }

        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm?.cancel(notifyId)
    }

    // Returns (posted, notifications enabled).
    private fun postNotification(context: Context?, intent: Intent?, notifyId: Int, title: String?, text: String, channelId: String, channelName: String, smallIconId: Int, subTitle: String?, broadcastAction: String): Pair<Boolean, Boolean> {
        // Any missing piece returns (false, false) before anything is built, so nothing is posted.
        // Only the title and channel name are checked for emptiness, so an empty text string still
        // posts.
        if (context == null || intent == null || notifyId == -1 || TextUtils.isEmpty(title) || text == null || TextUtils.isEmpty(channelName)) {
            return Pair(false, false)
        }

        // The notification id doubles as the PendingIntent request code, so each kind of message
        // gets its own pending intent. FLAG_UPDATE_CURRENT means a repost with the same id carries
        // the newest extras, such as a new DAILY_REPORT_STEP_RECORD.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // Two RemoteViews are inflated from the same layout and filled the same way: rv becomes
        // the expanded view and rv2 the collapsed one further down.
        val rv = RemoteViews(context.packageName, R.layout.f7)
        val rv2 = RemoteViews(context.packageName, R.layout.f7)
        // With a null subtitle the layout keeps whatever text the layout itself defines for that
        // view.
        if (subTitle != null) {
            rv.setTextViewText(R.id.a1b, subTitle)
            rv2.setTextViewText(R.id.a1b, subTitle)
        }

        rv.setTextViewText(R.id.a1d, title)
        rv.setTextViewText(R.id.a1c, text)
        // -1 is the "no icon" marker, as in showDailyReport's and showTaskNotification's defaults;
        // it falls back to the launcher icon inside the custom layout only.
        if (smallIconId != -1) {
            rv.setImageViewResource(R.id.ke, smallIconId)
        } else {
            rv.setImageViewResource(R.id.ke, R.mipmap.ic_launcher)
        }

        rv2.setTextViewText(R.id.a1d, title)
        rv2.setTextViewText(R.id.a1c, text)
        if (smallIconId != -1) {
            rv2.setImageViewResource(R.id.ke, smallIconId)
        } else {
            rv2.setImageViewResource(R.id.ke, R.mipmap.ic_launcher)
        }

        val nm: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on. Creating one whose id already exists does not
        // change the importance the user or an earlier call gave it, so calling this on every post
        // is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            nm.createNotificationChannel(channel)
        }

        var notification: Notification
        // The status-bar small icon is always R.mipmap.k; smallIconId only affects the image
        // inside the custom layout.
        notification = NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setTicker(title)
                .setSmallIcon(R.mipmap.k)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .build()

        // Adds FLAG_AUTO_CANCEL to the built flags as well, so a tap dismisses the notification
        // even if the builder's setting were dropped.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The two custom views replace the builder's default content; no content title or text
            // is set on the builder, so what the user sees comes from rv and rv2.
            notification.bigContentView = rv
        }
        notification.contentView = rv2

        var result = Pair(false, false)
        // The enabled state is read before notify and returned in both outcomes, so callers learn
        // it even when posting throws.
        var notiEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        try {
            // A system exception here is caught and logged, and the result becomes (false,
            // enabled) instead of crashing the caller.
            nm.notify(notifyId, notification)
            result = Pair(true, notiEnabled)
        } catch (e: Exception) {
            e.printStackTrace()
            result = Pair(false, notiEnabled)
        }

        return result
    }

    /**
     * Posts the steps-task reminder with the fixed id 30013 and logs a "mission" show event only
     * if posting succeeded.
     */
    fun showStepsTask(context: Context?) {
        if (context == null) {
            return
        }

        val pushAction = "health.free.steps.notification.steps.task"
        val intent = Intent(context, StepNotifyReceiver::class.java)
        intent.action = pushAction
        val notifyId = 30013
        // The string resources take format arguments, so the escaped character strings are
        // inserted into the resource text.
        val title = context.resources.getString(R.string.v5, "\uD83D\uDCB8")
        val text = context.resources.getString(R.string.v4, "\uD83D\uDC49", "\uD83D\uDC49")
        val smallIconId = R.drawable.sb
        val subTitle = context.resources.getString(R.string.tl)
        val broadcastAction = "health.free.steps.notification.gold_task"
        val result = postNotification(context, intent, notifyId, title, text, "steps_task_01", "steps_task", smallIconId, subTitle, broadcastAction)
        if (result.first) {
            NotificationEventLogger.instance.reportNotiMessage("show", "mission")
        }


    }

    /**
     * Posts the fragments activity notice with id 30014. The title depends on the current step
     * count, and goldAdd replaces both title and content.
     */
    fun showActFragments(context: Context?, goldAdd: Boolean) {
        if (context == null) {
            return
        }

        val pushAction = "health.free.steps.notification.act.fragments"
        val intent = Intent(context, StepNotifyReceiver::class.java)
        intent.action = pushAction
        val notifyId = 30014
        var title = context.resources.getString(R.string.q0)
        // Under 200 steps another title is used; for example at 150 steps the q1 string is shown,
        // at 200 the q0 string stays.
        if (StepCoreHandler.getInstance().stepCount < 200) {
            title = context.resources.getString(R.string.q1)
        }
        var content = context.resources.getString(R.string.px)
        // When goldAdd is true it overrides the step-based title chosen above, and the content is
        // formatted with OperationManager's remaining count.
        if (goldAdd) {
            title = context.resources.getString(R.string.pz)
            content = context.resources.getString(R.string.py, OperationManager.INSTANCE.remainingCount)
        }

        val smallIconId = R.drawable.qc
        val subTitle = context.resources.getString(R.string.tl)
        val broadcastAction = "health.free.steps.notification.gold_task"
        val result = postNotification(context, intent, notifyId, title, content, "act_fragments_01", "act_fragments", smallIconId, subTitle, broadcastAction)
        if (result.first) {
            NotificationEventLogger.instance.reportNotiMessage("show", OperaActType.OPERA_ACT_TYPE_FRAGMENTS.names)
        }

    }

    /**
     * Posts a drink-water reminder whose body text depends on which of the eight drink types is
     * due, using the caller's broadcastAction as the intent action.
     */
    fun showDrinkWaterReminder(context: Context?, broadcastAction: String, drinkWaterType: DrinkType?) {
        // DRINK_TYPE_NONE is treated like a null type: no notification and no event.
        if (TextUtils.isEmpty(broadcastAction) || context == null || drinkWaterType == null || drinkWaterType == DrinkType.DRINK_TYPE_NONE) {
            return
        }

        val intent = Intent(context, StepNotifyReceiver::class.java)
        // The type is sent as its index converted to a String, so the receiver must read it as a
        // string extra, not an int.
        intent.putExtra("DRINK_WATER_TYPE", drinkWaterType.index.toString())
        intent.action = broadcastAction
        val notifyId = 30011
        val title = context.resources.getString(R.string.hi)
        var content = ""
        // Any type outside ONE to EIGHT keeps content empty; postNotification still posts it,
        // because it does not reject empty text.
        when (drinkWaterType) {
            DrinkType.DRINK_TYPE_ONE -> {
                content = context.resources.getString(R.string.he)
            }

            DrinkType.DRINK_TYPE_TWO -> {
                content = context.resources.getString(R.string.hj)
            }

            DrinkType.DRINK_TYPE_THREE -> {
                content = context.resources.getString(R.string.hh)
            }

            DrinkType.DRINK_TYPE_FOUR -> {
                content = context.resources.getString(R.string.hd)
            }

            DrinkType.DRINK_TYPE_FIVE -> {
                content = context.resources.getString(R.string.hc)
            }

            DrinkType.DRINK_TYPE_SIX -> {
                content = context.resources.getString(R.string.hg)
            }

            DrinkType.DRINK_TYPE_SEVEN -> {
                content = context.resources.getString(R.string.hf)
            }

            DrinkType.DRINK_TYPE_EIGHT -> {
                content = context.resources.getString(R.string.hb)
            }

            else -> {
            }
        }

        val smallIconId = R.drawable.si
        val subTitle = context.resources.getString(R.string.tl)
        val broadcastAction2 = "health.free.steps.notification.water_plan"
        val result = postNotification(context, intent, notifyId, title, content, "drink_water_01", "drink_water", smallIconId, subTitle, broadcastAction2)
        if (result.first) {
            // The event carries the drink type index so shows can be told apart by type.
            NotificationEventLogger.instance.reportNotiMessage("show", "drink", drinkWaterType.index.toString())
        }

    }

    /**
     * Posts a step-count milestone notification; only the exact targets 1000, 2000, 5000, 10000,
     * 20000, 30000, 40000 and 50000 produce one.
     */
    fun showStepAchievement(context: Context?, stepTarget: Int, achieveType: String?) {
        val levelStr = AchieveManager.instance.describeLevel(achieveType, stepTarget)
        // The "should_show" event is logged before any check, so a null context or an unlisted
        // target is still recorded as an attempt.
        NotificationEventLogger.instance.reportNotiMessage("should_show", "achievement", levelStr)
        if (context == null) {
            return
        }

        val intent = Intent(context, StepNotifyReceiver::class.java)
        val subTitle = context.getString(R.string.tm)
        intent.putExtra("ACHIEVE_TYPE", levelStr)
        val notifyId = 30010
        var title = ""
        var text = ""
        var smallIconId = R.drawable.lh
        // Each target picks its own title, text and icon. Any other value, for example 1500,
        // returns here without posting and without a "show" event.
        when (stepTarget) {
            1000 -> {
                title = context.getString(R.string.a5)
                text = context.getString(R.string.a4)
                smallIconId = R.drawable.lh
            }

            2000 -> {
                title = context.getString(R.string.aa)
                text = context.getString(R.string.a_)
                smallIconId = R.drawable.ll
            }

            5000 -> {
                title = context.getString(R.string.ak)
                text = context.getString(R.string.aj)
                smallIconId = R.drawable.lt
            }

            10000 -> {
                title = context.getString(R.string.a3)
                text = context.getString(R.string.a2)
                smallIconId = R.drawable.lf
            }

            20000 -> {
                title = context.getString(R.string.a9)
                text = context.getString(R.string.a8)
                smallIconId = R.drawable.lj
            }

            30000 -> {
                title = context.getString(R.string.ae)
                text = context.getString(R.string.ad)
                smallIconId = R.drawable.ln
            }

            40000 -> {
                title = context.getString(R.string.ag)
                text = context.getString(R.string.af)
                smallIconId = R.drawable.lp
            }

            50000 -> {
                title = context.getString(R.string.ai)
                text = context.getString(R.string.ah)
                smallIconId = R.drawable.lr
            }

            else -> return
        }

        val broadcastAction = "health.free.steps.notification.steps.achievement"
        // The action is set only after a target matched, so the intent is never given an action
        // for a target that posts nothing.
        intent.action = broadcastAction
        val broadcastAction2 = "health.free.steps.notification.achievement_target"
        val result = postNotification(context, intent, notifyId, title, text, "steps_achievement_01", "steps_achievement", smallIconId, subTitle, broadcastAction2)
        if (result.first) {
            NotificationEventLogger.instance.reportNotiMessage("show", "achievement", levelStr)
        }

    }

    /**
     * Posts a combo-streak or distance achievement. The combo and distance variants use separate
     * channels and ids (30017 and 30018), so they can sit side by side.
     */
    fun showAchievementByType(context: Context?, stepTarget: Int, achieveType: String) {
        val levelStr = AchieveManager.instance.describeLevel(achieveType, stepTarget)
        NotificationEventLogger.instance.reportNotiMessage("should_show", "achievement", levelStr)
        if (context == null) {
            return
        }

        val intent = Intent(context, StepNotifyReceiver::class.java)
        var broadcastAction = "health.free.steps.notification.steps.achievement.combo"
        // For "combo", every 'd' character is removed from levelStr before it is formatted into
        // the string. For example, a levelStr of "7d" would become "7".
        val title = if (TextUtils.equals(achieveType, "combo")) context.getString(R.string.b7, levelStr?.replace("d", "")) else context.getString(R.string.ba, levelStr)
        if (TextUtils.equals(achieveType, "combo")) {
            broadcastAction = "health.free.steps.notification.steps.achievement.combo"
        } else {
            broadcastAction = "health.free.steps.notification.steps.achievement.distance"
        }

        val channelId = if (TextUtils.equals(achieveType, "combo")) "combo_achievement_01" else "distance_achievement_01"
        val channelName = if (TextUtils.equals(achieveType, "combo")) "combo_achievement" else "distance_achievement"
        val notifyId = if (TextUtils.equals(achieveType, "combo")) 30017 else 30018
        val subTitle = context.getResources().getString(R.string.tm)
        intent.putExtra("ACHIEVE_TYPE", levelStr)
        // Each branch pairs a combo value with a distance value, but the resources are chosen by
        // achieveType, not by which number matched. So "distance" with stepTarget 3 still gets the
        // distance string and icon of the first tier. Unlisted values return without posting.
        val pair = when (stepTarget) {
            3, 8848 -> {
                if (TextUtils.equals(achieveType, "combo")) context.getString(R.string.c_) + context.getString(R.string.ay) to R.drawable.m5 else context.getString(R.string.c_) + context.getString(R.string.br) to R.drawable.mc
            }
            5, 42000 -> {
                if (TextUtils.equals(achieveType, "combo")) context.getString(R.string.c_) + context.getString(R.string.b2) to R.drawable.m9 else context.getString(R.string.c_) + context.getString(R.string.bt) to R.drawable.me
            }
            7, 100000 -> {
                if (TextUtils.equals(achieveType, "combo")) context.getString(R.string.c_) + context.getString(R.string.b4) to R.drawable.ma else context.getString(R.string.c_) + context.getString(R.string.bv) to R.drawable.mg
            }
            14, 305000 -> {
                if (TextUtils.equals(achieveType, "combo")) context.getString(R.string.c_) + context.getString(R.string.aq) to R.drawable.lx else context.getString(R.string.c_) + context.getString(R.string.bx) to R.drawable.mi
            }
            21, 500000 -> {
                if (TextUtils.equals(achieveType, "combo")) context.getString(R.string.c_) + context.getString(R.string.`as`) to R.drawable.lz else context.getString(R.string.c_) + context.getString(R.string.bz) to R.drawable.mk
            }
            30, 700000 -> {
                if (TextUtils.equals(achieveType, "combo")) context.getString(R.string.c_) + context.getString(R.string.au) to R.drawable.m1 else context.getString(R.string.c_) + context.getString(R.string.c1) to R.drawable.mm
            }
            50, 1000000 -> {
                if (TextUtils.equals(achieveType, "combo")) context.getString(R.string.c_) + context.getString(R.string.b0) to R.drawable.m7 else context.getString(R.string.c_) + context.getString(R.string.c3) to R.drawable.mo
            }
            100, 2019000 -> {
                if (TextUtils.equals(achieveType, "combo")) context.getString(R.string.c_) + context.getString(R.string.ao) to R.drawable.lv else context.getString(R.string.c_) + context.getString(R.string.c5) to R.drawable.mq
            }
            365, 40076000 -> {
                if (TextUtils.equals(achieveType, "combo")) context.getString(R.string.c_) + context.getString(R.string.aw) to R.drawable.m3 else context.getString(R.string.c_) + context.getString(R.string.c7) to R.drawable.ms
            }
            else -> return
        }

        val smallIconId = pair.second
        val content = pair.first
        val broadcastAction2 = "health.free.steps.notification.achievement_target"
        intent.setAction(broadcastAction)
        // The combined "c_" plus tier string from the pair goes into the title slot, and the
        // formatted achievement string goes into the text slot.
        val result = postNotification(context, intent, notifyId, content, title, channelId, channelName, smallIconId, subTitle, broadcastAction2)
        if (result.first) {
            NotificationEventLogger.instance.reportNotiMessage("show", "achievement", levelStr)
        }

    }

    /**
     * Posts the daily report or one of four daily-target progress notices. The caller's
     * broadcastAction picks which one and also becomes the intent action.
     */
    fun showDailyReport(context: Context?, broadcastAction: String, stepData: StepData?) {
        if (TextUtils.isEmpty(broadcastAction) || context == null || stepData == null) {
            return
        }

        val intent = Intent(context, StepNotifyReceiver::class.java)
        intent.action = broadcastAction
        // The whole StepData is attached to the intent so the receiver can show the record the
        // notification was built from.
        intent.putExtra("DAILY_REPORT_STEP_RECORD", stepData)
        var notifyId = -1
        var title = ""
        var text = ""
        var subTitle = ""
        var broadcastAction2 = ""
        var analyticLabel = ""
        var smallIconId = -1
        var channelId = ""
        var channelName = ""
        // Each known action fills every field with its own id (30001 to 30005), channel and label.
        // Any other action returns before posting, so the -1 and empty defaults never reach
        // postNotification.
        when (broadcastAction) {
            "health.free.steps.notification.daily.report" -> {
                title = context.resources.getString(R.string.p7, stepData.step)
                text = context.resources.getString(R.string.p6)
                subTitle = context.resources.getString(R.string.tk)
                analyticLabel = "daily_report"
                broadcastAction2 = "health.free.steps.notification.daily.report"
                notifyId = 30001
                channelId = "daily_report_01"
                channelName = "daily_report"
                smallIconId = R.drawable.sd
            }

            "health.free.steps.notification.target.all.done" -> {
                title = context.resources.getString(R.string.pj)
                text = context.resources.getString(R.string.pi)
                subTitle = context.resources.getString(R.string.tm)
                analyticLabel = "done"
                broadcastAction2 = "health.free.steps.notification.achievement_target"
                notifyId = 30005
                channelId = "target_all_done_01"
                channelName = "target_all_done"
                smallIconId = R.drawable.sc
            }

            "health.free.steps.notification.target.half.done" -> {
                title = context.resources.getString(R.string.pl)
                text = context.resources.getString(R.string.pk)
                subTitle = context.resources.getString(R.string.tm)
                analyticLabel = "half"
                broadcastAction2 = "health.free.steps.notification.achievement_target"
                notifyId = 30004
                channelId = "target_half_done_01"
                channelName = "target_half_done"
                smallIconId = R.drawable.se
            }

            "health.free.steps.notification.target.one.four.done" -> {
                title = context.resources.getString(R.string.pn)
                text = context.resources.getString(R.string.pm)
                subTitle = context.resources.getString(R.string.tm)
                analyticLabel = "quarter"
                broadcastAction2 = "health.free.steps.notification.achievement_target"
                notifyId = 30003
                channelId = "target_one_four_01"
                channelName = "target_one_four"
                smallIconId = R.drawable.se
            }

            "health.free.steps.notification.target.fiftieth.done" -> {
                title = context.resources.getString(R.string.ph)
                text = context.resources.getString(R.string.pg)
                subTitle = context.resources.getString(R.string.tm)
                analyticLabel = "steps_50"
                broadcastAction2 = "health.free.steps.notification.achievement_target"
                notifyId = 30002
                channelId = "target_50_steps_01"
                channelName = "target_50_steps"
                smallIconId = R.drawable.se
            }

            else -> return
        }

        val result = postNotification(context, intent, notifyId, title, text, channelId, channelName, smallIconId, subTitle, broadcastAction2)
        // The follow-up call runs only when the post succeeded and notifications are enabled. A
        // post that succeeded while notifications are disabled skips it but is still logged below.
        if (result.first && result.second) {
            AppNavigator.updateResidentNotify(context)
        }

        if (result.first) {
            NotificationEventLogger.instance.reportNotiMessage("show", analyticLabel)
            // The daily report is reported under a fixed label, while the target notices map their
            // action to a label through NotificationEventLogger.
            if (TextUtils.equals(broadcastAction, "health.free.steps.notification.daily.report")) {
                NotificationEventLogger.instance.reportFeatureAppear("daily_report", "show", result.second)
            } else {
                NotificationEventLogger.instance.reportFeatureAppear(NotificationEventLogger.instance.targetKeyToLabel(broadcastAction), "show", result.second)
            }
        }

    }

    /**
     * Posts the weekly report with the fixed id 30016 and logs a "weekly_report" show event on
     * success.
     */
    fun showWeeklyReport(context: Context?) {
        if (context == null) {
            return
        }

        val intent = Intent(context, StepNotifyReceiver::class.java)
        intent.action = "health.free.steps.notification.weekly.report"
        val notifyId = 30016
        val title = context.resources.getString(R.string.xk)
        val content = context.resources.getString(R.string.xj)
        val smallIconId = R.drawable.sf
        val subTitle = context.resources.getString(R.string.tk)
        val broadcastAction = "health.free.steps.notification.daily.report"
        val result = postNotification(context, intent, notifyId, title, content, "weekly_report_01", "weekly_report", smallIconId, subTitle, broadcastAction)
        if (result.first) {
            NotificationEventLogger.instance.reportNotiMessage("show", "weekly_report")
        }

    }

    /**
     * Posts one of four task notifications chosen by notifyType: 0 for gold, 1 for the prize
     * wheel, 2 for competition sign-up and 3 for the competition result. -1 or any other value
     * posts nothing.
     */
    fun showTaskNotification(context: Context?, notifyType: Int, bundle: Bundle?) {
        if (context == null || notifyType == -1) {
            return
        }

        val intent = Intent(context, StepNotifyReceiver::class.java)
        var notifyId = -1
        var title = ""
        var text = ""
        var subTitle = ""
        var broadcastAction = ""
        var analyticLabel = ""
        var channelId = ""
        var channelName = ""
        var smallIconId = -1
        when (notifyType) {
            0 -> {
                intent.action = "health.free.steps.notification.gold"
                // Only the gold notification copies the caller's bundle into the intent; the other
                // types use it, if at all, to read a single value.
                if (bundle != null) {
                    intent.putExtras(bundle)
                }

                notifyId = 30006
                // A new Random picks one of two title and text pairs with equal odds on each call.
                if (Random().nextInt(2) == 0) {
                    title = context.resources.getString(R.string.p_)
                    text = context.resources.getString(R.string.p8)
                } else {
                    title = context.resources.getString(R.string.pa)
                    text = context.resources.getString(R.string.p9)
                }

                val curCal = Calendar.getInstance()
                val curHour = curCal.get(Calendar.HOUR_OF_DAY)
                // At 11 and 14 o'clock local time the gold title is replaced by a third string,
                // while the randomly chosen text stays. For example, at 14:30 HOUR_OF_DAY is 14,
                // so the override applies.
                if (curHour == 11 || curHour == 14) {
                    title = context.resources.getString(R.string.pb)
                }

                subTitle = context.resources.getString(R.string.tl)
                broadcastAction = "health.free.steps.notification.gold_task"
                analyticLabel = "claim energy"
                channelId = "gold_01"
                channelName = "gold"
                smallIconId = R.drawable.sb
            }

            1 -> {
                intent.action = "health.free.steps.notification.prize.wheel"
                notifyId = 30007
                if (Random().nextInt(2) == 0) {
                    title = context.resources.getString(R.string.pe)
                    text = context.resources.getString(R.string.pc)
                } else {
                    title = context.resources.getString(R.string.pf)
                    text = context.resources.getString(R.string.pd)
                }

                subTitle = context.resources.getString(R.string.tl)
                broadcastAction = "health.free.steps.notification.gold_task"
                analyticLabel = "lucky wheel"
                channelId = "prize_wheel_01"
                channelName = "prize_wheel"
                smallIconId = R.drawable.sg
            }

            2 -> {
                intent.action = "health.free.steps.notification.comp.signing.up"
                notifyId = 30008
                // A missing bundle or missing "extra_comp_period" falls back to
                // DateUtils3.formatTomorrow(); the value is then parsed and reformatted for
                // display.
                val tmpCompPeroid = bundle?.getString("extra_comp_period") ?: DateUtils3.formatTomorrow()

                // Here nextInt(2) != 0 selects the plain pair, so the date-formatted title is used
                // only when the draw is 0.
                if (Random().nextInt(2) != 0) {
                    title = context.resources.getString(R.string.p5)
                    text = context.resources.getString(R.string.p3)
                } else {
                    title = context.resources.getString(R.string.p4, DateUtils3.formatDate(DateUtils3.parseDate(tmpCompPeroid)))
                    text = context.resources.getString(R.string.p2)
                }

                subTitle = context.resources.getString(R.string.tk)
                broadcastAction = "health.free.steps.notification.daily.report"
                analyticLabel = "no_challenge"
                channelId = "comp_signing_up_01"
                channelName = "comp_signing_up"
                smallIconId = R.drawable.sa
            }

            3 -> {
                intent.action = "health.free.steps.notification.comp.result"
                notifyId = 30009
                val tmpCompPeroid = bundle?.getString("extra_comp_period") ?: DateUtils3.formatTomorrow()

                title = context.resources.getString(R.string.p1, DateUtils3.formatDate(DateUtils3.parseDate(tmpCompPeroid)))
                text = context.resources.getString(R.string.p0)
                subTitle = context.resources.getString(R.string.tk)
                broadcastAction = "health.free.steps.notification.daily.report"
                analyticLabel = "challenge_result"
                channelId = "comp_result_01"
                channelName = "comp_result"
                smallIconId = R.drawable.sa
            }

            else -> return
        }

        // On success the generic show event is always logged, and a feature-appear event is added
        // only when NotificationEventLogger returns a label for this type and bundle.
        val result = postNotification(context, intent, notifyId, title, text, channelId, channelName, smallIconId, subTitle, broadcastAction)
        if (result.first) {
            NotificationEventLogger.instance.reportNotiMessage("show", analyticLabel)
            val goldTimeLabel = NotificationEventLogger.instance.getGoldTimeLabel(notifyType, bundle)
            if (goldTimeLabel != null) {
                NotificationEventLogger.instance.reportFeatureAppear(goldTimeLabel, "show", result.second)
            }

        }

    }

    /**
     * Posts the cash gift notice with id 30022.
     */
    fun showCashGiftNotice(context: Context?) {
        if (context == null) {
            return
        }

        val pushAction = "health.free.steps.notification.act.cash.gift.notice"
        val intent = Intent(context, StepNotifyReceiver::class.java)
        intent.action = pushAction
        val notifyId = 30022
        val title = context.resources.getString(R.string.d8)
        val content = context.resources.getString(R.string.d7)
        val smallIconId = R.drawable.pc
        val subTitle = context.resources.getString(R.string.tl)
        val broadcastAction = "health.free.steps.notification.cash_gift"
        val result = postNotification(context, intent, notifyId, title, content, "cash_gift_notice_01", "cash_gift_notice", smallIconId, subTitle, broadcastAction)
        if (result.first) {
            // The pushed flag is set only after a successful post, so a failed post leaves it
            // unset.
            CashGiftHelper.instance.setCashGiftPushed(true)
            NotificationEventLogger.instance.reportNotiMessage("show", "cash_reward")
        }

    }

    /**
     * Posts a cash reward notice for one of exactly two actions, "chance" (id 30015) or "notice"
     * (id 30019), and ignores any other action.
     */
    fun showCashRewardNotice(context: Context?, broadcastAction: String?) {
        if (context == null || TextUtils.isEmpty(broadcastAction)) {
            return
        }

        val pushAction = broadcastAction
        val intent = Intent(context, StepNotifyReceiver::class.java)
        intent.action = pushAction
        var title = ""
        var text = ""
        // Unknown actions get empty title and text here and are stopped by the check below. That
        // is why the channel, id and label choices that follow only need to tell "chance" from
        // everything else.
        title = if (TextUtils.equals(pushAction, "health.free.steps.notification.act.cash.reward.chance")) {
            context.resources.getString(R.string.pt)
        } else if (TextUtils.equals(pushAction, "health.free.steps.notification.act.cash.reward.notice")) {
            context.resources.getString(R.string.pv)
        } else {
            ""
        }
        text = if (TextUtils.equals(pushAction, "health.free.steps.notification.act.cash.reward.chance")) {
            context.resources.getString(R.string.ps)
        } else if (TextUtils.equals(pushAction, "health.free.steps.notification.act.cash.reward.notice")) {
            context.resources.getString(R.string.pu)
        } else {
            ""
        }
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(text)) {
            return
        }

        val channelId = if (TextUtils.equals(pushAction, "health.free.steps.notification.act.cash.reward.chance")) "cash_reward_chance_01" else "cash_reward_notice_01"
        val channelName = if (TextUtils.equals(pushAction, "health.free.steps.notification.act.cash.reward.chance")) "cash_reward_chance" else "cash_reward_notice"
        val notifyId = if (TextUtils.equals(pushAction, "health.free.steps.notification.act.cash.reward.chance")) 30015 else 30019
        val smallIconId = R.drawable.qn
        val subTitle = context.resources.getString(R.string.tk)
        val broadcastAction2 = "health.free.steps.notification.cash_reward"
        val result = postNotification(context, intent, notifyId, title, text, channelId, channelName, smallIconId, subTitle, broadcastAction2)
        if (result.first) {
            if (TextUtils.equals(pushAction, "health.free.steps.notification.act.cash.reward.chance")) {
                NotificationEventLogger.instance.reportNotiMessage("show", "cash_reward_chance")
            } else {
                NotificationEventLogger.instance.reportNotiMessage("show", "cash_reward_notice")
            }
        }

    }

    /**
     * Posts a scratch card notice for either the unfreeze action (id 30020) or the plain notice
     * action (id 30021); other actions return before posting.
     */
    fun showScratchCardNotice(context: Context?, broadcastAction: String) {
        if (context == null || TextUtils.isEmpty(broadcastAction)) {
            return
        }

        val intent = Intent(context, StepNotifyReceiver::class.java)
        intent.action = broadcastAction
        var title = ""
        var content = ""
        // Title and content are resolved separately from the same action; the empty check below
        // rejects any action matching neither.
        title = when {
            TextUtils.equals(broadcastAction, "health.free.steps.notification.scratch.card.unfreeze.notice") -> {
                context.resources.getString(R.string.q5)
            }
            TextUtils.equals(broadcastAction, "health.free.steps.notification.scratch.card.notice") -> {
                context.resources.getString(R.string.q3)
            }
            else -> {
                ""
            }
        }
        content = when {
            TextUtils.equals(broadcastAction, "health.free.steps.notification.scratch.card.unfreeze.notice") -> {
                context.resources.getString(R.string.q4)
            }
            TextUtils.equals(broadcastAction, "health.free.steps.notification.scratch.card.notice") -> {
                context.resources.getString(R.string.q2)
            }
            else -> {
                ""
            }
        }
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            return
        }

        val channelId = if (TextUtils.equals(broadcastAction, "health.free.steps.notification.scratch.card.unfreeze.notice")) "scratch_card_unfreeze_01" else "scratch_card_notice_01"
        val channelName = if (TextUtils.equals(broadcastAction, "health.free.steps.notification.scratch.card.unfreeze.notice")) "scratch_card_unfreeze" else "scratch_card_notice"
        val notifyId = if (TextUtils.equals(broadcastAction, "health.free.steps.notification.scratch.card.unfreeze.notice")) 30020 else 30021
        val smallIconId = R.drawable.s_
        val subTitle = context.resources.getString(R.string.tl)
        val broadcastAction2 = "health.free.steps.notification.scratch_card"
        val result = postNotification(context, intent, notifyId, title, content, channelId, channelName, smallIconId, subTitle, broadcastAction2)
        if (result.first) {
            if (TextUtils.equals(broadcastAction, "health.free.steps.notification.scratch.card.unfreeze.notice")) {
                NotificationEventLogger.instance.reportNotiMessage("show", "scratch_card_unfreeze")
            } else {
                // Only the plain scratch card notice marks the card as pushed; a successful
                // unfreeze notice leaves that flag alone.
                OperationManager.INSTANCE.setScratchCardPushed(true)
                NotificationEventLogger.instance.reportNotiMessage("show", "scratch_card")
            }
        }

    }

    /**
     * Posts a habit-plan reminder with id 30012 for one plan item, attaching the whole item to the
     * intent for the receiver.
     */
    fun showHabitsPlan(context: Context?, broadcastAction: String, habitPlanItem: HabitPlanItem2?) {
        if (TextUtils.isEmpty(broadcastAction) || context == null || habitPlanItem == null || TextUtils.isEmpty(habitPlanItem.planItemName)) {
            return
        }

        val intent = Intent(context, StepNotifyReceiver::class.java)
        intent.putExtra("HABITS_PLAN_TYPE", habitPlanItem)
        intent.action = broadcastAction
        // Plan item names with no text mapping give an empty title, so the method returns without
        // posting or logging.
        val title = getHabitPlanText(context, habitPlanItem.planItemName)
        if (TextUtils.isEmpty(title)) {
            return
        }

        // With zero finished days a starting message is used; otherwise the string is formatted
        // with the days done and the next day. For example, finishedDays = 3 passes 3 and 4.
        val text = if (habitPlanItem.finishedDays == 0) {
            context.getString(R.string.l7)
        } else {
            context.getString(R.string.le, habitPlanItem.finishedDays, habitPlanItem.finishedDays + 1)
        }
        val notifyId = 30012
        val smallIconId = R.drawable.sa
        val subTitle = context.resources.getString(R.string.tl)
        val broadcastAction2 = "health.free.steps.notification.water_plan"
        val result = postNotification(context, intent, notifyId, title, text, "habits_plan_01", "habits_plan", smallIconId, subTitle, broadcastAction2)
        if (result.first) {
            NotificationEventLogger.instance.reportNotiMessage("show", "habits", habitPlanItem.planItemName)
            // Besides the notification event, the show is reported to HabitsAnalytics with the
            // item name, finished days and plan name.
            HabitsAnalytics.reportPlanPush("show", habitPlanItem.planItemName, habitPlanItem.finishedDays, habitPlanItem.planName)
        }

    }

    /**
     * Maps a plan item name to its reminder text by comparing it with each PlanItem's names value.
     * It returns an empty string for a null context, an empty name or an unknown name, never null
     * from the shown branches.
     */
    private fun getHabitPlanText(context: Context?, planItem: String?): String? {
        if (TextUtils.isEmpty(planItem) || context == null) {
            return ""
        }

        var text: String? = ""
        text = when {
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_WEIGH_IN.names) -> {
                context.getString(R.string.lh)
            }
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_DEEP_BREATHE.names) -> {
                context.getString(R.string.l4)
            }
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_EXERCISE_10_MINS.names) -> {
                context.getString(R.string.l5)
            }
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_EXERCISE_30_MINS.names) -> {
                context.getString(R.string.l6)
            }
            // The three walking-step items share one reminder string, so they differ only in the
            // item name that is passed along for logging.
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_WALK_5000_STEPS.names) || TextUtils.equals(planItem, PlanItem.PLAN_ITEM_WALK_3000_STEPS.names) || TextUtils.equals(planItem, PlanItem.PLAN_ITEM_WALK_2000_STEPS.names) -> {
                context.getString(R.string.lg)
            }
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_LOW_CARB_DIET.names) -> {
                context.getString(R.string.l8)
            }
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_LOW_SALT_DIET.names) -> {
                context.getString(R.string.l9)
            }
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_TAKE_VITAMINS.names) -> {
                context.getString(R.string.lf)
            }
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_NO_ALCOHOL.names) -> {
                context.getString(R.string.la)
            }
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_MEDITATE_10_MINS.names) -> {
                context.getString(R.string.l_)
            }
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_NO_SODA.names) -> {
                context.getString(R.string.lb)
            }
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_NO_SUGAR.names) -> {
                context.getString(R.string.lc)
            }
            TextUtils.equals(planItem, PlanItem.PLAN_ITEM_SLEEP_EARLY.names) -> {
                context.getString(R.string.ld)
            }
            else -> {
                ""
            }
        }
        return text
    }

}
