package app.ads;

import com.google.android.gms.fitness.data.DataPoint;

/**
 * What the Fit service calls with each new data point; DataPointDispatcher passes them on.
 */
public abstract class DataPointListenerBase {
    public abstract void onDataPoint(DataPoint dataPoint);
}
