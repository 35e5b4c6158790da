/*
 * Shows an achievement popup as a full-screen overlay window: setAchievementData fills the text
 * and icon from the achievement's type and target, and show adds the view to the WindowManager (or
 * updates it if already attached) and logs a "show" event. Attaching to the window starts a
 * chained entry animation: the small icon grows, flies to the screen centre, the full content
 * appears, the glow image scales up, and only then is isShowing set and an endless rotation loop
 * begun. Confirm clicks and hide both go through removeFromWindow, which clears isShowing so the
 * loop stops and the small icon returns to the spot measured in onMeasure. Call setListener2
 * before show, or failures and hide notifications go nowhere.
 */
package health.steptracker.pedometer.free.main.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import app.ads.AchieveManager
import app.ads.EventTracker5
import app.ads.JoinPoint
import app.ads.TypefaceCache

import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean

import pro.health.steptracker.pedometer.free.R

class AchieveAnimationView : RelativeLayout {
    /**
     * Built once in initWindowParams and reused for every addView and updateViewLayout;
     * removeFromWindow zeroes its x and y.
     */
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Null until setListener2 is called; every callback goes through ?. so nothing is reported
     * before then.
     */
    private var listener: AnimationCallback? = null
    private var windowManager: WindowManager? = null
    /**
     * Holds only the background colour ObjectAnimator so removal and detach can cancel it; the
     * scale, move and rotation steps use ViewPropertyAnimator and are not stored here.
     */
    private var animator: ValueAnimator? = null
    /**
     * Never reset: each rotation step subtracts 6, so after 60 steps it is -360 and a later show
     * carries on from whatever angle was reached.
     */
    private var rotationAngle = 0f
    /**
     * Read once at construction from display metrics; used both for the window size and for the
     * centre target of the flying icon.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * True only from the end of the glow scale-up until removal or detach; the rotation loop and
     * hide both check it.
     */
    private var isShowing = false
    /**
     * Screen coordinates of the small icon's placeholder, refreshed on each measure and used to
     * put the icon back.
     */
    private val iconLocation = IntArray(2)

    /**
     * Created lazily by findViewCached.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Both constructors inflate into this layout before wiring anything, because initListeners
     * looks up a view from that layout.
     */
    constructor(context: Context) : super(context, null) {
        LayoutInflater.from(context).inflate(R.layout.dn, this)

        initWindowParams()
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.dn, this)

