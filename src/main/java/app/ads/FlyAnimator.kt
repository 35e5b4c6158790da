/*
 * Flies a temporary ImageView of drawableRes across container from the centre of one view to the
 * top-centre of another, along a quadratic curve, and then removes it. Window coordinates are
 * converted to container-relative coordinates so they fit the image's translations. startFly reads
 * duration and alpha when it runs, so setDuration and setAlpha affect only later flights.
 * animListener is read when a flight ends. position is one scratch buffer that every update
 * callback overwrites.
 */
package app.ads

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat

class FlyAnimator(
    private val container: ViewGroup,
    private val drawableRes: Int,
    ) {

    private var pathMeasure: PathMeasure? = null
    private val position = FloatArray(2)

    private var duration = 800L
    private var alpha = 1f

    private var animListener: EndCallback? = null

    fun startFly(pContext:Context,startV: View, endV: View) {
        val flyTagIv = ImageView(pContext).apply {
            alpha = this@FlyAnimator.alpha
            setImageDrawable(ContextCompat.getDrawable(pContext,drawableRes))
        }
        // Layout params take pixels, so the image is 80 by 80 pixels whatever the screen density.
        container.addView(flyTagIv, ViewGroup.LayoutParams(80, 80))

        val containerLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)
        val startLocation = IntArray(2)
        startV.getLocationInWindow(startLocation)
        val endLocation = IntArray(2)
        endV.getLocationInWindow(endLocation)
        // For example, a container at window (0,100) and a start view at (200,300) that is 100
        // wide and 40 high give a start point of (250, 220).
        val startWorldX = ((startLocation[0] - containerLocation[0])
                + startV.width / 2).toFloat()
        val startWorldY = ((startLocation[1] - containerLocation[1])
                + startV.height / 2).toFloat()
        val endWorldX = ((endLocation[0] - containerLocation[0])
                + endV.width / 2).toFloat()
        // Only Y skips the half-height offset, so the flight ends at the top edge of endV,
        // horizontally centred.
        val endWorldY = ((endLocation[1] - containerLocation[1])).toFloat()
        val path = Path()
        path.moveTo(startWorldX, startWorldY)
        // The control point lies halfway across at the start height, so the image leaves level and
        // bends toward the end. A flight from (250,220) to (50,20) uses the control point
        // (150,220).
        path.quadTo(
            (startWorldX + endWorldX) / 2,
            startWorldY, endWorldX, endWorldY
        )
        val measure = PathMeasure(path, false)
        pathMeasure = measure


        // The animated value is the distance travelled along the curve, from 0 to its full length.
        // getPosTan turns each distance into the x,y point used as the translation.
        val valueAnimator = ValueAnimator.ofFloat(0f, pathMeasure!!.length)
        valueAnimator.run {
            duration = this@FlyAnimator.duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                measure.getPosTan(animatedValue, position, null)
                flyTagIv.translationX = position[0]
                flyTagIv.translationY = position[1]
            }
            start()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                // Removing the image here keeps finished flights from piling up in container, and
                // the callback runs only after removal.
                override fun onAnimationEnd(animation: Animator) {
                    container.removeView(flyTagIv)
                    animListener?.onEnd()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
        }


    }

    fun setDuration(time: Long) {
        duration = time
    }


    fun setAnimListener(block: EndCallback) {
        this.animListener = block
    }

    fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }

}
