package app.ads;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.internal.Intrinsics;

/**
 * A listener held for delivery on its looper's thread, under a key made of the listener and a tag
 * (ListenerRegistry keeps one DataPointDispatcher per key). Once cleared, notifications are
 * released instead of delivered.
 */
public final class ListenerHandle<L> {

    /** One delivery: run on the listener, or released when the listener is gone. */
    public interface Notifier<L> {
        void onNotify(L listener);

        void onRelease();
    }

    /** The listener (by identity) and its tag. */
    public static final class Key<L> {
        private final L listener;
        private final String tag;

        Key(L listener, String tag) {
            this.listener = listener;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Key)) {
                return false;
            }
            Key<?> other = (Key<?>) obj;
            return this.listener == other.listener && this.tag.equals(other.tag);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this.listener) * 31 + this.tag.hashCode();
        }
    }

    private final Handler handler;
    private final Key<L> key;
    private volatile L listener;

    ListenerHandle(Looper looper, L listener, String tag) {
        this.handler = new Handler(Checks.checkNotNull(looper, "Looper must not be null"));
        this.listener = Checks.checkNotNull(listener, "Listener must not be null");
        this.key = new Key<>(listener, Checks.checkNotNull(tag, "Listener type must not be null"));
    }

    public Key<L> getKey() {
        return this.key;
    }

    /** Posts the notifier to the looper; it reaches the listener only if the handle is not cleared by then. */
    public void notifyListener(final Notifier<? super L> notifier) {
        Intrinsics.checkNotNull(notifier, "Notifier must not be null");
        this.handler.post(() -> {
            L current = ListenerHandle.this.listener;
            if (current == null) {
                notifier.onRelease();
                return;
            }
            try {
                notifier.onNotify(current);
            } catch (RuntimeException e) {
                notifier.onRelease();
                throw e;
            }
        });
    }

    public void clear() {
        this.listener = null;
    }
}
