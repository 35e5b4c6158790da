package app.ads;

/**
 * The five colours a report page hands to ChartStyleFactory, in its argument order: axis, grid,
 * bubble start, bubble end and value text. A new one holds 0 (transparent) for each.
 */
public class ChartDataSource {
    protected int startValue;
    protected int endValue;
    protected int stepValue;
    protected int maxValue;
    protected int minValue;

    public final int getStartValue() {
        return startValue;
    }

    public final int getEndValue() {
        return endValue;
    }

    public final int getStepValue() {
        return stepValue;
    }

    public final int getMaxValue() {
        return maxValue;
    }

    public final int getMinValue() {
        return minValue;
    }
}
