/*
 * Wraps an inflated layout of a unit switch, a horizontal scale and a value label into a weight
 * picker whose curWeight always holds the value in the unit being shown. setWeightParas resolves
 * the unit, letting region override the caller unless the rookie-stature flag is set. When the
 * unit is non-metric it converts the weight with kgToLb, then pushes bounds, value and unit to the
 * children. Listeners bound in init track scale drags and unit toggles, and getCurrentWeight
 * converts back with lbToKg.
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

class StatureWeightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var curWeight = 60f

    private var minRange: Int = 30
    private var maxRange: Int = 400
    private var metricUnit: Boolean = true

    /**
     * Order matters: bindListeners finds its views only after inflation, and if the two were
     * swapped the ?. calls would wire nothing.
     */
    init {
        inflateLayout(context)
        bindListeners()
    }

    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.i_, this)
        findViewById<StatureUnitChangeView>(R.id.view_weight_unit_change)?.updateState(
            true,
            true
        )
    }

    fun setStatureTitle(title: String?) {
        findViewById<MontserratSemiBoldTextView>(R.id.tv_stature_weight_title)?.text = title
    }

    fun setStatureTitleGone() {
        findViewById<MontserratSemiBoldTextView>(R.id.tv_stature_weight_title)?.visibility = GONE
    }

    fun setWeightParas(weight: Float, metric: Boolean = true) {
        // In EU and US regions the unit is non-metric unless isRookieStatureDone() is set
        metricUnit = if (TaskEnergyManager.INSTANCE.isRookieStatureDone()) {
            metric
        } else {
            when (RegionManager.getRegion2(false)) {
                Region2.EU, Region2.US -> {
                    false
                }

                else -> {
                    metric

                }
            }
        }
        // Bounds are reset on each call before the non-metric branch, so metric false with weight
        // 60 gives a 66..882 scale and curWeight of kgToLb(60).
        curWeight = weight
        minRange = 30
        maxRange = 400
        if (!metricUnit) {
            minRange = 66
            maxRange = 882
            curWeight = UnitConverter.kgToLb(weight)
        }

        // Passes first argument true, where the height view passes false; the second argument is
        // the resolved unit, not necessarily the caller's metric argument.
        findViewById<StatureUnitChangeView>(R.id.view_weight_unit_change)?.updateState(
            true,
            metricUnit
        )
        findViewById<HorizontalRuleWeightView>(R.id.view_rule_scale_weight)
            ?.setRange(minRange, maxRange, curWeight)
        findViewById<MontserratSemiBoldTextView>(R.id.tv_weight_value)?.text =
            curWeight.toString()
    }

    fun getCurrentWeight(): Float {
        return if (metricUnit) curWeight else UnitConverter.lbToKg(curWeight)
    }

    fun getCurrentUnit(): Boolean {
        return metricUnit
    }

    fun setAccentColor(@ColorInt accentColor: Int) {
        findViewById<MontserratSemiBoldTextView>(R.id.tv_weight_value)?.setTextColor(accentColor)
        findViewById<HorizontalRuleWeightView>(R.id.view_rule_scale_weight)
            ?.setIndicatorColor(accentColor)
    }

    private fun bindListeners() {
        findViewById<HorizontalRuleWeightView>(R.id.view_rule_scale_weight)?.setOnValueChangeListener(
            object : FloatCallback {
                override fun onFloatValue(value: Float) {
                    // Stored as the scale reports it, in the current unit; the label uses
                    // Float.toString, so 60f shows as "60.0".
                    curWeight = value
                    val weightText = value.toString()
                    findViewById<MontserratSemiBoldTextView>(R.id.tv_weight_value)?.text =
                        weightText
                }
            })

        // Converts curWeight before swapping bounds so its unit keeps matching metricUnit; this
        // path calls configureRange, while setWeightParas calls setRange.
        findViewById<StatureUnitChangeView>(R.id.view_weight_unit_change)?.setOnUnitChange { isMetric ->
            metricUnit = isMetric
            if (isMetric) {
                curWeight = UnitConverter.lbToKg(curWeight)
                minRange = 30
                maxRange = 400
            } else {
                curWeight = UnitConverter.kgToLb(curWeight)
                minRange = 66
                maxRange = 882
            }
            findViewById<HorizontalRuleWeightView>(R.id.view_rule_scale_weight)?.configureRange(
                minRange, maxRange, curWeight
            )
            findViewById<MontserratSemiBoldTextView>(R.id.tv_weight_value)?.text =
                curWeight.toString()
        }
    }
}
