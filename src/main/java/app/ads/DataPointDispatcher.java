/*
 * Forwards each incoming DataPoint to the listener held in a ListenerHandle by wrapping the point
 * in a DataPointNotification.
 */
package app.ads;

import com.google.android.gms.fitness.data.DataPoint;

public final class DataPointDispatcher extends DataPointListenerBase {

    private final ListenerHandle<DataPointListener> listener;
    DataPointDispatcher(ListenerHandle<DataPointListener> listener) {
        super();
        this.listener = Checks.notNull(listener);
    }

    @Override
    public final void onDataPoint(DataPoint dataPoint) {
        this.listener.notifyListener(new DataPointNotification(this, dataPoint));
    }

    /**
     * Clears the handle. ListenerRegistry.unregister calls this right after removing the
     * dispatcher from its map.
     */
    public final void flush() {
        this.listener.clear();
    }
}
