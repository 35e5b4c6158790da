package app.ads;

import java.util.Locale;

/** The profile values UsageReporter reports: a status, an age period in years, and the date that period began. */
public final class UserProfile {
    private UserProfile() {
    }

    public enum Status {
        UNKNOWN
    }

    public static final class Period {
        private final int value;

        public Period(int value) {
            this.value = value;
        }

        /** The period's length in years. */
        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public static final class PeriodDate {
        private final int year;
        private final int month;
        private final int day;

        public PeriodDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
        }
    }
}
