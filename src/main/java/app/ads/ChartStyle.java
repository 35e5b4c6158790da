package app.ads;

/**
 * ChartDataSource as the calories, distance and active-time pages fill it.
 */
public final class ChartStyle extends ChartDataSource {

    public final void setPrimaryColor(int color) {
        startValue = color;
    }

    public final void setSecondaryColor(int color) {
        endValue = color;
    }

    public final void setLineColor(int color) {
        stepValue = color;
    }

    public final void setTextColor(int color) {
        maxValue = color;
    }

    public final void setFillColor(int color) {
        minValue = color;
    }
}
