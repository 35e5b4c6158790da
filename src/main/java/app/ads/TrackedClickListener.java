/*
 * Handles taps on the weight dialog's save button and drives its steps. On the weight step it
 * saves a StatureRecord, switches to the analysis step, spins an image and starts a TickTimer. The
 * timer's tick stores the water goal and moves to the goal step. On the goal step a tap passes the
 * goal to the dialog's callback. All state lives in WeightGoalDialog and is reached through its
 * static accessors.
 */
package app.ads;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;


import health.steptracker.pedometer.free.stature.view.widget.StatureWeightView;
import kotlin.jvm.functions.Function1;

final class TrackedClickListener implements View.OnClickListener {
    final WeightGoalDialog dialog;

    TrackedClickListener(WeightGoalDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("DrinkWWeightGoalSetDialog.kt", TrackedClickListener.class);
        joinPoint = joinPointFactory.createStaticPart("method-execution", joinPointFactory.createMethodSignature("11", "onClick", "health.steptracker.pedometer.free.drinkw.view.DrinkWWeightGoalSetDialog$initListener$3", "android.view.View", "it", "", "void"), 143);
    }

    /**
     * State 0 is acted on only when the scale view exists and is visible. Otherwise, unless state
     * is 2, the tap just dismisses the dialog, as it does for state -1 or 1.
     */
    static final void onGreatClick(TrackedClickListener listener, View view, JoinPoint point) {
        StatureWeightView mWaterScaleWeight = listener.dialog.findViewById(R.id.view_drink_scale_weight);
        if (mWaterScaleWeight != null && mWaterScaleWeight.getVisibility() == View.VISIBLE && WeightGoalDialog.getState(listener.dialog) == 0) {

            float weightValue = ((StatureWeightView) (listener.dialog.findViewById(R.id.view_drink_scale_weight))).getCurrentWeight();

            boolean weightMetric = ((StatureWeightView) (listener.dialog.findViewById(R.id.view_drink_scale_weight))).getCurrentUnit();

            // Keeps height, height unit and target weight from the existing record, or 170, metric
            // and 60 when none is set. Weight and weight unit come from the scale, and the time is
            // the current time.
            StatureRecord bmi = new StatureRecord(WeightGoalDialog.getBmiBean(listener.dialog) != null ? WeightGoalDialog.getBmiBean(listener.dialog).getHeightInCm() : 170.0F, weightValue, System.currentTimeMillis(),
                    WeightGoalDialog.getBmiBean(listener.dialog) != null ? WeightGoalDialog.getBmiBean(listener.dialog).isHeightMetric() : true, weightMetric, WeightGoalDialog.getBmiBean(listener.dialog) != null ? WeightGoalDialog.getBmiBean(listener.dialog).getTargetWeightInKg() : 60.0F);

            (new BmiRepositoryImpl()).save(bmi);

            DrinkTracker.INSTANCE.trackWeightSetPopup("submit");

            // State moves to 1 before updateViews, so the redraw shows the analysis panel and
            // hides the save button, blocking further taps during the countdown.
            WeightGoalDialog.setState(listener.dialog, 1);

            WeightGoalDialog.updateViews(listener.dialog, WeightGoalDialog.getBmiBean(listener.dialog));

            // 2160 degrees is six full turns about the image centre, spread over 3000 ms with
            // easing at both ends.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 2160.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

            ((Animation) rotateAnimation).setInterpolator((Interpolator) (new AccelerateDecelerateInterpolator()));

            ((Animation) rotateAnimation).setDuration(3000L);

            ((Animation) rotateAnimation).setRepeatCount(0);

            ImageView mImgvWaterAnalysis = listener.dialog.findViewById(R.id.imgv_drink_water_analysis);
            if (mImgvWaterAnalysis != null) {
                mImgvWaterAnalysis.startAnimation((Animation) rotateAnimation);
            }

            // A new timer replaces any earlier one on the dialog, and its listener is attached
            // before start is called.
            WeightGoalDialog.setCountdownTimer(listener.dialog, new TickTimer());
            TickTimer countdownTimer = WeightGoalDialog.getCountdownTimer(listener.dialog);
            if (countdownTimer != null) {
                countdownTimer.setListener(new TickTimer.TickListener() {
                    @Override
                    public final void tickCounting() {

                        ImageView mImgvWaterAnalysis = listener.dialog.findViewById(R.id.imgv_drink_water_analysis);
                        if (mImgvWaterAnalysis != null) {
                            mImgvWaterAnalysis.clearAnimation();
                        }

                        StatureWeightView mWaterScaleWeight = listener.dialog.findViewById(R.id.view_drink_scale_weight);
                        // The cast applies before the multiply: 62.7 kg gives 62 × 40 = 2480, and
                        // with no scale view the fallback 60 gives 2400.
                        WeightGoalDialog.setTargetWater(listener.dialog, (int) (mWaterScaleWeight != null ? mWaterScaleWeight.getCurrentWeight() : 60.0F) * 40);

                        WeightGoalDialog.setTargetWater(listener.dialog, WeightGoalDialog.roundToNearestTen(listener.dialog, WeightGoalDialog.getTargetWater(listener.dialog)));

                        DrinkWaterManager.instance.setDrinkTotalNum(WeightGoalDialog.getTargetWater(listener.dialog));

                        DrinkWaterManager.instance.reload();

                        // The timer is stopped inside its own tick; then state 2 and the redraw
                        // show the computed goal.
                        TickTimer countdownTimer = WeightGoalDialog.getCountdownTimer(listener.dialog);
                        if (countdownTimer != null) {
                            countdownTimer.stop();
                        }


                        WeightGoalDialog.setState(listener.dialog, 2);


                        DrinkTracker.INSTANCE.trackIntakePopup("show");

                        WeightGoalDialog.updateViews(listener.dialog, WeightGoalDialog.getBmiBean(listener.dialog));

                    }
                });
            }

            countdownTimer = WeightGoalDialog.getCountdownTimer(listener.dialog);
            if (countdownTimer != null) {
                countdownTimer.start(2000, 1000);
            }

        } else if (WeightGoalDialog.getState(listener.dialog) == 2) {

            DrinkTracker.INSTANCE.trackIntakePopup("ok");

            // The callback may be null, for example after detaching cleared it, and then only the
            // tracking and dismiss happen.
            Function1 callback = WeightGoalDialog.getOnGoalSelected(listener.dialog);
            if (callback != null) {
                callback.invoke(WeightGoalDialog.getTargetWater(listener.dialog));
            }

            listener.dialog.dismiss();
        } else {
            listener.dialog.dismiss();
        }

    }

    @Override
    public final void onClick(View it) {
        // The tap is not handled here: listener, view and join point go into a
        // ClosureForTrackedClick, whose run calls onGreatClick, and the closure is passed to
        // AspectManager.hookViewClick.
        JoinPoint point = JoinPointFactory.makeJoinPoint(joinPoint, this, this, it);
        AspectManager aspectManager = AspectManager.getInstance();
        Object[] objectArray = new Object[]{this, it, point};
        aspectManager.hookViewClick((new ClosureForTrackedClick(objectArray)).linkClosureAndJoinPoint(69648));
    }

    /**
     * Must stay above the static block: static initialisers run in source order, so placing this
     * below would reset the join point to null.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        TrackedClickListener.initJoinPoint();
    }


}
