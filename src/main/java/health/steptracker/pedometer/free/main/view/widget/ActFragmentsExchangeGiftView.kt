/*
 * A full-screen overlay that puts itself into its own window, plays an opening animation and
 * passes button clicks and window events to a Listener. showInWindow sets a subtitle and then adds
 * the view to the window or updates it there. Once attached, startAnimations grows and spins the
 * background, plays a frame animation on the gift card, and after a delay swaps the card image,
 * sets a subtitle from a stored act number and reveals the buttons with a pulse. The shown flag is
 * set by startAnimations and cleared by dismiss and by detach, and the spin loop stops as soon as
 * it reads false.
 */
package health.steptracker.pedometer.free.main.view.widget

import app.ads.JoinPoint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide

import app.ads.FrameAnimation
import app.ads.HandlerRunner
import app.ads.KeyValueStore

import health.steptracker.pedometer.free.widget.tv.MontserratMediumTextView
import health.steptracker.pedometer.free.widget.tv.MontserratSemiBoldTextView

import pro.health.steptracker.pedometer.free.R

class ActFragmentsExchangeGiftView : RelativeLayout {

    /**
     * True from startAnimations until dismiss or detach. It keeps the spin loop going and is what
     * dismissIfShown checks.
     */
    private var shown: Boolean = false
    private var listener: Listener? = null

    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null

    /**
     * Total background rotation in degrees. Each spin step adds 9 and the value is never reset, so
     * it keeps growing while the view stays shown.
     */
    private var rotationAngle = 0f
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * Created on first attach and reused. Detaching removes its pending callbacks so the delayed
     * reveal never runs on a detached view.
     */
    private var delayedHandler: HandlerRunner? = null

    /**
     * JvmOverloads also creates a (Context, AttributeSet?) constructor with defStyleAttr 0. The
     * layout must be inflated before initViews and initListeners, because both look up child views
     * by id.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.dq, this)
        initViews()
        initListeners()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun clearListener() {
        this.listener = null
    }

    /**
     * Window params are built once here from the display size at construction time. Every later
     * add, update and dismiss reuses this same object.
     */
    private fun initViews() {
        if (context == null) {
            return
        }
        val resources = context.resources
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()
        // An attached-dialog window type with full-screen size at the top-left origin, a
        // transparent format, and no key focus.
        layoutParams?.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        layoutParams?.x = 0
        layoutParams?.y = 0
        layoutParams?.width = screenWidth
        layoutParams?.height = screenHeight
        layoutParams?.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        layoutParams?.gravity = Gravity.START or Gravity.TOP
        layoutParams?.format = PixelFormat.TRANSPARENT


        val tvActTitle = findViewById<MontserratSemiBoldTextView>(R.id.tv_act_fragments_exchange_title)
        tvActTitle?.text = context.getString(R.string.cg)

        Glide.with(context)
            .load(R.drawable.op)
            .asBitmap()
            .fitCenter()
            .placeholder(R.drawable.op)
            .into(findViewById<ImageView>(R.id.gradient_bg_iv))
    }

    /**
     * Each click is dropped while no listener is set, because setListener and clearListener only
     * swap the field these lambdas read.
     */
    private fun initListeners() {
        findViewById<MontserratSemiBoldTextView>(R.id.tv_gift_check)?.setOnClickListener {
            listener?.onCheckClick()
        }
        findViewById<ImageView>(R.id.imgv_nav_close)?.setOnClickListener {
            listener?.onCloseClick()
        }
        findViewById<MontserratMediumTextView>(R.id.tv_act_fragments_content)?.setOnClickListener {
            listener?.onContentClick()
        }
    }

    fun isShowing(): Boolean {
        return shown
    }

    /**
     * Only act numbers 1 and 2 change the subtitle. Any other value leaves the current text as it
     * is.
     */
    fun showInWindow(frameAdsType: Int) {
        setSubtitleForAct(frameAdsType)
        // A view outside any window reports GONE window visibility, so the first call adds the
        // view and later calls only update its layout. Errors from either call are caught and
        // reported through onWindowError instead of being thrown.
        if (windowVisibility != GONE) {
            try {
                windowManager?.updateViewLayout(this, layoutParams)
            } catch (e: Exception) {
                e.printStackTrace()
                listener?.onWindowError()
            }
        } else {
            try {
                windowManager?.addView(this, layoutParams)
            } catch (e: Exception) {
                e.printStackTrace()
                listener?.onWindowError()
            }
        }
    }

