/*
 * Shows a non-cancelable dialog with a row of five star images and a close button. The constructor
 * inflates the layout and adds the stars, each tagged with its zero-based index and sharing one
 * click listener. show() starts a looping hint animation. A star tap fills the stars up to that
 * one, stops the animation and blocks further taps; 200 ms later it reports a 1-based score to the
 * listener and allows taps again. The close button records an event and dismisses, and dismissal
 * cancels the animation.
 */
package app.ads

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import pro.health.steptracker.pedometer.free.R

class ScoreDialog : Dialog {

    companion object

    /**
     * Created with no Looper argument, so the delayed score report runs on the looper of the
     * thread that built the dialog.
     */
    private val handler = Handler()
    private var scoreListener: ScoreCallback? = null
    private var starAnimator: AnimatorSet? = null
    /**
     * Cleared on a tap and set again only after the delayed report runs, so taps during that 200
     * ms window are ignored.
     */
    private var ratingEnabled = true
    /**
     * One instance serves all five stars; the view's tag tells them apart.
     */
    private val starClickListener: View.OnClickListener = ScoreClickListener(this)

    constructor(context: Context) : this(context, R.style.f4)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        setContentView(R.layout.c0)
        // The layout must be set first, since populateStars looks up views inside it.
        populateStars(context)
    }

    fun populateStars(context: Context) {
        for (i in 0 until 5) {
            val imageView = ImageView(context).apply {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Only stars after the first get a left margin, so the spacing falls between
                // stars.
                if (i != 0) {
                    params.leftMargin = DensityHelper.dpToPx(context, 10f)
                }
                tag = i
                setOnClickListener(starClickListener)
                setImageResource(R.drawable.qy)
                layoutParams = params
            }
            
            this.findViewById<LinearLayout>(R.id.score_star_layout)!!.addView(imageView)
        }
        
        this.findViewById<ImageView>(R.id.close)!!.setOnClickListener(CloseClickListener(this))
        
        // Back presses and outside touches don't dismiss it; the close button or a caller must.
        setCancelable(false)
        // The animation repeats without end, so it is cancelled whenever the dialog goes away.
        setOnDismissListener { this.starAnimator?.cancel() }
        window?.setWindowAnimations(R.style.f9)
    }

    fun startPraiseAnimation() {
        val xOffset = DensityHelper.dpToPx(this.context, 20f)
        val yOffset = DensityHelper.dpToPx(this.context, 30f)

        val animatorX = ObjectAnimator.ofFloat(this.findViewById<ImageView>(R.id.praise_hint), "translationX", xOffset.toFloat(), 0f).apply {
            // -1 is ObjectAnimator.INFINITE.
            repeatCount = -1
        }
        
        val animatorY = ObjectAnimator.ofFloat(this.findViewById<ImageView>(R.id.praise_hint), "translationY", yOffset.toFloat(), 0f).apply {
            repeatCount = -1
        }
        
        // Both axes run together over 1200 ms, sliding the hint from its offset back to zero on
        // each repeat.
        this.starAnimator = AnimatorSet().apply {
            duration = 1200
            playTogether(animatorX, animatorY)
            start()
        }
    }

    override fun show() {
        super.show()
        startPraiseAnimation()
    }

    fun setScoreListener(listener: ScoreCallback) {
        this.scoreListener = listener
    }

    class ScoreClickListener(private val dialog: ScoreDialog) : View.OnClickListener {
        companion object {
            /** A star's click as its click closure (RefreshActionTask) runs it. */
            @JvmStatic
            fun handleClick(listener: ScoreClickListener, view: View, joinPoint: JoinPoint?) = listener.onClick(view)
        }

        override fun onClick(view: View) {
            if (!this@ScoreClickListener.dialog.ratingEnabled) return
            
            this@ScoreClickListener.dialog.ratingEnabled = false
            
            // For example, tapping the third star gives tag 2: stars 0 to 2 are filled, stars 3
            // and 4 are cleared, and the listener gets 3 after 200 ms.
            val position = (view as ImageView).tag as Int
            val layout = this@ScoreClickListener.dialog.findViewById<LinearLayout>(R.id.score_star_layout)!!
            
            // Fill the stars up to the tapped one, clear the rest
            for (i in 0 until layout.childCount) {
                val star = layout.getChildAt(i) as ImageView?
                if (i <= position) {
                    star?.setImageResource(R.drawable.qx)
                } else {
                    star?.setImageResource(R.drawable.qy)
                }
            }
            
            this@ScoreClickListener.dialog.handler.postDelayed(
                ScoreUpdateRunnable(this@ScoreClickListener, position), 200
            )
            // The hint stops once the user has picked a star.
            this@ScoreClickListener.dialog.starAnimator?.cancel()
        }
        
        private class ScoreUpdateRunnable(private val clickListener: ScoreClickListener, private val starIndex: Int) : Runnable {
            override fun run() {
                // Converts the zero-based tag into a score from 1 to 5.
                clickListener.dialog.scoreListener?.onResult(starIndex + 1)
                clickListener.dialog.ratingEnabled = true
            }
        }
    }

    class CloseClickListener(private val dialog: ScoreDialog) : View.OnClickListener {
        companion object {
            /** The close button's click as its click closure (ScrollActionTask) runs it. */
            @JvmStatic
            fun handleClick(listener: CloseClickListener, view: View, joinPoint: JoinPoint?) = listener.onClick(view)
        }

        override fun onClick(view: View) {
            // The dismiss that follows also fires the dismiss listener, which cancels the hint
            // animation.
            ScoreEventTracker.trackScoreDialogClose()
            this.dialog.dismiss()
        }
    }
}
