/*
 * Process-wide registry that maps a listener handle's key to one DataPointDispatcher, so handles
 * with equal keys share one dispatcher. register returns the existing dispatcher or creates one.
 * unregister removes the dispatcher and clears its handle. Every access to the map synchronizes on
 * the map itself.
 */
package app.ads;

import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class ListenerRegistry {

    private static final ListenerRegistry INSTANCE = new ListenerRegistry();
    /**
     * A plain HashMap, so every read and write here is made inside synchronized(listeners).
     */
    private final Map<ListenerHandle.Key<DataPointListener>, DataPointDispatcher> listeners;

    private ListenerRegistry() {
        super();
        this.listeners = new HashMap<>();
    }

    public static ListenerRegistry getInstance() {
        return ListenerRegistry.INSTANCE;
    }

    /**
     * When a dispatcher already exists for the key, the handle passed in is not used, and the
     * dispatcher keeps the handle from the first registration.
     */
    public final DataPointDispatcher register(ListenerHandle<DataPointListener> listenerWrapper) {
        synchronized(this.listeners) {
            /*
             * Reuse the dispatcher already registered for this listener's key;
             * if there is none, create a new one and add it to the map.
             */
            ListenerHandle.Key key = Checks.checkNotNull(listenerWrapper.getKey(), "Key must not be null");
            DataPointDispatcher dispatcher = this.listeners.get(key);
            if (dispatcher == null) {
                dispatcher = new DataPointDispatcher(listenerWrapper);
                this.listeners.put(key, dispatcher);
            }
            return dispatcher;
        }
    }

    public final DataPointDispatcher register(DataPointListener listener, Looper looper) {
        return this.register(ListenerRegistry.keyFor(listener, looper));
    }

    @Nullable
    public final DataPointDispatcher unregister(ListenerHandle<DataPointListener> listenerKey) {
        synchronized(this.listeners) {
            ListenerHandle.Key<DataPointListener> keyObject = listenerKey.getKey();
            if (keyObject == null) {
                return null;
            }

            DataPointDispatcher dispatcher = this.listeners.remove(keyObject);
            if (dispatcher != null) {
                dispatcher.flush();
            }
            return dispatcher;
        }
    }

    @Nullable
    public final DataPointDispatcher unregister(DataPointListener listener, Looper looper) {
        return this.unregister(ListenerRegistry.keyFor(listener, looper));
    }

    /**
     * Builds a new handle on every call, tagged with the simple name of DataPointListener.
     * unregister(listener, looper) finds the earlier dispatcher only if this new handle's key
     * equals the key built at registration.
     */
    private static ListenerHandle<DataPointListener> keyFor(DataPointListener listener, Looper looper) {
        return ListenerHandles.create(listener, looper, DataPointListener.class.getSimpleName());
    }
}
