package app.ads;

/**
 * ChartDataSource as the steps page fills it.
 */
public final class ChartColors extends ChartDataSource {

    public final void setFillColor(int color) {
        startValue = color;
    }

    public final void setStrokeColor(int color) {
        endValue = color;
    }

    public final void setHighlightColor(int color) {
        stepValue = color;
    }

    public final void setPointColor(int color) {
        maxValue = color;
    }

    public final void setLabelColor(int color) {
        minValue = color;
    }
}
