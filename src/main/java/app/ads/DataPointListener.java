package app.ads;

import com.google.android.gms.fitness.data.DataPoint;

/**
 * Receives live Fit data points (as DataPointNotification delivers them).
 */
public interface DataPointListener {
    void handleDataPoint(DataPoint dataPoint);
}
