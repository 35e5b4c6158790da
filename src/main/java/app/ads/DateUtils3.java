/*
 * Static date helpers built on the default-time-zone Calendar. They give day, week, month and year
 * bounds in epoch milliseconds, parse yyyyMMdd day codes, and format timestamps with fixed
 * SimpleDateFormat patterns under Locale.US. Each call builds its own Calendar or formatter, so no
 * state is shared between calls. Period ends are inclusive: each is the next period's start minus
 * 1 ms. Many methods are only aliases that forward to other methods here or to DateCodeUtils,
 * StepCoreHandler, FitPermissionHelper and AppInfo.
 */
package app.ads;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class DateUtils3 {
    public static final DateUtils3 INSTANCE = new DateUtils3();

    private DateUtils3() {
    }

    /**
     * Truncates to local midnight of the same day in the default time zone.
     */
    public static final long startOfDay(long timeMs) {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, Decryptor.decryptString(""));
        cal.setTimeInMillis(timeMs);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Needs exactly eight characters; null or any other length gives 0. Non-digits make parseInt
     * throw, which is caught, printed and returned as 0.
     */
    public static final long parseDate(String dateString) {
        if (dateString == null || dateString.length() != 8) return 0L;
        try {
            Calendar cal = Calendar.getInstance();
            String substring = dateString.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(substring, Decryptor.decryptString(""));
            int year = Integer.parseInt(substring);
            String substring2 = dateString.substring(4, 6);
            Intrinsics.checkNotNullExpressionValue(substring2, Decryptor.decryptString(""));
            // Calendar months are zero-based, so "01" becomes 0.
            int month = Integer.parseInt(substring2) - 1;
            String substring3 = dateString.substring(6, 8);
            Intrinsics.checkNotNullExpressionValue(substring3, Decryptor.decryptString(""));
            int day = Integer.parseInt(substring3);
            // The default lenient Calendar rolls an out-of-range day or month forward instead of
            // failing. This set() leaves the current milliseconds in place, which is why the next
            // line clears them.
            cal.set(year, month, day, 0, 0, 0);
            cal.set(Calendar.MILLISECOND, 0);
            Intrinsics.checkNotNullExpressionValue(cal, Decryptor.decryptString(""));
            return cal.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static final String formatNow() {
        // Locale.US keeps the digits and any month or day names independent of the device locale.
        String format = new SimpleDateFormat(Decryptor.decryptString(""), Locale.US).format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(format, Decryptor.decryptString(""));
        return format;
    }

    /** Today's day code (yyyyMMdd), the key the habit and drink records are kept under. */
    public static final String getCurrentDate() {
        return DateCodeUtils.formatDateCode(System.currentTimeMillis());
    }

    public static final String getTodayDate() {
        return getCurrentDate();
    }

    public static final String formatDate(long ms) {
        String format = new SimpleDateFormat(Decryptor.decryptString(""), Locale.US).format(new Date(ms));
        Intrinsics.checkNotNullExpressionValue(format, Decryptor.decryptString(""));
        return format;
    }

    /**
     * Steps back a fixed 86,400,000 ms (24 h) from now rather than a calendar day; formatTomorrow
     * adds the same amount.
     */
    public static final String formatYesterday() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Decryptor.decryptString(""), Locale.US);
        Date date = new Date();
        String format = simpleDateFormat.format(new Date(date.getTime() - 86400000));
        Intrinsics.checkNotNullExpressionValue(format, Decryptor.decryptString(""));
        return format;
    }

    public static final String formatTomorrow() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Decryptor.decryptString(""), Locale.US);
        Date date = new Date();
        String format = simpleDateFormat.format(new Date(date.getTime() + 86400000));
        Intrinsics.checkNotNullExpressionValue(format, Decryptor.decryptString(""));
        return format;
    }

    /**
     * Calendar.MONTH is zero-based: 11 is December and 0 is January.
     */
    public static final boolean isDecemberOrJanuary(long timestamp) {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, Decryptor.decryptString(""));
        cal.setTimeInMillis(timestamp);
        int month = cal.get(Calendar.MONTH);
        return month == 11 || month == 0;
    }

    public static final int getYear(long timestamp) {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, Decryptor.decryptString(""));
        cal.setTimeInMillis(timestamp);
        return cal.get(Calendar.YEAR);
    }

    public static final String formatDateMillis(long timestamp) {
        String format = new SimpleDateFormat(Decryptor.decryptString(""), Locale.US).format(new Date(timestamp));
        Intrinsics.checkNotNullExpressionValue(format, Decryptor.decryptString(""));
        return format;
    }

    public static final String formatDateTime(long timestamp) {
        String format = new SimpleDateFormat(Decryptor.decryptString(""), Locale.US).format(new Date(timestamp));
        Intrinsics.checkNotNullExpressionValue(format, Decryptor.decryptString(""));
        return format;
    }

    public static final String formatDateShort(long timestamp) {
        String format = new SimpleDateFormat(Decryptor.decryptString(""), Locale.US).format(new Date(timestamp));
        Intrinsics.checkNotNullExpressionValue(format, Decryptor.decryptString(""));
        return format;
    }

    public static final String formatDateLong(long timestamp) {
        String format = new SimpleDateFormat(Decryptor.decryptString(""), Locale.US).format(new Date(timestamp));
        Intrinsics.checkNotNullExpressionValue(format, Decryptor.decryptString(""));
        return format;
    }

    public static final long startOfYear(long timestamp) {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, Decryptor.decryptString(""));
        cal.setTimeInMillis(timestamp);
        cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Midnight on January 1 of the following year minus 1 ms, which is the last millisecond of the
     * given year.
     */
    public static final long endOfYear(long timestamp) {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, Decryptor.decryptString(""));
        cal.setTimeInMillis(timestamp);
        cal.set(cal.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis() - 1;
    }

    public static final long startOfMonth(long timestamp) {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, Decryptor.decryptString(""));
        cal.setTimeInMillis(timestamp);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Calendar.add rolls December over into the next year, so the result is the last millisecond
     * of the month.
     */
    public static final long endOfMonth(long timestamp) {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, Decryptor.decryptString(""));
        cal.setTimeInMillis(startOfMonth(timestamp));
        cal.add(Calendar.MONTH, 1);
        return cal.getTimeInMillis() - 1;
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so weeks start on Sunday. A Wednesday (4)
     * steps back 3 × 24 h from its midnight.
     */
    public static final long startOfWeek(long timestamp) {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, Decryptor.decryptString(""));
        cal.setTimeInMillis(startOfDay(timestamp));
        cal.setFirstDayOfWeek(1);
        return cal.getTimeInMillis() - ((long) ((cal.get(Calendar.DAY_OF_WEEK) - 1) * 86400000));
    }

    /**
     * Adds seven 24-hour days (604,800,000 ms) to the week start and takes off 1 ms.
     */
    public static final long endOfWeek(long timestamp) {
        return (startOfWeek(timestamp) + 604800000) - 1;
    }

    /**
     * Compares midnights and rounds, so a 23- or 25-hour day still counts as one day. The result
     * is negative when the second timestamp is earlier.
     */
    public static final int daysBetween(long firstTimestamp, long secondTimestamp) {
        return (int) Math.round((startOfDay(secondTimestamp) - startOfDay(firstTimestamp)) / 86400000.0D);
    }

    /**
     * The hour is not range-checked: 0 gives yesterday's midnight and 24 gives the midnight 24 h
     * later.
     */
    public static final long yesterdayAtHour(int hour) {
        Date yesterday = new Date(new Date().getTime() - 86400000);
        return startOfDay(yesterday.getTime()) + (((long) hour) * 3600000);
    }

    /**
     * Same as yesterdayAtHour, one hour later, marking the end of that hour.
     */
    public static final long yesterdayAtNextHour(int hour) {
        Date yesterday = new Date(new Date().getTime() - 86400000);
        return startOfDay(yesterday.getTime()) + (((long) (hour + 1)) * 3600000);
    }

    public static final long startOfYesterday() {
        Date yesterday = new Date(new Date().getTime() - 86400000);
        return startOfDay(yesterday.getTime());
    }

    /**
     * Today's start is found as yesterday's midnight plus 24 h.
     */
    public static final long startOfToday() {
        Date yesterday = new Date(new Date().getTime() - 86400000);
        return startOfDay(yesterday.getTime()) + 86400000L;
    }

    public static final String formatDateOnly(long timestamp) {
        String format = new SimpleDateFormat(Decryptor.decryptString(""), Locale.US).format(new Date(timestamp));
        Intrinsics.checkNotNullExpressionValue(format, Decryptor.decryptString(""));
        return format;
    }

    /** Today as yyyyMMdd. */
    public static final String today() {
        return StepCoreHandler.todayCode();
    }

    public static final String todayDate() {
        return today();
    }

    /** The day the step service is counting for (yyyyMMdd); a Fit result for another day is dropped. */
    public static final String getCurrentAccount() {
        return today();
    }

    /** The Google account Fit access was last granted with. */
    public static final String getSavedAccount() {
        return FitPermissionHelper.getAuthAccount();
    }

    public static final String getToday() {
        return today();
    }

    public static final String getTodayCode() {
        return today();
    }

    /**
     * Malformed codes give 0, as in parseDate.
     */
    public static final long toMillis(String dayCode) {
        return parseDate(dayCode);
    }

    // The period bounds under the names the report's calendar ranges use.
    public static final long getWeekStart(long timestamp) {
        return startOfWeek(timestamp);
    }

    public static final long getWeekEnd(long timestamp) {
        return endOfWeek(timestamp);
    }

    public static final long getMonthStart(long timestamp) {
        return startOfMonth(timestamp);
    }

    public static final long getMonthEnd(long timestamp) {
        return endOfMonth(timestamp);
    }

    public static final long getYearStart(long timestamp) {
        return startOfYear(timestamp);
    }

    public static final long getYearEnd(long timestamp) {
        return endOfYear(timestamp);
    }

    // TimeRangeNavigator (the report's year navigator) calls the year bounds under these names.
    public static final long startOf(long timestamp) {
        return startOfYear(timestamp);
    }

    public static final long endOf(long timestamp) {
        return endOfYear(timestamp);
    }

    // DateTransSwitcher's month mode: a month at either end of its year, and the month's label.
    public static final boolean isYearEdge(long timestamp) {
        return isDecemberOrJanuary(timestamp);
    }

    public static final String formatMonth(long timestamp) {
        return AppInfo.formatMonth(timestamp);
    }

    // RecordGrouper and ReportChartBinder pass a record's day code (StepData.getToday()).
    public static final long startOfDay(String dateCode) {
        return startOfDay(DateCodeUtils.parseDateMills(dateCode));
    }
}
