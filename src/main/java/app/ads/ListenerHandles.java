package app.ads;

import android.os.Looper;

/**
 * Makes ListenerHandles: a listener, the looper it is called on, and its type's tag.
 */
public final class ListenerHandles {
    private ListenerHandles() {
    }

    public static <L> ListenerHandle<L> create(L listener, Looper looper, String tag) {
        return new ListenerHandle<>(looper, listener, tag);
    }
}
