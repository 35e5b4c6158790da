/*
 * Labels a CalendarItem: a month label when its month index is positive, otherwise its year,
 * otherwise a start–end range with spaces removed.
 */
package app.ads;

public final class TimeValueKt {
    /**
     * 计算日期值
     */
    public static String getTimeValue(CalendarItem $this$getTimeValue) {
        if ($this$getTimeValue.getMonthIndex() > 0) {
            return AppInfo.formatMonth($this$getTimeValue.getStartTime());
        }
        if ($this$getTimeValue.getYearIndex() > 0) {
            return String.valueOf(AppInfo.getYear($this$getTimeValue.getStartTime()));
        }
        return (AppInfo.formatRangeStart($this$getTimeValue.getStartTime()) + "-" + AppInfo.formatRangeEnd($this$getTimeValue.getEndTime())).replace(" ", "");
    }
}
