/*
 * Walks through calendar months as time ranges. select fixes the current month from a timestamp,
 * next and previous step one month forward or back, and the two tests compare the current month
 * with a timestamp's month. Every method reads or replaces the shared currentRange field, so
 * select must run before any other call or a null pointer exception is thrown. Each move returns a
 * new TimeRange with the new bounds.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class MonthNavigator implements RangeNavigator {
    private TimeRange currentRange;
    
    @Override
    public TimeRange select(long timestamp) {
        long beginTime = DateUtils3.startOfMonth(timestamp);
        long endTime = DateUtils3.endOfMonth(timestamp);
        currentRange = new TimeRange(beginTime, endTime);
        TimeRange tr = this.currentRange;
        if (tr == null) {
            Intrinsics.throwNpe();
        }
        long begin = tr.getBegin();
        if (this.currentRange == null) {
            Intrinsics.throwNpe();
        }
        long end = this.currentRange.getEnd();
        return new TimeRange(begin, end);
    }
    
    @Override
    public TimeRange next() {
        TimeRange tr = this.currentRange;
        if (tr == null) {
            Intrinsics.throwNpe();
        }
        long beginTime = tr.getEnd() + 1;
        long endTime = DateUtils3.endOfMonth(this.currentRange.getEnd() + 1);
        currentRange = new TimeRange(beginTime, endTime);
        if (this.currentRange == null) {
            Intrinsics.throwNpe();
        }
        long begin = this.currentRange.getBegin();
        if (this.currentRange == null) {
            Intrinsics.throwNpe();
        }
        long end = this.currentRange.getEnd();
        return new TimeRange(begin, end);
    }
    
    @Override
    public TimeRange previous() {
        TimeRange tr = this.currentRange;
        if (tr == null) {
            Intrinsics.throwNpe();
        }
        long beginTime = DateUtils3.startOfMonth(tr.getBegin() - 1);
        long endTime = this.currentRange.getBegin() - 1;
        currentRange = new TimeRange(beginTime, endTime);
        if (this.currentRange == null) {
            Intrinsics.throwNpe();
        }
        long begin = this.currentRange.getBegin();
        if (this.currentRange == null) {
            Intrinsics.throwNpe();
        }
        long end = this.currentRange.getEnd();
        return new TimeRange(begin, end);
    }
    
    @Override
    public boolean startsBefore(long timestamp) {
        TimeRange tr = this.currentRange;
        if (tr == null) {
            Intrinsics.throwNpe();
        }
        return tr.getBegin() <= DateUtils3.startOfMonth(timestamp);
    }
    
    @Override
    public boolean endsAfter(long timestamp) {
        TimeRange tr = this.currentRange;
        if (tr == null) {
            Intrinsics.throwNpe();
        }
        return DateUtils3.startOfMonth(tr.getEnd()) >= DateUtils3.startOfMonth(timestamp);
    }
}
