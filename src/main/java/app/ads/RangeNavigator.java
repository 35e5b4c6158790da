package app.ads;

/**
 * A stateful cursor over consecutive time ranges. select sets the position that next and previous
 * step from, and both return the new current range.
 */
public interface RangeNavigator {

	/**
	 * Selects a time range based on the given timestamp.
	 *
	 * @param timestampMillis the timestamp used to determine the selected range
	 * @return the initial time range
	 */
    TimeRange select(long timestampMillis);

	/**
	 * @return the range following the current one
	 */
    TimeRange next();

	/**
	 * @return the range preceding the current one
	 */
    TimeRange previous();

	/**
	 * @param timeMillis the timestamp to check against
	 * @return true if the current range starts at or before the given timestamp's range start
	 */
    boolean startsBefore(long timeMillis);

	/**
	 * @param timeMillis the timestamp to check against
	 * @return true if the current range ends in or after the given timestamp's range
	 */
    boolean endsAfter(long timeMillis);
	
}
