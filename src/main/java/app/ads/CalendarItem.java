package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One period on the report's time wheel: a week, a month (monthIndex from 1) or a year (yearIndex),
 * from startTime to endTime; whether it is selected and whether it has valid data.
 */
public final class CalendarItem {
    private final long startTime;
    private final long endTime;
    private final int monthIndex;
    private final int yearIndex;
    private boolean selected;
    private final boolean valid;

    public CalendarItem(long startTime, long endTime, int monthIndex, int yearIndex, boolean selected, boolean valid) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.monthIndex = monthIndex;
        this.yearIndex = yearIndex;
        this.selected = selected;
        this.valid = valid;
    }

    /** With defaults for the parameters whose bit is set in mask: not selected (16), valid (32). */
    public CalendarItem(long startTime, long endTime, int monthIndex, int yearIndex, boolean selected, boolean valid,
                        int mask, DefaultConstructorMarker marker) {
        this(startTime, endTime, monthIndex, yearIndex, (mask & 16) == 0 && selected, (mask & 32) != 0 || valid);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getMonthIndex() {
        return monthIndex;
    }

    public int getYearIndex() {
        return yearIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isValid() {
        return valid;
    }
}
