/*
 * Holds stateless helpers that hand work to other apps or system screens. The two feedback
 * functions open an EmailChooser whose subject starts with the app name. openAppStore tries a
 * market: link first and falls back to a web store page. The two battery functions check whether a
 * package is exempt from battery optimization and ask the system to exempt it. No state is shared,
 * so the functions can be called in any order.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import pro.health.steptracker.pedometer.free.R

/**
 * Application 工具类
 */
object AppHelper {

    /** 发送邮件反馈 */
    fun sendFeedback(context: Context) {
        // The subject is set inside apply before open(), so the chooser opens with it already
        // filled in.
        EmailChooser(context, "support@feedback.example").apply {
            setSubject(context.resources.getString(R.string.app_name) + " Feedback")
            open()
        }
    }

    /** 发送用户反馈邮件 */
    fun sendUserFeedback(context: Context, info: String) {
        EmailChooser(context, "support@feedback.example").apply {
            // The info text goes inside the parentheses: with info "v2" the subject becomes the
            // app name followed by " user feedback(v2)".
            setSubject(context.resources.getString(R.string.app_name) + " user feedback(" + info + ")")
            setAdditionalInfo(context.resources.getString(R.string.feed_back_content))
            open()
        }
    }

    /** 打开 Google Play */
    fun openAppStore(context: Context, packageName: String) {
        val pm = context.packageManager
        var intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=$packageName")
        }
        // resolveActivity returns null when no installed app handles market: links; control then
        // falls through to the https store page below.
        if (intent.resolveActivity(pm) != null) {
            var isSamsungDevice = false
            val exportedActivities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // If any activity that handles the market intent belongs to the package compared here,
            // the intent is pinned to that package, so that app opens it without a chooser.
            for (activityInfo in exportedActivities) {
                if (activityInfo.activityInfo.packageName == "pro.health.steptracker.pedometer.free") {
                    isSamsungDevice = true
                    break
                }
            }
            if (isSamsungDevice) {
                intent.`package` = "pro.health.steptracker.pedometer.free"
            }
            context.startActivity(intent)
            return
        }
        intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        }
        // If neither the market link nor the web link resolves, the function returns without
        // starting anything.
        if (intent.resolveActivity(pm) != null) {
            context.startActivity(intent)
        }
    }

    /** 是否已忽略电池优化 */
    fun isIgnoringBatteryOptimization(context: Context, packageName: String): Boolean {
        // Below Android N, and also when PowerManager throws, the function reports true, so
        // callers treat those cases as already exempt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return true
        return try {
            (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)
        } catch (e: Exception) {
            true
        }
    }

    /** 请求忽略电池优化 */
    fun requestIgnoreBatteryOptimization(context: Context, packageName: String) {
        val intent = Intent()
        intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
        intent.data = Uri.parse("package:$packageName")
        // A failure to start the settings screen is swallowed and the caller gets no signal, so
        // isIgnoringBatteryOptimization is the way to check the outcome.
        try {
            context.startActivity(intent)
        } catch (e: Exception) { }
    }
}
