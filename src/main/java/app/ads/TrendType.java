package app.ads;

/** The measure a report page charts: steps, distance, calories or active time. */
public enum TrendType {
    TRENDS_STEPS,
    TRENDS_DISTANCE,
    TRENDS_CALORIES,
    TRENDS_ACTIVE_TIME
}
