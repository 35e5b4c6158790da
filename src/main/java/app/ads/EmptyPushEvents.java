package app.ads;

import com.nip.opa.response.PushEvent;

/** The local event source PushDispatcher2 starts with: it holds no events. */
final class EmptyPushEvents implements PushEventSource {
    @Override
    public boolean hasEvents() {
        return false;
    }

    @Override
    public PushEvent[] getEvents() {
        return new PushEvent[0];
    }
}
