package health.steptracker.pedometer.free.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ads.TypefaceCache;
import app.ads.TextFormats;

import java.text.DecimalFormat;

/**
 * Text view that counts from one number to another. It uses an integer style when animationType is
 * 1 and a float style otherwise.
 */
public class NumberBeatTextView extends AppCompatTextView {
    static final int[] THRESHOLDS =
            new int[]{9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};

    private ValueAnimator intAnimator;
    private ValueAnimator floatAnimator;

    /**
     * This is 1 while a count is running and 0 otherwise. isAnimating and stopAnimation read only
     * this flag, not the animators.
     */
    private int animationState = 0;

    /**
     * This is the target of the last count. animateTo uses it as the start of the next count, and
     * stopAnimation shows it.
     */
    private float toValue = 0.00f;

    private float fromValue = 0.00f;

    private String prefix = "";

    private String suffix = "";

    private long duration = 1500;

    /**
     * 1 selects the integer style. startAnimation runs the float style for any other value, and 2
     * is the default.
     */
    private int animationType = 2;

    private DecimalFormat formatter;


    public NumberBeatTextView(Context context) {
        super(context);
    }

    public NumberBeatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberBeatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Check if an animation is running.
     */
    public boolean isAnimating() {
        return animationState == 1;
    }


    /**
     * Will start the float style animation.
     */
    @SuppressLint("SetTextI18n")
    private void startFloatAnimation() {
        floatAnimator = ValueAnimator.ofFloat(fromValue, toValue);
        floatAnimator.setDuration(duration);
        floatAnimator.addUpdateListener(this::updateFloatText);
        floatAnimator.start();
    }

    /**
     * Update the float style animation.
     */
    private void updateFloatText(ValueAnimator animation) {
        // The formatter is created only in onFinishInflate, so float-style text needs the view to
        // come from a layout. The animated value is parsed back from its string form and shown
        // with two decimals, e.g. 3.14159 becomes "3.14".
        setText(prefix + formatter.format(Float.parseFloat(animation.getAnimatedValue().toString())) + suffix);
        // Only the last frame reaches fraction 1, so the flag is cleared and the end listener runs
        // once per completed count. stopAnimation clears the flag itself.
        if (animation.getAnimatedFraction() >= 1) {
            animationState = 0;
            if (onEndListener != null) {
                onEndListener.onEnd();
            }
        }
    }

    /**
     * Will start the integer style animation.
     */

    private void startIntAnimation() {
        // Both ends are truncated toward zero for the integer style, e.g. 12.9 counts from 12.
        intAnimator = ValueAnimator.ofInt((int) fromValue, (int) toValue);
        intAnimator.setDuration(duration);
        intAnimator.addUpdateListener(this::updateIntText);
        intAnimator.start();
    }

    /**
     * Update the int style animation.
     */

    private void updateIntText(ValueAnimator animation) {
        String thousandsStr = TextFormats.formatThousands(animation.getAnimatedValue().toString(), false);
        setText(prefix + thousandsStr + suffix);
        if (animation.getAnimatedFraction() >= 1) {
            animationState = 0;
            if (onEndListener != null) {
                onEndListener.onEnd();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This keeps at least one integer digit and always two decimals, e.g. 0.5 becomes "0.50".
        formatter = new DecimalFormat("##0.00");
    }
    /**
     * Will start the beat number text.
     */

    public void startAnimation() {
        // A call during a running count is ignored, and the running count keeps its target.
        if (!isAnimating()) {
            animationState = 1;
            if (animationType == 1) {
                startIntAnimation();
            } else {
                startFloatAnimation();
            }
        }
    }


    /**
     * Will set the view font using the Bebas style font.

     */
    public void setBebasTextStyle() {
        setTypeface(TypefaceCache.getTypeface(getContext(), "fonts/font_g.ttf"));
    }

    public void setCustomTextStyle(Typeface typeface) {
        setTypeface(typeface);
    }
    /**
     * Will animate the text to the new number provided using the int style animation.
     * A change of at most 2 is shown directly without animation.
     */

    public void animateTo(int number) {
        // Stopping first shows the old target and resets the flag. Otherwise startAnimation would
        // ignore this request while the previous count runs.
        stopAnimation();
        // The previous target becomes the start, so each call counts on from the last number
        // shown.
        fromValue = toValue;
        toValue = number;
        animationType = 1;
        // Small steps are set directly, e.g. 100 to 102 jumps, while 100 to 103 animates.
        if (Math.abs(toValue - fromValue) <= 2) {
            setText(prefix + TextFormats.formatThousands(String.valueOf(number), false) + suffix);
        } else {
            startAnimation();
        }
    }
    /**
     * Will stop the animation. It will directly display the last number of the current animation.
     */
    public void stopAnimation() {
        // This does nothing when no count is running. Otherwise the text jumps straight to the
        // target of the cancelled count.
        if (animationState == 1) {
            animationState = 0;
            if (animationType == 1 && intAnimator != null) {
                intAnimator.cancel();
                setText(prefix + TextFormats.formatThousands(toValue + "", false) + suffix);
            }
            if (animationType == 2 && floatAnimator != null) {
                floatAnimator.cancel();
                setText(prefix + formatter.format(toValue) + suffix);
            }
        }
    }
    /**
     * Set the duration of the animation.

     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Sets both the start and the end number without animating.
     */
    public void setFromNumber(float number) {
        // Setting both ends makes the next animateTo start here. The shown text does not change.
        toValue = number;
        fromValue = toValue;
    }

    /**
     * In case you want the text number to display a prefix.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * In case you want the text number to display a suffix.
     */
    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * A callback to be executed when the animation finishes.
     */
    private OnEndListener onEndListener = null;
    public interface OnEndListener {
        void onEnd();
    }

    public void setOnEndListener(OnEndListener onEndListener) {
        this.onEndListener = onEndListener;
    }
}
