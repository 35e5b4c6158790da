package app.ads;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * When a placement's cache refills by alarm: on when the config asks for auto caching, within the daily
 * window rb_time ("HH:mm-HH:mm", none: all day) and at most rb_limit times a day (0: no limit).
 */
public final class AlarmSchedule {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final boolean enabled;
    private final int startMinute;
    private final int endMinute;
    private final int limit;

    public AlarmSchedule(AdConfig3 config) {
        this(config.isAutoCache(), config.getRbTime(), config.getRbLimit());
    }

    public AlarmSchedule(PlacementConfig config) {
        this(config.isAutoCache(), config.getRbTime(), config.getRbLimit());
    }

    private AlarmSchedule(boolean enabled, String window, String limit) {
        this.enabled = enabled;
        int start = -1;
        int end = -1;
        if (!TextUtils.isEmpty(window)) {
            String[] parts = window.split("-");
            if (parts.length == 2) {
                start = minuteOfDay(parts[0]);
                end = minuteOfDay(parts[1]);
            }
        }
        if (start < 0 || end < 0) {
            start = -1;
            end = -1;
        }
        this.startMinute = start;
        this.endMinute = end;
        int max = 0;
        try {
            max = TextUtils.isEmpty(limit) ? 0 : Integer.parseInt(limit.trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        this.limit = max;
    }

    private static int minuteOfDay(String time) {
        String[] hm = time.trim().split(":");
        try {
            int hour = Integer.parseInt(hm[0].trim());
            int minute = hm.length > 1 ? Integer.parseInt(hm[1].trim()) : 0;
            if (hour < 0 || hour > 24 || minute < 0 || minute > 59) {
                return -1;
            }
            return hour * 60 + minute;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getLimit() {
        return limit;
    }

    /** The window now falls in, or else the next one; null when the schedule has no window. */
    public final long[] getTimes(long now) {
        if (startMinute < 0) {
            return null;
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long midnight = day.getTimeInMillis();
        long start = midnight + startMinute * 60000L;
        long end = midnight + endMinute * 60000L;
        if (end <= start) {
            end += DAY;
            if (now < start && now < end - DAY) {
                start -= DAY;
                end -= DAY;
            }
        }
        if (now >= end) {
            start += DAY;
            end += DAY;
        }
        return new long[]{start, end};
    }

    /** The next window that has not begun yet. */
    public final long[] getNextTimes(long now) {
        long[] times = getTimes(now);
        if (times == null || times[0] > now) {
            return times;
        }
        return new long[]{times[0] + DAY, times[1] + DAY};
    }
}
