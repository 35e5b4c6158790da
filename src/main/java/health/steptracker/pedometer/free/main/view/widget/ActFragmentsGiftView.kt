/*
 * Shows a full-screen overlay that plays a gift-reveal sequence and reports the user's choice
 * through a Listener. The constructor inflates the layout, builds WindowManager layout params
 * sized to the display and wires the two buttons, and updateWindow then adds the view to the
 * window. Attaching runs show: the background scales up and then rotates step by step, the card
 * plays a frame animation, and after a delay the card image and title change and the buttons
 * appear with a pulse. The shown flag ends the rotation loop; dismissIfShown removes the view and
 * clears it, and a detach also clears it and cancels the delayed step.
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

import health.steptracker.pedometer.free.widget.tv.MontserratSemiBoldTextView

import pro.health.steptracker.pedometer.free.R

class ActFragmentsGiftView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
): RelativeLayout(context, attrs, defStyle) {
    /**
     * onShowFailed comes from updateWindow when the window manager throws, and onDismissed from
     * dismiss after the view is removed. The other two come from clicks on the check and close
     * buttons.
     */
    interface Listener {
        fun onDismissed()

        fun onCheckClicked()

        fun onCloseClicked()

        fun onShowFailed()
    }

    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * This is true from show until dismiss or detach, and each step of the rotation loop checks it
     * before going on.
     */
    private var shown: Boolean = false
    /**
     * This holds the absolute rotation of the background and is never reset, so a later show goes
     * on from the last angle, for example 90 after ten steps.
     */
    private var rotationAngle: Float = 0f
    /**
     * Each callback goes through a null-safe call, so events that arrive while no listener is set
     * are dropped.
     */
    private var listener: Listener? = null

    fun isGiftShown() = shown

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    /**
     * This runs after the RelativeLayout is built, so the inflated children exist before
     * initWindow and initListeners look them up by id.
     */
    init {
        val l = LayoutInflater.from(context)
        l.inflate(R.layout.dr, this)
        initWindow()
        initListeners()
    }

    private fun initWindow() {
        if (context == null) {
            return
        }
        screenWidth = context.resources.displayMetrics.widthPixels
        screenHeight = context.resources.displayMetrics.heightPixels
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()
        // The attached-dialog type, zero offsets and full display size from TOP|START cover the
        // screen, and FLAG_NOT_FOCUSABLE leaves key input focus with the window below.
        layoutParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        layoutParams!!.x = 0
        layoutParams!!.y = 0
        layoutParams!!.width = screenWidth
        layoutParams!!.height = screenHeight
        layoutParams!!.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN

        layoutParams?.gravity = Gravity.TOP or Gravity.START
        layoutParams?.format = PixelFormat.TRANSPARENT

        val tvTitle = findViewById<MontserratSemiBoldTextView>(R.id.tv_act_fragments_title)
        tvTitle?.text = context.getString(R.string.cm)

        // The same drawable serves as the placeholder, so the image shows while Glide loads it.
        Glide.with(context)
                .load(R.drawable.op)
                .asBitmap()
                .fitCenter()
                .placeholder(R.drawable.op)
                .into(findViewById<ImageView>(R.id.gradient_bg_iv))
    }

    private fun initListeners() {
        // Both clicks only forward to the listener, and the view does not dismiss itself on either
        // one.
        findViewById<MontserratSemiBoldTextView>(R.id.tv_gift_check)?.setOnClickListener { listener?.onCheckClicked() }
        findViewById<ImageView>(R.id.imgv_nav_close)?.setOnClickListener { listener?.onCloseClicked() }
    }

    // Adds the view to the window when it is not attached yet, otherwise refreshes its layout.
    fun updateWindow() {
        if (windowVisibility != View.GONE) {
            try {
                windowManager?.updateViewLayout(this, layoutParams)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure to add or update is reported as onShowFailed, and shown and the
                // layout params stay as they were.
                listener?.onShowFailed()
            }
        } else {
            try {
                windowManager?.addView(this, layoutParams)
            } catch (e: Exception) {
                e.printStackTrace()
                listener?.onShowFailed()
            }
        }
    }

    /**
     * shown is cleared before removal so that a pending rotation step stops. The offsets go back
     * to 0 so that a later updateWindow starts at the top-left.
     */
    private fun dismiss() {
        shown = false
        hideViews()
        try {
            windowManager?.removeViewImmediate(this)
        } catch (e: Exception) {
            // A failed removal is only printed, and onDismissed is still called afterwards.
            e.printStackTrace()
        }
        layoutParams!!.x = 0
        layoutParams!!.y = 0
        listener?.onDismissed()
    }

    private fun hideViews() {
        setViewsVisible(false)
    }

    /**
     * The runner is created in show and reused by later shows, and onDetachedFromWindow calls
     * removeCallbacksAndMessages on it.
     */
    private var mHandler: HandlerRunner? = null

    // Keeps rotating the background in small steps for as long as the gift is shown.
    private fun rotateGiftIcon() {
        if (!shown) {
            hideViews()
            return
        }
        // Each step turns 9 degrees in 100 ms at linear speed, which is about 90 degrees per
        // second. Each end callback starts the next step, so the loop stops only once shown is
        // false.
        rotationAngle += 9
        findViewById<ImageView>(R.id.gradient_bg_iv)
                ?.animate()
                ?.rotation(rotationAngle)
                ?.setInterpolator(LinearInterpolator())
                ?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (!shown) {
                            hideViews()
                            return
                        }
                        rotateGiftIcon()
                    }
                })
                ?.setDuration(100)
                ?.start()
    }

    /**
     * Over one duration of 1000 ms, the target shrinks to 0.9 at 200 ms, is at 1.1 from 400 to 800
     * ms, and is back to 1 at 1000 ms. A repeat of 2 plays this three times.
     */
    private fun playPulse(target: View, duration: Long, repeat: Int) {
        val scaleXHolder = PropertyValuesHolder.ofKeyframe(
                View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.2f, 0.9f),
                Keyframe.ofFloat(0.4f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.1f),
                Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        )
        val scaleYHolder = PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.2f, 0.9f),
                Keyframe.ofFloat(0.4f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.1f),
                Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        )
        val anim = ObjectAnimator.ofPropertyValuesHolder(target, scaleXHolder, scaleYHolder)
                .setDuration(duration)
        anim.repeatCount = repeat
        anim.start()
    }

    /**
     * Close, check and background are hidden first and appear only when the delayed card animation
     * ends.
     */
    private fun show() {
        if (mHandler == null) {
            mHandler = HandlerRunner()
        }
        setViewsVisible(false)
        shown = true
        // The background scales to 1.8 times its size over 500 ms, and its end starts the rotation
        // loop.
        findViewById<ImageView>(R.id.gradient_bg_iv)
                ?.animate()
                ?.scaleXBy(0f)
                ?.scaleYBy(0f)
                ?.scaleX(1.8f)
                ?.scaleY(1.8f)
                ?.setInterpolator(AccelerateDecelerateInterpolator())
                ?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        rotateGiftIcon()
                    }
                })
                ?.setDuration(500)
                ?.start()
        // The frame animation on the card starts at once, and both of its callbacks are empty, so
        // nothing waits for it.
        FrameAnimation.start(R.drawable.ec, findViewById<ImageView>(R.id.imgv_fragments_gift_card)!!, Runnable {}, Runnable {})
        // After 1120 ms the card gets its final image and the title gets its second string, and
        // then the card animation runs.
        mHandler?.postDelayed(Runnable {
            Glide.with(context)
                    .load(R.drawable.oo)
                    .asBitmap()
                    .fitCenter()
                    .placeholder(R.drawable.oo)
                    .into(findViewById<ImageView>(R.id.imgv_fragments_gift_card))
            findViewById<MontserratSemiBoldTextView>(R.id.tv_act_fragments_title)
                    ?.text = context.getString(R.string.cl)
            val anim = AnimationUtils.loadAnimation(context, R.anim.a0)
            // A repeat count of 1 plays the loaded animation twice before onAnimationEnd fires.
            anim.repeatCount = 1
            findViewById<ImageView>(R.id.imgv_fragments_gift_card)?.startAnimation(anim)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // Only here do close, check and background become visible, and the check
                    // button pulses for 1000 ms three times.
                    setViewsVisible(true)
                    var target = findViewById<MontserratSemiBoldTextView>(R.id.tv_gift_check)
                    playPulse(target!!, 1000, 2)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }, 1120)
    }

    /**
     * The check stops a second call, or a call after a detach has cleared shown, from removing the
     * view again or calling onDismissed twice.
     */
    fun dismissIfShown() {
        if (shown) {
            dismiss()
        }
    }

    /**
     * Each attach, such as the one caused by addView in updateWindow, starts the whole show
     * sequence again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A detach that does not come from dismiss also ends the rotation loop; the next attach
        // sets shown again through show.
        shown = false
        hideViews()
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * The three views switch together, and INVISIBLE keeps their space in the layout, so nothing
     * moves when they appear.
     */
    private fun setViewsVisible(visible: Boolean) {
        if (visible) {
            findViewById<ImageView>(R.id.imgv_nav_close)?.visibility = View.VISIBLE
            findViewById<MontserratSemiBoldTextView>(R.id.tv_gift_check)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.gradient_bg_iv)?.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.imgv_nav_close)?.visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.gradient_bg_iv)?.visibility = View.INVISIBLE
            findViewById<MontserratSemiBoldTextView>(R.id.tv_gift_check)?.visibility = View.INVISIBLE
        }
    }

    /** The check button (tv_gift_check), as its click closure ActFragmentsGiftButtonTask runs it. */
    class GiftButtonClickListener(private val giftView: ActFragmentsGiftView) : View.OnClickListener {
        override fun onClick(v: View?) = handleClick(this, v, null)

        companion object {
            @JvmStatic
            fun handleClick(listener: GiftButtonClickListener, v: View?, joinPoint: JoinPoint?) {
                // This reaches the private listener of the enclosing view, which a nested class
                // may access, and calls the same onCheckClicked as the click set in initListeners.
                listener.giftView.listener?.onCheckClicked()
            }
        }
    }

    /** The close button (imgv_nav_close), as its click closure ActFragmentsGiftTask runs it. */
    class GiftCloseClickListener(private val giftView: ActFragmentsGiftView) : View.OnClickListener {
        override fun onClick(v: View?) = handleClick(this, v, null)

        companion object {
            @JvmStatic
            fun handleClick(listener: GiftCloseClickListener, v: View?, joinPoint: JoinPoint?) {
                // This reaches the enclosing view's listener in the same way and calls the same
                // onCloseClicked as the close click set in initListeners.
                listener.giftView.listener?.onCloseClicked()
            }
        }
    }
}
