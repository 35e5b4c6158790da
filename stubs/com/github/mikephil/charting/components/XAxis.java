// Stand-in for MPAndroidChart 2.x XAxis (com.github.mikephil.charting): the x labels, where they go and how many are skipped.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private int spaceBetweenLabels = 4;
    private XAxisPosition position = XAxisPosition.TOP;

    /** The least number of characters' room left between two labels. */
    public void setSpaceBetweenLabels(int characters) {
        this.spaceBetweenLabels = characters;
    }

    public int getSpaceBetweenLabels() {
        return spaceBetweenLabels;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
