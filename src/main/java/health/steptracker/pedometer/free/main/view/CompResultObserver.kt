/*
 * Reacts to competition result updates from LiveData by showing a reward dialog on the fragment's
 * activity. A null result only tells the daily task manager, if there is one, that the result was
 * cleared. A successful result first asks CompetitionViewModel for a reward and passes
 * CompResultDialogAction to show the dialog; a failed one shows the dialog straight away.
 */
package health.steptracker.pedometer.free.main.view

import androidx.lifecycle.Observer
import app.ads.CompRewardDialog
import app.ads.CompetitionViewModel
import app.ads.DateUtils3.formatDate
import app.ads.DateUtils3.parseDate
import health.steptracker.pedometer.free.comp.model.bean.CompResult

internal class CompResultObserver<T>(private val fragment: MainV2Fragment) : Observer<CompResult?> {
    override fun onChanged(compResult: CompResult?) {
        handleResult(compResult)
    }

    fun handleResult(result: CompResult?) {
        if (result == null) {
            val taskManager = fragment.dailyTaskManager
            if (taskManager != null) {
                taskManager.onResultCleared()
            }
            return
        }
        // progressDate is parsed and formatted again for the dialog's date text, while the raw
        // progressDate still goes to setPointsAndPeriod.
        val date = formatDate(parseDate(result.progressDate))
        val activity = fragment.activity
        // With no attached activity, no dialog can be built, so the result is dropped.
        if (activity != null) {
            if (result.isSuccess) {
                CompetitionViewModel.get(fragment).requestReward(result.target, CompResultDialogAction(activity, this, result, date))
                return
            }
            // A failed result shows the dialog with the success flag false and a count of 0.
            CompRewardDialog(activity).setRewardResult(date, false, result.target, 0).setSource("result_from_main").setPointsAndPeriod(result.target, result.progressDate).show()
        }
    }
}