    private fun setSubtitleForAct(actNumber: Int) {
        when (actNumber) {
            1 -> {
                findViewById<MontserratSemiBoldTextView>(R.id.tv_act_fragments_subtitle)?.text =
                    context.getString(R.string.cc)
            }

            2 -> {
                findViewById<MontserratSemiBoldTextView>(R.id.tv_act_fragments_subtitle)?.text =
                    context.getString(R.string.ch)
            }
        }
    }

    fun dismissIfShown() {
        if (shown) {
            dismiss()
        }
    }

    /* 隐藏掉其他button */
    private fun hideContent() {
        setContentVisible(false)
    }

    /**
     * shown is cleared first so a running spin step ends the loop. removeViewImmediate detaches
     * the view, which also cancels the delayed reveal. onHidden still fires if the removal throws.
     */
    private fun dismiss() {
        shown = false
        hideContent()
        try {
            windowManager?.removeViewImmediate(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        layoutParams?.y = 0
        // Sets x to the 0 just written to y, which puts the window back at the origin for the next
        // add.
        layoutParams?.x = layoutParams?.y!!
        listener?.onHidden()
    }

    /**
     * Only the close button, the check button and the background are toggled. INVISIBLE keeps
     * their layout space, so nothing shifts when they reappear.
     */
    private fun setContentVisible(visible: Boolean) {
        if (visible) {
            findViewById<ImageView>(R.id.imgv_nav_close)?.visibility = View.VISIBLE
            findViewById<MontserratSemiBoldTextView>(R.id.tv_gift_check)?.visibility =
                View.VISIBLE
            findViewById<ImageView>(R.id.gradient_bg_iv)?.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.imgv_nav_close)?.visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.gradient_bg_iv)?.visibility = View.INVISIBLE
            findViewById<MontserratSemiBoldTextView>(R.id.tv_gift_check)?.visibility =
                View.INVISIBLE

        }
    }

