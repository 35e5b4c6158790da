package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * equals and hashCode include the mutable selected flag. Changing it while the bean is a hash key
 * or set member loses the entry.
 */
public final class CalendarItem {
    private final long startTime;
    private final long endTime;
    private final int monthIndex;
    private final int yearIndex;
    private boolean selected;
    private final boolean valid;

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final int getMonthIndex() {
        return this.monthIndex;
    }

    public final int getYearIndex() {
        return this.yearIndex;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isValid() {
        return this.valid;
    }

    public CalendarItem(long startTime, long endTime, int monthIndex, int yearIndex, boolean selected, boolean valid) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.monthIndex = monthIndex;
        this.yearIndex = yearIndex;
        this.selected = selected;
        this.valid = valid;
    }

    // Uses the default value for each argument whose bit is set in defaultsMask.
    public CalendarItem(long startTime, long endTime, int monthIndex, int yearIndex, boolean selected, boolean valid, int defaultsMask) {
        // Bits 1 and 2 have no effect. For example, mask 48 forces selected to false and valid to
        // true.
        this(startTime, endTime,
                (defaultsMask & 4) != 0 ? 0 : monthIndex,
                (defaultsMask & 8) != 0 ? 0 : yearIndex,
                (defaultsMask & 16) != 0 ? false : selected,
                (defaultsMask & 32) != 0 ? true : valid);
    }

    /** Kotlin's default-arguments form of the constructor above. */
    public CalendarItem(long startTime, long endTime, int monthIndex, int yearIndex, boolean selected, boolean valid,
                        int defaultsMask, DefaultConstructorMarker marker) {
        this(startTime, endTime, monthIndex, yearIndex, selected, valid, defaultsMask);
    }

    public String toString() {
        return "TimeWheelBean(startTime=" + this.startTime + ", endTime=" + this.endTime + ", monthIndex=" + this.monthIndex + ", yearIndex=" + this.yearIndex + ", mSelected=" + this.selected + ", mValid=" + this.valid + ")";
    }

    public int hashCode() {
        long start = this.startTime;
        long end = this.endTime;
        // Each long is folded as high xor low 32 bits, then combined with multiplier 31.
        int result = (((((int)(start ^ start >>> 32) * 31 + (int)(end ^ end >>> 32)) * 31 + this.monthIndex) * 31 + this.yearIndex) * 31 + (this.selected ? 1 : 0)) * 31 + (this.valid ? 1 : 0);
        return result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CalendarItem) {
                CalendarItem bean = (CalendarItem)other;
                if (this.startTime == bean.startTime && this.endTime == bean.endTime && this.monthIndex == bean.monthIndex && this.yearIndex == bean.yearIndex && this.selected == bean.selected && this.valid == bean.valid) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
