/*
 * Shows a step-goal picker with five preset goals plus one custom entry. A goal can be chosen by
 * swiping, by tapping the neighbouring values or by typing a number. loadSavedTarget reads the
 * saved goal and rebuilds targetItems. Every later change goes through setTargetValue, which marks
 * the selected item and has setEditMode redraw all labels from the selection and its neighbours.
 * Touches on the two slide areas feed a GestureDetector: a scroll previews a neighbour, and a
 * fling or the release after a scroll commits it. Clicks and saving are handled by separate
 * listener objects that call back into the internal methods here.
 */
package app.ads

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import pro.health.steptracker.pedometer.free.R

class CustomTargetDialog(private val context: Context) : Dialog(context, R.style.f3), GestureDetector.OnGestureListener, View.OnTouchListener {
    /**
     * Set by onScroll and cleared by onFling; read 200 ms after the finger lifts to decide whether
     * the previewed value should still be committed.
     */
    private var scrolled = false
    /**
     * Created at the end of bindListeners, so it is only null during construction before that
     * point.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * True when the saved goal matched none of the presets; it decides whether the dialog opens in
     * typing mode.
     */
    private var customTarget = false
    /**
     * Stays empty until loadSavedTarget runs; after that the custom entry is first, followed by
     * the presets in rising order.
     */
    private var targetItems = ArrayList<StepTargetBean>()
    /**
     * Saved goal in steps; it is 2000 until loadSavedTarget reads the store, which also falls back
     * to 2000.
     */
    private var targetSteps = 2000
    private val delayedRunner = HandlerRunner()

    init {
        setupWindow()
    }

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // Action 1 is ACTION_UP. The check is delayed by 200 ms so that a fling detected for the
        // same release can clear scrolled first; then only the fling's value is applied and the
        // preview is not applied a second time.
        if (event?.action == 1) {
            delayedRunner.postDelayed(object : Runnable {
                override fun run() {
                    if (scrolled) {
                        applyMoveTarget()
                    }
                }
            }, 200L)
        }

