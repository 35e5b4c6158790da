/*
 * Home-screen step card that shows a progress ring, the animated step count, the goal text,
 * calorie, distance and time figures, and pause/start and set-goal controls. Construction inflates
 * the layout, applies the Bebas typeface and step-count settings, syncs the pause image with
 * StepCoreHandler, and attaches PauseStartClickListener and SetGoalClickListener. updateStats
 * pushes a full set of figures and remembers steps and goal. refresh reloads only the goal from
 * StepCoreHandler and redraws the ring, goal text and step count from the remembered steps, while
 * the listeners reach steps, goal and the dialog through the static accessors.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.CountryCodeResolver;
import app.ads.CustomTargetDialog;
import app.ads.StepCoreHandler;
import app.ads.TextFormats;
import app.ads.TypefaceCache;

import health.steptracker.pedometer.free.widget.CircleProgressBar;
import health.steptracker.pedometer.free.widget.NumberBeatTextView;
import health.steptracker.pedometer.free.widget.tv.BebasTextView;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;

/**
 * The big step counter card on the home page – shows a circular progress
 * ring, current step count, target, goal, and start/pause button.
 */
public final class StepCounterViewV2 extends RelativeLayout {

    /**
     * Id-to-view lookup cache used by findCachedView; created on first use.
     */
    private HashMap viewCache;

    /**
     * Set-goal dialog; null until the first set-goal tap creates it through setDialog.
     */
    private CustomTargetDialog dialog;
    /**
     * Last figures from updateStats, with goal also updated by refresh. Both stay 0 until one of
     * those runs, and the pause popup shows these values.
     */
    private int steps;
    private int goal;

    // ---- constructors ----

