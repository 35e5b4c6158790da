// Stand-in for MPAndroidChart 2.x ILineDataSet (com.github.mikephil.charting): what the line chart reads from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getYVals();

    String getLabel();

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    int getHighLightColor();

    boolean isDrawCubicEnabled();

    boolean isDrawCircleHoleEnabled();
}
