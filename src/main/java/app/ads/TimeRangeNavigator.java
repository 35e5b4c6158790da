package app.ads;
import kotlin.jvm.internal.Intrinsics;

/**
 * current stays null until select runs, so next, previous, startsBefore and endsAfter all require
 * select first.
 */
public final class TimeRangeNavigator implements RangeNavigator {

    private TimeRange current;

	/**
	 * @param timestamp the timestamp used to determine the range
	 * @return the range from the start to the end of the period containing the given timestamp
	 */
	@Override
	public TimeRange select(long timestamp) {
		// The range covers the whole period that contains timestamp.
		long startOfDay = DateUtils3.startOf(timestamp);
		long endOfDay = DateUtils3.endOf(timestamp);
		current = new TimeRange(startOfDay, endOfDay);
		TimeRange currentRange = current;
		if (currentRange == null) {
			Intrinsics.throwNpe();
		}
		long beginTimestamp = currentRange.getBegin();
		long endTimestamp = current.getEnd();
		return new TimeRange(beginTimestamp, endTimestamp);
	}

	/**
	 * @return the range following the current one
	 */
	@Override
	public TimeRange next() {
		// The next range begins one unit after the current end, so consecutive ranges neither
		// overlap nor leave gaps. For example, end 999 gives begin 1000.
		long nextBegin = current.getEnd() + 1;
		long nextEnd = DateUtils3.endOf(current.getEnd() + 1);
		current = new TimeRange(nextBegin, nextEnd);
		long beginTimestamp = current.getBegin();
		long endTimestamp = current.getEnd();
		return new TimeRange(beginTimestamp, endTimestamp);
	}

	/**
	 * @return the range preceding the current one
	 */
	@Override
	public TimeRange previous() {
		// The previous range ends one unit before the current begin and starts at the start of
		// that period.
		long prevBegin = DateUtils3.startOf(current.getBegin() - 1);
		long prevEnd = current.getBegin() - 1;
		current = new TimeRange(prevBegin, prevEnd);
		long beginTimestamp = current.getBegin();
		long endTimestamp = current.getEnd();
		return new TimeRange(beginTimestamp, endTimestamp);
	}

	/**
	 * @param timestamp the timestamp to check against
	 * @return true if the current range starts before or exactly at the given timestamp's range start
	 */
	@Override
	public boolean startsBefore(long timestamp) {
		return current.getBegin() <= DateUtils3.startOf(timestamp);
	}

	/**
	 * @param timestamp the timestamp to check against
	 * @return true if the start of the range containing the current end is at or after the given timestamp's range start
	 */
	@Override
	public boolean endsAfter(long timestamp) {
		// Only period starts are compared, so an end anywhere in the same period as timestamp
		// counts.
		return DateUtils3.startOf(current.getEnd()) >= DateUtils3.startOf(timestamp);
	}

}
