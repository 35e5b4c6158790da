/*
 * Shows one of three popup dialogs (drink-water progress, paused step counting or a daily report)
 * inside an activity that the companion's launcher functions start. onCreate reads the dialog type
 * and its values from the intent, builds the matching dialog, then shows it with a dismiss
 * listener that may show an interstitial and finishes the activity. The daily report dialog can
 * start a Google Fit permission request. Its result comes back through onActivityResult under
 * request code 1001 to one lazily created callback. onDestroy runs each type's own cleanup and
 * clears the dialog reference.
 */
package app.components

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import pro.health.steptracker.pedometer.free.R
import app.ads.AdHelper
import app.ads.AppContext3
import app.ads.AppNavigator
import app.ads.CachedViewActivity
import app.ads.ComMsgEvent
import app.ads.DailyToReportDialog
import app.ads.DrinkWaterDialog
import app.ads.FitPermissionHelper
import app.ads.GoogleFitStats
import app.ads.EventBus
import app.ads.PauseCountingDialog
import app.ads.StepData
import app.ads.TabIdHelper
import app.ads.TaskEnergyManager
import app.ads.TipPresenter

class PopupDialogActivity : CachedViewActivity() {
    /**
     * Set in hasMatchingActivity and -1 when the extra is absent. The values 1, 2 and 3 match the
     * DIALOG_ constants in the companion and pick the dialog, the interstitial tab id and the
     * cleanup step.
     */
    private var dialogType: Int? = null

    private var dialog: Dialog? = null

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Defaults to true, and only startDrinkPopup writes the extra, so step and daily popups always
     * show their interstitial on dismissal.
     */
    private var showPopAd: Boolean = true