        initWindowParams()
        initListeners()
    }

    /**
     * Replaces any earlier listener; only one receives callbacks.
     */
    fun setListener2(listener: AnimationCallback) {
        this.listener = listener
    }

    private fun initWindowParams() {
        // Returns before touching resources, leaving windowManager and layoutParams null so later
        // window calls do nothing.
        if (context == null) {
            return
        }

        screenWidth = context.resources.displayMetrics.widthPixels
        screenHeight = context.resources.displayMetrics.heightPixels

        windowManager = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams =
            WindowManager.LayoutParams()

        // Full-screen, non-focusable overlay window
        layoutParams?.type =
            WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        // With START|TOP gravity, x and y of 0 pin the window to the top-left corner, and the
        // width and height make it cover the whole display.
        layoutParams?.x = 0
        layoutParams?.y = 0
        layoutParams?.width =
            screenWidth
        layoutParams?.height =
            screenHeight
        // FLAG_NOT_FOCUSABLE keeps key focus in the window behind; FLAG_LAYOUT_IN_SCREEN lays the
        // window out against the full screen.
        layoutParams?.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        layoutParams?.gravity = Gravity.START or Gravity.TOP
        // A transparent format lets every pixel the view leaves undrawn show the screen beneath.
        layoutParams?.format = PixelFormat.TRANSPARENT
    }


    /**
     * Only the confirm text gets a click handler; if the layout lacks it, the popup has no confirm
     * action.
     */
    private fun initListeners() {
        findViewCached(R.id.tv_confirm_ads)?.let {
            (it as TextView).setOnClickListener(ConfirmClickListener(this))
        }
    }

    /**
     * Holds the outer view so a click can remove it and reach its listener.
     */
    class ConfirmClickListener internal constructor(val outer: AchieveAnimationView) :
        OnClickListener {

        /**
         * Removal comes first, so the listener receives onHideFinished before onConfirm.
         */
        override fun onClick(v: View?) {
            outer.removeFromWindow()
            EventTracker5.INSTANCE.trackAchievementPopup("gotit", "")
            outer.listener?.onConfirm()
        }

        companion object {
            /** The confirm click as its click closure (AchieveAnimationTask) runs it. */
            @JvmStatic
            fun handleConfirmClick(listener: ConfirmClickListener, v: View?, joinPoint: JoinPoint?) {
                listener.onClick(v)
            }
        }
    }

    /**
     * Also true during the entry animation, since isShowing is set only when the glow scale-up
     * ends.
     */
    val isHidden: Boolean
        get() = !isShowing

    /**
     * Strings come from mContext but the typeface from the view's own context. When bean is null,
     * or its type or target matches no branch, the text stays empty and both icons get the default
     * drawable; the typeface is applied only for a non-null bean.
     */
    fun setAchievementData(mContext: Context, bean: AchieveGainedBean?) {
        var strAchievement = ""
        var achievementIcon = R.drawable.lh
        if (bean != null) {
            val fontType = TypefaceCache.getTypeface(context, "fonts/font_montserrat-bi.ttf")
            findViewCached(R.id.tv_achieve_name)?.let {
                (it as TextView).typeface =
                    fontType
            }
            findViewCached(R.id.tv_achieve_steps)?.let {
                (it as TextView).typeface =
                    fontType
            }

            // Each type has one format string filled with a target-specific string, plus its own
            // icon; the type must match exactly. For example type "steps" with target 5000 formats
            // b9 with al and picks lt, while target 1500 matches no branch and leaves the empty
            // text.
            if (bean.achieveType == "steps") {
                when (bean.achieveTarget) {
                    1000 -> {
                        strAchievement =
                            mContext.getString(R.string.b9, mContext.getString(R.string.a6))
                        achievementIcon = R.drawable.lh
                    }

                    2000 -> {
                        strAchievement =
                            mContext.getString(R.string.b9, mContext.getString(R.string.ab))
                        achievementIcon = R.drawable.ll
                    }

                    5000 -> {
                        strAchievement =
                            mContext.getString(R.string.b9, mContext.getString(R.string.al))
                        achievementIcon = R.drawable.lt
                    }

                    10000 -> {
                        strAchievement =
                            mContext.getString(R.string.b9, mContext.getString(R.string.be))
                        achievementIcon = R.drawable.lf
                    }

                    20000 -> {
                        strAchievement =
                            mContext.getString(R.string.b9, mContext.getString(R.string.bg))
                        achievementIcon = R.drawable.lj
                    }

                    30000 -> {
                        strAchievement =
                            mContext.getString(R.string.b9, mContext.getString(R.string.bi))
                        achievementIcon = R.drawable.ln
                    }

                    40000 -> {
                        strAchievement =
                            mContext.getString(R.string.b9, mContext.getString(R.string.bk))
                        achievementIcon = R.drawable.lp
                    }

                    50000 -> {
                        strAchievement =
                            mContext.getString(R.string.b9, mContext.getString(R.string.bm))
                        achievementIcon = R.drawable.lr
                    }
                }
            } else if (bean.achieveType == "combo") {
                // Same pattern for "combo", using b6 as the format string.
                when (bean.achieveTarget) {
                    3 -> {
                        strAchievement =
                            mContext.getString(R.string.b6, mContext.getString(R.string.az))
                        achievementIcon = R.drawable.m5
                    }

                    5 -> {
                        strAchievement =
                            mContext.getString(R.string.b6, mContext.getString(R.string.b3))
                        achievementIcon = R.drawable.m9
                    }

                    7 -> {
                        strAchievement =
                            mContext.getString(R.string.b6, mContext.getString(R.string.b5))
                        achievementIcon = R.drawable.ma
                    }

                    14 -> {
                        strAchievement =
                            mContext.getString(R.string.b6, mContext.getString(R.string.ar))
                        achievementIcon = R.drawable.lx
                    }

                    21 -> {
                        strAchievement =
                            mContext.getString(R.string.b6, mContext.getString(R.string.at))
                        achievementIcon = R.drawable.lz
                    }

                    30 -> {
                        strAchievement =
                            mContext.getString(R.string.b6, mContext.getString(R.string.av))
                        achievementIcon = R.drawable.m1
                    }

                    50 -> {
                        strAchievement =
                            mContext.getString(R.string.b6, mContext.getString(R.string.b1))
                        achievementIcon = R.drawable.m7
                    }

                    100 -> {
                        strAchievement =
                            mContext.getString(R.string.b6, mContext.getString(R.string.ap))
                        achievementIcon = R.drawable.lv
                    }

                    365 -> {
                        strAchievement =
                            mContext.getString(R.string.b6, mContext.getString(R.string.ax))
                        achievementIcon = R.drawable.m3
                    }
                }
            } else if (bean.achieveType == "distance") {
                // Same pattern for "distance", using b_ as the format string.
                when (bean.achieveTarget) {
                    8848 -> {
                        strAchievement =
                            mContext.getString(R.string.b_, mContext.getString(R.string.bs))
                        achievementIcon = R.drawable.mc
                    }

                    42000 -> {
                        strAchievement =
                            mContext.getString(R.string.b_, mContext.getString(R.string.bu))
                        achievementIcon = R.drawable.me
                    }

                    100000 -> {
                        strAchievement =
                            mContext.getString(R.string.b_, mContext.getString(R.string.bw))
                        achievementIcon = R.drawable.mg
                    }

                    305000 -> {
                        strAchievement =
                            mContext.getString(R.string.b_, mContext.getString(R.string.by))
                        achievementIcon = R.drawable.mi
                    }

                    500000 -> {
                        strAchievement =
                            mContext.getString(R.string.b_, mContext.getString(R.string.c0))
                        achievementIcon = R.drawable.mk
                    }

                    700000 -> {
                        strAchievement =
                            mContext.getString(R.string.b_, mContext.getString(R.string.c2))
                        achievementIcon = R.drawable.mm
                    }

                    1000000 -> {
                        strAchievement =
                            mContext.getString(R.string.b_, mContext.getString(R.string.c4))
                        achievementIcon = R.drawable.mo
                    }

                    2019000 -> {
                        strAchievement =
                            mContext.getString(R.string.b_, mContext.getString(R.string.c6))
                        achievementIcon = R.drawable.mq
                    }

                    40076000 -> {
                        strAchievement =
                            mContext.getString(R.string.b_, mContext.getString(R.string.c8))
                        achievementIcon = R.drawable.ms
                    }
                }
            }
        }
        // Set even when empty, which clears any text left by an earlier call.
        findViewCached(R.id.tv_achieve_steps)?.let {
            (it as TextView).text =
                strAchievement
        }
        // Both icon views get the same drawable, so the small icon that flies in matches the large
        // one shown afterwards.
        findViewCached(R.id.imgv_achieve_icon)?.let {
            (it as ImageView).setImageResource(
                achievementIcon
            )
        }
        findViewCached(R.id.imgv_achieve_icon_small)?.let {
            (it as ImageView).setImageResource(
                achievementIcon
            )
        }
    }

    /**
     * getWindowVisibility is GONE while the view is not attached, so the first call adds the view
     * and later calls only update its layout. An exception is printed and reported through
     * onFailure without rethrowing.
     */
    fun show(type: String?, value: Int){
        if (windowVisibility != GONE) {
            try {
                windowManager?.updateViewLayout(this, layoutParams)
            } catch (e: Exception) {
                e.printStackTrace()
                listener?.onFailure()
            }
        } else {
            try {
                windowManager?.addView(this, layoutParams)
            } catch (e: Exception) {
                e.printStackTrace()
                listener?.onFailure()
            }
        }
        // The show event is logged even when adding or updating the window failed.
        val data = AchieveManager.instance.describeLevel(type, value)
        EventTracker5.INSTANCE.trackAchievementPopup("show",data)
    }

    /**
     * Does nothing until isShowing is set, so a hide during the entry animation leaves the popup
     * up.
     */
    fun hide() {
        if (isShowing) {
            removeFromWindow()
        }
    }

    /**
     * Clearing isShowing first makes the pending rotation step stop instead of chaining another.
     * removeViewImmediate detaches synchronously, so onDetachedFromWindow runs its own reset
     * before this returns. onHideFinished fires even if removal threw.
     */
    private fun removeFromWindow() {
        animator?.cancel()
        isShowing = false
        resetSmallIcon()
        try {
            windowManager?.removeViewImmediate(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both coordinates end at 0: y is set first and x copies it.
        layoutParams?.y = 0
        layoutParams?.x = layoutParams!!.y
        listener?.onHideFinished()
    }


    /**
     * Returns to the pre-animation state: content hidden, small icon shown at scale 1 at the
     * stored location. iconLocation is in screen coordinates while x and y are relative to this
     * layout; they agree because the window sits at 0,0 covering the screen.
     */
    private fun resetSmallIcon() {
        setContentVisible(false)
        findViewCached(R.id.imgv_achieve_icon_small)?.let {
            (it as ImageView).x = iconLocation[0].toFloat()
        }
        findViewCached(R.id.imgv_achieve_icon_small)?.let {
            (it as ImageView).y = iconLocation[1].toFloat()
        }
        findViewCached(R.id.imgv_achieve_icon_small)?.let {
            (it as ImageView).scaleX = 1f
        }
        findViewCached(R.id.imgv_achieve_icon_small)?.let {
            (it as ImageView).scaleY = 1f
        }
    }

    /**
     * The first stage: hide the content, play R.anim.m on the background view and scale the small
     * icon to 1.1; animate() starts on its own at the next frame, and IconScaleEndListener
     * continues the chain.
     */
    private fun startEntryAnimation() {
        setContentVisible(false)
        findViewCached(R.id.imgv_achieve_icon_small)?.let {
            val iconView = it as ImageView
            val smallScale = AnimationUtils.loadAnimation(context, R.anim.m)
            findViewCached(R.id.view_achieve_animation_bg)?.startAnimation(smallScale)
            iconView.animate().scaleX(1.1f).scaleY(1.1f)
                .setListener(IconScaleEndListener(iconView, this))
        }
    }

    /**
     * Runs the second stage once the icon's first scale ends, then chains the glow stage and the
     * rotation loop.
     */
    private class IconScaleEndListener internal constructor(
        val icon: ImageView,
        val outer: AchieveAnimationView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)

            // Move the small icon to the screen centre, slightly above the middle
            val targetX = outer.screenWidth / 2f
            // For a 1080x1920 screen at density 3, 10 dp is 30 px, so the target is (540, 930). x
            // and y set the icon's top-left edge, not its centre.
            val targetY = outer.screenHeight / 2f - outer.dpToPxInstance(10f)
            icon.animate()
                .x(targetX)
                .y(targetY)
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setInterpolator(AccelerateDecelerateInterpolator()).setDuration(600)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        outer.setContentVisible(true)

                        // Animates this layout's backgroundColor between the two given ARGB values
                        // over 500 ms; ArgbEvaluator interpolates each channel separately. The
                        // animator is kept so removal can cancel it.
                        outer.animator = ObjectAnimator.ofInt(
                            outer,
                            "backgroundColor",
                            0x00000000,
                            0x00000000
                        )
                            .apply {
                                duration = 500
                                setEvaluator(ArgbEvaluator())
                                setInterpolator(AccelerateDecelerateInterpolator())
                                repeatCount = 0
                                start()
                            }
                        outer.findViewCached(R.id.gradient_bg_iv)?.let {
                            (it as ImageView).animate().scaleXBy(0f).scaleYBy(0f)
                                .scaleX(1.8f)
                                .scaleY(1.8f)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        // If the view was removed while the glow scaled, stop here
                                        // so isShowing stays false and no rotation starts.
                                        if (!outer.isAttachedToWindow) {
                                            return
                                        }
                                        // From here on hide works and the rotation loop runs.
                                        outer.isShowing = true
                                        outer.rotateIcon()
                                    }
                                })
                                .setDuration(500)
                                .start()
                        }
                    }
                })
                .start()
        }
    }

    /**
     * The two states are exclusive: true shows the large icon, texts, glow and confirm button and
     * hides the small icon, false does the reverse. The true branch requires the small icon view
     * to exist.
     */
    private fun setContentVisible(b: Boolean) {
        if (b) {
            findViewCached(R.id.imgv_achieve_icon)?.let {
                (it as ImageView).visibility = VISIBLE
            }
            findViewCached(R.id.tv_achieve_steps)?.let {
                (it as TextView).visibility = VISIBLE
            }
            findViewCached(R.id.gradient_bg_iv)?.let {
                (it as ImageView).visibility =
                    VISIBLE
            }
            findViewCached(R.id.tv_confirm_ads)?.let {
                (it as TextView).visibility = VISIBLE
            }
            findViewCached(R.id.tv_achieve_name)?.let {
                (it as TextView).visibility = VISIBLE
            }
            (findViewCached(R.id.imgv_achieve_icon_small)!! as ImageView).visibility = GONE
        } else {
            findViewCached(R.id.imgv_achieve_icon)?.let {
                (it as ImageView).visibility = GONE
            }
            findViewCached(R.id.gradient_bg_iv)?.let {
                (it as ImageView).visibility = GONE
            }
            findViewCached(R.id.tv_achieve_name)?.let {
                (it as TextView).visibility = GONE
            }
            findViewCached(R.id.tv_achieve_steps)?.let {
                (it as TextView).visibility = GONE
            }
            findViewCached(R.id.tv_confirm_ads)?.let {
                (it as TextView).visibility = GONE
            }
            findViewCached(R.id.imgv_achieve_icon_small)?.let {
                (it as ImageView).visibility = VISIBLE
            }
        }
    }


    // Keeps rotating the glow background in small steps while the view is showing
    private fun rotateIcon() {
        // Each pass rotates the glow by another -6 degrees over 100 ms, 60 degrees a second or one
        // turn every 6 seconds, and schedules the next pass from its end callback. The loop ends,
        // and resets the icon, on the first check that finds isShowing false.
        if (!isShowing) {
            resetSmallIcon()
            return
        }
        rotationAngle -= 6f
        findViewCached(R.id.gradient_bg_iv)?.let {
            (it as ImageView).animate().rotation(rotationAngle).setInterpolator(LinearInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (!isShowing) {
                            resetSmallIcon()
                            return
                        }
                        rotateIcon()
                    }
                }).setDuration(100).start()
        }
    }

    /**
     * Measures the placeholder view rather than the moving icon, so the icon's own animation never
     * shifts the stored location.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Remember where the small icon's placeholder sits so the icon can be reset there
        findViewCached(R.id.view_achieve_icon_small)?.getLocationOnScreen(iconLocation)
    }

    /**
     * Every attach, including each addView from show, restarts the full entry sequence.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startEntryAnimation()
    }

    /**
     * Cancels the colour animation, ends the rotation loop and puts the small icon back whenever
     * the view leaves its window.
     */
    override fun onDetachedFromWindow() {
        // Clearing isShowing here also stops the rotation loop when the window is removed by
        // something other than removeFromWindow.
        super.onDetachedFromWindow()
        isShowing = false
        resetSmallIcon()
        animator?.cancel()
    }

    /**
     * Rounds half away from zero: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, truncated to
     * 26. Without a context the density is 0, so the result is 0.
     */
    private fun dpToPxInstance(dp: Float): Int {
        val scale = context?.resources?.displayMetrics?.density ?: 0f
        return (dp * scale + if (dp >= 0) .5f else -.5f).toInt()
    }

    /**
     * onHideFinished follows every removal attempt, onFailure follows a failed add or update, and
     * onConfirm follows a confirm click.
     */
    interface AnimationCallback {
        fun onHideFinished()

        fun onFailure()

        fun onConfirm()
    }

    /**
     * A hit is returned without another lookup; a miss stores null, so that id is searched again
     * on every call. Views from the single inflation never change, so the stored references stay
     * valid.
     */
    fun findViewCached(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var targetView: View? = viewCache!![resId]
        if (targetView == null) {
            targetView = findViewById(resId)
            viewCache!![resId] = targetView
        }

        return targetView
    }

}
