package app.stature

import android.content.Context
import android.content.Intent
import app.ads.BaseWeightActivity
import app.ads.BmiInputSubmitter
import app.ads.StatureRecord
import health.steptracker.pedometer.free.stature.view.widget.StatureHeightView
import pro.health.steptracker.pedometer.free.R

/** Edits the height of the latest stature record. */
class HeightActivity : BaseWeightActivity() {

    override fun getStatureViewId(): Int = R.id.view_stature_height

    override fun showWeightData(bmi: StatureRecord) {
        record = bmi
        (findCachedView(R.id.view_stature_height) as StatureHeightView?)
            ?.setHeightParas(bmi.heightInCm.toInt(), bmi.isHeightMetric)
    }

    override fun buildWeightData(): StatureRecord {
        val old = record ?: StatureRecord(170.0f, 60.0f, System.currentTimeMillis(), true, true, 60.0f)
        val view = findCachedView(R.id.view_stature_height) as StatureHeightView?
        return StatureRecord(
            view?.getCurrentHeight() ?: old.heightInCm, old.weightInKg, System.currentTimeMillis(),
            view?.getCurrentUnit() ?: old.isHeightMetric, old.isWeightMetric, old.targetWeightInKg
        )
    }

    override fun saveWeightData(record: StatureRecord) {
        BmiInputSubmitter.INSTANCE.submit(BmiInputSubmitter.InputField.Height, record.weightInKg, record.heightInCm, record.targetWeightInKg)
    }

    override fun getTitleRes(): Int = 0

    override fun isSaveEnabled(): Boolean = true

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HeightActivity::class.java))
        }
    }
}
