package app.stature

import android.content.Context
import android.content.Intent
import app.ads.BaseWeightActivity
import app.ads.BmiInputSubmitter
import app.ads.StatureRecord
import health.steptracker.pedometer.free.stature.view.widget.StatureWeightView
import pro.health.steptracker.pedometer.free.R

/** Edits the goal weight of the latest stature record. */
class GoalWeightActivity : BaseWeightActivity() {

    override fun getStatureViewId(): Int = R.id.view_stature_target_weight

    override fun showWeightData(bmi: StatureRecord) {
        record = bmi
        val view = findCachedView(R.id.view_stature_target_weight) as StatureWeightView?
        view?.setStatureTitle(getString(R.string.uq))
        // A goal of -1 means none was set; 60 kg is offered instead.
        val goal = if (bmi.targetWeightInKg == -1.0f) 60.0f else bmi.targetWeightInKg
        view?.setWeightParas(goal, bmi.isWeightMetric)
    }

    override fun buildWeightData(): StatureRecord {
        val old = record ?: StatureRecord(170.0f, 60.0f, System.currentTimeMillis(), true, true, 60.0f)
        val view = findCachedView(R.id.view_stature_target_weight) as StatureWeightView?
        return StatureRecord(
            old.heightInCm, old.weightInKg, System.currentTimeMillis(), old.isHeightMetric,
            view?.getCurrentUnit() ?: old.isWeightMetric, view?.getCurrentWeight() ?: old.targetWeightInKg
        )
    }

    override fun saveWeightData(record: StatureRecord) {
        BmiInputSubmitter.INSTANCE.submit(BmiInputSubmitter.InputField.TargetWeight, record.weightInKg, record.heightInCm, record.targetWeightInKg)
    }

    override fun getTitleRes(): Int = R.string.uq

    override fun isSaveEnabled(): Boolean = true

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GoalWeightActivity::class.java))
        }
    }
}