        // A null event is ignored; otherwise the detector's result is returned, and the gesture
        // callbacks below all return false.
        return if (event == null) false else gestureDetector?.onTouchEvent(event) ?: false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (e1 == null || e2 == null) return false
        // Finger moved left (end x smaller than start x): advance to the next value; moved right:
        // go back to the previous one. Clearing scrolled stops the delayed release check from also
        // applying the preview.
        if (e1.x > e2.x) {
            scrolled = false
            applyNextValue()
        } else if (e2.x > e1.x) {
            scrolled = false
            applyPreValue()
        } else {
            // No horizontal travel, so the preview label is only hidden.
            val moveTv = findViewById<TextView>(R.id.tv_on_move_target)
            moveTv?.visibility = View.INVISIBLE
        }
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (e1 == null || e2 == null) return false
        // A leftward drag previews the next value and a rightward drag the previous one, in the
        // same directions that onFling commits.
        if (e1.x > e2.x) {
            showMoveTargetFrom(false)
        } else if (e2.x > e1.x) {
            showMoveTargetFrom(true)
        }
        // Set even when x did not change; applyMoveTarget then acts on release only if the preview
        // label is visible.
        scrolled = true
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        
    }

    override fun onLongPress(e: MotionEvent) {
        
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Until this runs, targetItems is empty and no labels are filled, so it is needed before the
     * picker shows any values.
     */
    fun loadSavedTarget() {
        val store = KeyValueStore4.getStore("STEP_KEY_VALUE_SP")
        targetSteps = store.getInt("default_plan_step", 2000)
        buildTargetItems()
    }

    private fun buildTargetItems() {
        // The custom entry starts at 2000 and is overwritten below when the saved goal is not one
        // of the presets.
        val customItem = StepTargetBean(2000, 0, context.getString(R.string.tq), true, false)
        val item2000 = StepTargetBean(2000, 1, context.getString(R.string.tq), false, false)
        val item5000 = StepTargetBean(5000, 2, context.getString(R.string.ts), false, false)
        val item10000 = StepTargetBean(10000, 3, context.getString(R.string.to), false, false)
        val item15000 = StepTargetBean(15000, 4, context.getString(R.string.tp), false, false)
        val item20000 = StepTargetBean(20000, 5, context.getString(R.string.tr), false, false)
        // Example: a saved goal of 7500 matches no preset, so the custom entry takes step 7500, is
        // selected, and the dialog opens in typing mode. A saved goal of 10000 selects that preset
        // and shows the picker instead.
        when (targetSteps) {
            2000 -> {
                item2000.isSelected = true
                customTarget = false
            }
            5000 -> {
                item5000.isSelected = true
                customTarget = false
            }
            10000 -> {
                item10000.isSelected = true
                customTarget = false
            }
            15000 -> {
                item15000.isSelected = true
                customTarget = false
            }
            20000 -> {
                item20000.isSelected = true
                customTarget = false
            }
            else -> {
                customItem.step = targetSteps
                customItem.isSelected = true
                customTarget = true
            }
        }
        targetItems.clear()
        targetItems.add(customItem)
        targetItems.add(item2000)
        targetItems.add(item5000)
        targetItems.add(item10000)
        targetItems.add(item15000)
        targetItems.add(item20000)
        // Called only after the list is filled, because it looks up the selection and its
        // neighbours.
        setEditMode(customTarget)
    }

    private fun setupWindow() {
        setContentView(R.layout.f8)
        // Outside taps do not close the dialog. The width is fixed at 320 dp converted to pixels
        // for this screen, e.g. 640 px at a density of 2.
        setCanceledOnTouchOutside(false)
        val attrs = window?.attributes
        attrs?.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            320f,
            context.resources.displayMetrics
        ).toInt()
        window?.attributes = attrs
        // Must come after setContentView, because the listeners are attached to views found by id
        // in that layout.
        bindListeners()
    }

    private fun bindListeners() {
        findViewById<TextView>(R.id.tv_target_pre_value)?.setOnClickListener(PreValueClickListener(this))
        findViewById<TextView>(R.id.tv_target_next_value)?.setOnClickListener(NextValueClickListener(this))
        findViewById<TextView>(R.id.btn_cancel)?.setOnClickListener(TargetCancelClickListener(this))
        // A cancel by back press hides the keyboard if manual input is showing; dismiss does the
        // same for other ways of closing.
        setOnCancelListener {
            if (findViewById<EditText?>(R.id.et_target_steps)?.visibility == View.VISIBLE) {
                KeyboardUtils.hideKeyboard(findViewById(R.id.et_target_steps), context)
            }
        }
        findViewById<TextView>(R.id.btn_save)?.setOnClickListener(SaveClickListener(this))
        findViewById<RelativeLayout>(R.id.rv_target_slide_1)?.setOnTouchListener(this)
        // Being long-clickable makes the view itself consume the touch stream, so MOVE and UP
        // events keep reaching onTouch even though onTouch returns false for DOWN.
        findViewById<RelativeLayout>(R.id.rv_target_slide_1)?.isLongClickable = true
        findViewById<RelativeLayout>(R.id.rv_target_slide_2)?.setOnTouchListener(this)
        findViewById<RelativeLayout>(R.id.rv_target_slide_2)?.isLongClickable = true
        gestureDetector = GestureDetector(context, this)
    }

    /**
     * Used by a rightward fling and by taps on the previous-value label. Empty text means there is
     * no previous item, so nothing changes.
     */
    internal fun applyPreValue() {
        val moveTv = findViewById<TextView>(R.id.tv_on_move_target)
        moveTv?.visibility = View.INVISIBLE
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_target_pre_value)
                ?.text
                .toString())
        ) return
        // A label that does not parse as an integer makes toInt throw. The catch maps that to -1,
        // which selects the custom entry and opens manual input.
        try {
            val preValue =
                cleanNumber(findViewById<TextView>(R.id.tv_target_pre_value)
                    ?.text
                    .toString())
            setTargetValue(preValue.toInt())
        } catch (ex: Exception) {
            setTargetValue(-1)
        }
    }

    /**
     * Mirrors applyPreValue for the next-value label; used by a leftward fling and by taps on that
     * label.
     */
    internal fun applyNextValue() {
        val moveTv = findViewById<TextView>(R.id.tv_on_move_target)
        moveTv?.visibility = View.INVISIBLE
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_target_next_value)
                ?.text
                .toString())
        ) return
        try {
            val nextValue =
                cleanNumber(findViewById<TextView>(R.id.tv_target_next_value)
                    ?.text
                    .toString())
            setTargetValue(nextValue.toInt())
        } catch (ex: Exception) {
            setTargetValue(-1)
        }
    }

    /**
     * Commits the preview shown during a scroll and then hides the label again. It does nothing if
     * a fling has already hidden the label.
     */
    private fun applyMoveTarget() {
        val moveTv = findViewById<TextView>(R.id.tv_on_move_target)
        if (moveTv != null && moveTv.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_on_move_target)?.text.toString())) return
            try {
                val moveValue =
                    cleanNumber(findViewById<TextView>(R.id.tv_on_move_target)
                        ?.text
                        .toString())
                setTargetValue(moveValue.toInt())
            } catch (ex: Exception) {
                setTargetValue(-1)
            }
            findViewById<TextView>(R.id.tv_on_move_target)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Removes thousands separators and surrounding spaces before parsing, e.g. " 10,000 " becomes
     * "10000".
     */
    internal fun cleanNumber(value: String): String {
        return value.replace(",", "").trim()
    }

    // -1 selects the custom item and switches to manual input
    private fun setTargetValue(value: Int) {
        // Any value other than -1 switches back to the preset picker.
        selectByValue(value)
        setEditMode(value == -1)
    }

    /**
     * Copies the neighbour's label into the floating preview without changing the selection;
     * applyMoveTarget commits it later.
     */
    private fun showMoveTargetFrom(fromPrev: Boolean) {
        findViewById<TextView>(R.id.tv_on_move_target)?.visibility = View.VISIBLE
        if (fromPrev) {
            findViewById<TextView>(R.id.tv_on_move_target)
                ?.text = findViewById<TextView>(R.id.tv_target_pre_value)
                ?.text

        } else {
            findViewById<TextView>(R.id.tv_on_move_target)
                ?.text = findViewById<TextView>(R.id.tv_target_next_value)
                ?.text
        }
    }

    /**
     * Redraws everything from the current selection, so selectByValue must run before it when the
     * value changes.
     */
    private fun setEditMode(editMode: Boolean) {
        if (editMode) {
            findViewById<EditText>(R.id.et_target_steps)?.visibility = View.VISIBLE
            // Typing mode hides the preset strip and raises the keyboard; picker mode does the
            // reverse and replays the pulse animation on the strip.
            findViewById<LinearLayout>(R.id.lv_step_target_pop)?.visibility = View.GONE
            findViewById<EditText>(R.id.et_target_steps)?.requestFocus()
            KeyboardUtils.showKeyboard(findViewById(R.id.et_target_steps), context)
        } else {
            findViewById<EditText>(R.id.et_target_steps)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.lv_step_target_pop)?.visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_target_steps)?.clearFocus()
            KeyboardUtils.hideKeyboard(findViewById(R.id.et_target_steps), context)
            findViewById<LinearLayout>(R.id.lv_step_target_pop)?.let { playPulseAnimation(it) }
        }
        // The middle label shows the custom entry's string when that entry is selected, and
        // otherwise the selected step count.
        val current = findSelectedItem()
        if (current != null && current.isCustom) {
            findViewById<TextView>(R.id.tv_target_mid_value)?.text =
                context.getString(R.string.tt)
        } else {
            findViewById<TextView>(R.id.tv_target_mid_value)?.text =
                current?.step.toString()
        }
        if (editMode) {
            // The editor is prefilled with the current step count, and the cursor is placed after
            // its last character.
            findViewById<EditText>(R.id.et_target_steps)?.setText(current?.step.toString())
            findViewById<EditText>(R.id.et_target_steps)?.setSelection(
                findViewById<EditText>(R.id.et_target_steps)
                    ?.text
                    ?.toString()
                    ?.length ?: 0
            )
        } else {
            findViewById<TextView>(R.id.tv_target_fitness)?.text = current?.stepDec
            findViewById<TextView>(R.id.tv_target_steps)
                ?.text = current?.step.toString()
        }
        // Neighbours are the items whose sort is one below and one above the selection. Example:
        // with 5000 selected the labels read 2000 and 10000; with 20000 selected nothing follows,
        // so the next label is blank; with the custom entry selected nothing precedes it.
        val preItem = findPreItem(current?.sort ?: 0)
        if (preItem == null) {
            findViewById<TextView>(R.id.tv_target_pre_value)?.text = ""
        } else {
            // A custom neighbour shows its string instead of a number, so a tap on it goes through
            // the parse-failure path in applyPreValue.
            if (preItem.isCustom) {
                findViewById<TextView>(R.id.tv_target_pre_value)
                    ?.text = context.getString(R.string.tt)
            } else {
                findViewById<TextView>(R.id.tv_target_pre_value)
                    ?.text = preItem.step.toString()
            }
        }
        val nextItem = findNextItem(current?.sort ?: 0)
        if (nextItem == null) {
            findViewById<TextView>(R.id.tv_target_next_value)?.text = ""
        } else {
            if (nextItem.isCustom) {
                findViewById<TextView>(R.id.tv_target_next_value)
                    ?.text = context.getString(R.string.tt)
            } else {
                findViewById<TextView>(R.id.tv_target_next_value)
                    ?.text = nextItem.step.toString()
            }
        }
    }

    private fun selectByValue(value: Int) {
        for (item in targetItems) {
            // Presets match by step value and the custom entry matches only -1, so a value equal
            // to a preset always selects that preset.
            item.isSelected = (value == item.step && !item.isCustom) || (value == -1 && item.isCustom)
        }
    }

    /**
     * Returns the first selected item in list order, or null when nothing is selected or the list
     * is still empty.
     */
    private fun findSelectedItem(): StepTargetBean? {
        for (item in targetItems) {
            if (item.isSelected) {
                return item
            }
        }
        return null
    }

    /**
     * Linear scan over the items; returns null at either end of the sort range.
     */
    private fun findPreItem(sort: Int): StepTargetBean? {
        for (item in targetItems) {
            if (item.sort + 1 == sort) {
                return item
            }
        }
        return null
    }

    private fun findNextItem(sort: Int): StepTargetBean? {
        for (item in targetItems) {
            if (item.sort - 1 == sort) {
                return item
            }
        }
        return null
    }

    /**
     * The strip fades in over 520 ms. At the same time, X and Y scale together from 0 to 1.2, down
     * to 0.96, up to 1.08 and back to 1, taking 520 + 80 + 120 + 120 = 840 ms.
     */
    private fun playPulseAnimation(target: View) {
        val flash = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
        flash.duration = 520L
        val scaleX1 = ObjectAnimator.ofFloat(target, "scaleX", 0f, 1.2f)
        scaleX1.duration = 520L
        val scaleY1 = ObjectAnimator.ofFloat(target, "scaleY", 0f, 1.2f)
        scaleY1.duration = 520L
        val scaleX2 = ObjectAnimator.ofFloat(target, "scaleX", 1.2f, 0.96f)
        scaleX2.duration = 80L
        val scaleY2 = ObjectAnimator.ofFloat(target, "scaleY", 1.2f, 0.96f)
        scaleY2.duration = 80L
        val scaleX3 = ObjectAnimator.ofFloat(target, "scaleX", 0.96f, 1.08f)
        scaleX3.duration = 120L
        val scaleY3 = ObjectAnimator.ofFloat(target, "scaleY", 0.96f, 1.08f)
        scaleY3.duration = 120L
        val scaleX4 = ObjectAnimator.ofFloat(target, "scaleX", 1.08f, 1f)
        scaleX4.duration = 120L
        val scaleY4 = ObjectAnimator.ofFloat(target, "scaleY", 1.08f, 1f)
        scaleY4.duration = 120L
        flash.start()
        val xSet = AnimatorSet()
        xSet.playSequentially(scaleX1, scaleX2, scaleX3, scaleX4)
        xSet.start()
        val ySet = AnimatorSet()
        ySet.playSequentially(scaleY1, scaleY2, scaleY3, scaleY4)
        ySet.start()
    }

    override fun show() {
        super.show()
        // Focus is cleared after showing so that the editor does not start out focused.
        findViewById<EditText?>(R.id.et_target_steps)?.clearFocus()
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss removes the window, while the editor is
        // still attached.
        if (findViewById<EditText?>(R.id.et_target_steps)?.visibility == View.VISIBLE) {
            KeyboardUtils.hideKeyboard(findViewById(R.id.et_target_steps), context)
        }
        super.dismiss()
    }
}
