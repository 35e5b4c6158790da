package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Holds request/fill stat events a short while and sends them together. */
public final class EventBuffer {
    public static final EventBuffer INSTANCE = new EventBuffer();
    private static final long FLUSH_DELAY_MS = 10_000L;

    private final List<SspStatEvent> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flushTask = this::flush;

    private EventBuffer() {
    }

    public final synchronized void add(SspStatEvent event) {
        if (pending.isEmpty()) {
            handler.postDelayed(flushTask, FLUSH_DELAY_MS);
        }
        pending.add(event);
    }

    private void flush() {
        List<SspStatEvent> events;
        synchronized (this) {
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (SspStatEvent event : events) {
            event.sendSSP();
        }
    }
}
