package app.ads;

/**
 * A time range from begin to end; begin must not be after end.
 **/
public final class TimeRange {

    private final long begin;

    private final long end;

    public TimeRange(long begin, long end) {
        this.begin = begin;
        this.end = end;
        // Checked after assignment. Equal begin and end is allowed, and only begin greater than
        // end throws.
        if (this.begin > this.end)
            throw new IllegalArgumentException("begin " + this.begin + " should not bigger than end " + this.end);
    }

    public final long getBegin() {
        return begin;
    }

    public final long getEnd() {
        return end;
    }
}
