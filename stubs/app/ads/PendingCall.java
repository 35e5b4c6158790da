// Stand-in for Google Play services' PendingResult, under the name the app's Fit history API copy gives it: one call's outcome (a status and the result), handed once to each listener.
package app.ads;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class PendingCall<R> {
    public interface Listener<R> {
        void onComplete(Status status, R result);
    }

    private final List<Listener<R>> listeners = new ArrayList<>();
    private boolean done;
    private Status status;
    private R result;

    public void complete(Status status, R result) {
        List<Listener<R>> waiting;
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("Result already set");
            }
            done = true;
            this.status = status;
            this.result = result;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Listener<R> listener : waiting) {
            listener.onComplete(status, result);
        }
    }

    public void addListener(Listener<R> listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(status, result);
    }
}
