/*
 * Decides how many of the steps counted between two sensor readings belong to the later reading's
 * day. On the same day it returns the count difference, raised to at least a given minimum. Across
 * days it splits the difference using CoefficientTable hour weights and the length of any whole
 * days in between, and keeps only the later day's share. All day and hour math uses Calendar in
 * the device's default time zone.
 */
package app.ads;

import java.util.Calendar;
import java.util.Date;

public class StepSplitter {
    /**
     * 计算步数
     *
     * @param tsReceiver  起始时间戳
     * @param tsSensor    当前时间戳
     * @param sensorStart 传感器步数开始值
     * @param sensorNow   当前传感器步数值
     * @param interval    同一天时返回的最小步数
     * @return 计入当天的步数
     */
    public static int distributeSteps(long tsReceiver, long tsSensor,
                                      int sensorStart, int sensorNow, int interval) {
        // No steps are credited unless the count grew and the start reading is zero or above:
        // start 500 and now 400 return 0.
        if (sensorNow > sensorStart && sensorStart > -1) {
            // A non-positive tsReceiver fails the same-day test but also this guard, so it takes
            // the same-day branch; a non-positive tsSensor with a positive tsReceiver counts as
            // crossing days.
            if (!isSameDayMillis(tsReceiver, tsSensor) && tsReceiver > 0) {
                // 跨天了 按照时间比例分配步数
                float af = afterHoursWeight(tsReceiver);
                float bf = beforeHoursWeight(tsSensor);
                float di = dayFraction(tsReceiver, tsSensor);
                float total = af + bf + di;
                if (total <= 0) {
                    // 权重无效 直接减去前一计数
                    return (sensorNow - sensorStart);
                }
                // 今天拆分到的步数
                return (int) (bf * (sensorNow - sensorStart) / total);
            } else {
                // 同一天 取差值 至少为 interval
                int newPv = sensorNow - sensorStart;
                // The minimum also replaces small positive differences: a difference of 3 with
                // interval 10 returns 10.
                if (newPv <= interval) {
                    newPv = interval;
                }
                return newPv;
            }
        }
        return 0;
    }

    /**
     * 两天之间间隔的时间占一天的比例
     */
    private static float dayFraction(long tsReceiver, long tsSensor) {
        // The gap runs from the midnight after tsReceiver to one second before tsSensor's
        // midnight. Adjacent days give a negative gap and weight 0, while one whole day between
        // gives 86,399,000 ms, about 0.99999.
        long first = endOfDay(tsReceiver) + 1000;
        long another = startOfDay(tsSensor) - 1000;
        long total = another - first;
        if (total <= 0) {
            return 0;
        }
        float coefficient = total * 1f / (24 * 3600 * 1000);
        return 1f * coefficient;
    }

    private static float afterHoursWeight(long ts) {
        int hour = getHourOfDay(ts);
        return hourWeightSum(hour, true);
    }

    private static float beforeHoursWeight(long ts) {
        int hour = getHourOfDay(ts);
        return hourWeightSum(hour, false);
    }

    /**
     * Hours outside 0..23 add nothing; both loops include the given hour itself in the sum.
     */
    private static float hourWeightSum(int hour, boolean after) {
        float sum = 0f;
        if (hour < 0 || hour > 23) {
            return 0f;
        }
        if (after) {
            for (int i = 23; i >= hour; i--) {
                sum += hourWeight(i);
            }
        } else {
            for (int i = 0; i <= hour; i++) {
                sum += hourWeight(i);
            }
        }
        return sum;
    }

    private static float hourWeight(int hour) {
        float sum = 0f;
        // Each hour of the day maps to one CoefficientTable entry; any other value adds 0.
        switch (hour) {
            case 0:
                sum += CoefficientTable.coefficient15;
                break;
            case 1:
                sum += CoefficientTable.coefficient17;
                break;
            case 2:
                sum += CoefficientTable.coefficient14;
                break;
            case 3:
                sum += CoefficientTable.coefficient08;
                break;
            case 4:
                sum += CoefficientTable.coefficient05;
                break;
            case 5:
                sum += CoefficientTable.coefficient01;
                break;
            case 6:
                sum += CoefficientTable.coefficient11;
                break;
            case 7:
                sum += CoefficientTable.coefficient19;
                break;
            case 8:
                sum += CoefficientTable.coefficient18;
                break;
            case 9:
                sum += CoefficientTable.coefficient03;
                break;
            case 10:
                sum += CoefficientTable.coefficient10;
                break;
            case 11:
                sum += CoefficientTable.coefficient04;
                break;
            case 12:
                sum += CoefficientTable.coefficient13;
                break;
            case 13:
                sum += CoefficientTable.coefficient06;
                break;
            case 14:
                sum += CoefficientTable.coefficient07;
                break;
            case 15:
                sum += CoefficientTable.coefficient20;
                break;
            case 16:
                sum += CoefficientTable.coefficient12;
                break;
            case 17:
                sum += CoefficientTable.coefficient16;
                break;
            case 18:
                sum += CoefficientTable.coefficient02;
                break;
            case 19:
                sum += CoefficientTable.coefficient09;
                break;
            case 20:
                sum += CoefficientTable.coefficient23;
                break;
            case 21:
                sum += CoefficientTable.coefficient24;
                break;
            case 22:
                sum += CoefficientTable.coefficient22;
                break;
            case 23:
                sum += CoefficientTable.coefficient21;
                break;
        }
        return sum;
    }

    private static int getHourOfDay(long ts) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ts);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour;
    }


    private static long startOfDay(long ts) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ts);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long endOfDay(long ts) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ts);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // Milliseconds are zeroed, so this is 23:59:59.000 and the last 999 ms of the day fall
        // after it.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    //判断两个时间戳是否是同一天
    private static boolean isSameDayMillis(long ts1, long ts2) {
        // Non-positive timestamps are never the same day; an exception from the comparison is
        // printed and also counts as different days.
        if (ts1 <= 0 || ts2 <= 0) {
            return false;
        }
        Date nowDate = new Date(ts1);
        Date oldDate = new Date(ts2);
        try {
            return isSameDay(nowDate, oldDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException(StringCipher.decryptString(""));
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameCalendarDay(cal1, cal2);
    }

    private static boolean isSameCalendarDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException(StringCipher.decryptString(""));
        }
        // Era, year and day-of-year must all match, so the same calendar date in different years
        // counts as different days.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