    public StepCounterViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepCounterViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views must exist before listeners are attached, since initListeners finds the buttons
        // through findCachedView.
        initViews(context);
        initListeners();
    }

    // ---- private init ----

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.f1, this);

        Context ctx = getContext();
        // Loaded once and shared by the step count and the four stat texts.
        Typeface bebas = TypefaceCache.getTypeface(ctx, "fonts/font_bebas.ttf");

        NumberBeatTextView stepsCount = (NumberBeatTextView) findCachedView(R.id.tv_steps_count);
        if (stepsCount != null) {
            stepsCount.setCustomTextStyle(bebas);
        }

        BebasTextView calorie = (BebasTextView) findCachedView(R.id.tv_fm_calorie);
        if (calorie != null) calorie.setTypeface(bebas);

        BebasTextView distance = (BebasTextView) findCachedView(R.id.tv_fm_distance);
        if (distance != null) distance.setTypeface(bebas);

        BebasTextView timeHour = (BebasTextView) findCachedView(R.id.tv_fm_time_hour);
        if (timeHour != null) timeHour.setTypeface(bebas);

        BebasTextView timeMin = (BebasTextView) findCachedView(R.id.tv_fm_time_minute);
        if (timeMin != null) timeMin.setTypeface(bebas);

        NumberBeatTextView stepsDuration = (NumberBeatTextView) findCachedView(R.id.tv_steps_count);
        if (stepsDuration != null) {
            // Sets a 1000 ms duration on the step-count view; animateTo is called on that view
            // with each new count.
            stepsDuration.setDuration(1000L);
        }

        NumberBeatTextView stepsSingle = (NumberBeatTextView) findCachedView(R.id.tv_steps_count);
        if (stepsSingle != null) {
            stepsSingle.setSingleLine(true);
        }

        // Makes the pause/start image match StepCoreHandler's paused flag when the card is
        // created.
        updatePauseState();
    }

    private void updatePauseState() {
        StepCoreHandler handler = StepCoreHandler.getInstance();
        boolean paused = handler.isPaused();

        ImageView imgv = (ImageView) findCachedView(R.id.imgv_step_pause_start);
        if (imgv != null) {
            // Selected means running: paused false gives selected true. PauseStartClickListener
            // keeps the same rule after each toggle.
            imgv.setSelected(!paused);
        }
    }

    private void initListeners() {
        ImageView pauseStart = (ImageView) findCachedView(R.id.imgv_step_pause_start);
        if (pauseStart != null) {
            // Each listener keeps a reference to this card so it can read its views, figures and
            // dialog.
            pauseStart.setOnClickListener(new PauseStartClickListener(this));
        }

        TextView setGoal = (TextView) findCachedView(R.id.tv_set_goal);
        if (setGoal != null) {
            setGoal.setOnClickListener(new SetGoalClickListener(this));
        }
    }

    // ---- public API ----

    /**
     * Push fresh data into every sub-view.
     *
     * @param steps   number of steps completed today
     * @param goal    step target
     * @param calorie calories burned
     * @param distance distance in km
     * @param duration walk duration in milliseconds
     * @param paused  not used
     */
    public final void updateStats(int steps, int goal, float calorie,
                                  float distance, long duration, boolean paused) {
        // Stored so that refresh and the pause popup can reuse them.
        this.steps = steps;
        this.goal = goal;

        float progress = 1.0F;
        // Progress is capped at 1.0, and a goal of 0 skips the division and counts as complete.
        // For example, 2500 of 10000 gives 0.25, while 12000 of 10000 stays 1.0.
        if (goal != 0 && steps < goal) {
            progress = (float) steps * 1.0F / (float) goal;
        }

        TextView tvGoal = (TextView) findCachedView(R.id.tv_step_goal);
        if (tvGoal != null) {
            Context ctx = getContext();
            tvGoal.setText(ctx != null
                    ? ctx.getString(R.string.th, TextFormats.formatInteger(goal))
                    : null);
        }

        setProgress(progress);
        updateStepsText(steps);

        BebasTextView tvCal = (BebasTextView) findCachedView(R.id.tv_fm_calorie);
        if (tvCal != null) {
            tvCal.setText(TextFormats.formatFloorWhole(calorie));
        }

        // The US region converts to miles and uses label string w8; elsewhere the distance stays
        // in kilometres with label tw. Only the conversion and the label differ between the
        // branches.
        if (CountryCodeResolver.isUsRegion()) {
            BebasTextView tvDist = (BebasTextView) findCachedView(R.id.tv_fm_distance);
            if (tvDist != null) {
                tvDist.setText(TextFormats.formatFloorTwo(TextFormats.kmToMiles(distance)));
            }
            TextView tvLabel = (TextView) findCachedView(R.id.tv_distance_unit);
            if (tvLabel != null) {
                Context ctx = getContext();
                tvLabel.setText(ctx != null ? ctx.getString(R.string.w8) : null);
            }
        } else {
            BebasTextView tvDist = (BebasTextView) findCachedView(R.id.tv_fm_distance);
            if (tvDist != null) {
                tvDist.setText(TextFormats.formatFloorTwo(distance));
            }
            TextView tvLabel = (TextView) findCachedView(R.id.tv_distance_unit);
            if (tvLabel != null) {
                Context ctx = getContext();
                tvLabel.setText(ctx != null ? ctx.getString(R.string.tw) : null);
            }
        }

        BebasTextView tvHour = (BebasTextView) findCachedView(R.id.tv_fm_time_hour);
        if (tvHour != null) {
            // Duration arrives in milliseconds and is passed on as whole seconds, e.g. 5,430,000
            // ms becomes 5430, which hoursPart and minutesCeil then split.
            tvHour.setText(TextFormats.hoursPart(duration / 1000L));
        }
        BebasTextView tvMin = (BebasTextView) findCachedView(R.id.tv_fm_time_minute);
        if (tvMin != null) {
            tvMin.setText(TextFormats.minutesCeil(duration / 1000L));
        }
    }

    private void updateStepsText(int stepCount) {
        // The font shrinks as digits are added: 47sp below 1000, 42sp from 1000, and
        // 36sp from 10000.
        if (stepCount >= 10000) {
            NumberBeatTextView tv = (NumberBeatTextView) findCachedView(R.id.tv_steps_count);
            if (tv != null) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36.0F);
        } else if (stepCount >= 1000) {
            NumberBeatTextView tv = (NumberBeatTextView) findCachedView(R.id.tv_steps_count);
            if (tv != null) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42.0F);
        } else {
            NumberBeatTextView tv = (NumberBeatTextView) findCachedView(R.id.tv_steps_count);
            if (tv != null) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 47.0F);
        }

        // The size is chosen first, then animateTo moves the count to stepCount. For example, 9999
        // gets 42sp and 10000 gets 36sp.
        NumberBeatTextView tv = (NumberBeatTextView) findCachedView(R.id.tv_steps_count);
        if (tv != null) {
            tv.animateTo(stepCount);
        }
    }

    public final void refresh() {
        StepCoreHandler handler = StepCoreHandler.getInstance();
        // Only the goal is reloaded; steps stay as last given to updateStats, and calorie,
        // distance and time are untouched. Before any updateStats call steps is 0, so a nonzero
        // goal gives an empty ring.
        this.goal = handler.getStepGoal();

        float progress = 1.0F;
        if (this.goal != 0 && this.steps < this.goal) {
            progress = (float) this.steps * 1.0F / (float) this.goal;
        }

        TextView tv = (TextView) findCachedView(R.id.tv_step_goal);
        if (tv != null) {
            Context ctx = getContext();
            tv.setText(ctx != null
                    ? ctx.getString(R.string.th, TextFormats.formatInteger(this.goal))
                    : null);
        }

        setProgress(progress);
        updateStepsText(this.steps);
    }

    private void setProgress(float progress) {
        CircleProgressBar bar = (CircleProgressBar) findCachedView(R.id.step_view_progress);
        if (bar != null) {
            // Scales to a whole percentage by truncation, e.g. 0.257 gives 25 and 0.999 gives 99,
            // so the ring reads 100 only at full progress.
            bar.setProgress((int) (100.0F * progress));
        }
        ImageView cup = (ImageView) findCachedView(R.id.iv_goal_cup);
        if (cup != null) {
            // The cup is selected only at progress 1.0, which both callers produce when steps
            // reach the goal or the goal is 0.
            cup.setSelected(progress >= 1.0F);
        }
    }

    /**
     * Same cache rule as in SignDaysView: a view found once is reused, and a null result is looked
     * up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View v = (View) viewCache.get(Integer.valueOf(id));
        if (v == null) {
            v = findViewById(id);
            viewCache.put(Integer.valueOf(id), v);
        }
        return v;
    }

    // ---- static accessors used by the click listeners ----

    public static final CustomTargetDialog getDialog(StepCounterViewV2 view) {
        // Gives SetGoalClickListener the stored dialog, or null before the first set-goal tap.
        return view.dialog;
    }

    public static final void setDialog(StepCounterViewV2 view, CustomTargetDialog d) {
        view.dialog = d;
    }

    public static final int getSteps(StepCounterViewV2 view) {
        // Steps last passed to updateStats; 0 before the first call.
        return view.steps;
    }

    public static final int getGoal(StepCounterViewV2 view) {
        // Goal from the latest updateStats or refresh, whichever ran last.
        return view.goal;
    }
}
