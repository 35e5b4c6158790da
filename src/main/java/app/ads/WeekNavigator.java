/*
 * Walks through calendar weeks as time ranges. select fixes the current week from a timestamp,
 * next and previous step one week forward or back, and the two tests compare the current week with
 * a timestamp's week. Every method reads or replaces the shared currentRange field, so select must
 * run before any other call or a null pointer exception is thrown. Each move returns a new
 * TimeRange with the new bounds.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class WeekNavigator implements RangeNavigator {
    private TimeRange currentRange;
    
    @Override
    public TimeRange select(long timestamp) {
        long beginTime = DateUtils3.startOfWeek(timestamp);
        long endTime = DateUtils3.endOfWeek(timestamp);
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
        long endTime = DateUtils3.endOfWeek(this.currentRange.getEnd() + 1);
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
        long beginTime = DateUtils3.startOfWeek(tr.getBegin() - 1);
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
        return tr.getBegin() <= DateUtils3.startOfWeek(timestamp);
    }
    
    @Override
    public boolean endsAfter(long timestamp) {
        TimeRange tr = this.currentRange;
        if (tr == null) {
            Intrinsics.throwNpe();
        }
        return DateUtils3.startOfWeek(tr.getEnd()) >= DateUtils3.startOfWeek(timestamp);
    }
}