    /**
     * Runs one 100 ms linear step of 9 degrees and starts the next step from its end callback.
     * That is 90 degrees per second, a full turn every 40 steps or 4 seconds. Once shown is false,
     * the loop hides the content instead of continuing.
     */
    private fun spinOnce() {
        if (!shown) {
            hideContent()
            return
        }
        rotationAngle += 9f
        findViewById<ImageView>(R.id.gradient_bg_iv)?.animate()
            ?.rotation(rotationAngle)
            ?.setInterpolator(LinearInterpolator())
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (shown) {
                        spinOnce()
                    } else {
                        hideContent()
                    }
                }
            })
            ?.setDuration(100)
            ?.start()
    }

    /**
     * Scales the view in both axes through one cycle: down to 0.9 at 20%, up to 1.1 from 40% to
     * 80%, and back to 1.0. With duration 1000 and repeatCount 2, the cycle plays three times over
     * 3 seconds.
     */
    private fun pulse(view: View?, duration: Long, repeatCount: Int) {
        val scaleXPVH = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0.0f, 1.0f),
            Keyframe.ofFloat(0.2f, 0.9f),
            Keyframe.ofFloat(0.4f, 1.1f),
            Keyframe.ofFloat(0.6f, 1.1f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(1.0f, 1.0f)
        )
        val scaleYPVH = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0.0f, 1.0f),
            Keyframe.ofFloat(0.2f, 0.9f),
            Keyframe.ofFloat(0.4f, 1.1f),
            Keyframe.ofFloat(0.6f, 1.1f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(1.0f, 1.0f)
        )
        ObjectAnimator.ofPropertyValuesHolder(view, scaleXPVH, scaleYPVH).apply {
            setDuration(duration)
            this.repeatCount = repeatCount
        }.start()
    }

    /**
     * Hides the buttons and sets shown before any animation starts, so spinOnce sees true when the
     * 500 ms growth to 1.8x ends and hands over to it.
     */
    private fun startAnimations() {
        if (delayedHandler == null) {
            delayedHandler = HandlerRunner()
        }
        setContentVisible(false)
        shown = true
        findViewById<ImageView>(R.id.gradient_bg_iv)?.animate()?.scaleXBy(0f)?.scaleYBy(0f)
            ?.scaleX(1.8f)?.scaleY(1.8f)
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    spinOnce()
                }
            })
            ?.setDuration(500)
            ?.start()

        // Both callbacks passed are empty Runnables. The !! throws if the layout has no gift card
        // image.
        FrameAnimation.start(
            R.drawable.eb,
            findViewById<ImageView>(R.id.imgv_fragments_gift_card)!!,
            Runnable { },
            Runnable { }
        ) // 开始播放

        // Runs 1360 ms after attach. It swaps the gift card to a static image and sets the
        // subtitle from the stored act number.
        delayedHandler?.postDelayed(object : Runnable {
            override fun run() {
                Glide.with(context)
                    .load(R.drawable.b_)
                    .asBitmap()
                    .fitCenter()
                    .placeholder(R.drawable.b_)
                    .into(findViewById<ImageView>(R.id.imgv_fragments_gift_card))

                // A missing key gives -1. Any value other than 1, 2 or 3 leaves the subtitle that
                // showInWindow set.
                val actNum = KeyValueStore.getInstance().getInt("current_act_number_key", -1)
                when (actNum) {
                    1 -> {
                        findViewById<MontserratSemiBoldTextView>(R.id.tv_act_fragments_subtitle)?.text =
                            context.getString(R.string.cd)
                    }

                    2 -> {
                        findViewById<MontserratSemiBoldTextView>(R.id.tv_act_fragments_subtitle)?.text =
                            context.getString(R.string.ce)
                    }

                    3 -> {
                        findViewById<MontserratSemiBoldTextView>(R.id.tv_act_fragments_subtitle)?.text =
                            context.getString(R.string.cf)
                    }
                }

                val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.a0)
                // A repeatCount of 1 makes the card animation play twice before its end callback
                // reveals the buttons.
                loadAnimation?.repeatCount = 1
                findViewById<ImageView>(R.id.imgv_fragments_gift_card)?.startAnimation(
                    loadAnimation
                )

                // The listener is set after startAnimation, but its end callback only fires when
                // the animation finishes, so it still takes effect.
                loadAnimation?.setAnimationListener(object : Animation.AnimationListener {

                    override fun onAnimationEnd(p0: Animation?) {
                        // The buttons appear only after the card animation finishes, and then the
                        // check button pulses three times.
                        setContentVisible(true)
                        pulse(
                            findViewById(R.id.tv_gift_check),
                            1000L,
                            2
                        )
                    }

                    override fun onAnimationStart(p0: Animation?) {}
                    override fun onAnimationRepeat(p0: Animation?) {}

                })
            }
        }, 1360) // 开始播放


    }

    //  开始动画
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
    }

    /**
     * Clearing shown stops the spin loop at the end of its current step, and the delayed reveal is
     * cancelled if it is still pending.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shown = false
        hideContent()
        delayedHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * onHidden follows each dismiss. onWindowError follows a failed add or update in showInWindow.
     */
    interface Listener {

        fun onHidden()
        fun onCheckClick()
        fun onCloseClick()
        fun onContentClick()

        /**
         * 添加或更新窗口失败
         */
        fun onWindowError()
    }

    /** The check button (tv_gift_check), as its click closure ActFragmentsExchangeGiftTask runs it. */
    class CheckClickListener(private val giftView: ActFragmentsExchangeGiftView) : View.OnClickListener {
        /**
         * Calls the static advice with a null join point. The advice forwards to the outer view's
         * listener only when one is set.
         */
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            @JvmStatic
            fun onClickAdvice(listener: CheckClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.giftView.listener?.onCheckClick()
            }
        }
    }

    /** The close button (imgv_nav_close), as its click closure ActFragmentsExchangeGiftCloseTask runs it. */
    class CloseClickListener(private val giftView: ActFragmentsExchangeGiftView) : View.OnClickListener {
        /**
         * Same delegation as the check button, but it ends in onCloseClick.
         */
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            @JvmStatic
            fun onClickAdvice(listener: CloseClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.giftView.listener?.onCloseClick()
            }
        }
    }

    /** The content text (tv_act_fragments_content), as its click closure ActFragmentsExchangeGiftContentTask runs it. */
    class ContentClickListener(private val giftView: ActFragmentsExchangeGiftView) : View.OnClickListener {
        /**
         * Same delegation again, but it ends in onContentClick.
         */
        override fun onClick(v: View?) = onClickAdvice(this, v, null)

        companion object {
            @JvmStatic
            fun onClickAdvice(listener: ContentClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.giftView.listener?.onContentClick()
            }
        }
    }
}
