package app.ads;

import com.nip.opa.response.ComparableDimension;
import com.nip.opa.response.Dimension;

/** Whether a device value meets a push event's targeting condition (PushEventManager.matchesTarget). */
final class DimensionFilter {
    private DimensionFilter() {
    }

    /** A condition with no values takes any value; else the value must be one of them. */
    static boolean matchesDimension(Dimension dimension, String value) {
        String[] values = dimension.getValues();
        if (values == null || values.length == 0) {
            return true;
        }
        for (String accepted : values) {
            if (accepted != null && accepted.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** The value, a number, must lie within the condition's bounds (a missing bound is open). */
    static boolean matchesComparable(ComparableDimension dimension, String value) {
        try {
            double number = Double.parseDouble(value);
            String min = dimension.getMin();
            String max = dimension.getMax();
            return (min == null || number >= Double.parseDouble(min)) && (max == null || number <= Double.parseDouble(max));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The value, a dotted version, must lie within the condition's bounds (a missing bound is open). */
    static boolean matchesComparableRange(ComparableDimension dimension, String value) {
        if (value == null) {
            return false;
        }
        String min = dimension.getMin();
        String max = dimension.getMax();
        return (min == null || compareVersions(value, min) >= 0) && (max == null || compareVersions(value, max) <= 0);
    }

    private static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parsePart(a[i]) : 0;
            int y = i < b.length ? parsePart(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        try {
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
