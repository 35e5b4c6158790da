package app.ads;

/**
 * the calendar period
 **/
public enum Period {
    /**
     * Declaration order fixes ordinal() and values() order, so reordering changes both.
     */
    WEEK,
    MONTH,
    YEAR;

}
