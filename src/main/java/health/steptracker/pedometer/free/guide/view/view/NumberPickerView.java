package health.steptracker.pedometer.free.guide.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Scroll picker of the guide's age page. The page sets the labels, the index range and the start
 * index, and reads the picked index back with getValue().
 */
public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The labels are set before the range, so the old range is cleared first: NumberPicker
     * rejects labels fewer than its current range.
     */
    @Override
    public void setDisplayedValues(String[] displayedValues) {
        if (displayedValues != null && displayedValues.length < getMaxValue() - getMinValue() + 1) {
            super.setDisplayedValues(null);
            setMinValue(0);
            setMaxValue(displayedValues.length - 1);
        }
        super.setDisplayedValues(displayedValues);
    }
}
