/*
 * Shows the successful competition reward dialog when called with a reward count as its single Int
 * argument. The dialog is marked successful, uses the stored target and formatted date, and is
 * tagged with the main-screen result source.
 */
package health.steptracker.pedometer.free.main.view

import androidx.fragment.app.FragmentActivity
import app.ads.CompRewardDialog
import kotlin.jvm.internal.Lambda
import health.steptracker.pedometer.free.comp.model.bean.CompResult

internal class CompResultDialogAction(private val activity: FragmentActivity, private val observer: CompResultObserver<*>, private val result: CompResult, private val date: String) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(count: Int) {
        CompRewardDialog(activity).setRewardResult(date, true, result.target, count).setSource("result_from_main").setPointsAndPeriod(result.target, result.progressDate).show()
    }
}
