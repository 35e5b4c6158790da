/*
 * Carries one DataPoint to a listener. onNotify casts the listener to DataPointListener and hands
 * it the point, and onRelease does nothing.
 */
package app.ads;

import com.google.android.gms.fitness.data.DataPoint;

final class DataPointNotification implements ListenerHandle.Notifier {

    private final DataPoint dataPoint;

    DataPointNotification(DataPointDispatcher dispatcher, DataPoint dataPoint) {
        super();
        this.dataPoint = dataPoint;
    }

    @Override
    public final void onNotify(Object listener) {
        ((DataPointListener)listener).handleDataPoint(this.dataPoint);
    }

    @Override
    public final void onRelease() {}
}
