/*
 * Wraps an inflated layout of a unit switch, a horizontal scale and a value label into a height
 * picker whose curHeight always holds the value in the unit being shown. setHeightParas resolves
 * the unit, letting region override the caller's choice unless the rookie-stature flag is set. It
 * then converts the value and pushes bounds, value and unit to the children. Listeners bound in
 * init track scale drags and unit toggles afterwards, and getCurrentHeight converts back so
 * callers read the value on the basis setHeightParas accepts.
 */
package health.steptracker.pedometer.free.stature.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import app.ads.FloatCallback
import app.ads.Region2
import app.ads.RegionManager
import app.ads.TaskEnergyManager
import app.ads.UnitConverter
import health.steptracker.pedometer.free.widget.tv.MontserratSemiBoldTextView
import pro.health.steptracker.pedometer.free.R

class StatureHeightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var curHeight = 170f

    private var minRange = 100
    private var maxRange = 300
    private var metricUnit = true

    /**
     * Inflation must come before bindListeners: until then every findViewById returns null, and
     * the ?. calls would skip wiring the listeners without any error.
     */
    init {
        inflateLayout(context)
        bindListeners()
    }

    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.i8, this)
        // Starts the switch with first argument false, where the weight view passes true;
        // setHeightParas later replaces the second argument with the resolved unit.
        findViewById<StatureUnitChangeView>(R.id.view_height_unit_change)?.updateState(
            false,
            true
        )
    }

    fun setHeightParas(min: Int, metric: Boolean = true) {
        // In EU and US regions the unit is non-metric unless isRookieStatureDone() is set
        metricUnit = if (TaskEnergyManager.INSTANCE.isRookieStatureDone()) {
            metric
        } else {
            when (RegionManager.getRegion2(false)) {
                Region2.EU, Region2.US -> false

                else -> {
                    metric
                }
            }
        }

        // Bounds are reset on each call before the non-metric branch, so metric false with min 170
        // yields a 3..10 scale and curHeight of cmToFt(170); the label shows Float.toString, so
        // 170f reads "170.0".
        curHeight = min.toFloat()
        minRange = 100
        maxRange = 300
        if (!metricUnit) {
            minRange = 3
            maxRange = 10
            curHeight = UnitConverter.cmToFt(curHeight)
        }
        findViewById<StatureUnitChangeView>(R.id.view_height_unit_change)?.updateState(
            false,
            metricUnit
        )
        findViewById<HorizontalRuleWeightView>(R.id.view_rule_scale_height)?.setRange(
            minRange, maxRange, curHeight
        )
        findViewById<MontserratSemiBoldTextView>(R.id.tv_height_value)?.text =
            curHeight.toString()
    }

    fun setStatureTitleGone() {
        findViewById<MontserratSemiBoldTextView>(R.id.tv_stature_height_title)?.visibility =
            GONE
    }

    /**
     * Undoes the conversion made by setHeightParas or the unit toggle, sending a non-metric value
     * back through ftToCm.
     */
    fun getCurrentHeight(): Float {
        return if (metricUnit) curHeight else UnitConverter.ftToCm(curHeight)
    }

    fun getCurrentUnit(): Boolean {
        return metricUnit
    }

    fun setAccentColor(@ColorInt accentColor: Int) {
        findViewById<MontserratSemiBoldTextView>(R.id.tv_height_value)?.setTextColor(accentColor)
        findViewById<HorizontalRuleWeightView>(R.id.view_rule_scale_height)?.setIndicatorColor(
            accentColor
        )
    }

    private fun bindListeners() {
        findViewById<HorizontalRuleWeightView>(R.id.view_rule_scale_height)?.setOnValueChangeListener(
            object : FloatCallback {
                override fun onFloatValue(value: Float) {
                    curHeight = value
                    val heightText = value.toString()
                    findViewById<MontserratSemiBoldTextView>(R.id.tv_height_value)?.text =
                        heightText
                }
            })

        // Converts curHeight before swapping bounds so its unit keeps matching metricUnit; this
        // path calls configureRange, while setHeightParas calls setRange.
        findViewById<StatureUnitChangeView>(R.id.view_height_unit_change)?.setOnUnitChange { isMetric ->
            metricUnit = isMetric
            if (isMetric) {
                curHeight = UnitConverter.ftToCm(curHeight)
                minRange = 100
                maxRange = 300
            } else {
                curHeight = UnitConverter.cmToFt(curHeight)
                minRange = 3
                maxRange = 10
            }
            findViewById<HorizontalRuleWeightView>(R.id.view_rule_scale_height)?.configureRange(
                minRange, maxRange, curHeight
            )
            findViewById<MontserratSemiBoldTextView>(R.id.tv_height_value)?.text =
                curHeight.toString()
        }
    }
}
