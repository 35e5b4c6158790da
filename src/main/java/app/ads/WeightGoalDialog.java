/*
 * Shows a fixed-width dialog that asks for body weight and derives a water goal from it.
 * setBmiBean puts it in the weight step. The save button's TrackedClickListener then moves it
 * through an analysis step to the goal step. The close icon's WeightGoalCloseClickListener ends
 * it. The step is held in state and the goal in targetWater. The listeners read and write these
 * through the static accessors and call updateViews after each change, and onGoalSelected receives
 * the goal on confirm.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import health.steptracker.pedometer.free.stature.view.widget.StatureWeightView;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class WeightGoalDialog extends Dialog {
    /**
     * Used for resources, strings and typefaces.
     */
    private final Context context;
    /**
     * Receives targetWater when the goal is confirmed; it is cleared on detach, so a later confirm
     * skips it.
     */
    private Function1<? super Integer, Unit> onGoalSelected;
    /**
     * May be null; readers then fall back to 60 kg weight, 170 cm height and metric units.
     */
    private StatureRecord bmiBean;
    /**
     * -1 until setBmiBean, then 0 for weight entry, 1 for analysis and 2 for the shown goal.
     * updateViews draws nothing for -1, and show reports only for 0.
     */
    private int state = -1;
    /**
     * Weight times 40: set in state 0 from the record, then overwritten from the scale when the
     * timer ticks.
     */
    private int targetWater;
    /**
     * Created by TrackedClickListener on the save tap and stopped inside its own tick.
     */
    private TickTimer countdownTimer;

    // Accessors used by the click listeners of this dialog.
    public static final Function1 getOnGoalSelected(WeightGoalDialog dialog) {
        return dialog.onGoalSelected;
    }

    public static final int getTargetWater(WeightGoalDialog dialog) {
        return dialog.targetWater;
    }

    public static final int roundToNearestTen(WeightGoalDialog dialog, int number) {
        return dialog.roundToNearestTen(number);
    }

    public static final TickTimer getCountdownTimer(WeightGoalDialog dialog) {
        return dialog.countdownTimer;
    }

    public static final int getState(WeightGoalDialog dialog) {
        return dialog.state;
    }

    public static final void setState(WeightGoalDialog dialog, int state) {
        dialog.state = state;
    }

    public static final void setCountdownTimer(WeightGoalDialog dialog, TickTimer countdownTimer) {
        dialog.countdownTimer = countdownTimer;
    }

    public static final void updateViews(WeightGoalDialog dialog, StatureRecord bmiBean) {
        dialog.updateViews(bmiBean);
    }

    public static final StatureRecord getBmiBean(WeightGoalDialog dialog) {
        return dialog.bmiBean;
    }

    public static final void setTargetWater(WeightGoalDialog dialog, int targetWater) {
        dialog.targetWater = targetWater;
    }

    @Override
    public void show() {
        super.show();
        // Calling show before setBmiBean leaves state at -1, so no show event is tracked.
        if (state == 0) {
            DrinkTracker.INSTANCE.trackWeightSetPopup("show");
        }
    }

    private void initWindow() {
        // setContentView must come first, because applyFonts and initListeners look up views from
        // this layout. Width is 330 dp converted to pixels, e.g. 990 px at density 3, and taps
        // outside do not cancel the dialog.
        setContentView(R.layout.e9);

        setCanceledOnTouchOutside(false);

        Window win = getWindow();
        WindowManager.LayoutParams params = win != null ? win.getAttributes() : null;
        if (params != null) {
            Resources r = context.getResources();
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, r.getDisplayMetrics());
            params.width = width;
        }
        Window window = getWindow();
        if (window != null) {
            window.setAttributes(params);
        }

        applyFonts();
        initListeners();
    }

    public WeightGoalDialog(Context mContext) {
        super(mContext, R.style.f3);
        this.context = mContext;
        // initWindow runs in the constructor so views and listeners exist before setBmiBean calls
        // updateViews.
        initWindow();
    }

    /**
     * Each view is null-checked, so a layout without one just skips it; font2 goes only to the
     * goal unit and tips texts, font1 to the rest.
     */
    private void applyFonts() {
        Typeface font1 = TypefaceCache.getTypeface(context, "fonts/font_montserrat-sb.ttf");
        Typeface font2 = TypefaceCache.getTypeface(context, "fonts/font_montserrat-m.ttf");


        TextView tvDrinkSetWeight = findViewById(R.id.tv_drink_set_weight);
        if (tvDrinkSetWeight != null) {
            tvDrinkSetWeight.setTypeface(font1);
        }
        TextView tvDrinkSetGoalTitle = findViewById(R.id.tv_drink_set_goal_title);
        if (tvDrinkSetGoalTitle != null) {
            tvDrinkSetGoalTitle.setTypeface(font1);
        }

        TextView tvDrinkSetGoal = findViewById(R.id.tv_drink_set_goal);
        if (tvDrinkSetGoal != null) {
            tvDrinkSetGoal.setTypeface(font1);
        }
        TextView tvDrinkSetGoalUnit = findViewById(R.id.tv_drink_set_goal_unit);
        if (tvDrinkSetGoalUnit != null) {
            tvDrinkSetGoalUnit.setTypeface(font2);
        }


        TextView tvDrinkSetGoalTips = findViewById(R.id.tv_drink_set_goal_tips);
        if (tvDrinkSetGoalTips != null) {
            tvDrinkSetGoalTips.setTypeface(font2);
        }

        TextView tvDrinkSetGoalAnalysis = findViewById(R.id.tv_drink_set_goal_analysis);
        if (tvDrinkSetGoalAnalysis != null) {
            tvDrinkSetGoalAnalysis.setTypeface(font1);
        }

        TextView tvWeightSave = findViewById(R.id.tv_weight_save);
        if (tvWeightSave != null) {
            tvWeightSave.setTypeface(font1);
        }
    }


    /**
     * Always resets to state 0, so calling it again restarts the flow, and updateViews then loads
     * the scale and computes the first targetWater. Returns this so it can be chained with
     * setOnGoalSelected and show.
     */
    public final WeightGoalDialog setBmiBean(StatureRecord bmiBean) {
        state = 0;
        this.bmiBean = bmiBean;
        updateViews(this.bmiBean);
        return this;
    }

    public final WeightGoalDialog setOnGoalSelected(Function1<? super Integer, Unit> onGoalSelected) {
        this.onGoalSelected = onGoalSelected;
        return this;
    }

    private void updateViews(StatureRecord bmiBean) {
        // Each case sets visibility on the same three panels so only one step's panel is visible.
        // Any other state, such as -1, leaves the views untouched.
        switch (state) {
            // Weight step: save button visible with its first label, weight panel visible, scale
            // loaded from the record or 60 kg metric.
            case 0: {

                ImageView imgvDrinkIntake = findViewById(R.id.imgv_drink_water_dialog_top);
                if (imgvDrinkIntake != null) {
                    imgvDrinkIntake.setVisibility(View.GONE);
                }
                TextView tvWeightSave = findViewById(R.id.tv_weight_save);
                if (tvWeightSave != null) {
                    tvWeightSave.setVisibility(View.VISIBLE);
                }

                TextView tvDrinkSetSubmit = findViewById(R.id.tv_weight_save);
                if (tvDrinkSetSubmit != null) {
                    tvDrinkSetSubmit.setText(context.getString(R.string.hq));
                }

                RelativeLayout mRvWaterAnalysis = findViewById(R.id.rv_water_analysis);
                if (mRvWaterAnalysis != null) {
                    mRvWaterAnalysis.setVisibility(View.GONE);
                }
                RelativeLayout mRvWaterGoalSet = findViewById(R.id.rv_water_goal_set);
                if (mRvWaterGoalSet != null) {
                    mRvWaterGoalSet.setVisibility(View.GONE);
                }
                RelativeLayout mRvWaterWeightSet = findViewById(R.id.rv_water_weight_set);
                if (mRvWaterWeightSet != null) {
                    mRvWaterWeightSet.setVisibility(View.VISIBLE);
                }


                TextView tvDrinkSetWeight = findViewById(R.id.tv_drink_set_weight);
                if (tvDrinkSetWeight != null) {
                    tvDrinkSetWeight.setText(context.getText(R.string.ht));
                }

                StatureWeightView mWaterScaleWeight = findViewById(R.id.view_drink_scale_weight);
                if (mWaterScaleWeight != null) {
                    mWaterScaleWeight.setStatureTitleGone();
                }

                StatureWeightView mWaterScaleWeight2 = findViewById(R.id.view_drink_scale_weight);
                if (mWaterScaleWeight2 != null) {
                    mWaterScaleWeight2.setWeightParas(bmiBean != null ? bmiBean.getWeightInKg() : 60.0F, bmiBean != null ? bmiBean.isWeightMetric() : true);
                }

                float weight = bmiBean != null ? bmiBean.getWeightInKg() : 60.0F;

                // Cast before multiply: 72.5 kg gives 72 × 40 = 2880, which stays the target until
                // the timer recomputes it from the scale.
                targetWater = (int) weight * 40;

                break;
            }
            // Analysis step: the save button and top image are hidden, so no save tap can arrive
            // while the spin and countdown run.
            case 1: {
                ImageView imgvDrinkIntake = findViewById(R.id.imgv_drink_water_dialog_top);
                if (imgvDrinkIntake != null) {
                    imgvDrinkIntake.setVisibility(View.GONE);
                }

                TextView tvWeightSave = findViewById(R.id.tv_weight_save);
                if (tvWeightSave != null) {
                    tvWeightSave.setVisibility(View.GONE);
                }

                RelativeLayout mRvWaterAnalysis = findViewById(R.id.rv_water_analysis);
                if (mRvWaterAnalysis != null) {
                    mRvWaterAnalysis.setVisibility(View.VISIBLE);
                }

                RelativeLayout mRvWaterGoalSet = findViewById(R.id.rv_water_goal_set);
                if (mRvWaterGoalSet != null) {
                    mRvWaterGoalSet.setVisibility(View.GONE);
                }

                RelativeLayout mRvWaterWeightSet = findViewById(R.id.rv_water_weight_set);
                if (mRvWaterWeightSet != null) {
                    mRvWaterWeightSet.setVisibility(View.GONE);
                }
                break;
            }
            // Goal step: the top image and save button return with the second label, and the goal
            // panel shows targetWater formatted by TextFormats.
            case 2: {
                ImageView imgvDrinkIntake = findViewById(R.id.imgv_drink_water_dialog_top);
                if (imgvDrinkIntake != null) {
                    imgvDrinkIntake.setVisibility(View.VISIBLE);
                }

                ImageView imgvDrinkIntakes = findViewById(R.id.imgv_drink_water_dialog_top);
                if (imgvDrinkIntakes != null) {
                    imgvDrinkIntakes.setImageResource(R.drawable.nj);
                }


                TextView tvDrinkSetSubmit = findViewById(R.id.tv_weight_save);
                if (tvDrinkSetSubmit != null) {
                    tvDrinkSetSubmit.setVisibility(View.VISIBLE);
                }

                TextView tvDrinkSetSubmits = findViewById(R.id.tv_weight_save);
                if (tvDrinkSetSubmits != null) {
                    tvDrinkSetSubmits.setText(context.getString(R.string.fj));
                }


                RelativeLayout mRvWaterAnalysis = findViewById(R.id.rv_water_analysis);
                if (mRvWaterAnalysis != null) {
                    mRvWaterAnalysis.setVisibility(View.GONE);
                }

                RelativeLayout mRvWaterGoalSet = findViewById(R.id.rv_water_goal_set);
                if (mRvWaterGoalSet != null) {
                    mRvWaterGoalSet.setVisibility(View.VISIBLE);
                }


                TextView tvDrinkSetGoal = findViewById(R.id.tv_drink_set_goal);
                if (tvDrinkSetGoal != null) {

                    tvDrinkSetGoal.setText(TextFormats.formatInteger(targetWater));
                }

                TextView tvDrinkSetGoalTitle = findViewById(R.id.tv_drink_set_goal_title);
                if (tvDrinkSetGoalTitle != null) {
                    tvDrinkSetGoalTitle.setText(context.getString(R.string.ho));
                }

                TextView tvDrinkSetGoalTips = findViewById(R.id.tv_drink_set_goal_tips);
                if (tvDrinkSetGoalTips != null) {
                    tvDrinkSetGoalTips.setText(context.getText(R.string.hn));
                }


                break;
            }
            default:
                break;
        }
    }

    /**
     * Must run after setContentView. The back key handler here only reports a close for states 0
     * and 2; it does not dismiss anything itself.
     */
    private void initListeners() {


        setOnKeyListener(new KeyBackListener() {
            @Override
            public void onBackKey() {
                if (state == 0) {
                    DrinkTracker.INSTANCE.trackWeightSetPopup("close");
                } else if (state == 2) {
                    DrinkTracker.INSTANCE.trackIntakePopup("close");
                }
            }
        });


        ImageView imgvWeightClose = findViewById(R.id.imgv_weight_set_close);
        if (imgvWeightClose != null) {
            imgvWeightClose.setOnClickListener(new WeightGoalCloseClickListener(this));
        }

        TextView tvWeightSave = findViewById(R.id.tv_weight_save);
        if (tvWeightSave != null) {
            tvWeightSave.setOnClickListener(new TrackedClickListener(this));
        }
    }

    /**
     * Halves round down: 2484 gives 2480, 2485 gives 2480 and 2486 gives 2490. For negative input
     * Java's remainder is negative, so -13 gives -10.
     */
    private int roundToNearestTen(int number) {
        int remainder = number % 10;
        if (remainder == 0) {
            return number;
        }

        int roundUp = 10 - remainder;
        if (remainder > 5) {
            return number + roundUp;
        } else {
            return number - remainder;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the callback on detach releases the caller's function; TrackedClickListener
        // null-checks it before invoking.
        onGoalSelected = null;
    }
}
