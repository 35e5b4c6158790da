/*
 * Wraps an inflated scale and value label into a water goal picker that tracks the chosen goal in
 * currentGoal. setWaterParas pushes the bounds and the starting goal to the scale and label, and
 * the listener bound in init keeps currentGoal and the label in step as the scale moves.
 */
package health.steptracker.pedometer.free.stature.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import app.ads.FloatCallback
import pro.health.steptracker.pedometer.free.R
import java.util.Locale

class StatureWaterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Only this class writes it, and callers read it after the user scrolls; the label truncates
     * it with toInt, so 1999.7f shows as "1999".
     */
    var currentGoal = 2000f
        private set

    init {
        inflateLayout(context)
        bindListeners()
    }

    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.i9, this)
    }

    fun setWaterParas(min: Int, max: Int, goal: Int) {
        findViewById<HorizontalRuleWaterView>(R.id.view_rule_scale_water)?.setRange(
            min, max, goal
        )
        currentGoal = goal.toFloat()
        findViewById<TextView>(R.id.tv_water_value)?.text = currentGoal.toInt().toString()
    }

    fun setStatureTitleGone() {
        findViewById<TextView>(R.id.tv_stature_water_title)?.visibility = GONE
    }

    /**
     * A null unit leaves the current label untouched; otherwise the text is upper-cased with the
     * device's default locale.
     */
    fun setStatureUnit(unit: String?) {
        unit?.let {
            findViewById<TextView>(R.id.tv_water_unit)?.text = it.uppercase(Locale.getDefault())
        }
    }

    fun setAccentColor(@ColorInt accentColor: Int) {
        findViewById<TextView>(R.id.tv_water_value)?.setTextColor(accentColor)
        findViewById<HorizontalRuleWaterView>(R.id.view_rule_scale_water)?.setIndicatorColor(
            accentColor
        )
    }

    private fun bindListeners() {
        findViewById<HorizontalRuleWaterView>(R.id.view_rule_scale_water)?.setOnValueChangeListener(
            object : FloatCallback {
                override fun onFloatValue(value: Float) {
                    currentGoal = value
                    findViewById<TextView>(R.id.tv_water_value)?.text = value.toInt().toString()
                }
            })

    }


}