    // Handles the result of the Google Fit permission request started from the daily report dialog.
    private val googleFitCallbackLazy = lazy {
        object : FitPermissionHelper.FitPermissionCallback {
            override fun onResult(success: Boolean) {
                if (success) {
                    TaskEnergyManager.INSTANCE.markRookieGoogleFitDone()
                    TipPresenter.instance.showToast(
                        AppContext3.getAppContext(),
                        getString(R.string.ji)
                    )
                    if (dialog != null) {
                        // When the result arrives the dialog may already be gone or be another
                        // type, so the sync row is refreshed only on a daily report dialog that is
                        // still showing.
                        if (dialog?.isShowing == true && dialog is DailyToReportDialog) {
                            (dialog as DailyToReportDialog).updateSyncVisibility()
                        }
                    }
                    AppNavigator.syncGoogleFitSteps(this@PopupDialogActivity)
                } else {
                    TipPresenter.instance.showToast(
                        AppContext3.getAppContext(),
                        getString(R.string.jh)
                    )
                }
                // Posted after both success and failure, so subscribers hear about every finished
                // request.
                EventBus.INSTANCE.post(ComMsgEvent.GOOGLE_FIT_REQUEST_RESULT)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aq)
        hasMatchingActivity()
        showDialog()
    }

    // Reads the intent extras and builds the dialog for the requested type; unknown types close the activity.
    private fun hasMatchingActivity() {
        // Missing extras fall back to -1 for the type and true for the ad flag; in the branches
        // below, a missing cup count falls back to 1 of 8 and missing step values to 0.
        dialogType = intent.getIntExtra(EXTRA_DIALOG_TYPE, -1)
        showPopAd = intent.getBooleanExtra(EXTRA_SHOW_POP_AD, true)
        when (dialogType) {
            1 -> {
                dialog = DrinkWaterDialog(this)
                (dialog as DrinkWaterDialog).updateProgress(
                    intent.getIntExtra(EXTRA_DRINK_POP_CUR_CUP, 1),
                    intent.getIntExtra(EXTRA_DRINK_POP_TOTAL_CUP, 8)
                )
            }
            2 -> {
                dialog = PauseCountingDialog(this)
                (dialog as PauseCountingDialog).setValues(
                    intent.getIntExtra(EXTRA_STEP_POP_CUR_STEP, 0),
                    intent.getIntExtra(EXTRA_STEP_POP_GOAL_STEP, 0)
                )
            }
            3 -> {
                // The extra is read once to test for null and again to cast it, so a launch
                // without a record passes null on to showReport.
                val stepRecordBean: StepData? = if (intent.getSerializableExtra(EXTRA_DAILY_POP_STEP_RECORD_BEAN) == null) null else intent.getSerializableExtra(
                    EXTRA_DAILY_POP_STEP_RECORD_BEAN
                ) as StepData
                val source = intent.getStringExtra(EXTRA_DAILY_POP_SOURCE)
                // dialog holds whatever showReport returns, which is why the type is checked
                // before the callback is set.
                dialog = DailyToReportDialog(this).showReport(stepRecordBean, source)
                if (dialog is DailyToReportDialog) {
                    (dialog as DailyToReportDialog).setDismissCallback {
                        // The callback given to the report dialog starts the Google Fit permission
                        // request from this activity.
                        startGoogleFitAuth()
                    }
                }
            }
            else -> finish()
        }
    }

    private fun showDialog() {
        // The listener is set before show(), so every way of closing the dialog ends the activity.
        // For an unknown type, dialog is null, finish already ran, and nothing is set or shown.
        dialog?.setOnDismissListener(DialogInterface.OnDismissListener {
            if (showPopAd) {
                syncFirebaseToken()
            }
            finish()
            // A drink popup whose current cup is 1 (also the default) opens the exchange popup
            // right after finishing. For example, curCup 1 opens it and curCup 3 does not.
            if (dialogType == 1 && intent.getIntExtra(EXTRA_DRINK_POP_CUR_CUP, 1) == 1) {
                PopupActivity.startExchangePopup(this@PopupDialogActivity, 1, "drink_water")
            }
        })
        dialog?.show()
    }

    // Shows the interstitial that belongs to the current dialog type.
    private fun syncFirebaseToken() {
        // A type outside 1 to 3 shows no interstitial.
        when (dialogType) {
            1 -> AdHelper.INSTANCE.showInterstitial(TabIdHelper.INSTANCE.getTabId(12), null, null, null, null)
            2 -> AdHelper.INSTANCE.showInterstitial(TabIdHelper.INSTANCE.getTabId(15), null, null, null, null)
            3 -> AdHelper.INSTANCE.showInterstitial(TabIdHelper.INSTANCE.getTabId(13), null, null, null, null)
        }
    }

    private fun dismissDialog() {
        // Called from onDestroy, where each type gets its own cleanup; an unknown type calls
        // finish instead.
        when (dialogType) {
            1 -> (dialog as DrinkWaterDialog).release()
            2 -> (dialog as PauseCountingDialog).stopCounting()
            3 -> (dialog as DailyToReportDialog).release()
            else -> finish()
        }
        dialog = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the same request code that startGoogleFitAuth passes to FitPermissionHelper, and
        // other codes are ignored. Any result other than RESULT_OK, cancel included, is reported
        // as not granted.
        if (requestCode == 1001) {
            val granted = resultCode == Activity.RESULT_OK
            getGoogleFitCallback().onResult(granted)
            GoogleFitStats.trackAuth(granted, "gf_deny_or_cancel", GoogleFitStats.PageSource.DAILY_REPORT)
        }
    }

    private fun startGoogleFitAuth() {
        FitPermissionHelper.requestPermission(
            this, 1001, getGoogleFitCallback(), GoogleFitStats.PageSource.DAILY_REPORT
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
    }

    override fun finish() {
        super.finish()
        // Zero for both animations, so the popup closes without a transition.
        overridePendingTransition(0, 0)
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null reads the same as a missing key, so an id that findViewById cannot resolve
        // is looked up again on every call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    private fun getGoogleFitCallback(): FitPermissionHelper.FitPermissionCallback {
        // lazy builds the callback on first use, so the request in startGoogleFitAuth and the
        // result in onActivityResult use the same instance.
        return googleFitCallbackLazy.value
    }

    companion object Launcher {
        private const val DIALOG_DRINK = 1
        private const val DIALOG_STEP = 2
        private const val DIALOG_DAILY = 3

        private const val EXTRA_DIALOG_TYPE = "EXTRA_DIALOG_TYPE"
        private const val EXTRA_SHOW_POP_AD = "EXTRA_SHOW_POP_AD"

        private const val EXTRA_DRINK_POP_CUR_CUP = "EXTRA_DRINK_POP_CUR_CUP"
        private const val EXTRA_DRINK_POP_TOTAL_CUP = "EXTRA_DRINK_POP_TOTAL_CUP"

        private const val EXTRA_STEP_POP_CUR_STEP = "EXTRA_STEP_POP_CUR_STEP"
        private const val EXTRA_STEP_POP_GOAL_STEP = "EXTRA_STEP_POP_GOAL_STEP"

        private const val EXTRA_DAILY_POP_STEP_RECORD_BEAN = "EXTRA_DAILY_POP_STEP_RECORD_BEAN"
        private const val EXTRA_DAILY_POP_SOURCE = "EXTRA_DAILY_POP_SOURCE"

        fun startDrinkPopup(context: Context?, curCup: Int, totalCup: Int, showPopAd: Boolean) {
            // A null context returns without starting anything; the other two launchers do the
            // same.
            if (context == null) return
            val intent = Intent(context, PopupDialogActivity::class.java)
            intent.putExtra(EXTRA_DIALOG_TYPE, DIALOG_DRINK)
            intent.putExtra(EXTRA_DRINK_POP_CUR_CUP, curCup)
            intent.putExtra(EXTRA_DRINK_POP_TOTAL_CUP, totalCup)
            intent.putExtra(EXTRA_SHOW_POP_AD, showPopAd)
            context.startActivity(intent)
        }

        fun startStepPopup(context: Context?, curStep: Int, goalStep: Int) {
            if (context == null) return
            val intent = Intent(context, PopupDialogActivity::class.java)
            intent.putExtra(EXTRA_DIALOG_TYPE, DIALOG_STEP)
            intent.putExtra(EXTRA_STEP_POP_CUR_STEP, curStep)
            intent.putExtra(EXTRA_STEP_POP_GOAL_STEP, goalStep)
            context.startActivity(intent)
        }

        fun startDailyPopup(context: Context?, stepRecordBean: StepData?, source: String?) {
            if (context == null) return
            val intent = Intent(context, PopupDialogActivity::class.java)
            intent.putExtra(EXTRA_DIALOG_TYPE, DIALOG_DAILY)
            // The record travels as a Serializable extra; a null record is allowed and is read
            // back as null in hasMatchingActivity.
            intent.putExtra(EXTRA_DAILY_POP_STEP_RECORD_BEAN, stepRecordBean)
            intent.putExtra(EXTRA_DAILY_POP_SOURCE, source)
            context.startActivity(intent)
        }
    }
}
