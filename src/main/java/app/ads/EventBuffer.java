package app.ads;

import java.util.ArrayList;
import java.util.List;

/** Holds SSP stat events added while an exposure is pending and sends them on flush. */
public final class EventBuffer {
    public static final EventBuffer INSTANCE = new EventBuffer();

    private final List<SspStatEvent> events = new ArrayList<>();

    private EventBuffer() {
    }

    public final synchronized void add(SspStatEvent event) {
        events.add(event);
    }

    public final void flush() {
        List<SspStatEvent> pending;
        synchronized (this) {
            pending = new ArrayList<>(events);
            events.clear();
        }
        for (SspStatEvent event : pending) {
            event.sendSSP();
        }
    }
}
