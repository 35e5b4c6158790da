/*
 * Overlays a days-since-first-launch screen onto a FrameLayout. It animates in one icon at once,
 * the days text at 500 ms and a second icon at 1000 ms, then dismisses itself on timers. Dismissal
 * always calls the listener's onDismiss before hide clears the handler, listener and counter. The
 * visible flag stops delayed animations from starting after hide. shownCount counts finished
 * animations so that scheduleHideIfShown can close the overlay early once all three have ended.
 */
package app.ads

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import health.steptracker.pedometer.free.widget.tv.BebasTextView
import pro.health.steptracker.pedometer.free.R
import java.util.Locale

class LaunchDaysOverlay(private val activate: Boolean) {
    
    private var visible = false
    private var listener: Listener? = null
    private var handler: Handler? = null
    /**
     * Increases once per finished entry animation. A value of 3 means both icons and the text have
     * played.
     */
    private var shownCount = 0

    interface Listener {
        fun canDismiss(): Boolean
        fun onDismiss()
    }

    /**
     * setupDaysText creates a Handler with no arguments, which binds to the calling thread's
     * Looper, so show must run on a thread that has one.
     */
    fun show(parent: FrameLayout, listener: Listener) {
        val context = parent.context
        this.listener = listener
        
        // Attaches the layout to parent so the findViewById calls below can find its views.
        View.inflate(context, R.layout.eu, parent)
        this.visible = true
        
        // Load background
        Glide.with(context)
            .load(R.drawable.uk)
            .asBitmap()
            .skipMemoryCache(true)
            .placeholder(R.drawable.uk)
            .into(parent.findViewById<ImageView>(R.id.iv_days_bg))
        
        // Setup days text and count down
        setupDaysText(parent)
        
        // Show views with animations
        animateIcons(parent)
        
        // Log event
        val extras = HashMap<String, Any>().apply {
            put("source", if (activate) "activate" else "launch")
        }
        AppLogger.instance.logWithExtras("dayx_page", extras)
    }

    fun hide() {
        visible = false
        // Cancels both pending dismiss timers, so neither can fire after hide.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        listener = null
        shownCount = 0
    }

    /**
     * Does nothing until all three animations have ended, and nothing after hide because handler
     * is then null. Otherwise it drops the pending timers and posts a single dismissal.
     */
    fun scheduleHideIfShown() {
        if (shownCount >= 3) {
            handler?.removeCallbacksAndMessages(null)
            handler?.post { dismissAndNotify() }
        }
    }

    private fun dismissAndNotify() {
        // The listener is told before hide nulls it out; reversing the order would lose the
        // callback.
        listener?.onDismiss()
        hide()
    }

    private fun setupDaysText(parent: FrameLayout) {
        val days = AppSettings3.INSTANCE.daysSinceFirstLaunch
        val title = parent.context.getString(R.string.gv, days)
        
        val tvDays = parent.findViewById<BebasTextView>(R.id.tv_launch_days)!!
        tvDays.text = title.uppercase(Locale.getDefault())
        
        // Schedule auto-dismiss
        handler = Handler()
        // First check at 2 s dismisses only if the listener agrees. Otherwise the overlay waits
        // for the final timer.
        handler?.postDelayed({
            if (listener?.canDismiss() == true) {
                dismissAndNotify()
            }
        }, 2000)
        
        // Final auto-dismiss after total time (different for activate)
        val totalTime = if (activate) 2750L else 5000L
        // Final timer at 2750 ms for activate and 5000 ms otherwise; it dismisses regardless of
        // canDismiss. An earlier dismissal cancels it through hide.
        handler?.postDelayed({ dismissAndNotify() }, totalTime)
    }

    private fun animateIcons(parent: FrameLayout) {
        val context = parent.context
        
        // Show first icon right away
        parent.findViewById<ImageView>(R.id.iv_today)!!.post {
            // Skips the animation if hide ran before this post executed; the two delayed blocks
            // below check the same flag.
            if (!visible) return@post
            val iv1 = parent.findViewById<ImageView>(R.id.iv_today)!!
            iv1.visibility = View.VISIBLE
            val anim1 = AnimationUtils.loadAnimation(context, R.anim.ay)
            anim1.setAnimationListener(object : AnimationEndAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    // Counted only on end, so an early close waits for the last animation to
                    // finish.
                    shownCount++
                }
            })
            parent.findViewById<ImageView>(R.id.iv_today)!!.startAnimation(anim1)
        }
        
        // Show days text after 500ms
        parent.findViewById<BebasTextView>(R.id.tv_launch_days)!!.postDelayed({
            if (!visible) return@postDelayed
            val tv2 = parent.findViewById<BebasTextView>(R.id.tv_launch_days)!!
            tv2.visibility = View.VISIBLE
            val anim2 = AnimationUtils.loadAnimation(context, R.anim.aw)
            anim2.setAnimationListener(object : AnimationEndAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    shownCount++
                }
            })
            parent.findViewById<BebasTextView>(R.id.tv_launch_days)!!.startAnimation(anim2)
        }, 500)
        
        // Show second icon after 1000ms
        parent.findViewById<ImageView>(R.id.iv_health)!!.postDelayed({
            if (!visible) return@postDelayed
            val iv3 = parent.findViewById<ImageView>(R.id.iv_health)!!
            iv3.visibility = View.VISIBLE
            val anim3 = AnimationUtils.loadAnimation(context, R.anim.ax)
            anim3.setAnimationListener(object : AnimationEndAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    shownCount++
                }
            })
            parent.findViewById<ImageView>(R.id.iv_health)!!.startAnimation(anim3)
        }, 1000)
    }
}
