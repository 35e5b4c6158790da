/*
 * Keeps one ongoing status-bar notification showing steps, calories, distance and progress toward
 * a step target, under a fixed id so each update replaces the last. updateNotification checks the
 * enabled flag, then showNotification builds compact and expanded RemoteViews and assembles the
 * notification on the caller's thread. The notification is posted on a single background thread,
 * and the caller's callback then runs on the thread that created this object. The enabled flag
 * starts from AppSettings and is changed by enable, disable and refreshEnabled. The last built
 * notification stays readable through notification.
 */
package app.ads

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import health.steptracker.pedometer.free.service.StepNotifyReceiver

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import pro.health.steptracker.pedometer.free.R

class StepNotifier(private val context: Context) {

    companion object {
        /**
         * One id is shared by notify, cancel and the PendingIntent request code, so every update
         * replaces the same notification.
         */
        private const val NOTIFICATION_ID = 10001
    }

    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Bound to the constructing thread's looper, so that thread must have one; the callback from
     * the executor is posted back through it.
     */
    private val mHandler = Handler()
    private var mNotification: Notification? = null
    private var mNotifyEnabled: Boolean = true
    private var mExecutor: ExecutorService? = null

    /**
     * Logs whether the system allows this app's notifications, and logs a show event only when
     * both the app setting and the system allow them. The enabled flag itself follows only the app
     * setting.
     */
    init {
        mNotifyEnabled = AppSettings.getBooleanValue()
        val notificationsEnabled =
            NotificationManagerCompat.from(AppContext3.getApp()).areNotificationsEnabled()
        NotificationEventLogger.instance.reportNotiEnabled(notificationsEnabled)
        if (mNotifyEnabled && notificationsEnabled) {
            NotificationEventLogger.instance.reportNotiBar("show")
        }
        mExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * Turns updates off and removes the visible notification. enable only sets the flag back, so
     * nothing reappears until the next updateNotification.
     */
    fun disable() {
        mNotifyEnabled = false
        clearNotification()
    }

    fun cancel() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    fun enable() {
        mNotifyEnabled = true
    }

    /**
     * Re-reads the stored setting, overriding any earlier enable or disable call.
     */
    fun refreshEnabled(): Boolean {
        mNotifyEnabled = AppSettings.getBooleanValue()
        return mNotifyEnabled
    }

    private fun clearNotification() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    /**
     * When disabled, returns false and removes any visible notification. Otherwise returns true
     * once posting is queued, before it has run, and even when building the views fails.
     */
    fun updateNotification(step: Int, target: Int, calorie: Float, distance: Float, callback: ActionCallback?): Boolean {
        if (!mNotifyEnabled) {
            disable()
            return false
        }

        showNotification(step, target, calorie, distance, callback)
        return true
    }

    val notification: Notification?
        get() = mNotification

    private fun showNotification(step: Int, target: Int, calorie: Float, distance: Float, callback: ActionCallback?) {
        // Creating a channel whose id already exists does not recreate it, so doing this on every
        // update registers it only once. This id must match channelId below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val configLevel = 2
            val channelName = "walk_mate_permanent"
            val channelIdString = "walk_mate_permanent_01"
            notificationManager.createNotificationChannel(NotificationChannel(channelIdString, channelName, configLevel))
        }

        val channelId = "walk_mate_permanent_01"
        val notificationBuilder = NotificationCompat.Builder(this.context, channelId)

        // Tapping the notification broadcasts this explicit intent to StepNotifyReceiver.
        // FLAG_INCLUDE_STOPPED_PACKAGES lets it reach the app even while the app is in the stopped
        // state.
        val intent = Intent(this.context, StepNotifyReceiver::class.java)
        intent.action = "health.steptracker.pedometer.free.service.notification.main"
        intent.setClassName(this.context, StepNotifyReceiver::class.java.name)
        intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.component = ComponentName(this.context, StepNotifyReceiver::class.java)
        }

        // FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code and refreshes its
        // intent on each update instead of creating new ones.
        val pendingIntent = PendingIntent.getBroadcast(
            this.context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        notificationBuilder
            .setContentIntent(pendingIntent)
            .setAutoCancel(false)
            .setOngoing(true)
            .setSmallIcon(R.mipmap.k)

        // If building the views or the notification throws, the method returns without posting.
        // The earlier notification stays on screen and mNotification keeps its old value.
        try {
            val compactView = buildCompactView(target, step, calorie, distance)
            val expandedView = buildExpandedView(target, step, calorie, distance)

            mNotification = notificationBuilder.build()
            mNotification?.flags = mNotification?.flags?.or(Notification.FLAG_ONGOING_EVENT) ?: 0

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // These RemoteViews replace the builder's standard layout: bigContentView for the
                // expanded form and contentView for the collapsed one.
                mNotification?.bigContentView = expandedView
            }
            mNotification?.contentView = compactView
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        if (mExecutor == null) {
            mExecutor = Executors.newSingleThreadExecutor()
        }

        // The single-thread executor runs updates in call order. Each task reads mNotification
        // when it runs, so it posts whatever was built most recently.
        mExecutor?.execute {
            try {
                Logger.log("StepNotificationHandler update step notify: $step")
                notificationManager.notify(NOTIFICATION_ID, mNotification!!)
                mHandler.post { callback?.onAction() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * In the US region, distance passes through kmToMiles and gets the w8 unit label; elsewhere it
     * is shown as given with the tw label. Both are formatted by formatFloorTwo.
     */
    private fun buildCompactView(target: Int, step: Int, calorie: Float, distance: Float): RemoteViews {
        val views = RemoteViews(AppContext3.getApp().packageName, R.layout.h1)
        views.setTextViewText(R.id.y0, TextFormats.formatInteger(step))
        views.setTextViewText(R.id.xx, TextFormats.formatFloorWhole(calorie))

        if (CountryCodeResolver.isUsRegion()) {
            views.setTextViewText(R.id.xy, TextFormats.formatFloorTwo(TextFormats.kmToMiles(distance)))
            views.setTextViewText(R.id.xz, AppContext3.getApp().getString(R.string.w8))
        } else {
            views.setTextViewText(R.id.xy, TextFormats.formatFloorTwo(distance))
            views.setTextViewText(R.id.xz, AppContext3.getApp().getString(R.string.tw))
        }

        // The target is the bar's maximum and the step count its progress. ProgressBar clamps
        // progress to the maximum, so 12000 steps against a 10000 target shows a full bar.
        views.setProgressBar(R.id.pv, target, step, false)
        return views
    }

    /**
     * Fills the same fields by the same rules as buildCompactView, into the larger layout shown
     * when the notification is expanded.
     */
    private fun buildExpandedView(target: Int, step: Int, calorie: Float, distance: Float): RemoteViews {
        val views = RemoteViews(AppContext3.getApp().packageName, R.layout.h2)
        views.setTextViewText(R.id.y0, TextFormats.formatInteger(step))
        views.setTextViewText(R.id.xx, TextFormats.formatFloorWhole(calorie))

        if (CountryCodeResolver.isUsRegion()) {
            views.setTextViewText(R.id.xy, TextFormats.formatFloorTwo(TextFormats.kmToMiles(distance)))
            views.setTextViewText(R.id.xz, AppContext3.getApp().getString(R.string.w8))
        } else {
            views.setTextViewText(R.id.xy, TextFormats.formatFloorTwo(distance))
            views.setTextViewText(R.id.xz, AppContext3.getApp().getString(R.string.tw))
        }

        views.setProgressBar(R.id.pv, target, step, false)
        return views
    }
}
