/*
 * Sends Google Fit events through Analytics2. Most events go under Google_Fit_Udata and carry a
 * gf_action or gf_disconnect_dialog key. Errors go under Google_Fit_Error and sync results under
 * Google_Fit_Sync. Every event except the three disconnect-dialog ones starts from
 * buildCommonParams, which adds the shared status and version fields.
 */
package app.ads

import java.util.Locale

object GoogleFitStats {
    /**
     * Lets Java callers reach the object as GoogleFitStats.instance.
     */
    @JvmField val instance: GoogleFitStats = this

    /**
     * The lowercased name is sent as gf_from, so ME_PAGE becomes me_page.
     */
    enum class PageSource {
        ME_PAGE,
        GUIDE_PAGE,
        TASK_CENTER,
        DAILY_REPORT,
        REPORT_PAGE,
        WEB_ACTIVITY
    }

    fun trackAuth(
        isSuccess: Boolean,
        failedReason: String?,
        from: PageSource
    ) {
        val params = buildCommonParams().apply {
            set("gf_action", "gf_auth")
            set("gf_succeed", isSuccess)
            set("gf_from", from.name.lowercase(Locale.ROOT))
            // The reason is attached only when the call failed and a reason exists, so successful
            // events never carry gf_failed_reason.
            if (!isSuccess && failedReason != null) {
                set("gf_failed_reason", failedReason)
            }
        }
        Analytics2.INSTANCE.track("Google_Fit_Udata", params)
    }

    fun trackAuthOut(
        isSuccess: Boolean,
        failedReason: String?
    ) {
        // Same shape as trackAuth but with no gf_from.
        val params = buildCommonParams().apply {
            set("gf_action", "gf_auth_out")
            set("gf_succeed", isSuccess)
            if (!isSuccess && failedReason != null) {
                set("gf_failed_reason", failedReason)
            }
        }
        Analytics2.INSTANCE.track("Google_Fit_Udata", params)
    }

    fun trackAccountOut(
        isSuccess: Boolean,
        failedReason: String?
    ) {
        // Matches trackAuthOut except for the gf_action value.
        val params = buildCommonParams().apply {
            set("gf_action", "gf_account_out")
            set("gf_succeed", isSuccess)
            if (!isSuccess && failedReason != null) {
                set("gf_failed_reason", failedReason)
            }
        }
        Analytics2.INSTANCE.track("Google_Fit_Udata", params)
    }

    fun trackDisconnectDialogShown() {
        // Built without the common fields, so the three dialog events carry only the
        // gf_disconnect_dialog value.
        val params = HashMap<String, Any>().apply {
            set( "gf_disconnect_dialog", "gf_show")
        }
        Analytics2.INSTANCE.track("Google_Fit_Udata", params)
    }

    fun trackDisconnectCancel() {
        val params = HashMap<String, Any>().apply {
            set( "gf_disconnect_dialog", "gf_cancel")
        }
        Analytics2.INSTANCE.track("Google_Fit_Udata", params)
    }

    fun trackDisconnectConfirm() {
        val params = HashMap<String, Any>().apply {
            set( "gf_disconnect_dialog", "gf_confirm")
        }
        Analytics2.INSTANCE.track("Google_Fit_Udata", params)
    }

    fun trackGoogleFitSwitch(
        isEnabled: Boolean
    ) {
        // Carries no gf_action key, only the switch state plus the common fields.
        val params = buildCommonParams().apply {
            set("gf_gf_switch", isEnabled)
        }
        Analytics2.INSTANCE.track("Google_Fit_Udata", params)
    }

    fun trackError(
        action: String,
        e: Exception
    ) {

        val params = buildCommonParams().apply {
            set( "gf_exception", action)
            set( "gf_msg", e.message ?: "no msg")

        }
        Analytics2.INSTANCE.track("Google_Fit_Error", params)
    }

    fun trackSync(
        todaySync: Int,
        todayPaused: Int,
        todaySynced: Int,
        lastSessionSync: Int,
        lastSessionPaused: Boolean
    ) {
        // Mapping to watch: todaySynced goes to gf_last_sync_steps and lastSessionSync to
        // app_steps, while lastSessionPaused is sent as a Boolean.
        val params = buildCommonParams().apply {
            set( "gf_action", "gf_sync")
            set( "gf_steps", todaySync)
            set( "gf_paused_steps", todayPaused)
            set("gf_last_sync_steps", todaySynced)
            set( "app_steps", lastSessionSync)
            set( "app_steps_paused", lastSessionPaused)
        }
        Analytics2.INSTANCE.track("Google_Fit_Udata", params)
    }

    fun trackSyncResult(success :Boolean,hour: Int, dateName: String?, steps: Int, totalSteps: Int) {
        val params = buildCommonParams().apply {
            set( "result", success)
            set( "hour", hour)
            set( "date_name", dateName?:"")
            set("steps", steps)
            set( "total_steps", totalSteps)
        }
        Analytics2.INSTANCE.track("Google_Fit_Sync", params)
    }

    /**
     * Builds a fresh map on each call, so callers can add keys without touching other events.
     * Status and version come from FitPermissionHelper, using the application context held by
     * AppHolder.
     */
    private fun buildCommonParams(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            val context = AppHolder.application
            set("gf_status", FitPermissionHelper.getStatus(context))
            set("gf_version_code", FitPermissionHelper.getVersionCode())
            set("gf_version_name", FitPermissionHelper.getVersionName(context))
        }
    }
}
