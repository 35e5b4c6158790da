/*
 * Orders StatureHistory entries by parsing each date name with the supplied format and comparing
 * the resulting millisecond times. If either name fails to parse, the pair is treated as equal and
 * 0 is returned.
 */
package app.ads;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

final class DateNameComparator<T> implements Comparator {
    final SimpleDateFormat format;

    @Override
    public int compare(Object o1, Object o2) {
        return compareByDate((StatureHistory) o1, (StatureHistory) o2);
    }

    public final int compareByDate(StatureHistory o1, StatureHistory o2) {
        int result = 0;
        try {
            Date date1 = format.parse(o1.getDate_name());
            Date date2 = format.parse(o2.getDate_name());
            // Long.compare returns the sign of the difference without the overflow that casting a
            // subtraction of two long times to int could cause.
            return Long.compare(date1.getTime(), date2.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    DateNameComparator(SimpleDateFormat format) {
        this.format = format;
    }
}
